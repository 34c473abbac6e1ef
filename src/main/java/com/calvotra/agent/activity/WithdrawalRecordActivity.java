/*
 * Lists one month's withdrawal records with that month's total. A single list is rendered by the
 * adapter, and every response either rewrites it or adds to it. Two values decide each request:
 * the month string and the page counter. initData asks for page 1 of the current month through
 * PresenterImpl, and the picker repeats that for a chosen month. The refresh layout drives
 * PresenterImplMore for pull-to-refresh and load-more. The month label and monthtime are always
 * set together, so refresh and load-more query the same month. Both success paths set the total
 * text and switch between the empty-state image and the list.
 */
package com.calvotra.agent.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.calvotra.agent.R;
import com.calvotra.agent.adatper.WithdrawalAdapter;
import com.calvotra.agent.bean.WithdrawalBean;
import com.calvotra.agent.presenter.PresenterImpl;
import com.calvotra.agent.presenter.PresenterImplMore;
import com.calvotra.agent.units.IContract;
import com.calvotra.agent.units.IContractMore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Shows one month of withdrawal records with a total. Two presenters feed it: onSuccess replaces
 * the list (first load and picker), onSuccessM appends to it (pull-to-refresh, load-more).
 */
public class WithdrawalRecordActivity extends BaseOtherActivity implements IContract.IView, View.OnClickListener, IContractMore.IView {

    private ImageView img_worker_empty_withdrawal;
    private TextView withdrawal_month;
    private TextView withdrawal_money;
    private LinearLayout ll_withdrawal_back;
    private RecyclerView withdrawal_money_recycler;
    private String token;
    private PresenterImpl presenter;
    /**
     * Page index counted from 1 and sent as a string. onSuccessM and onErrorM step it back after
     * an empty or failed load-more, so that page can be asked for again.
     */
    private int page = 1;
    /**
     * Zero-based month from Calendar, so January is 0; the month string adds 1.
     */
    private int months;
    private WithdrawalAdapter withdrawalAdapter;
    /**
     * Rows the adapter shows. onSuccess clears it before adding, while onSuccessM and the refresh
     * listener add to it. Each change is followed by notifyDataSetChanged.
     */
    private List<WithdrawalBean.DataDTOX.DataDTO> list = new ArrayList<>();
    private TimePickerView pvTime;
    private String time;
    private SmartRefreshLayout srl_withdrawal_wallet;
    private int year;
    private RelativeLayout month_select_wallet_record;
    private IContractMore.IPresenter iPresenter;
    /**
     * Month sent with every request in year-month form; set in initData and in the picker
     * callback.
     */
    private String monthtime;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_record);
    }

    @Override
    void initView() {
        img_worker_empty_withdrawal = findViewById(R.id.img_worker_empty_withdrawal);
        withdrawal_month = findViewById(R.id.tv_withdrawal_month);
        withdrawal_money = findViewById(R.id.tv_withdrawal_money);
        ll_withdrawal_back = findViewById(R.id.ll_withdrawal_back_item);
        withdrawal_money_recycler = findViewById(R.id.ry_withdrawal_money);
        month_select_wallet_record = findViewById(R.id.month_select_wallet_record);
        srl_withdrawal_wallet = findViewById(R.id.srl_withdrawal_wallet);
    }

    @Override
    void initData() {
        // Built first because the month row's click handler calls pvTime.show() and needs the
        // picker to exist.
        timeInit();
        SharedPreferences token_shardPrefernces = getSharedPreferences("zhiduoduo_app", MODE_PRIVATE);
        // Token read from the private preferences file; if none is stored, an empty string is sent
        // with each request.
        token = token_shardPrefernces.getString("token", "");
        presenter = new PresenterImpl(this);
        iPresenter = new PresenterImplMore(this);
        withdrawalAdapter = new WithdrawalAdapter(list, this);
        withdrawal_money_recycler.setAdapter(withdrawalAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        withdrawal_money_recycler.setLayoutManager(linearLayoutManager);
        Calendar cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        months = cal.get(Calendar.MONTH);
        // Calendar.MONTH counts from 0, so the +1 gives the calendar month. With MONTH 2 this
        // builds year followed by "-3", unpadded, while getTime in the picker gives "-03".
        monthtime = year + "-" + (months + 1 );
        withdrawal_month.setText(monthtime);

        // The first load goes through PresenterImpl, so its reply reaches onSuccess, which
        // replaces the list.
        presenter.GetWithdrawal(token, page+"",monthtime);

        // This listener only acts on onLoadMore; refreshing is handled by the separate listener
        // registered below.
        srl_withdrawal_wallet.setOnLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request so it asks for the next one; onSuccessM
                // or onErrorM step it back if that page is empty or fails.
                page ++;
                iPresenter.GetWithdrawalMore(token, page+"",monthtime);
                // finishLoadMore runs right after the request is sent, not when the reply arrives.
                refreshLayout.finishLoadMore();
            }
        });

        srl_withdrawal_wallet.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts over at page 1 on an emptied list, so onSuccessM, which only
                // appends, rebuilds the rows from scratch.
                page = 1;
                list.clear();
                withdrawalAdapter.notifyDataSetChanged();
                // Reads the label, which holds the same text as monthtime because both are set
                // together.
                String str_withdrawal_month = withdrawal_month.getText().toString();
                iPresenter.GetWithdrawalMore(token,page+"",str_withdrawal_month);
                refreshLayout.finishRefresh();
            }
        });

    }

    @Override
    void setListener() {
        ll_withdrawal_back.setOnClickListener(this);
        month_select_wallet_record.setOnClickListener(this);
    }

    @Override
    public void onSuccess(String result) {
        Log.i("tagsucess", result);
        // Cleared first so a new month or a repeated page-1 load replaces the rows instead of
        // adding to them.
        list.clear();
        Gson gson = new Gson();
        WithdrawalBean withdrawalBean = gson.fromJson(result, WithdrawalBean.class);
        String totalmoney = withdrawalBean.getData().getTotalmoney();

        // The total is shown after the yen sign U+00A5.
        withdrawal_money.setText("\u00a5" + totalmoney);

        List<WithdrawalBean.DataDTOX.DataDTO> data = withdrawalBean.getData().getData();
        list.addAll(data);
        // An empty result shows the empty-state image in place of the list.
        if (list.size() == 0) {
            img_worker_empty_withdrawal.setVisibility(View.VISIBLE);
            withdrawal_money_recycler.setVisibility(View.GONE);
        } else {
            img_worker_empty_withdrawal.setVisibility(View.GONE);
            withdrawal_money_recycler.setVisibility(View.VISIBLE);
        }
        withdrawalAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String result) {

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_withdrawal_back_item:
                finish();
                break;
            case R.id.month_select_wallet_record:
                pvTime.show();
                break;
        }
    }

    private void timeInit() {
        //时间选择器
        pvTime = new TimePickerView(WithdrawalRecordActivity.this, TimePickerView.Type.YEAR_MONTH);
        // The picker starts on the current date, and YEAR_MONTH limits it to year and month.
        pvTime.setTime(new Date());
        pvTime.setCancelable(true);

        Calendar cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        months = cal.get(Calendar.MONTH);

        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                // Label and monthtime both take the picked month, so later refreshes and
                // load-mores ask for it too.
                withdrawal_month.setText(getTime(date));
                monthtime = getTime(date);
                // Starts again at page 1, as onSuccess replaces the list.
                page = 1;
                presenter.GetWithdrawal(token, page +"",getTime(date));
            }
        });
    }

    /**
     * Formats as a zero-padded year-month, so a date in March gives the year followed by "-03". A
     * new SimpleDateFormat with the default locale is made on each call.
     */
    public static String getTime(Date date) {//格式化为年-月
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    @Override
    public void onSuccessM(String result) {
        Gson gson = new Gson();
        WithdrawalBean withdrawalBean = gson.fromJson(result, WithdrawalBean.class);
        String totalmoney = withdrawalBean.getData().getTotalmoney();
        // Here the total gets a text prefix and the full-width sign U+FFE5, unlike the plain sign
        // used in onSuccess.
        withdrawal_money.setText("收入:" + "\uffe5" + totalmoney);

        List<WithdrawalBean.DataDTOX.DataDTO> data = withdrawalBean.getData().getData();
        // An empty page after page 1 marks the end. If page 3 comes back empty, page goes back to
        // 2 and a toast appears, so the next load-more asks for page 3 again. An empty page 1, as
        // after refreshing an empty month, shows no toast.
        if (data.size() == 0) {
            if (page != 1) {
                page = page - 1;
                Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
            }
        }
        // Appends; when this is page 1 from a refresh, the refresh listener has already cleared
        // the list.
        list.addAll(data);
        if (list.size() == 0) {
            img_worker_empty_withdrawal.setVisibility(View.VISIBLE);
            withdrawal_money_recycler.setVisibility(View.GONE);
        } else {
            img_worker_empty_withdrawal.setVisibility(View.GONE);
            withdrawal_money_recycler.setVisibility(View.VISIBLE);
        }
        withdrawalAdapter.notifyDataSetChanged();
    }

    @Override
    public void onErrorM(String result) {
        // A failed load-more moves the counter back, so the next one asks for the same page again.
        if (page != 1) {
            page = page - 1;
        }
    }
}
