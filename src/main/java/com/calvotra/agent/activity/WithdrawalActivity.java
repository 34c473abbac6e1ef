/*
 * Shows the user's withdrawable balance and bound bank card and submits a withdrawal. initData
 * reads the saved token, creates a presenter for the card query and one for the withdrawal, and
 * requests the card, and onRestart asks again so a card changed in PaymentMethodActivity shows on
 * return. onSuccess parses the card reply into the fields that the confirm button later sends
 * through the withdrawal presenter. onSuccessN parses the withdrawal reply and either opens
 * MoneysucceeActivity with the returned number or shows the server message.
 */
package com.calvotra.agent.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calvotra.agent.R;
import com.calvotra.agent.bean.BankCardBean;
import com.calvotra.agent.bean.WithdrawalSuccessN;
import com.calvotra.agent.contract.IContractWithdrawal;
import com.calvotra.agent.presenter.IPresenterWithdrawal;
import com.calvotra.agent.presenter.PresenterImpl;
import com.calvotra.agent.units.IContract;

public class WithdrawalActivity extends BaseOtherActivity implements View.OnClickListener, IContract.IView, IContractWithdrawal.IView {
    private TextView bank_card_withdrawal, withdrawal_card_wh, update_card_withdrawal, withdrawal_tx;
    private LinearLayout ll_withdrawal_tx_back;
    private Button withdrawal_sure;
    /**
     * Filled from the card reply in onSuccess and reused as the withdrawal request's arguments;
     * they stay null until that reply arrives or when no card is bound.
     */
    private String token, name, cardNumber, totalBalance, bank, idcard;
    private boolean isrealrenzheng;
    private IContract.IPresenter iPresenter;
    private IPresenterWithdrawal iPresenterWithdrawal;
    /**
     * Holds 1 after a reply with a bound card and 2 after a reply without one.
     */
    private int withdrawalsuccess = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
    }

    @Override
    void initView() {
        bank_card_withdrawal = findViewById(R.id.tv_bank_card_withdrawal);
        ll_withdrawal_tx_back = findViewById(R.id.ll_withdrawal_tx_back);
        withdrawal_card_wh = findViewById(R.id.tv_withdrawal_card_wh);
        update_card_withdrawal = findViewById(R.id.tv_update_card_withdrawal);
        withdrawal_tx = findViewById(R.id.edit_withdrawal_tx);
        withdrawal_sure = findViewById(R.id.btn_withdrawal_sure);
    }

    @Override
    void initData() {
        // An absent token yields an empty string, which is still sent with the card request.
        SharedPreferences sp = getSharedPreferences("zhiduoduo_app", MODE_PRIVATE);
        token = sp.getString("token", "");
        iPresenter = new PresenterImpl(this);
        iPresenterWithdrawal = new IPresenterWithdrawal(this);
        iPresenter.GetBankCard(token);

    }

    @Override
    void setListener() {
        ll_withdrawal_tx_back.setOnClickListener(this);
        update_card_withdrawal.setOnClickListener(this);
        withdrawal_sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_withdrawal_sure) {
            // Sends whatever card details the last card reply left, null ones included when no
            // card is bound.
            iPresenterWithdrawal.Withdrawal(token, name, cardNumber, bank, idcard);
        } else if (id == R.id.ll_withdrawal_tx_back) {
            finish();
        } else if (id == R.id.tv_update_card_withdrawal) {
            // Both branches open PaymentMethodActivity; the card shown here is refreshed by
            // onRestart when the user comes back.
            if (update_card_withdrawal.equals("添加银行卡>")) {
                startActivity(new Intent(WithdrawalActivity.this, PaymentMethodActivity.class));
            } else {
                startActivity(new Intent(WithdrawalActivity.this, PaymentMethodActivity.class));
            }
        }
    }

    @Override
    public void onSuccess(String result) {
        Gson gson = new Gson();
        BankCardBean bankCardBean = gson.fromJson(result, BankCardBean.class);
        // The card reply is read without a null check on getData, so a reply lacking data ends in
        // an exception here.
        isrealrenzheng = bankCardBean.getData().isIsrealrenzheng();
        totalBalance = bankCardBean.getData().getTotalBalance();
        withdrawal_tx.setText(totalBalance);

        // With no bank info the card fields are cleared, since a card may have been removed before
        // the bank card request runs again on restart.
        if (bankCardBean.getData().getBankinfo() != null) {
            BankCardBean.DataDTO.BankinfoDTO bankinfo = bankCardBean.getData().getBankinfo();
            idcard = bankinfo.getIdcard();
            bank = bankinfo.getBank();
            name = bankinfo.getName();
            cardNumber = bankinfo.getCardNumber();
            bank_card_withdrawal.setText(name);
            withdrawal_card_wh.setText(cardNumber);
            idcard = bankinfo.getIdcard();
            update_card_withdrawal.setText("更换银行卡>");
            withdrawalsuccess = 1;
        } else {
            idcard = null;
            bank = null;
            name = null;
            cardNumber = null;
            update_card_withdrawal.setText("添加银行卡>");
            bank_card_withdrawal.setText("您尚未添加银行卡");
            bank_card_withdrawal.setTextColor(getResources().getColor(R.color.money_color));
            withdrawal_card_wh.setVisibility(View.GONE);
            withdrawalsuccess = 2;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Queries the card again each time the screen returns from another activity.
        iPresenter.GetBankCard(token);
    }

    @Override
    public void onError(String error) {
        Log.i("hfmbffnm", error);
    }

    @Override
    public void onSuccessN(String result) {
        Gson gson = new Gson();
        WithdrawalSuccessN withdrawalSuccessN = gson.fromJson(result, WithdrawalSuccessN.class);
        int success = withdrawalSuccessN.getData();
        boolean result1 = withdrawalSuccessN.isResult();
        // The server's result flag decides the path; getData's number is passed as "param" only on
        // success.
        if (result1) {
            Intent intent = new Intent(this, MoneysucceeActivity.class);
            intent.putExtra("param", success);
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(this, withdrawalSuccessN.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onErrorN(String errorN) {

    }
}
