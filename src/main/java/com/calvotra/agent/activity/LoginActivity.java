/*
 * Runs the login screen: two tabs swap a password-login fragment and a phone-login fragment inside
 * fl_login, and changeTextBk marks the chosen tab. On each resume it reads a saved WeChat code,
 * state and error code from SpUtils and, when they are present, sends them through
 * Presenter.LoginWeixin. The reply arrives in onSucces or onError, and both clear those saved
 * values. A successful reply stores the token and opens BindActivity or MainActivity. The activity
 * stays registered on EventBus from onCreate to onDestroy, so a posted "login" string closes it.
 */
package com.calvotra.agent.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calvotra.agent.MainActivity;
import com.calvotra.agent.R;
import com.calvotra.agent.bean.LoginWxBean;
import com.calvotra.agent.contract.IContract;
import com.calvotra.agent.fragments.NormalLoginFragment;
import com.calvotra.agent.fragments.PhoneLoginFragment;
import com.calvotra.agent.presenter.Presenter;
import com.calvotra.agent.units.SpUtils;
import com.calvotra.agent.units.Util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseOtherActivity implements View.OnClickListener, IContract.IView {

    private RelativeLayout mRlNormal;
    private RelativeLayout mRlPhone;
    private TextView mTextNormal;
    private TextView mTextPhone;
    private View mViewNormal;
    private View mViewPhone;
    /**
     * Holds the fragment now visible, so the next switch knows which one to hide.
     */
    private Fragment showFragment;
    private Presenter presenter_Log;
    private String code_wx_log;
    private int errcode_wx_log;
    private String state_wx_log;
    /**
     * Starts at 1 and is raised in onSucces after a bound login; it only guards the code half of
     * the onResume test.
     */
    private int num = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        EventBus.getDefault().register(this);
    }

    @Override
    void initView(){
        mRlNormal = (RelativeLayout) findViewById(R.id.rl_login_normal);
        mRlPhone = (RelativeLayout) findViewById(R.id.rl_login_phone);
        mTextNormal = (TextView) findViewById(R.id.tv_login_normal);
        mViewNormal = findViewById(R.id.v_login_normal);
        mTextPhone = (TextView) findViewById(R.id.tv_login_phone);
        mViewPhone = findViewById(R.id.v_login_phone);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The WeChat result is read back from SpUtils on every resume, so values left there from
        // an earlier attempt trigger the login again until onSucces or onError clears them.
        code_wx_log = SpUtils.getInstance(LoginActivity.this).getString("code_wx_log","");
        state_wx_log = SpUtils.getInstance(LoginActivity.this).getString("state_wx_log","");
        errcode_wx_log = SpUtils.getInstance(LoginActivity.this).getInt("errcode_wx_log",0);

        // && binds tighter than ||, so this reads as (num == 1 and a code is saved) or a state is
        // saved. A saved state alone starts the login whatever num is, while a code alone needs
        // num == 1. Example: an empty code with a non-empty state fires; a code with an empty
        // state and num 2 does not.
        if (num == 1 && !code_wx_log.equals("") || !state_wx_log.equals("")) {
            presenter_Log = new Presenter(this);
            presenter_Log.LoginWeixin(errcode_wx_log, code_wx_log, state_wx_log);

        }
    }

    @Override
    void initData() {

        // The normal-login fragment is added (or, when restored, reused) and shown first, so
        // showFragment is never null when switchFragment later hides it.
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment loginFragment = manager.findFragmentByTag(NormalLoginFragment.TAG);
        if (loginFragment == null) {
            loginFragment = new NormalLoginFragment();
            transaction.add(R.id.fl_login, loginFragment, NormalLoginFragment.TAG);
        }
        // After a restore the phone fragment may still be attached, and hiding it keeps the two
        // forms from showing at once.
        Fragment restoredPhone = manager.findFragmentByTag(PhoneLoginFragment.TAG);
        if (restoredPhone != null) {
            transaction.hide(restoredPhone);
        }
        transaction.show(loginFragment);
        // commitNow (API 24+) runs the transaction at once; older versions, and a restored phone
        // tab (whose view is not made yet), queue it with commit and it runs later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && restoredPhone == null) {
            transaction.commitNow();
        } else {
            transaction.commit();

        }
        showFragment = loginFragment;
    }

    @Override
    void setListener() {
        mRlNormal.setOnClickListener(this);
        mRlPhone.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Each tab swaps the fragment, then restyles the labels. Tapping the tab already shown
        // hides and re-shows the same fragment in one transaction, so it stays visible.
        switch (view.getId()) {
            case R.id.rl_login_normal:
                switchFragment(NormalLoginFragment.class, NormalLoginFragment.TAG);
                changeTextBk(true);
                break;
            case R.id.rl_login_phone:
                switchFragment(PhoneLoginFragment.class, PhoneLoginFragment.TAG);
                changeTextBk(false);
                break;
            default:
                break;
        }
    }

    /**
     * 修改图标后面的横线
     * @param isNormal 是否为密码登录
     */
    private void changeTextBk(boolean isNormal) {
        // The chosen tab gets xiaoer_text for its label and its underline. The other tab gets
        // text_usual_color and a white underline, so only one underline shows coloured.
        if (isNormal) {
            mTextNormal.setTextColor(getResources().getColor(R.color.xiaoer_text));
            mViewNormal.setBackgroundResource(R.color.xiaoer_text);
            mTextPhone.setTextColor(getResources().getColor(R.color.text_usual_color));
            mViewPhone.setBackgroundResource(R.color.white);
        } else {
            mTextNormal.setTextColor(getResources().getColor(R.color.text_usual_color));
            mViewNormal.setBackgroundResource(R.color.white);
            mTextPhone.setTextColor(getResources().getColor(R.color.xiaoer_text));
            mViewPhone.setBackgroundResource(R.color.xiaoer_text);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leads to MainActivity rather than the previous screen. True is returned for every
        // key code, so no key press reaches the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(String msg) {
        if (msg.equals("login")) {
            finish();
        }
    }

    /**
     * Hides the current fragment, then reuses the one registered under tag or creates it by
     * reflection, which needs a public no-argument constructor, and adds it before showing it.
     * Example: the first phone tap adds PhoneLoginFragment, and later taps only show it. commit is
     * queued, but showFragment changes at once. If creation fails, the error is printed, nothing
     * is committed, showFragment stays as it was and null is returned; onClick ignores the result.
     */
    private Fragment switchFragment(Class<? extends Fragment> fragmentClass, String tag) {
        try {
            FragmentManager manager = getFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.hide(showFragment);
            Fragment findFragment = manager.findFragmentByTag(tag);
            if (findFragment == null) {
                findFragment = fragmentClass.newInstance();
            }
            if (findFragment.isAdded()) {
                transaction.show(findFragment);
            } else {
                transaction.add(R.id.fl_login, findFragment, tag);
                transaction.show(findFragment);
            }
            transaction.commit();
            showFragment = findFragment;
            return findFragment;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; without it EventBus would keep delivering events to
        // this destroyed activity.
        EventBus.getDefault().unregister(this);
        Log.e("TAG", "onDestroy: login");
    }

    @Override
    public void onSucces(String json) {
        Gson gson = new Gson();
        LoginWxBean loginWxBean = gson.fromJson(json, LoginWxBean.class);
        int code_Log = loginWxBean.getCode();
        String info_Log = loginWxBean.getInfo();
        int status_Log = loginWxBean.getStatus();
        String msg_Log = loginWxBean.getParam().getMsg();
        String openid_Log = loginWxBean.getParam().getOpenid();
        String token_Log = loginWxBean.getParam().getToken();
        SpUtils.getInstance(LoginActivity.this).setString("token",token_Log);
        Util.saveToken(LoginActivity.this,token_Log);
        // This message says the WeChat account has no bound user, so the openid from the reply is
        // handed to BindActivity.
        if (msg_Log.equals("没有绑定微信")) {
            SpUtils.getInstance(LoginActivity.this).setString("code_wx_log","");
            SpUtils.getInstance(LoginActivity.this).setString("state_wx_log","");
            SpUtils.getInstance(LoginActivity.this).setInt("errcode_wx_log",0);

            Intent intent = new Intent(LoginActivity.this, BindActivity.class);
            intent.putExtra("openid",openid_Log);
            startActivity(intent);
            finish();

        } else {
            SpUtils.getInstance(LoginActivity.this).setString("code_wx_log","");
            SpUtils.getInstance(LoginActivity.this).setString("state_wx_log","");
            SpUtils.getInstance(LoginActivity.this).setInt("errcode_wx_log",0);

            num ++;
            Intent intent = new Intent(LoginActivity.this,MainActivity.class);
            startActivity(intent);
            finish();

        }

    }

    @Override
    public void onError(String msg) {
        SpUtils.getInstance(LoginActivity.this).setString("code_wx_log","");
        SpUtils.getInstance(LoginActivity.this).setString("state_wx_log","");
        SpUtils.getInstance(LoginActivity.this).setInt("errcode_wx_log",0);
        Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_SHORT).show();
    }
}
