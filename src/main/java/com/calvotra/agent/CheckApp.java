package com.calvotra.agent;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.calvotra.agent.helper.PushHelper;
import com.calvotra.agent.units.SpUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushRegisterCallback;

/**
 * The consent gate: remembers whether the user has agreed to the terms, and only after that
 * starts the SDKs that collect data (Umeng, WeChat, Umeng push: its device token is kept for the
 * login to send).
 */
public class CheckApp {

    private static final String PREFS = "check_app";
    private static final String KEY_AGREE = "user_agree";
    private static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    private static final CheckApp INSTANCE = new CheckApp();

    /**
     * Guards startSdks so the SDKs are started at most once per process, however often consent is
     * given.
     */
    private boolean sdksStarted;

    public static CheckApp getApp() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return app.mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * With nothing stored the answer is false, so a fresh install counts as not agreed.
     */
    public boolean isUserAgree() {
        return prefs().getBoolean(KEY_AGREE, false);
    }

    /**
     * Called from the consent screens; only {@code agreed} true (the user pressed on with the box
     * ticked) records the consent and starts the SDKs. Opening a document passes false.
     */
    public void agree(Activity activity, boolean restart, Bundle extras, boolean agreed) {
        // Opening a document calls this with false; nothing is stored and no SDK starts.
        if (!agreed) {
            return;
        }
        // apply writes in the background. startSdks below does not wait for the write.
        prefs().edit().putBoolean(KEY_AGREE, true).apply();
        startSdks();
    }

    void startSdks() {
        // A second agree, or a call made after startup, returns here without starting anything
        // again.
        if (sdksStarted) {
            return;
        }
        sdksStarted = true;
        UMConfigure.init(app.mContext, UMENG_APP_KEY, app.UMengChannel, UMConfigure.DEVICE_TYPE_PHONE, "");
        app.mWxApi.registerApp(app.WX_APP_ID);
        PushAgent pushAgent = PushAgent.getInstance(app.mContext);
        PushHelper.setting(pushAgent);
        // The token only arrives through this callback. It is stored under "devicetoken", where
        // the login reads it.
        pushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                SpUtils.getInstance(app.mContext).setString("devicetoken", deviceToken);
            }

            // On failure nothing is written, so any token stored earlier is kept.
            @Override
            public void onFailure(String errCode, String errDesc) {
            }
        });
        PushHelper.registerDevicePush(app.mContext);
    }
}
