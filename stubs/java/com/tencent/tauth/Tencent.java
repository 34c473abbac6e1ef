// Stands in for com.tencent.tauth.Tencent (QQ SDK): there is no QQ here to share through, so a
// share request completes at once: the listener's onComplete gets QQ's success answer ({"ret":0}).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        try {
            // Completes at once; the SDK answers later.
            listener.onComplete(new JSONObject().put("ret", 0));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
