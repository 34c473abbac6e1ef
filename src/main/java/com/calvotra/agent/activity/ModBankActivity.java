/*
 * Collects a name, ID number, opening bank and card number, and submits them with the saved token
 * through Presenter.addbankcard. onSucces parses the reply as HomeJieDanBean and checks its result
 * flag. True shows a success toast and closes the screen; false shows the server's msg. onError
 * only logs.
 */
package com.calvotra.agent.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calvotra.agent.R;
import com.calvotra.agent.bean.HomeJieDanBean;
import com.calvotra.agent.contract.IContract;
import com.calvotra.agent.presenter.Presenter;

public class ModBankActivity extends BaseOtherActivity implements View.OnClickListener, IContract.IView {

    private ImageView logo_home_title;
    private TextView text_add_bank_card;
    private EditText bank_card_name, bank_card_sfz, bank_card_khh, bank_card_kahao;
    private String token;
    private Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mod_bank_layout);
    }

    @Override
    void initView() {
        bank_card_name = (EditText) findViewById(R.id.bank_card_name);
        bank_card_sfz = (EditText) findViewById(R.id.bank_card_sfz);
        bank_card_khh = (EditText) findViewById(R.id.bank_card_khh);
        bank_card_kahao = (EditText) findViewById(R.id.bank_card_kahao);

        logo_home_title = (ImageView) findViewById(R.id.logo_home_title);
        text_add_bank_card = (TextView) findViewById(R.id.text_add_bank_card);

    }

    @Override
    void initData() {
        SharedPreferences sp = getSharedPreferences("zhiduoduo_app", Context.MODE_PRIVATE);
        // Read once here, so a token saved while this screen is open is not picked up.
        token = sp.getString("token", "");
        presenter = new Presenter(ModBankActivity.this);
    }

    @Override
    void setListener() {
        logo_home_title.setOnClickListener(this);
        text_add_bank_card.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.logo_home_title:
                finish();
                break;
            case R.id.text_add_bank_card:
                // The four fields are read at tap time and sent as typed, empty ones included. No
                // check is made here, and each tap sends a new request.
                String name_save = bank_card_name.getText().toString();
                String sfz_save = bank_card_sfz.getText().toString();
                String khh_save = bank_card_khh.getText().toString();
                String kahao_save = bank_card_kahao.getText().toString();
                presenter.addbankcard(token, name_save, sfz_save, khh_save, kahao_save);
                break;
        }
    }


    @Override
    public void onSucces(String json) {
        Gson gson = new Gson();
        HomeJieDanBean bankCardModel = gson.fromJson(json, HomeJieDanBean.class);
        boolean result = bankCardModel.isResult();
        // On failure the screen stays open, so the user can correct the fields and submit again.
        if (result) {
            Toast.makeText(ModBankActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(context, bankCardModel.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String msg) {
        Log.e("tagsucc", msg);
    }
}
