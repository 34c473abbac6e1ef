// Stands in for com.umeng.message.api.UPushThirdTokenCallback (Umeng push): receives the token of
// a vendor push channel.
package com.umeng.message.api;

public interface UPushThirdTokenCallback {

    void onToken(String type, String token);
}
