// Stands in for com.umeng.message.api.UPushRegisterCallback (Umeng push): the outcome of
// registering the device for push, with its device token.
package com.umeng.message.api;

public interface UPushRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
