package com.calvotra.agent;

import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows an asset page (the terms and the privacy policy) named by the {@code url} extra, an
 * /android_asset path. It has no JavaScript bridge: it is opened before the user has agreed.
 */
public class WelInfoActivity extends WelBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wel_info);
        findViewById(R.id.iv_wel_info_back).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.wv_wel_info);
        webView.loadUrl("file://" + getIntent().getStringExtra("url").trim());
    }
}
