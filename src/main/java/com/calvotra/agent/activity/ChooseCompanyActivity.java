/*
 * Lists the jobs a worker can be signed up for under two tabs: all jobs, and the jobs this store
 * has taken. Each tab has its own paged list, page counter and pair of filters (sex and rebate
 * form). Filter options come from the server as plain names and are keyed by their position. The
 * checked option's key goes into every page request, and picking an option reloads the open tab
 * from page 1. The mine tab's list and filters are only fetched when that tab is first opened.
 * Pages that come back empty, and failed loads, roll back the page counter so the same page is
 * asked for again.
 */
package com.calvotra.agent.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.calvotra.agent.R;
import com.calvotra.agent.adatper.ChooseAdapter;
import com.calvotra.agent.adatper.FilterPopupAdapter;
import com.calvotra.agent.bean.HomeDataBean;
import com.calvotra.agent.bean.HomeFilterBean;
import com.calvotra.agent.bean.HomeFilterUsualBean;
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

    /**
     * Only starts with this code store the worker id that the sign-up screen reads.
     */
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
    /**
     * Each tab's next page; refresh resets it to 1, load-more raises it first and a failed or
     * empty page lowers it again.
     */
    private int pageAll = 1, pageMine = 1;
    /**
     * The worker being signed up. The callers put the "id" extra as an int or as a String.
     */
    private int workerId;
    /**
     * Which tab is open; the filter bar, the popup's adapter, the empty hint and choose all follow
     * it.
     */
    private boolean showMine = false;
    /**
     * The mine list is first requested when its tab is first shown.
     */
    private boolean mineLoaded = false;
    private TextView mTextSex, mTextFanfei;
    /**
     * One popup serves both filter kinds on both tabs; the list's adapter is swapped in before it
     * is shown.
     */
    private PopupWindow popupFilter;
    private RecyclerView mRecyclerFilter;
    /**
     * Each tab's sex and rebate form options, the all tab's from getAllFilter and the mine tab's
     * from getFilterData; the option checked in each is the filter its list is loaded with.
     */
    private FilterPopupAdapter sexAll, fanfeiAll, sexMine, fanfeiMine;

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
        mTextSex = findViewById(R.id.tv_choose_company_sex);
        mTextFanfei = findViewById(R.id.tv_choose_company_fanfei);
        View popupView = LayoutInflater.from(this).inflate(R.layout.filter_single_layout, null);
        popupFilter = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupFilter.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.shadow_bk)));
        Util.cancelView(popupView.findViewById(R.id.view_filter_cancel), popupFilter);
        mRecyclerFilter = popupView.findViewById(R.id.rv_filter);
    }

    @Override
    void initData() {
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("id");
        // An Integer 35 or a String "35" both become 35 through String.valueOf; a missing extra
        // leaves 0.
        workerId = id == null ? 0 : Integer.parseInt(String.valueOf(id));

        presenter = new ChoosePresenter(this);
        adapterAll = new ChooseAdapter(this, null, workerId, mLlRoot, 1, 0);
        adapterMine = new ChooseAdapter(this, null, workerId, mLlRoot, 1, 0);
        mRecyclerAll.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerMine.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerAll.setAdapter(adapterAll);
        mRecyclerMine.setAdapter(adapterMine);
        mRecyclerFilter.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The filter lists start empty, so checked() finds nothing and the first page goes out
        // with empty sex and rebate keys.
        sexAll = new FilterPopupAdapter(null);
        fanfeiAll = new FilterPopupAdapter(null);
        sexMine = new FilterPopupAdapter(null);
        fanfeiMine = new FilterPopupAdapter(null);

        // Page 1 of the all tab is requested before its filter options arrive.
        loadAll(false);
        presenter.getAllFilter(Util.getToken(this));
    }

    @Override
    void setListener() {
        mLlBack.setOnClickListener(this);
        mTextAll.setOnClickListener(this);
        mTextMine.setOnClickListener(this);
        mRefreshAll.setOnRefreshLoadMoreListener(this);
        mRefreshMine.setOnRefreshLoadMoreListener(this);
        mTextSex.setOnClickListener(this);
        mTextFanfei.setOnClickListener(this);
        for (FilterPopupAdapter adapter : new FilterPopupAdapter[]{sexAll, fanfeiAll, sexMine, fanfeiMine}) {
            // The same handler serves all four lists; it works on whichever adapter it is handed.
            adapter.setOnItemClickListener(this::choose);
        }
    }

    //全部岗位，带性别和返费形式筛选
    private void loadAll(boolean isLoadMore) {
        // Only the page, the sex key, the rebate key and isLoadMore vary; every other argument is
        // sent empty.
        presenter.getAllData(Util.getToken(this), pageAll, "", checked(sexAll).getKey(), "", "",
                checked(fanfeiAll).getKey(), "", "", "", "", isLoadMore);
    }

    //我接单的岗位
    private void loadMine(boolean isLoadMore) {
        presenter.getMineData(Util.getToken(this), pageMine, "", checked(sexMine).getKey(), "", "",
                checked(fanfeiMine).getKey(), "", "", "", "", isLoadMore);
    }

    /** The option checked in this list, or one with no name that sends no filter. */
    private static HomeFilterUsualBean checked(FilterPopupAdapter adapter) {
        for (HomeFilterUsualBean option : adapter.getData()) {
            if (option.isChecked()) {
                return option;
            }
        }
        // Its name is null, which showFilters shows as the placeholder label, and its key "" sends
        // no filter.
        HomeFilterUsualBean none = new HomeFilterUsualBean();
        none.setKey("");
        return none;
    }

    /**
     * A tapped option is checked alone, or unchecked when it was, and the open tab's list loads
     * again from page 1 with it.
     */
    private void choose(BaseQuickAdapter adapter, View view, int position) {
        // For example, with A checked, tapping B unchecks A and checks B, while tapping B again
        // leaves nothing checked and drops the filter.
        List<HomeFilterUsualBean> options = adapter.getData();
        boolean check = !options.get(position).isChecked();
        for (HomeFilterUsualBean option : options) {
            option.setChecked(false);
        }
        options.get(position).setChecked(check);
        adapter.notifyDataSetChanged();
        popupFilter.dismiss();
        showFilters();
        // Goes through onRefresh so the open tab's page counter resets to 1 before the reload.
        onRefresh(showMine ? mRefreshMine : mRefreshAll);
    }

    //筛选栏显示当前列表选中的条件
    private void showFilters() {
        // Reads from the open tab's lists, so switching tabs also switches the labels.
        String sex = checked(showMine ? sexMine : sexAll).getName();
        String fanfei = checked(showMine ? fanfeiMine : fanfeiAll).getName();
        mTextSex.setText(sex == null ? "性别" : sex);
        mTextFanfei.setText(fanfei == null ? "返费形式" : fanfei);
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
            case R.id.tv_choose_company_sex:
                // The popup shows the open tab's own options, so a check on one tab never filters
                // the other.
                mRecyclerFilter.setAdapter(showMine ? sexMine : sexAll);
                Util.showAsDropDown(popupFilter, v, 0, 0);
                break;
            case R.id.tv_choose_company_fanfei:
                mRecyclerFilter.setAdapter(showMine ? fanfeiMine : fanfeiAll);
                Util.showAsDropDown(popupFilter, v, 0, 0);
                break;
        }
    }

    //切换列表
    private void showList() {
        // The first visit loads the mine list and its filters together; later visits only switch
        // visibility.
        if (showMine && !mineLoaded) {
            mineLoaded = true;
            loadMine(false);
            // No type: the filters the order pools' mine list asks for.
            presenter.getFilterData(Util.getToken(this), null);
        }
        mRefreshAll.setVisibility(showMine ? View.GONE : View.VISIBLE);
        mLineAll.setVisibility(showMine ? View.INVISIBLE : View.VISIBLE);
        mTextAll.setTextColor(showMine ? 0xFF333333 : 0xFF2F7CF6);
        mRefreshMine.setVisibility(showMine ? View.VISIBLE : View.GONE);
        mLineMine.setVisibility(showMine ? View.VISIBLE : View.INVISIBLE);
        mTextMine.setTextColor(showMine ? 0xFF2F7CF6 : 0xFF333333);
        showFilters();
        // Called on every switch because the two lists can differ in emptiness.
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
        // With no worker id (0), nothing is stored, and the sign-up screen starts without one.
        if (requestCode == REQUEST_SIGN_UP && workerId != 0) {
            SpUtils.getInstance(this).setInt("id_getv1cusers", workerId);
        }
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The layout that fired is compared by identity to decide which tab's page to reset.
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
            // The counter is raised before the request; getDataSuccess or getDataFail lowers it
            // again when the page is empty or fails.
            pageMine++;
            loadMine(true);
        } else {
            pageAll++;
            loadAll(true);
        }
    }

    @Override
    public void getAllDataSuccess(HomeDataBean bean, boolean isLoadMore) {
        // For example, pageAll 3 comes back empty, drops to 2, and the next load-more asks for 3
        // again.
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
            // On refresh the whole list is replaced, and the reply's ext_isfanfei goes to the
            // adapter along with it.
            adapter.updateRes(list, 1, bean.getData().getExt_isfanfei());
        }
        return false;
    }

    @Override
    public void getDataFail(String errorMsg) {
        // A failure does not say which list it came from, so only a layout still loading gives
        // back its page, and refresh failures keep page 1.
        if (mRefreshAll.isLoading()) {
            pageAll--;
        }
        if (mRefreshMine.isLoading()) {
            pageMine--;
        }
        // All four indicators are stopped because the source is unknown; stopping one that is idle
        // has no effect.
        mRefreshAll.finishRefresh();
        mRefreshAll.finishLoadMore();
        mRefreshMine.finishRefresh();
        mRefreshMine.finishLoadMore();
        Util.loginAgain(errorMsg, this);
    }

    @Override
    public void getFilterDataSuccess(HomeFilterBean bean) {
        // The mine tab's options come from getFilterData, separate from the all tab's.
        fill(sexMine, bean.getSex(), -1);
        fill(fanfeiMine, bean.getFanfei(), 1);
    }

    @Override
    public void getAllFilterSuccess(HomeFilterBean bean) {
        fill(sexAll, bean.getSex(), -1);
        fill(fanfeiAll, bean.getFanfei(), 1);
    }

    /**
     * Fills a filter list with these options, none checked, each keyed as the order pools send it:
     * its index plus the offset (sex from -1 for 全部, rebate form from 1).
     */
    private static void fill(FilterPopupAdapter adapter, List<String> names, int offset) {
        List<HomeFilterUsualBean> options = new ArrayList<>();
        // A null name list yields an empty option list, so that filter sends no key.
        for (int i = 0; names != null && i < names.size(); i++) {
            HomeFilterUsualBean option = new HomeFilterUsualBean();
            option.setName(names.get(i));
            // With three names and offset -1, the keys are "-1", "0" and "1"; with two names and
            // offset 1, they are "1" and "2".
            option.setKey(String.valueOf(i + offset));
            options.add(option);
        }
        // Replacing the options drops any earlier check, so the filter is cleared until the user
        // picks again.
        adapter.replaceData(options);
    }
}
