package com.calvotra.agent;

import android.content.Intent;
import android.os.Bundle;

import com.calvotra.agent.activity.H5Activity;

/**
 * The web container the screens open on an asset page (the {@code url} extra): H5Activity's
 * WebView with its JavaScript bridge. Opened with only an order's {@code zhaopinidinfo}, it shows
 * that order's detail page.
 */
public class InfoActivity extends H5Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The url extra is filled in before super.onCreate, so every read of it from there on
        // already sees it.
        Intent intent = getIntent();
        String orderId = intent.getStringExtra("zhaopinidinfo");
        // An explicit url wins. Only an order id alone builds the detail page, e.g. id "42" gives
        // "/android_asset/zhaopin/detail.html?id=42".
        if (intent.getStringExtra("url") == null && orderId != null) {
            intent.putExtra("url", "/android_asset/zhaopin/detail.html?id=" + orderId);
        }
        super.onCreate(savedInstanceState);
    }
}
