package com.calvotra.agent;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.allen.library.RxHttpUtils;
import com.allen.library.utils.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The application: keeps the app context, the WeChat API and the Umeng channel, points the
 * network layer at the server, and starts the SDKs once the user has agreed to the terms.
 */
public class app extends Application {

    public static final String BASE_URL = "https://api.example/";
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    public static Context mContext;
    public static IWXAPI mWxApi;
    public static String UMengChannel;

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context is kept in a static field because it lives as long as the
        // process.
        mContext = getApplicationContext();
        // The channel is read once at start. It is null when the meta-data is absent.
        UMengChannel = readChannel();
        // The base URL is set before any request can be made.
        RxHttpUtils.setBaseUrl(BASE_URL);
        ToastUtils.init(this);
        mWxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);
        // Until the user has agreed to the terms, no SDK is started here.
        if (CheckApp.getApp().isUserAgree()) {
            CheckApp.getApp().startSdks();
        }
    }

    /**
     * The channel is the manifest's UMENG_CHANNEL meta-data.
     */
    private String readChannel() {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest has no meta-data at all. getString gives null
            // when the key is missing or not a string.
            return info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
