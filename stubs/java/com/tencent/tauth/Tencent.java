// Stands in for com.tencent.tauth.Tencent (QQ SDK): sharing to QQ is not available here, so a
// share request does nothing and the listener is not called.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
    }
}
