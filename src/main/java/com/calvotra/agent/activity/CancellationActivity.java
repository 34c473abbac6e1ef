/*
 * Deletes the user's account after SMS verification. On start, MinePresenter loads the user's data
 * with the stored token, and its onSuccess(MineBean) puts the phone number into the form. The send
 * button starts a 60-second countdown and requests a code for that phone with the "logoff"
 * purpose. Confirming sends the token, the pwd field and the typed code to PresenterImpl. A
 * successful deletion shows a toast and opens the login screen two seconds later. Results from the
 * three presenters arrive through the separate View callbacks this class implements.
 */
package com.calvotra.agent.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calvotra.agent.R;
import com.calvotra.agent.bean.HomeJieDanBean;
import com.calvotra.agent.bean.MineBean;
import com.calvotra.agent.bean.OrderBean;
import com.calvotra.agent.bean.RegisterFirstBean;
import com.calvotra.agent.contract.MineContract;
import com.calvotra.agent.contract.RegisterContract;
import com.calvotra.agent.presenter.MinePresenter;
import com.calvotra.agent.presenter.PresenterImpl;
import com.calvotra.agent.presenter.RegisterPresenter;
import com.calvotra.agent.units.IContract;

import java.util.Timer;
import java.util.TimerTask;

public class CancellationActivity extends BaseOtherActivity implements View.OnClickListener, MineContract.View, RegisterContract.View, IContract.IView {

    private MinePresenter presenter;
    private RegisterPresenter loginpresenter;
    private TextView tv_cancellation_phonecall;
    private EditText et_cancellation_code;
    private TextView tv_cancellation_send;
    private String token;
    private Button btn_cancellation_sure;
    private LinearLayout ll_back_layout;
    /**
     * Runs for 60 s with 1 s ticks; the send button stays disabled until onFinish restores it.
     */
    private CountDownTimer countDownTimer;
    private PresenterImpl Ipresenter;
    /**
     * Never reassigned in this class, so every deletion request sends an empty string in this
     * argument.
     */
    private String pwd = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancellation);
    }

    /**
     * 初始化组件
     */
    @Override
    void initView() {
        tv_cancellation_phonecall = findViewById(R.id.et_cancellation_phone_call);
        et_cancellation_code = findViewById(R.id.et_cancellation_code);
        tv_cancellation_send = findViewById(R.id.tv_cancellation_send);
        btn_cancellation_sure = findViewById(R.id.btn_cancellation_sure);
        ll_back_layout = findViewById(R.id.ll_back_layout);
    }

    @Override
    void initData() {
        Ipresenter = new PresenterImpl(this);
        presenter = new MinePresenter(this);
        loginpresenter = new RegisterPresenter(this);
        SharedPreferences msharedPreferences = getSharedPreferences("zhiduoduo_app", MODE_PRIVATE);
        token = msharedPreferences.getString("token", "");
        // The user data comes back in onSuccess(MineBean), which fills the phone field used when
        // requesting a code.
        presenter.getMineData(token);
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the remainder: 45300 ms left gives 45300 / 1000 = 45,
                // shown as "45(s)后重发".
                tv_cancellation_send.setText(millisUntilFinished / 1000 + "(s)后重发");
            }

            @Override
            public void onFinish() {
                // Once the countdown ends, the button is re-enabled and its label and background
                // are restored.
                tv_cancellation_send.setEnabled(true);
                tv_cancellation_send.setText("获取验证码");
                tv_cancellation_send.setBackgroundResource(R.drawable.filter_into_bk);
            }
        };
    }

    /**
     * 设置监听
     */
    @Override
    void setListener() {
        btn_cancellation_sure.setOnClickListener(this);
        tv_cancellation_send.setOnClickListener(this);
        ll_back_layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancellation_sure:
                // The code is sent as typed, without trimming.
                String Cancellation_code = et_cancellation_code.getText().toString();
                Ipresenter.Cancellation_zh(token, pwd, Cancellation_code);
                break;
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.tv_cancellation_send:
                // The countdown and disabling happen before the request, so the button stays
                // locked for 60 s whether or not the code request succeeds.
                countDownTimer.start();
                tv_cancellation_send.setEnabled(false);
                tv_cancellation_send.setBackgroundResource(R.drawable.no_send_regist_bk);
                String cancellation_phone_call = tv_cancellation_phonecall.getText().toString();
                // The phone number shown in the form is the target, and "logoff" tells the code
                // request what purpose the code serves.
                loginpresenter.getCode("", cancellation_phone_call, "logoff");
                break;
        }
    }

    @Override
    public void onSuccess(MineBean mineResult) {
        // The phone number returned by the user-data call becomes the number that codes are sent
        // to.
        String mendianphone = mineResult.getData().getMendianphone();
        mineResult.getData().getUsername();
        tv_cancellation_phonecall.setText(mendianphone);
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void supplementSuccess(OrderBean bean) {

    }

    @Override
    public void supplementFail(String mag) {

    }

    @Override
    public void isRegister() {

    }

    @Override
    public void noRegiter() {

    }

    @Override
    public void onFail(String msg) {

    }

    @Override
    public void registerSuccess(RegisterFirstBean result) {

    }

    @Override
    public void registerFail(String msg) {

    }

    @Override
    public void getCodeSuccess() {

    }

    /**
     * The overload taking a String receives PresenterImpl's deletion result; the MineBean overload
     * above handles the user-data load.
     */
    @Override
    public void onSuccess(String result) {
        HomeJieDanBean jieDanBean = new Gson().fromJson(result, HomeJieDanBean.class);
        if (jieDanBean.isResult()) {
            Toast.makeText(CancellationActivity.this, "注销成功", Toast.LENGTH_LONG).show();
            // Timer runs the task on its own background thread after 2000 ms, giving the toast
            // time to be seen before moving to login.
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    Intent intent = new Intent(CancellationActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            };
            Timer timer = new Timer();
            timer.schedule(task, 2000);
        } else {
            // Appending "" turns a null message into the text "null" instead of passing null to
            // the toast.
            Toast.makeText(CancellationActivity.this, jieDanBean.getMsg() + "", Toast.LENGTH_SHORT).show();
        }
    }

}
