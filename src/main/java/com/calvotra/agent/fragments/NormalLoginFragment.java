/*
 * Handles login with a username and password: once the agreement box is ticked, the login button
 * disables itself and passes the trimmed username, password and saved device token to
 * LoginPresenter, which answers through loginSuccess or loginFail. Success saves the user type and
 * token, opens MainActivity, posts a login event on EventBus and finishes the host activity;
 * failure re-enables the button and shows the message. Other handlers open the forgot-password
 * page, the main screen without logging in, and the privacy and user agreement pages. mHandler
 * turns an SDK_AUTH_FLAG message that carries a result map into an AuthResult.
 */
package com.calvotra.agent.fragments;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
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

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.calvotra.agent.BaseFragment;
import com.calvotra.agent.CheckApp;
import com.calvotra.agent.InfoActivity;
import com.calvotra.agent.MainActivity;
import com.calvotra.agent.R;
import com.calvotra.agent.WelInfoActivity;
import com.calvotra.agent.activity.ZhiFuBaoActivity;
import com.calvotra.agent.app;
import com.calvotra.agent.bean.LoginBean;
import com.calvotra.agent.contract.IContractBlock;
import com.calvotra.agent.contract.LoginContract;
import com.calvotra.agent.presenter.IPresenterBlockUser;
import com.calvotra.agent.presenter.LoginPresenter;
import com.calvotra.agent.units.AuthResult;
import com.calvotra.agent.units.DataUtils;
import com.calvotra.agent.units.SpUtils;
import com.calvotra.agent.units.Util;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NormalLoginFragment extends BaseFragment implements View.OnClickListener, LoginContract.View, IContractBlock.IView {

    public static final String TAG = NormalLoginFragment.class.getSimpleName();
    private View inflateView;
    private EditText mEtUserName, mEtPwd;
    private TextView mTextForget, mTextNoLogin,mtextPrortocol_yonghu;
    private Button mBtnLogin;
    private LoginPresenter presenter;
    private IPresenterBlockUser iPresenterBlockUser;
    private TextView mTextRegister, mTextTip, mTextProtocol,tv_apply_to_join;
    private DialogFragment progressDialog;
    private ImageView dengluweixin;
    private ImageView login_zfb;
    private IWXAPI WXapi;
    private TextView txt;
    private CheckBox mCheckBox;
    /**
     * The msg.what value that mHandler treats as an authorisation result; other values fall
     * through to default and do nothing.
     */
    private static final int SDK_AUTH_FLAG = 2;
    private static String SIGN = "";
    /**
     * Set from DataUtils.getCurrentDate in initData, and checked for emptiness by authV2.
     */
    private String TARGET_ID;
    private String devicetoken,sex,username;

    @Override
    public View inflatView(LayoutInflater inflater, ViewGroup container) {
        return inflateView = inflater.inflate(R.layout.normal_login_fragment_layout, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog only if one is set, and clears the field so the destroyed fragment
        // no longer holds it.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void initView() {
        mEtUserName = inflateView.findViewById(R.id.et_normal_username);
        mEtPwd = inflateView.findViewById(R.id.et_normal_pwd);
        mTextForget = inflateView.findViewById(R.id.tv_normal_forget);
        mBtnLogin = inflateView.findViewById(R.id.btn_normal_normal);
        mTextNoLogin = inflateView.findViewById(R.id.tv_normal_pause);
        mTextRegister = inflateView.findViewById(R.id.tv_normal_register);
        mTextTip = inflateView.findViewById(R.id.tv_login_tip);
        tv_apply_to_join=inflateView.findViewById(R.id.tv_apply_to_join);//申请加入
        mCheckBox = inflateView.findViewById(R.id.cb_wel);
        mtextPrortocol_yonghu=inflateView.findViewById(R.id.tv_wel_protocol_yonghu);
        mTextProtocol = inflateView.findViewById(R.id.tv_wel_protocol);
    }


    @Override
    public void initData() {
        TARGET_ID = DataUtils.getCurrentDate();
        presenter = new LoginPresenter(this);
        // The block-user presenter takes this fragment as its IContractBlock.IView, and its
        // replies reach onSuccessBl and onErrorBl, which only log them.
        iPresenterBlockUser = new IPresenterBlockUser(this);
        // Read once here and empty by default, so each login sends an empty device token if none
        // was saved.
        devicetoken = SpUtils.getInstance(getActivity()).getString("devicetoken", "");//获取设备标识
    }

    @Override
    public void setListener() {
        mBtnLogin.setOnClickListener(this);
        mTextForget.setOnClickListener(this);
        mTextNoLogin.setOnClickListener(this);
        mTextRegister.setOnClickListener(this);
        tv_apply_to_join.setOnClickListener(this);
        // Both agreement links open WelInfoActivity on a bundled asset page and then call
        // CheckApp.agree with the host activity's launch extras; the anonymous class below does
        // the same for the user agreement page.
        mTextProtocol.setOnClickListener(view -> {
            Intent intent = new Intent(activity, WelInfoActivity.class);//隐私协议
            intent.putExtra("url", "/android_asset/privacycol.html");
            activity.startActivity(intent);
            CheckApp.getApp().agree(activity,false, activity.getIntent().getExtras(),false);
        });
        mtextPrortocol_yonghu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, WelInfoActivity.class);
                intent.putExtra("url", "/android_asset/protocol.html");
                activity.startActivity(intent);
                CheckApp.getApp().agree(activity,false, activity.getIntent().getExtras(),false);
            }
        });
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {//用户登录
            case R.id.btn_normal_normal:
                hideInput();
                if (mCheckBox.isChecked()) {
                    // The button stays disabled until loginFail enables it again; on success the
                    // host finishes, so a second tap cannot send a duplicate login.
                    mBtnLogin.setEnabled(false);
                    String username = mEtUserName.getText().toString().trim();
                    // Both values are trimmed, so " abc " is sent as "abc"; empty fields are
                    // passed on as empty strings with no local check.
                    String password = mEtPwd.getText().toString().trim();
                    presenter.login(username, password,devicetoken);
                } else {
                    Toast.makeText(getActivity(),"请同意用户协议以继续",Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.tv_normal_forget:
                intent.setClass(activity, InfoActivity.class);
                intent.putExtra("url", "/android_asset/getPassword.html ");
                startActivity(intent);
                break;
            case R.id.tv_normal_pause://首页
                // Opens MainActivity without a token and finishes the host, so pressing back does
                // not return to the login screen.
                intent.setClass(activity, MainActivity.class);
                startActivity(intent);
                activity.finish();
                break;
        }

    }

    @Override
    public void loginSuccess(LoginBean loginBean) {
        // isAdded skips the reply when the fragment is no longer attached, because startActivity
        // on a detached fragment throws IllegalStateException.
        if (isAdded()) {
            // The server's getIsjiesuan value is saved under the userType key before the token,
            // and both are stored before MainActivity starts.
            Util.getSharePreferences(activity).edit().putInt("userType", loginBean.getData().getIsjiesuan()).apply();
            Util.saveToken(activity, loginBean.getData().getToken());
            startActivity(new Intent(activity, MainActivity.class));
            EventBus.getDefault().post("login");
            activity.finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }



    @Override
    public void loginFail(String message) {
        // Enables the button again so the user can retry, and shows the server message in the tip
        // view.
        mBtnLogin.setEnabled(true);
        mTextTip.setVisibility(View.VISIBLE);
        mTextTip.setText(message);
    }


    @Override
    public void isregister() {

    }

    @Override
    public void noRegister(String msg) {

    }

    public void authV2(View v) {
        // Only warns: when a checked value is empty it shows a dialog whose button just closes it
        // and then returns; otherwise the method does nothing further.
        if (TextUtils.isEmpty("YOUR_ALIPAY_PID") || TextUtils.isEmpty("YOUR_ALIPAY_APP_ID")
                || TextUtils.isEmpty(TARGET_ID)) {
            new AlertDialog.Builder(getActivity()).setTitle("警告").setMessage("需要配置PARTNER |APP_ID| RSA_PRIVATE| TARGET_ID")
                    .setPositiveButton("確定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialoginterface, int i) {
                        }
                    }).show();
            return;
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * posted messages are handled on that thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // On success the raw result string goes to ZhiFuBaoActivity under the
                        // result extra and is also logged under zfbtag.
                        Intent intent=new Intent(getActivity(),ZhiFuBaoActivity.class);
                        intent.putExtra("result",authResult.getResult());
                        Log.i("zfbtag",""+authResult.getResult());
                        startActivity(intent);
                        String authCode = authResult.getAuthCode();


                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(app.mContext, "授权失败", Toast.LENGTH_SHORT).show();
                    }
                    // The host activity finishes after both success and failure, once the new
                    // activity or the toast has been started.
                    activity.finish();
                    break;
                }

                default:
                    break;
            }
        }

        ;
    };
    @Override
    public void onSuccessBl(String success) {
            Log.i("tagcu",success);
    }

    @Override
    public void onErrorBl(String error) {
            Log.i("tagcu",error);
    }

    @Override
    public void getCodeSuccess() {

    }

    private void hideInput() {
        // getActivity() must be non-null here; imm is checked because getSystemService can return
        // null.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);//隐藏软键盘
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEtPwd.getWindowToken(), 0);
        }
    }
}
