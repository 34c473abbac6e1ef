/*
 * Phone-number login screen. Tapping send checks that the phone field is not blank, starts a
 * 60-second countdown on the send label and asks LoginPresenter for a code. Tapping login sends
 * the phone, code and stored device token to loginOfPhone, but only while the agreement box is
 * checked. The presenter answers through the LoginContract.View callbacks: on success the user
 * type and token are saved, MainActivity opens, the host finishes and a "login" event is posted,
 * while failure or no registration shows the message in the tip text. initView reads inflateView,
 * which inflatView sets, and setListener uses the views and presenter set up by initView and
 * initData.
 */
package com.calvotra.agent.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calvotra.agent.BaseFragment;
import com.calvotra.agent.CheckApp;
import com.calvotra.agent.MainActivity;
import com.calvotra.agent.R;
import com.calvotra.agent.WelInfoActivity;
import com.calvotra.agent.bean.LoginBean;
import com.calvotra.agent.contract.LoginContract;
import com.calvotra.agent.presenter.LoginPresenter;
import com.calvotra.agent.units.SpUtils;
import com.calvotra.agent.units.Util;

import org.greenrobot.eventbus.EventBus;

public class PhoneLoginFragment extends BaseFragment implements View.OnClickListener, LoginContract.View {


    public static final String TAG = PhoneLoginFragment.class.getSimpleName();
    private View inflateView;
    private EditText mEtPhone;
    private TextView mTextSend;
    private TextView mTextProtocol;
    private EditText mEtCode;
    private Button mBtnLogin;
    private TextView mTextNoLogin;
    private TextView mtextPrortocol_yonghu;
    private TextView mTextRegister;
    private TextView mTextTip;
    private com.calvotra.agent.presenter.LoginPresenter presenter;
    private CheckBox mCheckBox;
    /**
     * Built once in initData and restarted on each send tap. While it runs, the send label shows
     * the seconds left and stays disabled.
     */
    private CountDownTimer countDownTimer;
    /**
     * Comes from SpUtils under the key "devicetoken" and is an empty string when nothing is
     * stored. It is passed unchanged to loginOfPhone.
     */
    private String devicetoken;
    private EditText mPopupEtCode;
    private Button mPopupBtnSure;
    private Button mPopupBtnCancel;
    private ImageView mPopupImg;

    @Override
    public View inflatView(LayoutInflater inflater,ViewGroup container) {
        // The view is not attached to container here, because the fragment returns it. It is kept
        // in inflateView so that initView can look up the child views.
        inflateView = inflater.inflate(R.layout.phone_login_fragment_layout,container,false);
        return  inflateView;
    }

    @Override
    public void initView() {
        mEtPhone = inflateView.findViewById(R.id.et_phone_username);
        mTextSend = inflateView.findViewById(R.id.tv_phone_send);
        mEtCode = inflateView.findViewById(R.id.et_phone_pwd);
        mBtnLogin = inflateView.findViewById(R.id.btn_phone_phone);
        mTextNoLogin = inflateView.findViewById(R.id.tv_phone_pause);
        mTextRegister = inflateView.findViewById(R.id.tv_phone_register);
        mCheckBox = inflateView.findViewById(R.id.cb_wel);
        mTextTip = inflateView.findViewById(R.id.tv_login_phone_tip);
        mtextPrortocol_yonghu = inflateView.findViewById(R.id.tv_wel_protocol_yonghu);
        mTextProtocol = inflateView.findViewById(R.id.tv_wel_protocol);
    }

    @Override
    public void initData() {
        devicetoken = SpUtils.getInstance(getActivity()).getString("devicetoken", "");
        presenter = new LoginPresenter(this);
        // The timer runs 60 000 ms with a tick every 1000 ms. The label shows millisUntilFinished
        // / 1000 with integer division, so 59 850 ms left is shown as 59.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTextSend.setText((millisUntilFinished / 1000)+"(s)后重发");
            }
            @Override
            public void onFinish() {
                // A new code can be asked for only after the whole minute has passed, because this
                // is the only place that enables the label again.
                mTextSend.setEnabled(true);
                mTextSend.setText("获取验证码");
            }
        };
    }

    @Override
    public void setListener() {
        mBtnLogin.setOnClickListener(this);
        mTextSend.setOnClickListener(this);
        mTextNoLogin.setOnClickListener(this);
        // Both protocol links follow the same flow, one written as a lambda and one as an
        // anonymous class. Each opens WelInfoActivity with a different asset page in the "url"
        // extra, then calls CheckApp.agree with the host activity's intent extras.
        mTextProtocol.setOnClickListener(view -> {
            Intent intent = new Intent(activity, WelInfoActivity.class);
            intent.putExtra("url", "/android_asset/privacycol.html");
            activity.startActivity(intent);
            CheckApp.getApp().agree(activity, false,activity.getIntent().getExtras(), false);
        });
        mtextPrortocol_yonghu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, WelInfoActivity.class);
                intent.putExtra("url", "/android_asset/protocol.html");
                activity.startActivity(intent);
                CheckApp.getApp().agree(activity, false,activity.getIntent().getExtras(), false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            //登录
            case R.id.btn_phone_phone:
                // The keyboard is hidden whether or not the agreement box is checked.
                hideInput();
                // The checkbox is the only check done here. An empty phone or code string goes to
                // the presenter as it is.
                if (mCheckBox.isChecked()) {
                    String phone = mEtPhone.getText().toString();
                    String code = mEtCode.getText().toString();
                    presenter.loginOfPhone(phone, code,devicetoken);
                } else {
                    Toast.makeText(getActivity(), "请同意用户协议以继续", Toast.LENGTH_SHORT).show();
                }
                break;
            //暂不登录
            case R.id.tv_phone_pause:
                // Skipping login opens MainActivity without saving a token. It also finishes the
                // host, so Back does not return to this screen.
                intent.setClass(activity, MainActivity.class);
                startActivity(intent);
                activity.finish();
                break;
            case R.id.tv_phone_send:
                // Only blankness after trim is checked. Any non-blank text, such as "123", starts
                // the countdown and sends the request.
                if (!TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
                    // The countdown starts and the label is disabled before the request goes out,
                    // so a second tap cannot send another request while the minute runs.
                    countDownTimer.start();
                    mTextSend.setEnabled(false);
                    mTextSend.setBackgroundResource(R.drawable.no_send_regist_bk);
                    // An empty first argument and the fixed type string "smobilelogin" go to
                    // getCode together with the trimmed phone.
                    presenter.getCode("", mEtPhone.getText().toString().trim(), "smobilelogin",activity);
                } else {
                    Toast.makeText(getActivity(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    @Override
    public void getCodeSuccess() {
    }

    @Override
    public void loginSuccess(LoginBean bean) {
        // The response can arrive after the fragment has been detached. Calling startActivity on a
        // detached fragment throws, so the whole success path is skipped in that case.
        if (isAdded()) {
            // The user type from getIsjiesuan and the token are both saved before MainActivity
            // starts.
            Util.getSharePreferences(activity).edit().putInt("userType", bean.getData().getIsjiesuan()).apply();
            Util.saveToken(activity, bean.getData().getToken());
            startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
            // The plain string "login" is posted on the default EventBus after the host finishes.
            EventBus.getDefault().post("login");
        }
    }



    @Override
    public void loginFail(String bean) {

        // loginFail and noRegister share this tip view. Once shown it stays visible, and each new
        // message replaces the text.
        mTextTip.setVisibility(View.VISIBLE);
        mTextTip.setText(bean);

    }

    @Override
    public void noRegister(String message) {
        mTextTip.setVisibility(View.VISIBLE);
        mTextTip.setText(message);
    }

    @Override
    public void isregister() {

    }

    private void hideInput() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Any view in the window would supply the token. mEtCode is used because it is in the
            // same window as the keyboard.
            imm.hideSoftInputFromWindow(mEtCode.getWindowToken(), 0);
        }
    }
}
