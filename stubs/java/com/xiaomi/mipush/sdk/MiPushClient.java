// Stands in for com.xiaomi.mipush.sdk.MiPushClient (Xiaomi push): registering does nothing.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
    }
}
