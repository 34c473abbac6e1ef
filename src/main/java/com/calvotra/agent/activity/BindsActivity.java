/*
 * Shows whether a WeChat account is bound and lets the user bind or unbind it. On start, the
 * stored token is sent to GetBindState, and onSuccess records the WeChat status and updates the
 * button and row labels. Tapping the row sends a WeChat authorization request when unbound;
 * otherwise it asks to confirm unbinding through IPresenterUnBind. onResume forwards a code and
 * state found in SpUtils to WeiXinNextActivity, but only after this screen has sent a request. A
 * successful unbind restarts the activity so the status is fetched again.
 */
package com.calvotra.agent.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.calvotra.agent.R;
import com.calvotra.agent.app;
import com.calvotra.agent.bean.BindsBean;
import com.calvotra.agent.contract.IContractUnBind;
import com.calvotra.agent.presenter.IPresenterUnBind;
import com.calvotra.agent.presenter.PresenterImpl;
import com.calvotra.agent.units.DataUtils;
import com.calvotra.agent.units.IContract;
import com.calvotra.agent.units.SpUtils;

public class BindsActivity extends BaseOtherActivity implements View.OnClickListener, IContract.IView, IContractUnBind.IView {
    private static String SIGN = "";
    private static final int SDK_AUTH_FLAG = 2;
    private String TARGET_ID;
    private Button btn_weixin_bind;
    private TextView weixin_bind_jc;
    private LinearLayout add_ll_page_back_binds;
    private String token;
    /**
     * WeChat status from the last GetBindState response: 0 means not bound, any other value means
     * bound. It stays at 0 until that response arrives.
     */
    private int status;
    /**
     * Alipay status from the same response; stored but not read elsewhere here.
     */
    private int statusal;
    private IContractUnBind.IPresenter iPresenters;
    private IContract.IPresenter iPresenter;

    private int errcode_wx_log;
    private String code_wx_log;
    private String state_wx_log;
    private IWXAPI WXapi;

    /**
     * Set to 1 when an authorization request is sent and cleared in onResume after forwarding, so
     * a stored code is handed on at most once per request.
     */
    private int num = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binds_zfb);
    }

    @Override
    void initView() {
        btn_weixin_bind = findViewById(R.id.btn_weixin_bind);
        weixin_bind_jc = findViewById(R.id.weixin_bind_jc);
        add_ll_page_back_binds = findViewById(R.id.add_ll_page_back_binds);
    }

    @Override
    void initData() {
        TARGET_ID = DataUtils.getCurrentDate();
        SharedPreferences spe = getSharedPreferences("zhiduoduo_app", MODE_PRIVATE);
        // The token comes from the "zhiduoduo_app" preferences, defaulting to an empty string, and
        // is used for both the status query and unbinding.
        token = spe.getString("token", "");
        iPresenters = new IPresenterUnBind(this);
        iPresenter = new PresenterImpl(this);
        // The reply comes back through onSuccess(String), which sets status and the labels.
        iPresenter.GetBindState(token);
    }

    @Override
    void setListener() {
        add_ll_page_back_binds.setOnClickListener(this);
        weixin_bind_jc.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_ll_page_back_binds:
                finish();
                break;
            case R.id.weixin_bind_jc:
                // Binding is offered only when the status is 0 and the button does not already
                // read as bound; any other combination opens the unbind dialog.
                if (status == 0 && !btn_weixin_bind.getText().toString().equals("已绑定")) {
                    if (!app.mWxApi.isWXAppInstalled()) {
                        Toast.makeText(BindsActivity.this, "您还未安装微信客户端", Toast.LENGTH_LONG).show();
                    } else {
                        num = 1;

                        WXapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
                        WXapi.registerApp("YOUR_WX_APP_ID");
                        //发送授权请求
                        SendAuth.Req req = new SendAuth.Req();
                        // The scope asks for user-info authorization, and the state string is
                        // echoed back by WeChat with the response.
                        req.scope = "snsapi_userinfo";
                        req.state = "wechat_sdk_activity";
                        app.mWxApi.sendReq(req);
                    }
                } else {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(BindsActivity.this);
                    dialog.setTitle("解除绑定");
                    dialog.setMessage("您确定要解除微信吗？");
                    dialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // "wx" selects the WeChat binding; the result arrives in onSuccessN or
                            // onErrorN.
                            iPresenters.UnBindWZ(token, "wx");
                        }
                    });
                    dialog.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.show();


                    break;
                }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Missing keys default to empty strings and an errcode of 0.
        String code = SpUtils.getInstance(this).getString("code_wx_log", "");
        String state = SpUtils.getInstance(this).getString("state_wx_log", "");
        int errcode = SpUtils.getInstance(this).getInt("errcode_wx_log", 0);
        // The check needs a pending request from this screen plus both a non-empty code and a
        // non-empty state; otherwise nothing is forwarded.
        if (num == 1 && !code.equals("") && !state.equals("")) {
            Intent intent = new Intent(BindsActivity.this, WeiXinNextActivity.class);
            intent.putExtra("code", code);
            intent.putExtra("state", state);
            intent.putExtra("errcode", errcode);
            startActivity(intent);
            // Cleared so that later resumes do not relaunch WeiXinNextActivity with the same
            // stored code.
            num = 0;
        }
    }


    @Override
    public void onSuccess(String result) {
        Gson gson = new Gson();
        BindsBean bindsBean = gson.fromJson(result, BindsBean.class);
        // When bound, the nickname is shown in the row before the arrow.
        String wx_state = bindsBean.getParam().getWeixin().getNickname();
        status = bindsBean.getParam().getWeixin().getStatus();
        // A non-zero status gives a green bound style showing the nickname; 0 gives a red unbound
        // style with a prompt to bind.
        if (status != 0) {
            btn_weixin_bind.setBackgroundColor(Color.rgb(232, 250, 236));
            btn_weixin_bind.setTextColor(Color.rgb(6, 144, 65));
            btn_weixin_bind.setText("已绑定");
            weixin_bind_jc.setText(wx_state + "    >");
        } else {
            btn_weixin_bind.setBackgroundColor(Color.rgb(250, 232, 232));
            btn_weixin_bind.setTextColor(Color.rgb(230, 0, 18));
            btn_weixin_bind.setText("未绑定");
            weixin_bind_jc.setText("点击绑定    >");
        }

        bindsBean.getParam().getAlipay().getNickname();
        statusal = bindsBean.getParam().getAlipay().getStatus();
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onSuccessN(String result) {
        refresh();
    }

    /**
     * Finishing and starting a fresh instance runs onCreate again, which re-queries the binding
     * status after an unbind.
     */
    private void refresh() {
        finish();
        startActivity(new Intent(BindsActivity.this, BindsActivity.class));

    }

    @Override
    public void onErrorN(String error) {

    }

}
