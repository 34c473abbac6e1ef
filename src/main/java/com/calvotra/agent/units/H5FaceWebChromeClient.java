package com.calvotra.agent.units;

import android.app.Activity;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebChromeClient for face-verification pages: their requests for a video file go to
 * {@link WBH5FaceVerifySDK}, which records one and hands it back; other file requests are refused.
 */
public class H5FaceWebChromeClient extends WebChromeClient {

    private final Activity activity;

    public H5FaceWebChromeClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // A true return tells WebView the callback will be answered later. The SDK decides both
        // the answer and the flag.
        return WBH5FaceVerifySDK.getInstance().recordVideoForApi21(webView, filePathCallback, activity,
                fileChooserParams);
    }
}
