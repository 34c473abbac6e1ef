/*
 * Shows the store management menu. It offers back, a password page and a store-edit page opened in
 * InfoActivity, the decoration screen, and a preview opened through Util with stored ids. initData
 * reads the token and two ids from storage, requests the store's status through PresenterImpl, and
 * loads usertype, which later chooses between two edit pages. The reply arrives in onSuccess,
 * which shows text_shenhe only when its check value is 1.
 */
package com.calvotra.agent.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calvotra.agent.InfoActivity;
import com.calvotra.agent.R;
import com.calvotra.agent.bean.OnlinemanagerBean;
import com.calvotra.agent.presenter.PresenterImpl;
import com.calvotra.agent.units.IContract;
import com.calvotra.agent.units.SpUtils;
import com.calvotra.agent.units.Util;

public class OnlinemanagementActivity extends BaseOtherActivity implements View.OnClickListener, IContract.IView {
    private LinearLayout wangdianguanli_back;
    private LinearLayout pwd_xiu;
    private LinearLayout wangdian_xiu;
    private RelativeLayout rela_xiugai_me;
    private String token;
    private IContract.IPresenter iPresenter;
    /**
     * Both ids come from SpUtils, default to 0 when never saved, and are passed unchanged to the
     * preview call.
     */
    private int mendianid;
    private LinearLayout wangdian_yulan;
    private int mendianiduserid;
    /**
     * Overwritten in initData by the stored value, when there is one.
     */
    private String usertype = "1";
    private TextView text_shenhe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlinemanger);

    }

    @Override
    void initView() {
        text_shenhe = findViewById(R.id.text_shenhe);
        wangdianguanli_back = findViewById(R.id.ll_wangdianguanli_back);
        rela_xiugai_me = findViewById(R.id.rela_xiugai_me);
        pwd_xiu = findViewById(R.id.linearlayout_mine_pwd);
        wangdian_xiu = findViewById(R.id.wangdian_xiugai);
        wangdian_yulan = findViewById(R.id.wangdian_yulan);
    }

    @Override
    void initData() {
        SharedPreferences sp = getSharedPreferences("zhiduoduo_app", MODE_PRIVATE);
        token = sp.getString("token", "");
        mendianid = SpUtils.getInstance(OnlinemanagementActivity.this).getInt("mendianid_setword", 0);
        mendianiduserid = SpUtils.getInstance(OnlinemanagementActivity.this).getInt("mendianuserid_setword", 0);
        iPresenter = new PresenterImpl(this);
        iPresenter.Onlinemanager(token);
        // Read after the request is started; when "usertype" was never saved, "1" stays.
        usertype = SpUtils.getInstance(OnlinemanagementActivity.this).getString("usertype", usertype);

    }

    @Override
    void setListener() {
        wangdianguanli_back.setOnClickListener(this);
        rela_xiugai_me.setOnClickListener(this);
        pwd_xiu.setOnClickListener(this);
        wangdian_xiu.setOnClickListener(this);
        wangdian_yulan.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_wangdianguanli_back:
                finish();
                break;
            case R.id.linearlayout_mine_pwd:
                Intent intent = new Intent(OnlinemanagementActivity.this, InfoActivity.class);
                intent.putExtra("url", "/android_asset/main/modpwd.html");
                startActivityForResult(intent, 59);
                break;
            case R.id.wangdian_xiugai:
                startActivity(new Intent(OnlinemanagementActivity.this, OnlineDecorationActivity.class));
                break;
            case R.id.wangdian_yulan:
                // The two stored ids go in first; Util.getApi supplies the last argument from this
                // activity.
                Util.OpenWeiChatZhiduoduo(mendianid, mendianiduserid, OnlinemanagementActivity.this, Util.getApi(OnlinemanagementActivity.this));
                break;
            case R.id.rela_xiugai_me:
                // Only "1" and "2" open a page; any other stored usertype makes this click do
                // nothing. Both pages go to InfoActivity with the same request code as the
                // password page.
                if (usertype.equals("1")) {
                    Intent intent2 = new Intent(OnlinemanagementActivity.this, InfoActivity.class);
                    intent2.putExtra("url", "/android_asset/main/storeModify.html");
                    startActivityForResult(intent2, 59);
                } else if (usertype.equals("2")) {
                    Intent intent2 = new Intent(OnlinemanagementActivity.this, InfoActivity.class);
                    intent2.putExtra("url", "/android_asset/main/storeModify2.html");
                    startActivityForResult(intent2, 59);

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String success) {
        // Any exception while parsing or reading param, such as a reply without a param object, is
        // caught and its message is shown in a long toast.
        try {
            Gson gson = new Gson();
            OnlinemanagerBean onlinemanagerBean = gson.fromJson(success, OnlinemanagerBean.class);
            int check = onlinemanagerBean.getParam().getCheck();
            // Example: check 1 shows text_shenhe; 0 or any other value hides it.
            if (check == 1) {
                text_shenhe.setVisibility(View.VISIBLE);
            } else {
                text_shenhe.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Toast.makeText(OnlinemanagementActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onError(String error) {
        // The error text from the request is shown unchanged.
        Toast.makeText(OnlinemanagementActivity.this, error, Toast.LENGTH_LONG).show();
    }

}
