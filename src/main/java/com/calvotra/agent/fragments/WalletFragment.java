/*
 * Shows the agent's wallet: the balance, the total withdrawn and a paged list of transactions for
 * one month, all held in one shared list that the adapter draws from. initData reads the saved
 * token, puts the current month on the label and asks presenter for page one; onStart and a month
 * picked in the picker repeat that request, and onSuccess replaces the list with the result.
 * Pull-to-refresh clears the list and load-more raises pageNo, and both send their requests
 * through presenterImplMore, whose results onSuccessM appends. Every one of these paths reads or
 * resets pageNo, and it is stepped back when a later page comes back empty or fails.
 */
package com.calvotra.agent.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.calvotra.agent.BaseFragment;
import com.calvotra.agent.R;
import com.calvotra.agent.activity.WithdrawalActivity;
import com.calvotra.agent.activity.WithdrawalRecordActivity;
import com.calvotra.agent.adatper.TransactionAdapter;
import com.calvotra.agent.bean.WalletBean;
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
 * 钱包界面
 */
public class WalletFragment extends BaseFragment implements View.OnClickListener, IContract.IView, IContractMore.IView {

    public static final String TAG = WalletFragment.class.getSimpleName();
    private TextView more_money_select;
    private View inflateView;
    private TextView tv_withdrawal_record;
    private TextView leiji_wallet_tixian;
    private RecyclerView wallet_rcyv;
    private Button first_money_btn;
    private TextView tv_money_wallet;
    private ImageView img_worker_empty_wallet;
    private SmartRefreshLayout refreshLayout;
    private TextView year_month_text_wallet;
    /**
     * Balance text exactly as the server sent it; totalBalancea holds the same value parsed as a
     * number.
     */
    private String totalBalance;
    private Double totalBalancea;
    private TimePickerView pvTime;
    private String token;
    private PresenterImpl presenter;
    /**
     * 1-based page of the chosen month's list, reset to 1 by onStart, refresh and the picker,
     * raised by load-more and lowered again by onSuccessM and onErrorM.
     */
    private int pageNo = 1;
    /**
     * Month sent with page-one and load-more requests; initData writes it without zero padding,
     * the picker writes it as "yyyy-MM".
     */
    private String monthtime;
    private String time;
    private PresenterImplMore presenterImplMore;
    /**
     * The adapter is given this same list object, so every change to it is followed by
     * notifyDataSetChanged.
     */
    private List<WalletBean.DataDTOX.DataDTO> list = new ArrayList<>();
    private TransactionAdapter transactionadapter;
    private RelativeLayout month_select_wallet;
    private int year;
    private int months;

    @Override
    public View inflatView(LayoutInflater inflater, ViewGroup container) {
        inflateView = inflater.inflate(R.layout.fragment_wallet_layout, container, false);
        return inflateView;
    }

    @Override
    public void initView() {
        more_money_select = inflateView.findViewById(R.id.more_money_select);
        tv_withdrawal_record = inflateView.findViewById(R.id.tv_withdrawal_record);
        leiji_wallet_tixian = inflateView.findViewById(R.id.leiji_wallet_tixian);
        wallet_rcyv = inflateView.findViewById(R.id.recycler_wallet_money);
        first_money_btn = inflateView.findViewById(R.id.btn_first_money);
        tv_money_wallet = inflateView.findViewById(R.id.tv_money_wallet);
        img_worker_empty_wallet = inflateView.findViewById(R.id.img_worker_empty_wallet);
        refreshLayout = inflateView.findViewById(R.id.srl_bill_wallet);
        year_month_text_wallet = inflateView.findViewById(R.id.year_month_text_wallet);
        month_select_wallet = inflateView.findViewById(R.id.month_select_wallet);
        transactionadapter = new TransactionAdapter(getActivity(), list);
        wallet_rcyv.setAdapter(transactionadapter);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        wallet_rcyv.setLayoutManager(manager);


    }

    @Override
    public void initData() {
        //初始化年月选择器
        timeInit();
        // When no token was ever stored, the token falls back to an empty string and requests are
        // sent with it.
        SharedPreferences zhiduoduo_app = activity.getSharedPreferences("zhiduoduo_app", Context.MODE_PRIVATE);
        token = zhiduoduo_app.getString("token", "");
        presenter = new PresenterImpl(this);
        presenterImplMore = new PresenterImplMore(this);
        //获取当前时间
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);// 获取当前年份
        // Calendar.MONTH counts from 0, which is why one is added on the next line.
        months = c.get(Calendar.MONTH);// 获取当前月份
        int month = months + 1;
        // For March this gives the year, a dash and "3", while getTime would give "03" for the
        // same month.
        monthtime = year + "-" + month;
        //修改文本的内容
        year_month_text_wallet.setText(monthtime + "");
        //访问第一页数据
        presenter.GetWallet(token, pageNo + "", monthtime);

        // Only onLoadMore does anything in this listener; the refresh half is registered
        // separately below.
        refreshLayout.setOnLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {


            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request, so a failed or empty reply must
                // lower it again, as onErrorM and onSuccessM do.
                pageNo++;
                presenterImplMore.GetWalletMore(token, pageNo + "", monthtime);
                // The spinner is stopped at once, without waiting for the reply to arrive.
                refreshLayout.finishLoadMore();

            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                // Emptying the list first means onSuccessM, which only appends, ends up holding
                // just page one.
                list.clear();
                transactionadapter.notifyDataSetChanged();
                // The month is read from the label, so it follows whatever the picker last wrote
                // there.
                String toString = year_month_text_wallet.getText().toString();

                // Sent through presenterImplMore, so the reply reaches onSuccessM and not
                // onSuccess.
                presenterImplMore.GetWalletMore(token, pageNo + "", toString);
                refreshLayout.finishRefresh();
            }
        });


    }

    @Override
    public void setListener() {
        //添加点击事件
        tv_withdrawal_record.setOnClickListener(this);
        first_money_btn.setOnClickListener(this);
        more_money_select.setOnClickListener(this);
        month_select_wallet.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //提现记录点击事件
            case R.id.tv_withdrawal_record:

                startActivity(new Intent(getActivity(), WithdrawalRecordActivity.class));


                break;
            //提现按钮
            case R.id.btn_first_money:
                // The label must hold a plain number once the "¥" added by onSuccess is removed,
                // or parseDouble throws.
                String money_wallet = tv_money_wallet.getText().toString();
                money_wallet = money_wallet.replace("¥", "");
                double tixian = Double.parseDouble(money_wallet);
                // A balance of zero or below shows a message instead of opening the withdrawal
                // screen.
                if (tixian <= 0) {
                    Toast.makeText(getActivity(), "对不起，没有可提现的余额", Toast.LENGTH_SHORT).show();

                } else {
                    startActivity(new Intent(getActivity(), WithdrawalActivity.class));

                }


                break;
            case R.id.month_select_wallet:
                pvTime.show();

                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The wallet is fetched again every time the fragment becomes visible, from page 1 of the
        // month last chosen.
        pageNo = 1;
        presenter.GetWallet(token, pageNo + "", monthtime);

    }

    @Override
    public void onSuccess(String data) {

        Log.i("tagsucess", data);
        // The list is emptied before the result is checked, so a failed reply also leaves it empty
        // and shows the empty-state image.
        list.clear();
        WalletBean walletBean = new Gson().fromJson(data, WalletBean.class);
        if (walletBean.isResult()) {
            List<WalletBean.DataDTOX.DataDTO> dataX = walletBean.getData().getData();
            leiji_wallet_tixian.setText("累计提现：" + walletBean.getData().getTotalWithdraw());
            tv_money_wallet.setText("¥" + walletBean.getData().getTotalBalance());
            totalBalance = walletBean.getData().getTotalBalance();
            // Throws if the balance text is not numeric.
            totalBalancea = Double.parseDouble(totalBalance);

            list.addAll(dataX);

            transactionadapter.notifyDataSetChanged();

        } else {
            Toast.makeText(getActivity(), walletBean.getMsg().toString(), Toast.LENGTH_SHORT).show();
        }
        // Switches between the empty-state image and the list according to what is now in the
        // list.
        if (list.size() == 0) {
            img_worker_empty_wallet.setVisibility(View.VISIBLE);
            wallet_rcyv.setVisibility(View.GONE);
        } else {
            img_worker_empty_wallet.setVisibility(View.GONE);
            wallet_rcyv.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void onError(String throwable) {
        Log.i("tagsucess", throwable);

    }

    private void timeInit() {
        // Year-and-month picker that starts at today; its choice is delivered to the listener set
        // below.
        pvTime = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH);
        pvTime.setTime(new Date());
        pvTime.setCancelable(true);

        //获取当前时间
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);// 获取当前年份
        months = c.get(Calendar.MONTH);// 获取当前月份

        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The label and monthtime both take the padded "yyyy-MM" form, so a later refresh
                // reads the same month from the label.
                year_month_text_wallet.setText(getTime(date));
                monthtime = getTime(date);
                pageNo = 1;
                // Sent through presenter, so onSuccess replaces the list with page one of the new
                // month.
                presenter.GetWallet(token, pageNo + "", getTime(date));
            }
        });


    }

    public static String getTime(Date date) {//可根据需要自行截取数据显示
        // A new formatter is built on each call; the "MM" pattern always pads the month to two
        // digits.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    /**
     * This handles the load-more and refresh responses: rows are appended to the list, and a
     * failed result only shows its message.
     */
    @Override
    public void onSuccessM(String data) {
        Log.i("tagsucess", data);
        WalletBean walletBean = new Gson().fromJson(data, WalletBean.class);
        if (!walletBean.isResult()) {
            Toast.makeText(getActivity(), String.valueOf(walletBean.getMsg()), Toast.LENGTH_SHORT).show();
            // Rolls pageNo back, so the next load-more asks for the same page again.
            onErrorM(data);
            return;
        }
        List<WalletBean.DataDTOX.DataDTO> dataX = walletBean.getData().getData();

        tv_money_wallet.setText("¥" + walletBean.getData().getTotalBalance());
        leiji_wallet_tixian.setText("累计提现：" + walletBean.getData().getTotalWithdraw());

        // An empty reply for page one just leaves the list empty; for a later page the step made
        // in onLoadMore is undone, e.g. 3 back to 2.
        int size = dataX.size();
        if (size == 0) {
            if (pageNo == 1) {
            } else {
                pageNo--;
                Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
            }
        }

        // Appending an empty page changes nothing, so only the visibility check and the notify
        // below still take effect.
        list.addAll(dataX);

        if (list.size() == 0) {
            img_worker_empty_wallet.setVisibility(View.VISIBLE);
            wallet_rcyv.setVisibility(View.GONE);
        } else {
            img_worker_empty_wallet.setVisibility(View.GONE);
            wallet_rcyv.setVisibility(View.VISIBLE);

        }
        transactionadapter.notifyDataSetChanged();
    }

    @Override
    public void onErrorM(String throwable) {
        Log.i("tagsucess", throwable);
        // Never lowers the page below 1, e.g. a failed request for page 2 sets it back to 1 and
        // one for page 1 leaves it at 1.
        if (pageNo > 1) {
            pageNo--;
        }
    }

}
