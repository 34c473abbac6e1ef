/*
 * Lists recharge records in a RecyclerView. initData requests page 1 from Presenter.rechargelist
 * and attaches a RechargeNextAdapter to a list that this activity owns. Each successful reply is
 * appended to that list and the adapter is told to redraw, while a failed result shows the
 * server's message.
 */
package com.calvotra.agent.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.calvotra.agent.R;
import com.calvotra.agent.adatper.RechargeNextAdapter;
import com.calvotra.agent.bean.RechargeNextBean;
import com.calvotra.agent.contract.IContract;
import com.calvotra.agent.presenter.Presenter;

import java.util.ArrayList;
import java.util.List;

public class RechargeNextActivity extends BaseOtherActivity implements View.OnClickListener, IContract.IView {
    private Presenter presenter;
    private RecyclerView recy_view_recharge;
    private ImageView recharge_next_image;
    /**
     * The adapter is given this same list instance, so appending here and then notifying the
     * adapter is enough to show new rows.
     */
    private List<RechargeNextBean.DataDTOX.DataDTO> list;
    /**
     * Page number passed to rechargelist; it stays at 1 in this class.
     */
    private int page = 1;
    private RechargeNextAdapter rechargeNextAdapter;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_next_layout);
    }

    @Override
    void initView() {
        recharge_next_image = findViewById(R.id.recharge_next_image);
        recy_view_recharge = findViewById(R.id.recy_view_recharge);
    }

    @Override
    void initData() {
        //获取Token
        SharedPreferences sp = getSharedPreferences("zhiduoduo_app", MODE_PRIVATE);
        token = sp.getString("token", "");
        presenter = new Presenter(this);
        presenter.rechargelist(token, page);
        list = new ArrayList<>();
        rechargeNextAdapter = new RechargeNextAdapter(this, list);
        recy_view_recharge.setLayoutManager(new LinearLayoutManager(this));
        recy_view_recharge.setAdapter(rechargeNextAdapter);
    }

    @Override
    void setListener() {
        recharge_next_image.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recharge_next_image:
                finish();
                break;
        }
    }

    @Override
    public void onSucces(String s) {
        Gson gson = new Gson();
        RechargeNextBean rechargeNextBean = gson.fromJson(s, RechargeNextBean.class);
        if (rechargeNextBean.isResult() == true) {
            // Appends rather than replaces, so rows from repeated replies build up in the list.
            list.addAll(rechargeNextBean.getData().getData());
            rechargeNextAdapter.notifyDataSetChanged();
        } else {
            // Shows the server's message when the result flag is false; the list is left as it
            // was.
            Toast.makeText(context, rechargeNextBean.getMsg().toString(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String s) {

    }
}
