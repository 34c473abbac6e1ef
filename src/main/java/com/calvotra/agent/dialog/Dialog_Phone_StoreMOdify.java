/*
 * Runs a dialog for changing a phone number. It shows the current mobile and lets the user request
 * a code for it and a code for a new number typed in. A confirm button then submits both codes and
 * the new number. Code requests go through presenter. The sendcodeone field records which send
 * button was tapped, so that onSucces locks that button and starts its 60-second countdown. The
 * confirm request goes through presenterImpl. onSuccess shows the reply message and closes the
 * dialog if the result is true. Both views and both timers are set up in onCreate and initData,
 * before any tap can happen.
 */
package com.calvotra.agent.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calvotra.agent.R;
import com.calvotra.agent.bean.HomeJieDanBean;
import com.calvotra.agent.contract.IContract;
import com.calvotra.agent.presenter.Presenter;
import com.calvotra.agent.presenter.PresenterImpl;

/**
 * The class implements two view interfaces, so it can be handed to both presenter types. Each
 * presenter reports through its own callback names: onSucces and onError, or onSuccess.
 */
public class Dialog_Phone_StoreMOdify extends Dialog implements View.OnClickListener, IContract.IView, com.calvotra.agent.units.IContract.IView {
    private Activity context;
    private ImageView updata_store_modify_dimiss;
    private String token;
    private String mobile;
    private Presenter presenter;
    private TextView updata_store_modify_mobile_lod;
    private PresenterImpl presenterImpl;
    private TextView dialog_storemodify_send_code;
    private TextView dialog_storemodify_send_code_new;
    private CountDownTimer countDownTimer;
    private CountDownTimer countDownTimer_two;
    /**
     * The value is 0 until a send button is tapped, 1 for the current number and 2 for the new
     * number. Only the most recent tap is kept, so a reply is applied to whichever button was
     * tapped last.
     */
    private int sendcodeone = 0;
    private EditText updata_store_modify_edit_code;
    private EditText updata_store_modify_edit_code_two;
    private TextView updata_store_modify_sure;
    private EditText updata_store_modify_mobile_new;

    public Dialog_Phone_StoreMOdify(Activity context, String token, String mobile) {
        super(context);
        this.context = context;
        this.token = token;
        this.mobile = mobile;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires this feature request to come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_updata_mobile_store_modify);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog takes the full screen width and only the height its content needs. These
        // attributes are set after setContentView so the window already exists.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        updata_store_modify_dimiss = (ImageView) findViewById(R.id.updata_store_modify_dimiss);
        //手机号
        updata_store_modify_mobile_lod = findViewById(R.id.updata_store_modify_mobile_lod);
        //获取验证码
        dialog_storemodify_send_code = (TextView) findViewById(R.id.dialog_storemodify_send_code);
        //新手机获取验证码
        dialog_storemodify_send_code_new = (TextView) findViewById(R.id.dialog_storemodify_send_code_new);
        //验证码
        updata_store_modify_edit_code = findViewById(R.id.updata_store_modify_edit_code);
        //新手机验证码
        updata_store_modify_edit_code_two = findViewById(R.id.updata_store_modify_edit_code_two);
        //确定
        updata_store_modify_sure = findViewById(R.id.updata_store_modify_sure);
        //新手机
        updata_store_modify_mobile_new = findViewById(R.id.updata_store_modify_mobile_new);

        // The current mobile is shown here and is also the number the first send button requests a
        // code for. The user does not type it.
        updata_store_modify_mobile_lod.setText(mobile);
        // initData comes last, because it attaches listeners to the views found above and builds
        // the timers that onSucces starts.
        initData();
    }

    public void initData() {
        presenter = new Presenter(this);
        presenterImpl = new PresenterImpl(this);
        updata_store_modify_dimiss.setOnClickListener(this);
        dialog_storemodify_send_code.setOnClickListener(this);
        dialog_storemodify_send_code_new.setOnClickListener(this);
        updata_store_modify_sure.setOnClickListener(this);
        // The timer runs for 60 seconds and ticks once a second. It is only created here and
        // started from onSucces, after the server accepts a code request.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // The milliseconds left are divided by 1000 with integer division. For example,
                // 59500 ms shows as 59 in the resend label.
                dialog_storemodify_send_code.setText("重发(" + l / 1000 + ")");
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the button is enabled again and gets back its send
                // background, white text and the send label.
                dialog_storemodify_send_code.setEnabled(true);
                dialog_storemodify_send_code.setBackgroundResource(R.drawable.success_baoming_back);
                dialog_storemodify_send_code.setText("发送");
                dialog_storemodify_send_code.setTextColor(context.getResources().getColor(R.color.white));
            }
        };
        countDownTimer_two = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                dialog_storemodify_send_code_new.setText("重发(" + l / 1000 + ")");
            }

            @Override
            public void onFinish() {
                dialog_storemodify_send_code_new.setEnabled(true);
                dialog_storemodify_send_code_new.setBackgroundResource(R.drawable.success_baoming_back);
                dialog_storemodify_send_code_new.setText("发送");
                dialog_storemodify_send_code_new.setTextColor(context.getResources().getColor(R.color.white));
            }
        };
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_storemodify_send_code:
                // The flag must be set before the request is sent, so that the reply in onSucces
                // knows which button to lock.
                sendcodeone = 1;
                presenter.sendcode_updata(token, mobile, "mregister");
                break;
            case R.id.dialog_storemodify_send_code_new:
                sendcodeone = 2;
                // The new number is read at tap time and sent without checks. An empty field sends
                // an empty string.
                String update_new = updata_store_modify_mobile_new.getText().toString();
                presenter.sendcode_updata(token, update_new, "mregister");
                break;
            case R.id.updata_store_modify_dimiss:
                dismiss();
                break;
            case R.id.updata_store_modify_sure:
                // Both codes and the new number are read from their fields at the moment of
                // tapping. Nothing checks that either code was requested first.
                presenterImpl.updatamendianphone(token, updata_store_modify_edit_code.getText().toString(),
                        updata_store_modify_edit_code_two.getText().toString(),
                        updata_store_modify_mobile_new.getText().toString(),
                        "regmobile", "1");
                break;
        }

    }

    @Override
    public void onSucces(String json) {
        HomeJieDanBean homeJieDanBean = new Gson().fromJson(json, HomeJieDanBean.class);
        // A true result disables the tapped button, switches it to black text and the inactive
        // background, and starts its countdown. The button stays locked until onFinish runs.
        if (homeJieDanBean.isResult() && sendcodeone == 1) {
            dialog_storemodify_send_code.setEnabled(false);
            dialog_storemodify_send_code.setTextColor(context.getResources().getColor(R.color.black));
            dialog_storemodify_send_code.setBackgroundResource(R.drawable.success_baoming_back_false);
            countDownTimer.start();
        } else if (homeJieDanBean.isResult() && sendcodeone == 2) {
            dialog_storemodify_send_code_new.setEnabled(false);
            dialog_storemodify_send_code_new.setTextColor(context.getResources().getColor(R.color.black));
            dialog_storemodify_send_code_new.setBackgroundResource(R.drawable.success_baoming_back_false);
            countDownTimer_two.start();
        } else {
            Toast.makeText(context, homeJieDanBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String msg) {
        // Failures are only logged. No button is locked and the user sees nothing.
        Log.d("onSuccess: ", msg);
    }

    @Override
    public void onSuccess(String json) {
        // The user sees the message whether the result is true or false. Only a true result closes
        // the dialog.
        HomeJieDanBean homeJieDanBean = new Gson().fromJson(json, HomeJieDanBean.class);
        if (homeJieDanBean.isResult()){
            Toast.makeText(context, homeJieDanBean.getMsg(), Toast.LENGTH_SHORT).show();
            dismiss();
        }else {
            Toast.makeText(context, homeJieDanBean.getMsg(), Toast.LENGTH_SHORT).show();
        }

    }
}
