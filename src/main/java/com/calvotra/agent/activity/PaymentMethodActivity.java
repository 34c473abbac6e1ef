/*
 * Lists the user's saved bank cards and lets them delete one or mark one as default. The token
 * read from preferences goes with every request: Presenter.mybanklist fetches the list, which is
 * answered in onSucces, and PresenterMore sends the delete and set-default requests, which are
 * answered in onSucceM. The shared list backs the adapter, so each change to it is followed by
 * notifyDataSetChanged. Both PresenterMore replies arrive through one callback, so the click
 * handlers record the request kind in select, and the row in positions, before sending.
 */
package com.calvotra.agent.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.calvotra.agent.R;
import com.calvotra.agent.adatper.PaymentMethodAdapter;
import com.calvotra.agent.bean.HomeJieDanBean;
import com.calvotra.agent.bean.PaymentMethodBean;
import com.calvotra.agent.contract.IContract;
import com.calvotra.agent.contract.IContractM;
import com.calvotra.agent.presenter.Presenter;
import com.calvotra.agent.presenter.PresenterMore;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodActivity extends BaseOtherActivity implements View.OnClickListener, IContract.IView, IContractM.IView{
    private String token;
    /**
     * Filled and emptied in place after initData and never reassigned; this same instance is the
     * one passed to the adapter.
     */
    private List<PaymentMethodBean.DataDTO> list;
    private RecyclerView bank_card_list;
    private TextView add_bank_stutas;
    private ImageView logo_home_title;
    private PaymentMethodAdapter paymentMethodAdapter;
    private Presenter presenter;
    /**
     * Row index of the card whose delete is pending; onSucceM removes that row when the reply
     * succeeds.
     */
    private int positions;
    private PresenterMore presenterMore;
    /**
     * Kind of the last PresenterMore request, 1 for delete and 2 for set-default; onSucceM reads
     * it to decide how to parse the reply.
     */
    private int select;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_method_layout);
    }

    @Override
    void initView() {
        logo_home_title=(ImageView) this.findViewById(R.id.logo_home_title);
        bank_card_list=(RecyclerView)this.findViewById(R.id.bank_card_list);

        add_bank_stutas=(TextView)this.findViewById(R.id.add_bank_stutas);
        bank_card_list.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    void initData() {
        list=new ArrayList<>();
        //读取保存的token
        SharedPreferences preferences = getSharedPreferences("zhiduoduo_app", Context.MODE_PRIVATE);
        // An absent token comes back as the given default and is sent as is.
        token = preferences.getString("token", "");
        presenter=new Presenter(this);
        presenterMore=new PresenterMore(PaymentMethodActivity.this);
        // The adapter is attached right after this with the still empty list, and onSucces fills
        // that list when the reply arrives.
        presenter.mybanklist(token);
        paymentMethodAdapter=new PaymentMethodAdapter(this,list);
        bank_card_list.setAdapter(paymentMethodAdapter);
    }

    @Override
    void setListener() {
        add_bank_stutas.setOnClickListener(this);
        logo_home_title.setOnClickListener(this);
        paymentMethodAdapter.setOnItemClickListener(new PaymentMethodAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i, View view) {
                // select is set before the request goes out so that onSucceM treats the reply as a
                // set-default answer.
                select=2;
                presenterMore.setdefault(token, list.get(i).getId());
            }
        });


        // A second listener type on the adapter, used for delete; it remembers the row so the
        // reply can remove it without reloading. Example: deleting row 2 sets positions to 2 and
        // sends the id of list.get(2).
        paymentMethodAdapter.setOnItemClickListener(new PaymentMethodAdapter.OnItemClickListeners() {
            @Override
            public void onItemClick(int i, View view) {
                select=1;
                positions=i;
                presenterMore.delectbank(token,list.get(i).getId());
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.add_bank_stutas: //添加银行卡
                startActivity(new Intent(PaymentMethodActivity.this, ModBankActivity.class));
                break;
            case R.id.logo_home_title:
                finish();
                break;
        }
    }

    @Override
    public void onSucces(String date) {
        Log.i("tagsucassss",date);
        PaymentMethodBean paymentMethodBean=new Gson().fromJson(date,PaymentMethodBean.class);
        // Cleared once the reply is read, so each reply replaces the whole card list.
        list.clear();
        // On a failed result the list stays empty and the server message is shown.
        if (paymentMethodBean.isResult()){
            list.addAll( paymentMethodBean.getData());
        }else {
            Toast.makeText(PaymentMethodActivity.this,paymentMethodBean.getMsg(),Toast.LENGTH_SHORT).show();
        }
        paymentMethodAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String errot) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again on every return to this screen, for example after coming back from
        // ModBankActivity.
        presenter.mybanklist(token);
    }

    @Override
    public void onSucceM(String result) {
        switch (select){
            case 1: //删除
                HomeJieDanBean homeJieDanBean=new Gson().fromJson(result,HomeJieDanBean.class);
                if (homeJieDanBean.isResult()){
                    // Removes locally instead of refetching, so positions must still match the row
                    // that was tapped.
                    list.remove(positions);
                    paymentMethodAdapter.notifyDataSetChanged();
                }else {
                    Toast.makeText(PaymentMethodActivity.this,homeJieDanBean.getMsg(),Toast.LENGTH_SHORT).show();
                }
                break;
            case 2://设置默认卡
                HomeJieDanBean homeJieDanBean1=new Gson().fromJson(result,HomeJieDanBean.class);
                if (homeJieDanBean1.isResult()){
                    // Refetches the whole list so the new default comes from the server's data.
                    presenter.mybanklist(token);
                }else {
                    Toast.makeText(PaymentMethodActivity.this,homeJieDanBean1.getMsg(),Toast.LENGTH_SHORT).show();
                }

                break;
        }

    }
}
