package com.calvotra.agent.units;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens the dialer or the SMS editor. Both return false, and open nothing, when the number or
 * the message is empty.
 */
public class IntentUtil {

    public static boolean intentToDIAL(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        // ACTION_DIAL only fills in the dialer and never places the call, so no call permission is
        // needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Pass an Activity. Unlike Util.callmobile, this adds no FLAG_ACTIVITY_NEW_TASK for other
        // contexts.
        context.startActivity(intent);
        return true;
    }

    public static boolean intentToSMS(Context context, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return false;
        }
        // smsto: without a number lets the user pick the recipient; the text travels in sms_body.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", msg);
        context.startActivity(intent);
        return true;
    }
}
