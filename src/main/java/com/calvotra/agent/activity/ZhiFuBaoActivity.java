/*
 * Completes a login by sending the string from the "result" intent extra through
 * PresenterImpl.LoginZHIFUBAO, then routes on the reply. If the reply's msg equals a fixed text,
 * the openid is handed to BindActivity. Otherwise the returned token is saved with Util.saveToken
 * and MainActivity opens. An error shows a toast and also opens MainActivity. Every path finishes
 * this screen, so Back does not return to it.
 */
package com.calvotra.agent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calvotra.agent.MainActivity;
import com.calvotra.agent.R;
import com.calvotra.agent.bean.LoginZFBBean;
import com.calvotra.agent.presenter.PresenterImpl;
import com.calvotra.agent.units.IContract;
import com.calvotra.agent.units.Util;

public class ZhiFuBaoActivity extends BaseOtherActivity implements IContract.IView {

    private TextView textView;
    private String result;
    private PresenterImpl loginZFBPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acvity_zfb);
    }

    @Override
    void initView() {
        Intent intent = getIntent();
        // The request is sent from initView as soon as the extra is read; initData and setListener
        // have nothing to do.
        result = intent.getStringExtra("result");
        //网络请求
        loginZFBPresenter = new PresenterImpl(this);
        loginZFBPresenter.LoginZHIFUBAO(result);
    }

    @Override
    void initData() {

    }

    @Override
    void setListener() {

    }

    @Override
    public void onSuccess(String result) {

        Gson gson = new Gson();
        LoginZFBBean loginZFBBean = gson.fromJson(result, LoginZFBBean.class);
        loginZFBBean.getCode();
        loginZFBBean.getInfo();
        loginZFBBean.getStatus();
        String msg = loginZFBBean.getParam().getMsg();
        final String openid = loginZFBBean.getParam().getOpenid();
        String token = loginZFBBean.getParam().getToken();
        // A match on this fixed text sends the user to binding, carrying openid as an extra; any
        // other msg counts as a completed login.
        if (msg.equals("没有绑定支付宝")) {
            Intent intent1 = new Intent(this, BindActivity.class);
            intent1.putExtra("openid", openid);
            startActivity(intent1);
            finish();
        } else {
            // The token is stored before MainActivity starts.
            Util.saveToken(ZhiFuBaoActivity.this, token);
            //保存之后，页面跳转到主页面
            Intent intent1 = new Intent(ZhiFuBaoActivity.this, MainActivity.class);
            startActivity(intent1);
            finish();
        }


    }

    @Override
    public void onError(String result) {
        Toast.makeText(ZhiFuBaoActivity.this, "没有账号绑定", Toast.LENGTH_LONG).show();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }


}
