/*
 * Completes a WeChat login. initView sends the code, state and errcode extras to
 * Presenter.LoginWeixin, and the JSON reply in onSucces either opens BindWXActivity with the
 * openid or saves the token and opens MainActivity. An error is shown as a toast and the screen
 * closes. When the screen is destroyed, the WeChat code, state and errcode entries stored through
 * SpUtils are cleared.
 */
package com.calvotra.agent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calvotra.agent.MainActivity;
import com.calvotra.agent.R;
import com.calvotra.agent.bean.LoginWxBean;
import com.calvotra.agent.contract.IContract;
import com.calvotra.agent.presenter.Presenter;
import com.calvotra.agent.units.SpUtils;
import com.calvotra.agent.units.Util;
import com.calvotra.agent.wxapi.WXEntryActivity;

public class WeiXinNextActivity extends BaseOtherActivity implements View.OnClickListener, IContract.IView {
    private String code;
    private String state;
    private int errcode;
    private Presenter presenter;
    private int num = 1;
    private WXEntryActivity wxEntryActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weixin_next);
    }

    @Override
    void initView() {

        //接收数据
        Intent intent = getIntent();
        code = intent.getStringExtra("code");
        state = intent.getStringExtra("state");
        // errcode defaults to 0 when the extra is missing, and the code and state extras may be
        // null.
        errcode = intent.getIntExtra("errcode", 0);


        presenter = new Presenter(this);
        // num starts at 1 and is not changed in this class, so the login request is sent each time
        // initView runs.
        if (num == 1) {
            presenter.LoginWeixin(errcode, code, state);
        }
    }

    @Override
    void initData() {

    }

    @Override
    void setListener() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing these entries means a later login does not reuse this code, state or error
        // value.
        SpUtils.getInstance(this).setString("code_wx_log", "");
        SpUtils.getInstance(this).setString("state_wx_log", "");
        SpUtils.getInstance(this).setInt("errcode_wx_log", 0);
    }

    @Override
    public void onSucces(String response) {
        Gson gson = new Gson();
        // getParam() must be present in the reply, or the calls below throw before either screen
        // opens.
        LoginWxBean loginWxBean = gson.fromJson(response, LoginWxBean.class);
        loginWxBean.getCode();
        loginWxBean.getInfo();
        loginWxBean.getStatus();
        String msg = loginWxBean.getParam().getMsg();
        String openid = loginWxBean.getParam().getOpenid();
        String token = loginWxBean.getParam().getToken();
        // This exact server message sends the user to binding; any other is a login, whose token
        // is saved before the main screen opens. A missing msg would throw here.
        if (msg.equals("没有绑定微信")) {
            Intent intent = new Intent(this, BindWXActivity.class);
            intent.putExtra("openid", openid);
            startActivity(intent);
            finish();
        } else {
            Util.saveToken(this, token);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void onError(String response) {
        // The raw error response is shown, and the screen closes without opening another one.
        Toast.makeText(this, response, Toast.LENGTH_SHORT).show();
        finish();


    }
}
