/*
 * Edits a saved bank card. The form is filled in from intent extras, and the save button sends the
 * card id and the four edited fields to Presenter.updatabankcard. The JSON reply arrives in
 * onSucces: a true result closes the screen, and a false one shows the server's message. onError
 * only logs, so the form stays open and the user can try again.
 */
package com.calvotra.agent.activity;

import android.content.Intent;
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

public class UpdataBankCardActivity extends BaseOtherActivity implements View.OnClickListener, IContract.IView {

    private TextView text_updata_bank_card;
    private ImageView logo_home_title;
    private EditText bank_card_name, bank_card_sfz, bank_card_khh, bank_card_kahao;
    private Presenter presenter;
    private String token;
    private int bankid;
    private String name, idcard, bank, card_number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.updata_bank_card_layout);
    }

    @Override
    void initView() {
        bank_card_name = findViewById(R.id.bank_card_name);
        bank_card_sfz = findViewById(R.id.bank_card_sfz);
        bank_card_khh = findViewById(R.id.bank_card_khh);
        bank_card_kahao = findViewById(R.id.bank_card_kahao);
        logo_home_title = findViewById(R.id.logo_home_title);
        text_updata_bank_card = findViewById(R.id.text_updata_bank_card);
    }

    @Override
    void initData() {
        // The token comes from the "zhiduoduo_app" preferences and is an empty string when none is
        // stored; that value is still sent with the update.
        SharedPreferences sharedPreferences = getSharedPreferences("zhiduoduo_app", MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");
        presenter = new Presenter(this);
        //得到传入的信息
        Intent intent = getIntent();
        // bankid is 0 when the extra is missing; it identifies the card the update applies to.
        bankid = intent.getIntExtra("bankid", 0);
        name = intent.getStringExtra("name");
        idcard = intent.getStringExtra("idcard");
        bank = intent.getStringExtra("bank");
        card_number = intent.getStringExtra("card_number");
        bank_card_name.setText(name);
        bank_card_sfz.setText(idcard);
        bank_card_khh.setText(bank);
        bank_card_kahao.setText(card_number);

    }

    @Override
    void setListener() {
        logo_home_title.setOnClickListener(this);
        text_updata_bank_card.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.logo_home_title:
                finish();
                break;
            case R.id.text_updata_bank_card:
                // These locals shadow the fields. The fields keep the values from the intent,
                // while the request carries what the user typed.
                String name = bank_card_name.getText().toString();
                String sfz = bank_card_sfz.getText().toString();
                String khh = bank_card_khh.getText().toString();
                String kh = bank_card_kahao.getText().toString();
                presenter.updatabankcard(token, bankid, name, sfz, khh, kh);
                break;
        }
    }

    @Override
    public void onSucces(String response) {
        Log.e("tagsiccess", response);
        //将json数据转换为类对象
        Gson gson = new Gson();
        // Parses the reply, and its result flag picks between closing the screen and showing the
        // server's msg.
        HomeJieDanBean homeJieDanBean = gson.fromJson(response, HomeJieDanBean.class);
        boolean result = homeJieDanBean.isResult();
        if (result) {
            // The toast is raised after finish() and still appears while the screen closes.
            finish();
            Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, homeJieDanBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String response) {
        // A failed request is logged only. The screen stays open with the typed values.
        Log.e("tagsiccess", response);

    }
}
