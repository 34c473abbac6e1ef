package com.calvotra.agent.activity;

import android.content.Context;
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

/**
 * Form that enters a new member (talent) into the store's pool: name, ID number, ethnicity, mobile,
 * intended work city and expected salary go to addpeople; closes on success.
 */
public class EnterMembersActivity extends BaseOtherActivity implements View.OnClickListener, IContract.IView {

    private static final int REQUEST_CITY = 12;

    private ImageView enter_members_back;
    private EditText enter_members_name, enter_members_idcard, enter_members_minzu, enter_members_mobile, enter_members_salary;
    private TextView enter_members_city, enter_members_submit;
    private String token;
    private Presenter presenter;
    // Intended province and city ids from the city picker; 0 while none is chosen.
    private int province_id;
    private int city_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_members);
    }

    @Override
    void initView() {
        enter_members_back = findViewById(R.id.enter_members_back);
        enter_members_name = findViewById(R.id.enter_members_name);
        enter_members_idcard = findViewById(R.id.enter_members_idcard);
        enter_members_minzu = findViewById(R.id.enter_members_minzu);
        enter_members_mobile = findViewById(R.id.enter_members_mobile);
        enter_members_salary = findViewById(R.id.enter_members_salary);
        enter_members_city = findViewById(R.id.enter_members_city);
        enter_members_submit = findViewById(R.id.enter_members_submit);
    }

    @Override
    void initData() {
        SharedPreferences sp = getSharedPreferences("zhiduoduo_app", Context.MODE_PRIVATE);
        token = sp.getString("token", "");
        presenter = new Presenter(EnterMembersActivity.this);
    }

    @Override
    void setListener() {
        enter_members_back.setOnClickListener(this);
        enter_members_city.setOnClickListener(this);
        enter_members_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.enter_members_back:
                finish();
                break;
            case R.id.enter_members_city:
                Intent intent = new Intent(context, CityFollowUpActivity.class);
                intent.putExtra("callback", "意向工作城市");
                startActivityForResult(intent, REQUEST_CITY);
                break;
            case R.id.enter_members_submit:
                String name = enter_members_name.getText().toString();
                String idcard = enter_members_idcard.getText().toString();
                String minzu = enter_members_minzu.getText().toString();
                String mobile = enter_members_mobile.getText().toString();
                String salary = enter_members_salary.getText().toString();
                // The form offers no post choice, so the three intended post ids go as 0.
                presenter.addpeople(token, name, idcard, minzu, mobile, 0, 0, 0, province_id, city_id, salary);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CITY && data != null) {
            // The picker sends the first level (province) as son/sname and the second (city) as
            // parent/fname.
            province_id = data.getIntExtra("son_id", 0);
            city_id = data.getIntExtra("parent_id", 0);
            enter_members_city.setText(data.getStringExtra("sname") + data.getStringExtra("fname"));
        }
    }

    @Override
    public void onSucces(String json) {
        HomeJieDanBean bean = new Gson().fromJson(json, HomeJieDanBean.class);
        Toast.makeText(context, bean.getMsg(), Toast.LENGTH_SHORT).show();
        if (bean.isResult()) {
            finish();
        }
    }

    @Override
    public void onError(String msg) {
        Log.e("EnterMembersActivity", msg);
    }
}
