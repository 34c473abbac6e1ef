/*
 * Shows the result of a withdrawal. initData reads the saved token and the int extra "param",
 * which is 0 when the caller passes none, and sends both through PresenterImpl.WithdarwalSuccess.
 * onSuccess then fills the expected time, the amount and a card line from the reply's data. The
 * back row only closes this screen, while the button opens MainActivity and then closes it.
 * onError does nothing, so the labels keep their layout text when the request fails.
 */
package com.calvotra.agent.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.calvotra.agent.MainActivity;
import com.calvotra.agent.R;
import com.calvotra.agent.bean.MoneySuccessBean;
import com.calvotra.agent.presenter.PresenterImpl;
import com.calvotra.agent.units.IContract;

public class MoneysucceeActivity extends BaseOtherActivity implements View.OnClickListener, IContract.IView {

    private TextView withdeawal_time_success, success_withdrawal_money, success_withdeawal_card, success_withdeawal_charge;
    private LinearLayout ll_withdrawal_success_back;
    private Button success_withdeawal_btn;
    private String token;
    private IContract.IPresenter iPresenter;
    /**
     * Names the withdrawal to look up; it comes from the launching intent and is passed straight
     * to the presenter.
     */
    private int param;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_success);
    }

    @Override
    void initView() {
        ll_withdrawal_success_back = (LinearLayout) findViewById(R.id.ll_withdrawal_success_back);
        withdeawal_time_success = (TextView) findViewById(R.id.withdeawal_time_success);
        success_withdrawal_money = (TextView) findViewById(R.id.success_withdrawal_money);
        success_withdeawal_card = (TextView) findViewById(R.id.success_withdeawal_card);
        success_withdeawal_charge = (TextView) findViewById(R.id.success_withdeawal_charge);
        success_withdeawal_btn = (Button) findViewById(R.id.success_withdeawal_btn);
    }

    @Override
    void initData() {
        SharedPreferences sp = getSharedPreferences("zhiduoduo_app", Context.MODE_PRIVATE);
        token = sp.getString("token", "");

        Intent intent = getIntent();
        param = intent.getIntExtra("param", 0);

        iPresenter = new PresenterImpl(MoneysucceeActivity.this);
        iPresenter.WithdarwalSuccess(token, param);

    }

    @Override
    void setListener() {
        ll_withdrawal_success_back.setOnClickListener(this);
        success_withdeawal_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_withdrawal_success_back:
                finish();
                break;
            case R.id.success_withdeawal_btn:
                // MainActivity is started before finish, so the user lands there rather than on
                // whatever screen lies below this one.
                startActivity(new Intent(MoneysucceeActivity.this, MainActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(String json) {
        Gson gson = new Gson();
        MoneySuccessBean bean = gson.fromJson(json, MoneySuccessBean.class);
        withdeawal_time_success.setText(bean.getData().getExpectTime());
        success_withdrawal_money.setText(bean.getData().getMoney());
        String bankCardSort = bean.getData().getBankCardSort();
        String bankTruename = bean.getData().getBankTruename();
        // The card line is bankTruename followed directly by bankCardSort with no separator. For
        // example, "A" and "B" show as "AB".
        success_withdeawal_card.setText(bankTruename + bankCardSort);

    }

    @Override
    public void onError(String msg) {

    }
}
