/*
 * Binds an account to the openid passed in the launching Intent. It uses the activity_bind_zfb
 * layout and the BindZHIFUBAO presenter call. setContentView, through BaseOtherActivity, finds the
 * views, creates the presenter, then wires the clicks. Submitting disables the button and sends
 * the trimmed account and password with the openid. The presenter's answer arrives in onSuccess or
 * onError. A response whose message exactly equals the success text saves the token and opens the
 * main screen. Any other outcome re-enables the button and shows a toast.
 */
package com.calvotra.agent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calvotra.agent.InfoActivity;
import com.calvotra.agent.MainActivity;
import com.calvotra.agent.R;
import com.calvotra.agent.bean.BindBean;
import com.calvotra.agent.presenter.PresenterImpl;
import com.calvotra.agent.units.IContract;
import com.calvotra.agent.units.Util;

public class BindWXActivity extends BaseOtherActivity implements View.OnClickListener, IContract.IView {
    private LinearLayout ll_getlongtime_back;
    private Button btn_bind;
    private TextView tv_normal_pause_bind;
    /**
     * Taken from the "openid" extra in initData; null when the extra is absent, and sent as-is
     * with each bind request.
     */
    private  String openid;
    private EditText et_acc,et_pwd;
    private PresenterImpl bindZFBPresenter;
    private TextView tv_normal_forget_bind;
    private TextView tv_normal_register_bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call, via the base class, triggers initView, initData and setListener in that
        // order.
        setContentView(R.layout.activity_bind_zfb);
    }

    @Override
    void initView() {
        btn_bind = findViewById(R.id.btn_normal_normal_bind);
        tv_normal_pause_bind=findViewById(R.id.tv_normal_pause_bind);
        et_acc=findViewById(R.id.et_normal_username_bind);
        et_pwd=findViewById(R.id.et_normal_pwd_bind);
        ll_getlongtime_back=findViewById(R.id.ll_zfb_back);
        tv_normal_forget_bind=findViewById(R.id.tv_normal_forget_bind);
        tv_normal_register_bind=findViewById(R.id.tv_normal_register_bind);



    }

    @Override
    void initData() {
        openid = getIntent().getStringExtra("openid");
        // Constructed with this activity as its view, so results are delivered to onSuccess and
        // onError here.
        bindZFBPresenter=new PresenterImpl(this);

    }

    @Override
    void setListener() {
        btn_bind.setOnClickListener(this);
        ll_getlongtime_back.setOnClickListener(this);
        tv_normal_forget_bind.setOnClickListener(this);
        tv_normal_pause_bind.setOnClickListener(this);
        tv_normal_register_bind.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Shared by all branches; it is only started after a branch gives it a target class.
        Intent intent=new Intent();
        switch (v.getId()){
            // Leaves without binding: opens the main screen and finishes this one so it is not
            // left on the back stack.
            case R.id.tv_normal_pause_bind:
                intent.setClass(context,MainActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.btn_normal_normal_bind:
                // Disabled to stop repeated submits; a refused bind turns it back on for a retry.
                btn_bind.setEnabled(false);
                // Input is trimmed, so "  name " becomes "name"; nothing here checks for empty
                // values before the request.
                String  bindaccount=et_acc.getText().toString().trim();
                String  bindpwd=et_pwd.getText().toString().trim();
                    bindZFBPresenter.BindZHIFUBAO(bindaccount,bindpwd,openid);


                break;
            case R.id.ll_zfb_back:
                finish();
                break;
            case R.id.tv_normal_forget_bind:
                intent.setClass(context, InfoActivity.class);
                // The page path travels to InfoActivity in the "url" extra.
                intent.putExtra("url","/android_asset/getPassword.html ");
                startActivity(intent);
                break;
            default:
                break;

        }

    }

    @Override
    public void onSuccess(String result) {
        Gson gson=new Gson();
        // Gson maps the response into BindBean; the message and token sit under param, and info at
        // the top level.
        BindBean bindBean = gson.fromJson(result,BindBean.class);
        String msg= bindBean.getParam().getMsg();
        String toke= bindBean.getParam().getToken();
        String info= bindBean.getInfo();
        // Success is an exact string match on the message; every other value falls into the else
        // branch.
        if(msg.equals("绑定成功")){

            Toast.makeText(BindWXActivity.this,"绑定成功",Toast.LENGTH_LONG).show();
            // The token is persisted before navigating to MainActivity, and this screen then
            // finishes.
            Util.saveToken(BindWXActivity.this,toke);
            startActivity(new Intent(BindWXActivity.this, MainActivity.class));
            finish();
        }else{
            btn_bind.setEnabled(true);
            Toast.makeText(BindWXActivity.this, info, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String error) {
        // On request failure the button becomes usable again for a retry, and the error is shown.
        btn_bind.setEnabled(true);
        Toast.makeText(BindWXActivity.this, error, Toast.LENGTH_SHORT).show();
    }

}
