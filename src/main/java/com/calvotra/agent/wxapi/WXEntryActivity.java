package com.calvotra.agent.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calvotra.agent.app;
import com.calvotra.agent.units.SpUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Receives WeChat's answer to an authorisation request. The code, state and error code are stored
 * in SpUtils, where LoginActivity and BindsActivity read them on resume; then the screen closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent parses WeChat's intent and calls onReq/onResp on this activity.
        app.mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // If the existing instance is reused, getIntent must return the new answer, not the one it
        // was created with.
        setIntent(intent);
        app.mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only authorisation answers are stored; any other answer just closes the screen.
        if (baseResp instanceof SendAuth.Resp) {
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            // A null code or state is stored as "", so readers never see a missing value.
            SpUtils.getInstance(this).setString("code_wx_log", resp.code == null ? "" : resp.code);
            SpUtils.getInstance(this).setString("state_wx_log", resp.state == null ? "" : resp.state);
            SpUtils.getInstance(this).setInt("errcode_wx_log", resp.errCode);
        }
        // The screen always closes after an answer, so it never stays on top of the app.
        finish();
    }
}
