/*
 * Lists the store's started workers page by page and shows them with pull-to-refresh and
 * load-more. initData builds the token, presenter and adapter, then asks for page 1. A refresh
 * resets page to 1 and a load-more raises it, and both then call load. onSucces and onError read
 * the same page field to decide whether the reply replaces the list, extends it, or steps the page
 * back. So page must be set before load() runs.
 */
package com.calvotra.agent.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.calvotra.agent.R;
import com.calvotra.agent.adatper.WorkerRecordNewAdapter;
import com.calvotra.agent.bean.WorkerRecordNewBean;
import com.calvotra.agent.contract.IContract;
import com.calvotra.agent.presenter.Presenter;
import com.calvotra.agent.units.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 入职人员: the store's workers who have started, that is its enrolment records in the 入职 state,
 * read page by page from enrolllog and shown as the enrolment records are.
 */
public class EnterMembersActivity extends BaseOtherActivity implements View.OnClickListener, IContract.IView, OnRefreshLoadMoreListener {

    /** The value of 入职 among the enrolment states (status_baoming of the filter options). */
    private static final String STATUS_STARTED = "4";

    private View enter_members_back;
    private SmartRefreshLayout srl_enter_members;
    private RecyclerView rv_enter_members;
    private TextView tv_enter_members_empty;
    /**
     * The adapter holds this same list, so it is only cleared and appended in place, never
     * replaced, and each change is followed by notifyDataSetChanged.
     */
    private final List<WorkerRecordNewBean.DataDTOX.ListDTO.DataDTO> list = new ArrayList<>();
    private WorkerRecordNewAdapter adapter;
    private Presenter presenter;
    private String token;
    /**
     * 1-based page sent with each request. onSucces reads it to choose between replacing and
     * appending, and onError steps it back after a failed load-more.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_members);
    }

    @Override
    void initView() {
        enter_members_back = findViewById(R.id.enter_members_back);
        srl_enter_members = findViewById(R.id.srl_enter_members);
        rv_enter_members = findViewById(R.id.rv_enter_members);
        tv_enter_members_empty = findViewById(R.id.tv_enter_members_empty);
    }

    @Override
    void initData() {
        token = Util.getToken(this);
        presenter = new Presenter(this);
        adapter = new WorkerRecordNewAdapter(this, list);
        rv_enter_members.setLayoutManager(new LinearLayoutManager(this));
        rv_enter_members.setAdapter(adapter);
        load();
    }

    @Override
    void setListener() {
        enter_members_back.setOnClickListener(this);
        srl_enter_members.setOnRefreshLoadMoreListener(this);
    }

    private void load() {
        // Only page and the status are given; every other filter argument is passed as an empty
        // string.
        presenter.enrolllog(token, page, "", STATUS_STARTED, "", "", "", "", "", "", "", "");
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.enter_members_back) {
            finish();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        load();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        load();
    }

    @Override
    public void onSucces(String json) {
        // Both are finished because the reply carries no sign of whether a refresh or a load-more
        // asked for it.
        srl_enter_members.finishRefresh();
        srl_enter_members.finishLoadMore();
        WorkerRecordNewBean bean = new Gson().fromJson(json, WorkerRecordNewBean.class);
        if (bean.isResult()) {
            // Page 1 replaces the rows; any later page appends. For example, after a refresh page
            // is 1, so the list is cleared first; after two load-mores page is 3, so the new rows
            // follow the old ones.
            if (page == 1) {
                list.clear();
            }
            list.addAll(bean.getData().getList().getData());
            adapter.notifyDataSetChanged();
        } else {
            // A false result leaves the list untouched and hands the server's msg to
            // Util.loginAgain.
            Util.loginAgain(bean.getMsg(), this);
        }
        // Checked on both branches, so the empty view also shows when a failed first load leaves
        // nothing to list.
        tv_enter_members_empty.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(String msg) {
        // A failed load-more is asked for again by the next one.
        if (srl_enter_members.isLoading() && page > 1) {
            page--;
        }
        srl_enter_members.finishRefresh();
        srl_enter_members.finishLoadMore();
        Log.e("EnterMembersActivity", String.valueOf(msg));
    }
}
