package com.calvotra.agent.units;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Helps web pages that verify a face by recording a short video: sets the WebView up, and when a
 * page asks for a video file, records one with the front camera and hands it back to the page.
 */
public class WBH5FaceVerifySDK {

    /** Request code of the video recording started here. */
    private static final int VIDEO_REQUEST = 0x11;
    /** Request code of the camera permission asked for here (the host activity then calls recordVideo). */
    private static final int CAMERA_PERMISSION_REQUEST = 0x12;

    private static WBH5FaceVerifySDK instance;

    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /** Set once the camera permission was asked for the waiting page. */
    private boolean askedPermission;

    public static synchronized WBH5FaceVerifySDK getInstance() {
        if (instance == null) {
            instance = new WBH5FaceVerifySDK();
        }
        return instance;
    }

    private WBH5FaceVerifySDK() {
    }

    public void setWebViewSettings(WebView webView, Context context) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setDatabaseEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    /** For the file chooser before API 21: takes the request if the page wants a video. */
    public boolean recordVideoForApiBelow21(ValueCallback<Uri> uploadMsg, String acceptType, Activity activity) {
        if (acceptType == null || !acceptType.contains("video")) {
            return false;
        }
        uploadMessage = uploadMsg;
        recordVideo(activity);
        return true;
    }

    /** For the file chooser from API 21: takes the request if the page wants a video. */
    public boolean recordVideoForApi21(WebView webView, ValueCallback<Uri[]> filePathCallback, Activity activity,
                                       WebChromeClient.FileChooserParams fileChooserParams) {
        if (!acceptsVideo(fileChooserParams)) {
            return false;
        }
        uploadMessageAboveL = filePathCallback;
        recordVideo(activity);
        return true;
    }

    /**
     * Starts recording for the waiting page; asks for the camera first if needed (the activity's
     * permission result calls this again). Without the permission the page gets no file.
     */
    public void recordVideo(Activity activity) {
        if (uploadMessage == null && uploadMessageAboveL == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (!askedPermission) {
                askedPermission = true;
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA},
                        CAMERA_PERMISSION_REQUEST);
            } else {
                deliver(null);
            }
            return;
        }
        askedPermission = false;
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, VIDEO_REQUEST);
        } catch (Exception e) {
            deliver(null);
        }
    }

    /** Hands a recording started here to the page; false if the result is not ours. */
    public boolean receiveH5FaceVerifyResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != VIDEO_REQUEST) {
            return false;
        }
        Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
        deliver(result);
        return true;
    }

    private void deliver(Uri result) {
        askedPermission = false;
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(result == null ? null : new Uri[]{result});
            uploadMessageAboveL = null;
        }
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
        }
    }

    private static boolean acceptsVideo(WebChromeClient.FileChooserParams params) {
        if (params == null || params.getAcceptTypes() == null) {
            return false;
        }
        for (String type : params.getAcceptTypes()) {
            if (type != null && type.contains("video")) {
                return true;
            }
        }
        return false;
    }
}
