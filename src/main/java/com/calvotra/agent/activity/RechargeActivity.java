/*
 * Shows the user's balance and three recharge packages, lets the user pick one, then pays for it
 * through the Alipay SDK. Package data comes from Presenter.rechargeindex and arrives in onSucces,
 * which fills the three package slots and applies whichever package the server marks as checked.
 * Pressing sure_zf_money asks PresenterMore for a pay string for the selected package id; onSucceM
 * passes that string to PayTask.payV2 on a worker thread. The result comes back to the main thread
 * through mHandler, and on success the package data is requested again. rechargeBean and rechharId
 * are shared between the load, selection and pay steps, so a package can only be selected after a
 * load has succeeded.
 */
package com.calvotra.agent.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.calvotra.agent.R;
import com.calvotra.agent.bean.RechargeBean;
import com.calvotra.agent.bean.RechargeZFBBean;
import com.calvotra.agent.contract.IContract;
import com.calvotra.agent.contract.IContractM;
import com.calvotra.agent.presenter.Presenter;
import com.calvotra.agent.presenter.PresenterMore;

import java.util.Map;

public class RechargeActivity extends BaseOtherActivity implements View.OnClickListener,IContract.IView,IContractM.IView {
    /**
     * Latest successful reply from rechargeindex; select_checked reads package ids, amounts and
     * gifts from it, so it is only usable after onSucces has run with a true result.
     */
    private RechargeBean rechargeBean;
    private Presenter presenter;
    private PresenterMore presenterMore;
    private TextView recharge_next_text,sure_zf_money,recharge_money_text,recharge_song_one,recharge_song_two,recharge_song_three,
    recharge_zhixiaojin_num_one,recharge_zhixiaojin_num_two,recharge_zhixiaojin_num_three,recharge_money_one,recharge_money_two,
    recharge_money_three,num_recharge_zhixiaojin,num_recharge_money,keyong_yuer;
    private RelativeLayout recharge_select_one,recharge_select_two,recharge_select_three;
      private String token;
    private ImageView finsh_recharge_image;
    /**
     * Package id sent to the server: starts as the launching intent's extra, is replaced by the
     * selected package's id in select_checked, and is sent both for reloads and for the pay
     * request.
     */
    private int rechharId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_layout);
    }
    @Override
    void initView() {
        recharge_next_text=findViewById(R.id.recharge_next_text);
        finsh_recharge_image=findViewById(R.id.finsh_recharge_image);
        recharge_money_text=findViewById(R.id.recharge_money_text);
        recharge_song_one=findViewById(R.id.recharge_song_one);
        recharge_song_two=findViewById(R.id.recharge_song_two);
        recharge_song_three=findViewById(R.id.recharge_song_three);
        recharge_zhixiaojin_num_one=findViewById(R.id.recharge_zhixiaojin_num_one);
        recharge_zhixiaojin_num_two=findViewById(R.id.recharge_zhixiaojin_num_two);
        recharge_zhixiaojin_num_three=findViewById(R.id.recharge_zhixiaojin_num_three);
        recharge_money_one=findViewById(R.id.recharge_money_one);
        keyong_yuer=findViewById(R.id.keyong_yuer);
        recharge_money_two=findViewById(R.id.recharge_money_two);
        recharge_money_three=findViewById(R.id.recharge_money_three);
        num_recharge_zhixiaojin=findViewById(R.id.num_recharge_zhixiaojin);
        num_recharge_money=findViewById(R.id.num_recharge_money);
        recharge_select_one=findViewById(R.id.recharge_select_one);
        recharge_select_two=findViewById(R.id.recharge_select_two);
        recharge_select_three=findViewById(R.id.recharge_select_three);
        sure_zf_money=findViewById(R.id.sure_zf_money);
    }

    @Override
    void initData() {
        // Falls back to 0 when the launching intent carries no "rechhar_id" extra.
        rechharId = getIntent().getIntExtra("rechhar_id",0);
        //获取Token
        SharedPreferences sp = getSharedPreferences("zhiduoduo_app", MODE_PRIVATE);
        // The same stored token is reused for every request this screen makes, including the
        // reload after a successful payment.
        token = sp.getString("token", "");

        presenter = new Presenter(this);
        presenterMore=new PresenterMore(this);
        // The reply is handled by onSucces, or by onError, which only logs it.
        presenter.rechargeindex(token,rechharId);
    }

    @Override
    void setListener() {
        recharge_next_text.setOnClickListener(this);
        finsh_recharge_image.setOnClickListener(this);
        sure_zf_money.setOnClickListener(this);
        recharge_select_one.setOnClickListener(this);
                recharge_select_two.setOnClickListener(this);
        recharge_select_three.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.recharge_next_text:
                startActivity(new Intent(RechargeActivity.this,RechargeNextActivity.class));
                break;
            case R.id.finsh_recharge_image:
                finish();
                break;
            case R.id.sure_zf_money:
                // Sends whichever package id the last select_checked call stored; the server's
                // reply is handled in onSucceM.
                presenterMore.recharge_status(token,rechharId,2);
                break;
            case R.id.recharge_select_one:
                // Selecting a package only updates local state and the UI; nothing is sent until
                // sure_zf_money is pressed.
                select_checked(1);
                break;
            case R.id.recharge_select_two:
                select_checked(2);
                break;
            case R.id.recharge_select_three:
                select_checked(3);
                break;
        }
    }

    /**
     * Marks messages that carry a payV2 result; the handler ignores messages with any other what
     * value.
     */
    private static final int SDK_PAY_FLAG = 61;
    /**
     * Built while the activity is constructed on the main thread, so handleMessage runs there;
     * this lets the worker thread in onSucceM hand off the pay result for toasts and presenter
     * calls.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> payResult = (Map<String, String>) msg.obj;
                    /*
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultStatus = payResult.get("resultStatus");
                    // 判断resultStatus 为9000则代表支付成功

                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功9000需要对结果进行验证
                        //更新数据获取
                        presenter.rechargeindex(token,rechharId);
                        Toast.makeText(context, "充值成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    @Override
    public void onSucces(String s) {
        // Handles replies to rechargeindex, both from the first load and from the reload after a
        // successful payment.
        Gson gson=new Gson();
        rechargeBean = gson.fromJson(s, RechargeBean.class);
        if (rechargeBean.isResult()==true){
            // Current zhixiaojin balance; num_recharge_money first shows the total here but is
            // overwritten by select_checked when a package is checked.
            recharge_money_text.setText(rechargeBean.getData().getZhixiaojin()+"");
            //知小金总数
            num_recharge_money.setText(rechargeBean.getData().getZhixiaojinTotal()+"");

            // Package list positions 0, 1 and 2 map to the first, second and third slots, so this
            // expects at least three entries.
            recharge_song_one.setText("送"+rechargeBean.getData().getPackagelist().get(0).getGift());
            recharge_zhixiaojin_num_one.setText(rechargeBean.getData().getPackagelist().get(0).getZhixiaojin()+"个");
            recharge_money_one.setText("¥"+rechargeBean.getData().getPackagelist().get(0).getMoney());

            recharge_song_two.setText("送"+rechargeBean.getData().getPackagelist().get(1).getGift());
            recharge_zhixiaojin_num_two.setText(rechargeBean.getData().getPackagelist().get(1).getZhixiaojin()+"个");
            recharge_money_two.setText("¥"+rechargeBean.getData().getPackagelist().get(1).getMoney());

            recharge_song_three.setText("送"+rechargeBean.getData().getPackagelist().get(2).getGift());
            recharge_zhixiaojin_num_three.setText(rechargeBean.getData().getPackagelist().get(2).getZhixiaojin()+"个");
            recharge_money_three.setText("¥"+rechargeBean.getData().getPackagelist().get(2).getMoney());
            //状态更新
            if(rechargeBean.getData().getPackagelist().get(0).isChecked()==true){
                select_checked(1);
            }else if(rechargeBean.getData().getPackagelist().get(1).isChecked()==true){
                select_checked(2);
            }else if(rechargeBean.getData().getPackagelist().get(2).isChecked()==true){
                select_checked(3);
            }
        }else {
            Toast.makeText(RechargeActivity.this,rechargeBean.getMsg(),Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Maps s = 1, 2 or 3 to list index s-1, stores that package's id, highlights its slot and
     * shows coins plus gift and the price. For example, zhixiaojin 100 with gift 10 gives
     * "共110个职小金". Any other s changes nothing.
     */
    private void select_checked(int s){
        if (s==1){
            rechharId=rechargeBean.getData().getPackagelist().get(0).getId();
            recharge_select_one.setBackgroundResource(R.drawable.activity_set_word_red_true);
            recharge_select_two.setBackgroundResource(R.drawable.activity_set_word_red);
            recharge_select_three.setBackgroundResource(R.drawable.activity_set_word_red);
            int zhixiaojin=rechargeBean.getData().getPackagelist().get(0).getZhixiaojin()+rechargeBean.getData().getPackagelist().get(0).getGift();
            num_recharge_zhixiaojin.setText("共"+zhixiaojin+"个职小金");
            // Replaces the total that onSucces wrote into the same view with this package's price.
            num_recharge_money.setText("合计：¥"+rechargeBean.getData().getPackagelist().get(0).getMoney());
        }else if (s==2){
            rechharId=rechargeBean.getData().getPackagelist().get(1).getId();
            recharge_select_one.setBackgroundResource(R.drawable.activity_set_word_red);
            recharge_select_two.setBackgroundResource(R.drawable.activity_set_word_red_true);
            recharge_select_three.setBackgroundResource(R.drawable.activity_set_word_red);
            int zhixiaojin=rechargeBean.getData().getPackagelist().get(1).getZhixiaojin()+rechargeBean.getData().getPackagelist().get(1).getGift();
            num_recharge_zhixiaojin.setText("共"+zhixiaojin+"个职小金");
            num_recharge_money.setText("合计：¥"+rechargeBean.getData().getPackagelist().get(1).getMoney());
        }else if (s==3){
            rechharId=rechargeBean.getData().getPackagelist().get(2).getId();
            int zhixiaojin=rechargeBean.getData().getPackagelist().get(2).getZhixiaojin()+rechargeBean.getData().getPackagelist().get(2).getGift();
            num_recharge_zhixiaojin.setText("共"+zhixiaojin+"个职小金");
            num_recharge_money.setText("合计：¥"+rechargeBean.getData().getPackagelist().get(2).getMoney());
            recharge_select_one.setBackgroundResource(R.drawable.activity_set_word_red);
            recharge_select_two.setBackgroundResource(R.drawable.activity_set_word_red);
            recharge_select_three.setBackgroundResource(R.drawable.activity_set_word_red_true);
        }
    }
    @Override
    public void onError(String s) {
        // Failures are only logged; no message is shown to the user.
        Log.i("tagsuccess",s);
    }

    @Override
    public void onSucceM(String s) {
        Log.i("tagsuccess",s);
        Gson gson=new Gson();
        RechargeZFBBean rechargeZFBBean= gson.fromJson(s, RechargeZFBBean.class);
        if (rechargeZFBBean.isResult()==true){
            // The server's pay string carries HTML-escaped ampersands; stripping "amp;" turns each
            // "&amp;" back into "&" before it reaches the Alipay SDK, e.g. "a=1&amp;b=2" becomes
            // "a=1&b=2".
            String payInfo = rechargeZFBBean.getData().getPayParams().replace("amp;","");
            // Final copy so the anonymous Runnable below can capture it.
            final String INFO=payInfo;
            // If the pay string is empty, nothing happens and no message is shown.
            if (!TextUtils.isEmpty(payInfo)){
                final Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // payV2 blocks until the payment flow ends, which is why it runs on its
                        // own thread rather than on the main thread.
                        PayTask alipay = new PayTask(RechargeActivity.this);
                        Map<String, String> result = alipay.payV2(INFO,true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        // Sends the result map back to the main thread, where handleMessage picks
                        // it up under SDK_PAY_FLAG.
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        }else {
            Toast.makeText(RechargeActivity.this,rechargeZFBBean.getMsg(),Toast.LENGTH_SHORT).show();
        }

    }
}
