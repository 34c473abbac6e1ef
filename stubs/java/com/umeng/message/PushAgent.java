// Stands in for com.umeng.message.PushAgent (Umeng push): takes the settings and handlers it is
// given; no push service is contacted, so none of them is ever called.
package com.umeng.message;

import com.umeng.message.api.UPushThirdTokenCallback;

public class PushAgent {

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
