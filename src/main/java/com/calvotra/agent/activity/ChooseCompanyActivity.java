package com.calvotra.agent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.calvotra.agent.R;
import com.calvotra.agent.adatper.ChooseAdapter;
import com.calvotra.agent.bean.HomeDataBean;
import com.calvotra.agent.bean.HomeFilterBean;
import com.calvotra.agent.contract.ChooseContract;
import com.calvotra.agent.presenter.ChoosePresenter;
import com.calvotra.agent.units.SpUtils;
import com.calvotra.agent.units.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Job picker for signing a worker up: all jobs and the jobs this store has taken, each a paged
 * list. The row's apply button (ChooseAdapter) opens SignUpActivity with request 28.
 */
public class ChooseCompanyActivity extends BaseOtherActivity implements ChooseContract.View, OnRefreshLoadMoreListener, View.OnClickListener {

    private static final int REQUEST_SIGN_UP = 28;

    private View mLlBack;
    private View mLlRoot;
    private TextView mTextAll, mTextMine;
    private View mLineAll, mLineMine;
    private SmartRefreshLayout mRefreshAll, mRefreshMine;
    private RecyclerView mRecyclerAll, mRecyclerMine;
    private View mEmpty;
    private ChooseAdapter adapterAll, adapterMine;
    private ChoosePresenter presenter;
    private int pageAll = 1, pageMine = 1;
    /**
     * The worker being signed up. The callers put the "id" extra as an int or as a String.
     */
    private int workerId;
    private boolean showMine = false;
    /**
     * The mine list is first requested when its tab is first shown.
     */
    private boolean mineLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_company);
    }

    @Override
    void initView() {
        mLlBack = findViewById(R.id.ll_choose_company_back);
        mLlRoot = findViewById(R.id.ll_choose_company_root);
        mTextAll = findViewById(R.id.tv_choose_company_all);
        mTextMine = findViewById(R.id.tv_choose_company_mine);
        mLineAll = findViewById(R.id.line_choose_company_all);
        mLineMine = findViewById(R.id.line_choose_company_mine);
        mRefreshAll = findViewById(R.id.srl_choose_company_all);
        mRefreshMine = findViewById(R.id.srl_choose_company_mine);
        mRecyclerAll = findViewById(R.id.rv_choose_company_all);
        mRecyclerMine = findViewById(R.id.rv_choose_company_mine);
        mEmpty = findViewById(R.id.tv_choose_company_empty);
    }

    @Override
    void initData() {
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("id");
        workerId = id == null ? 0 : Integer.parseInt(String.valueOf(id));

        presenter = new ChoosePresenter(this);
        adapterAll = new ChooseAdapter(this, null, workerId, mLlRoot, 1, 0);
        adapterMine = new ChooseAdapter(this, null, workerId, mLlRoot, 1, 0);
        mRecyclerAll.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerMine.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerAll.setAdapter(adapterAll);
        mRecyclerMine.setAdapter(adapterMine);

        loadAll(false);
    }

    @Override
    void setListener() {
        mLlBack.setOnClickListener(this);
        mTextAll.setOnClickListener(this);
        mTextMine.setOnClickListener(this);
        mRefreshAll.setOnRefreshLoadMoreListener(this);
        mRefreshMine.setOnRefreshLoadMoreListener(this);
    }

    //全部岗位，筛选条件都不传
    private void loadAll(boolean isLoadMore) {
        presenter.getAllData(Util.getToken(this), pageAll, "", "", "", "", "", "", "", "", "", isLoadMore);
    }

    //我接单的岗位
    private void loadMine(boolean isLoadMore) {
        presenter.getMineData(Util.getToken(this), pageMine, "", "", "", "", "", "", "", "", "", isLoadMore);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_choose_company_back:
                finish();
                break;
            case R.id.tv_choose_company_all:
                showMine = false;
                showList();
                break;
            case R.id.tv_choose_company_mine:
                showMine = true;
                showList();
                break;
        }
    }

    //切换列表
    private void showList() {
        if (showMine && !mineLoaded) {
            mineLoaded = true;
            loadMine(false);
        }
        mRefreshAll.setVisibility(showMine ? View.GONE : View.VISIBLE);
        mLineAll.setVisibility(showMine ? View.INVISIBLE : View.VISIBLE);
        mTextAll.setTextColor(showMine ? 0xFF333333 : 0xFF2F7CF6);
        mRefreshMine.setVisibility(showMine ? View.VISIBLE : View.GONE);
        mLineMine.setVisibility(showMine ? View.VISIBLE : View.INVISIBLE);
        mTextMine.setTextColor(showMine ? 0xFF2F7CF6 : 0xFF333333);
        showEmpty();
    }

    private void showEmpty() {
        ChooseAdapter adapter = showMine ? adapterMine : adapterAll;
        mEmpty.setVisibility(adapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The sign-up screen reads the worker to prefill from this stored id, and clears it when it
     * closes, so it is stored again on every start.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if (requestCode == REQUEST_SIGN_UP && workerId != 0) {
            SpUtils.getInstance(this).setInt("id_getv1cusers", workerId);
        }
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (refreshLayout == mRefreshMine) {
            pageMine = 1;
            loadMine(false);
        } else {
            pageAll = 1;
            loadAll(false);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (refreshLayout == mRefreshMine) {
            pageMine++;
            loadMine(true);
        } else {
            pageAll++;
            loadAll(true);
        }
    }

    @Override
    public void getAllDataSuccess(HomeDataBean bean, boolean isLoadMore) {
        if (setData(adapterAll, mRefreshAll, bean, isLoadMore)) {
            pageAll--;
        }
        showEmpty();
    }

    @Override
    public void getMineDataSuccess(HomeDataBean bean, boolean isLoadMore) {
        if (setData(adapterMine, mRefreshMine, bean, isLoadMore)) {
            pageMine--;
        }
        showEmpty();
    }

    /**
     * Appends a loaded page or replaces the list. Returns true when a further page came back
     * empty, so the caller steps its page number back.
     */
    private boolean setData(ChooseAdapter adapter, SmartRefreshLayout refresh, HomeDataBean bean, boolean isLoadMore) {
        List<HomeDataBean.DataDTO.DataBean> list = bean.getData().getData();
        if (list == null) {
            list = new ArrayList<>();
        }
        if (isLoadMore) {
            refresh.finishLoadMore();
            if (list.size() == 0) {
                Toast.makeText(context, "已加载全部数据", Toast.LENGTH_SHORT).show();
                return true;
            }
            adapter.addData(list);
        } else {
            refresh.finishRefresh();
            adapter.updateRes(list, 1, bean.getData().getExt_isfanfei());
        }
        return false;
    }

    @Override
    public void getDataFail(String errorMsg) {
        mRefreshAll.finishRefresh();
        mRefreshAll.finishLoadMore();
        mRefreshMine.finishRefresh();
        mRefreshMine.finishLoadMore();
        Util.loginAgain(errorMsg, this);
    }

    @Override
    public void getFilterDataSuccess(HomeFilterBean bean) {

    }

    @Override
    public void getAllFilterSuccess(HomeFilterBean bean) {

    }
}
