/*
 * Configures an Umeng PushAgent and registers the device with vendor push channels. setting
 * installs a message handler, a notification-click handler and a third-party token callback on the
 * agent. Every override calls the superclass first, so the SDK's default behaviour still runs, and
 * then logs the raw message under TAG. registerDevicePush registers Xiaomi, Huawei, Meizu, OPPO,
 * vivo and Honor channels, using the credentials in PushConstants where a registrar takes them.
 * The two methods share no state and do not call each other.
 */
package com.calvotra.agent.helper;

import android.app.Notification;
import android.content.Context;
import android.util.Log;

import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushThirdTokenCallback;
import com.umeng.message.entity.UMessage;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.android.agoo.honor.HonorRegister;
import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class PushHelper
{
    public static final String TAG = "UPushDemo";

    public static void setting(PushAgent mPushAgent)
    {
        // The SDK is given a fixed package name literal for resource lookup, not one derived from
        // a context.
        mPushAgent.setResourcePackageName("com.umeng.message.sample");
        mPushAgent.setDisplayNotificationNumber(0);

        //消息处理
        UmengMessageHandler messageHandler = new UmengMessageHandler()
        {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg)
            {
                // The superclass call does the SDK's default notification handling; the log only
                // traces the raw payload.
                super.dealWithNotificationMessage(context, msg);
                Log.i(TAG, "notification receiver:\n" + msg.getRaw().toString());
            }

            @Override
            public Notification getNotification(Context context, UMessage msg)
            {
                // Only delegates, so notifications are built exactly as the SDK builds them by
                // default.
                return super.getNotification(context, msg);
            }

            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg)
            {
                // Custom messages go through the SDK's default handling first, then their raw
                // payload is logged.
                super.dealWithCustomMessage(context, msg);
                Log.i(TAG, "custom receiver:\n" + msg.getRaw().toString());
            }
        };
        mPushAgent.setMessageHandler(messageHandler);


        //通知处理
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler()
        {
            @Override
            public void openActivity(Context context, UMessage msg)
            {
                // Each click override keeps the SDK's default action (opening the activity,
                // launching the app, opening the URL, dismissing) and only adds a log line.
                super.openActivity(context, msg);
                Log.i(TAG, "click open activity:\n" + msg.getRaw().toString());
            }

            @Override
            public void launchApp(Context context, UMessage msg)
            {
                super.launchApp(context, msg);
                Log.i(TAG, "click launch app:\n" + msg.getRaw().toString());
            }

            @Override
            public void openUrl(Context context, UMessage msg)
            {
                super.openUrl(context, msg);
                Log.i(TAG, "click open deeplink:\n" + msg.getRaw().toString());
            }

            @Override
            public void dismissNotification(Context context, UMessage msg)
            {
                super.dismissNotification(context, msg);
                Log.i(TAG, "dismissNotification:\n" + msg.getRaw().toString());
            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);


        //获取设备信息
        UPushThirdTokenCallback tokenCallback = new UPushThirdTokenCallback()
        {
            @Override
            public void onToken(String type, String token)
            {
                // The vendor token and its channel type are only logged here; this code neither
                // stores nor sends them.
                Log.i(TAG, "push type:" + type + " token:" + token);
            }
        };
        mPushAgent.setThirdTokenCallback(tokenCallback);

    }


    public static void registerDevicePush(final Context activity)
    {
        // Xiaomi is registered twice with the same ID and key: once through the agoo registrar,
        // then directly through MiPushClient.
        MiPushRegistar.register(activity, PushConstants.MI_ID, PushConstants.MI_KEY);
        MiPushClient.registerPush(activity, PushConstants.MI_ID, PushConstants.MI_KEY);
        // Huawei alone receives the application context; the other registrars get the context as
        // passed in.
        HuaWeiRegister.register(activity.getApplicationContext());
        MeizuRegister.register(activity, PushConstants.MEI_ZU_ID, PushConstants.MEI_ZU_KEY);
        OppoRegister.register(activity, PushConstants.OPPO_KEY, PushConstants.OPPO_SECRET);
        // vivo and Honor receive only the context; no credentials from PushConstants are passed to
        // them.
        VivoRegister.register(activity);
        HonorRegister.register(activity);
    }

}
