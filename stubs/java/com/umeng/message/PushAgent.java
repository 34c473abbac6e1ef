// Stands in for com.umeng.message.PushAgent (Umeng push): takes the settings and handlers it is
// given; no push service is contacted, so none of them is ever called. Registering answers a
// device token made here (44 characters, as Umeng's), the same for every call in this process.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.api.UPushThirdTokenCallback;

import java.util.UUID;

public class PushAgent {

    private static final PushAgent INSTANCE = new PushAgent();
    private final String deviceToken = (UUID.randomUUID().toString() + UUID.randomUUID())
            .replace("-", "").substring(0, 44);

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    /** Answers on the main thread, after this call has returned, as the SDK answers later. */
    public void register(UPushRegisterCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(deviceToken));
    }

    public void setResourcePackageName(String packageName) {
    }

    public void setDisplayNotificationNumber(int number) {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
    }

    public void setThirdTokenCallback(UPushThirdTokenCallback callback) {
    }
}
