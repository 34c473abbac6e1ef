/*
 * Runs a keyword search screen whose single RecyclerView switches between search history stored in
 * Realm and paged results from the server. A search can start from the search button, a history
 * entry or one of three filter popups. Each one sets the shared query state (keyword, pageNo,
 * order, fanfei, sex) and asks SearchPresenter for data, and the presenter answers through
 * searchSuccess or searchFail. Results go into SearchAdapter and history rows into HistoryAdapter.
 * Clearing the keyword field brings the history back. setListener uses the adapters and presenter
 * created in initView and initData, so it must run after both.
 */
package com.calvotra.agent.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.calvotra.agent.R;
import com.calvotra.agent.adatper.FilterPopupAdapter;
import com.calvotra.agent.adatper.HistoryAdapter;
import com.calvotra.agent.adatper.SearchAdapter;
import com.calvotra.agent.bean.HomeDataBean;
import com.calvotra.agent.bean.HomeFilterUsualBean;
import com.calvotra.agent.bean.HomeSearchHistoryBean;
import com.calvotra.agent.bean.WorkerRecordBean;
import com.calvotra.agent.bean.WorkerRecyclerBean;
import com.calvotra.agent.contract.SearchContract;
import com.calvotra.agent.dialog.LoadingDialog;
import com.calvotra.agent.presenter.SearchPresenter;
import com.calvotra.agent.units.HistoryClickInterface;
import com.calvotra.agent.units.LogUtil;
import com.calvotra.agent.units.Util;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click, load-more, text-change and history-click listener, and as the view side
 * of SearchContract that receives the presenter's callbacks.
 */
public class SearchActivity extends BaseOtherActivity implements View.OnClickListener, OnLoadMoreListener, SearchContract.View, TextWatcher, HistoryClickInterface {

    private View mImgBack;
    private EditText mEtKeyword;
    private TextView mTextSearch;
    private RecyclerView mRecycler;
    private SmartRefreshLayout mSmartLoadMore;
    private LinearLayout mLlRoot;
    private View mImgNoData;
    private View mLlTop;
    private View mTextClear;
    private LinearLayout mRlFilter;
    private TextView mTextPrice;
    private TextView mTextRecommend;
    private TextView mTextTime;
    private SearchPresenter presenter;
    /**
     * Last submitted query, reused by filter changes and load-more; it stays null until the search
     * button or a history tap sets it.
     */
    private String keyword;
    private SearchAdapter adapter;
    /**
     * Default Realm instance opened in initData and kept for every later history read and write on
     * this screen.
     */
    private Realm mRealm;
    private HistoryAdapter historyAdapter;
    private LoadingDialog loadingDialog;
    private View mRlClear;
    private View mRlDefault;
    private View mRlModel;
    private View mRlSex;
    //默认
    private PopupWindow popupDefault;
    private View popupDefaultView;
    private RecyclerView mRecyclerDefault;
    private FilterPopupAdapter adapterDefault;
    private List<HomeFilterUsualBean> defaultList;
    //返费形式
    private PopupWindow popupModel;
    private View popupModelView;
    private RecyclerView mRecyclerModel;
    private FilterPopupAdapter adapterModel;
    private List<HomeFilterUsualBean> modelList;
    //性别限制
    private PopupWindow popupSex;
    private View popupSexView;
    private RecyclerView mRecyclerSex;
    private FilterPopupAdapter adapterSex;
    private List<HomeFilterUsualBean> sexList;
    //筛选条件
    private int pageNo = 2;
    /**
     * Query state sent with every request: order is the sort key 0 to 2, and fanfei and sex start
     * empty and later hold the string key of the chosen popup row.
     */
    private int order = 0;
    private String fanfei = "";
    private String sex = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
    }

    @Override
    void initView() {
        mImgBack = findViewById(R.id.ll_search_back);
        mEtKeyword = findViewById(R.id.et_search_keyword);
        mTextSearch = findViewById(R.id.tv_search_search);
        mRecycler = findViewById(R.id.rv_search);
        mSmartLoadMore = findViewById(R.id.srl_search);
        mLlRoot = findViewById(R.id.ll_search_root);
        mImgNoData = findViewById(R.id.tv_search_nodata);
        mLlTop = findViewById(R.id.ll_search_top);
        mTextClear = findViewById(R.id.tv_search_clear);
        mRlFilter = findViewById(R.id.rl_search_filter);
        mTextPrice = findViewById(R.id.tv_search_price);
        mTextRecommend = findViewById(R.id.tv_search_recommend);
        mTextTime = findViewById(R.id.tv_search_time);
        mRlClear = findViewById(R.id.rl_search_clear);
        mRlDefault = findViewById(R.id.rl_home_recommend_view);
        mRlModel = findViewById(R.id.rl_home_time_view);
        mRlSex = findViewById(R.id.rl_search_price);
        // The list sits inside SmartRefreshLayout, which handles the scrolling gestures for
        // paging.
        mRecycler.setNestedScrollingEnabled(false);
        // Pull-to-refresh is off; this layout is used only for load-more paging.
        mSmartLoadMore.setEnableRefresh(false);
        // One dialog is shared by all requests; it is shown before a request and dismissed in the
        // success and fail callbacks.
        loadingDialog = new LoadingDialog(this);
        initPopup();
    }

    private void initPopup() {
        //默认
        popupDefaultView = LayoutInflater.from(this).inflate(R.layout.filter_single_layout, null);
        // Full-screen popup; the last argument makes it focusable, and the shadow colour fills the
        // area around its list.
        popupDefault = new PopupWindow(popupDefaultView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupDefault.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.shadow_bk)));
        Util.cancelView(popupDefaultView.findViewById(R.id.view_filter_cancel), popupDefault);
        mRecyclerDefault = popupDefaultView.findViewById(R.id.rv_filter);
        //返费形式
        popupModelView = LayoutInflater.from(this).inflate(R.layout.filter_single_layout, null);
        popupModel = new PopupWindow(popupModelView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupModel.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.shadow_bk)));
        Util.cancelView(popupModelView.findViewById(R.id.view_filter_cancel), popupModel);
        mRecyclerModel = popupModelView.findViewById(R.id.rv_filter);
        //性别限制
        popupSexView = LayoutInflater.from(this).inflate(R.layout.filter_single_layout, null);
        popupSex = new PopupWindow(popupSexView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupSex.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.shadow_bk)));
        Util.cancelView(popupSexView.findViewById(R.id.view_filter_cancel), popupSex);
        mRecyclerSex = popupSexView.findViewById(R.id.rv_filter);
        //设置布局管理器
        mRecyclerDefault.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerModel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerSex.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //Adapter
        adapterDefault = new FilterPopupAdapter(null);
        mRecyclerDefault.setAdapter(adapterDefault);
        adapterModel = new FilterPopupAdapter(null);
        mRecyclerModel.setAdapter(adapterModel);
        adapterSex = new FilterPopupAdapter(null);
        mRecyclerSex.setAdapter(adapterSex);

        defaultList = new ArrayList<>();
        modelList = new ArrayList<>();
        sexList = new ArrayList<>();
        setPopupData();
    }

    /**
     * Builds the three option lists. In each list row 0 starts checked and every key is the row
     * index as a string, so a row's key always equals its position. replaceData then hands each
     * list to its adapter.
     */
    private void setPopupData() {
        defaultList.clear();
        for (int i = 0; i < 3; i++) {
            HomeFilterUsualBean bean = new HomeFilterUsualBean();
            if (i == 0) {
                bean.setChecked(true);
                bean.setName("默认排序");
                bean.setKey(String.valueOf(i));
            } else if (i == 1) {
                bean.setChecked(false);
                bean.setName("时间排序");
                bean.setKey(String.valueOf(i));
            } else {
                bean.setChecked(false);
                bean.setName("价格排序");
                bean.setKey(String.valueOf(i));
            }
            defaultList.add(bean);
        }
        adapterDefault.replaceData(defaultList);

        modelList.clear();
        for (int i = 0; i < 5; i++) {
            HomeFilterUsualBean bean = new HomeFilterUsualBean();
            if (i == 0) {
                bean.setChecked(true);
                bean.setName("返费形式");
                bean.setKey(String.valueOf(i));
            } else if (i == 1) {
                bean.setChecked(false);
                bean.setName("小时工");
                bean.setKey(String.valueOf(i));
            } else if (i == 2) {
                bean.setChecked(false);
                bean.setName("小时工-同工同酬");
                bean.setKey(String.valueOf(i));
            } else if (i == 3) {
                bean.setChecked(false);
                bean.setName("一次性返费");
                bean.setKey(String.valueOf(i));
            } else if (i == 4) {
                bean.setChecked(false);
                bean.setName("连续性返费");
                bean.setKey(String.valueOf(i));
            }
            modelList.add(bean);
        }
        adapterModel.replaceData(modelList);

        sexList.clear();
        for (int i = 0; i < 3; i++) {
            HomeFilterUsualBean bean = new HomeFilterUsualBean();
            if (i == 0) {
                bean.setChecked(true);
                bean.setName("不限");
                bean.setKey(String.valueOf(i));
            } else if (i == 1) {
                bean.setChecked(false);
                bean.setName("男");
                bean.setKey(String.valueOf(i));
            } else {
                bean.setChecked(false);
                bean.setName("女");
                bean.setKey(String.valueOf(i));
            }
            sexList.add(bean);
        }
        adapterSex.replaceData(sexList);
    }

    @Override
    void initData() {
        // The presenter is created here, so the filter handlers, onLoadMore and the search button
        // all depend on initData having run.
        presenter = new SearchPresenter(this);
        // Load-more stays off while history is shown; searchSuccess turns it on once results
        // exist.
        mSmartLoadMore.setEnableLoadMore(false);
        // History is shown with a reversed layout, so the last stored entry appears at the top.
        reverseRecycler(true);
        // The results adapter is built now but attached only in searchSuccess; until then the
        // recycler shows history.
        adapter = new SearchAdapter(null, SearchActivity.this, mLlRoot, 0, presenter, isloginmore_search, Util.getApi(this), 0, loadingDialog);
        mRecycler.setAdapter(adapter);
        mRealm = Realm.getDefaultInstance();
        // Runs inside a transaction only to read: each stored entry's content is copied into a
        // plain list of strings.
        mRealm.executeTransaction(realm -> {
            RealmResults<HomeSearchHistoryBean> results = realm.where(HomeSearchHistoryBean.class).findAll();
            List<String> list = new ArrayList<>();
            for (int i = 0; i < results.size(); i++) {
                list.add(results.get(i).getContent());
            }
            // The clear row is shown only when at least one history entry exists.
            if (list.size() > 0) {
                mRlClear.setVisibility(View.VISIBLE);
            } else {
                mRlClear.setVisibility(View.GONE);
            }
            // HistoryAdapter also receives mRealm and the bean class, and it replaces the results
            // adapter as the recycler's adapter.
            historyAdapter = new HistoryAdapter(list, SearchActivity.this, mRealm, HomeSearchHistoryBean.class);
            mRecycler.setAdapter(historyAdapter);
        });
    }

    @Override
    void setListener() {
        mImgBack.setOnClickListener(this);
        mTextSearch.setOnClickListener(this);
        mEtKeyword.setOnClickListener(this);
        mSmartLoadMore.setOnLoadMoreListener(this);
        mEtKeyword.addTextChangedListener(this);
        mTextClear.setOnClickListener(this);
        mRlDefault.setOnClickListener(this);
        mRlModel.setOnClickListener(this);
        mRlSex.setOnClickListener(this);
        // The three popup handlers work the same way. Each unchecks all rows, checks the tapped
        // one and shows its name on the filter bar. It stores the row key, restarts at page 1 and
        // asks for a full replace (isLoadMore false). Example: tapping the third sort row sets
        // order to Integer.parseInt("2") = 2.
        adapterDefault.setOnItemClickListener((adapter, view, position) -> {
            List<HomeFilterUsualBean> filterUsualList = adapter.getData();
            for (int i = 0; i < filterUsualList.size(); i++) {
                filterUsualList.get(i).setChecked(false);
            }
            filterUsualList.get(position).setChecked(true);
            adapter.notifyDataSetChanged();
            mTextRecommend.setText(filterUsualList.get(position).getName());
            // The keys are "0" to "2" from setPopupData, so parseInt cannot fail here.
            order = Integer.parseInt(filterUsualList.get(position).getKey());

            pageNo = 1;
            presenter.getSearchData(Util.getToken(this), keyword, pageNo, order, fanfei, sex, false);
            loadingDialog.show();
            if (popupDefault.isShowing())
                popupDefault.dismiss();
        });
        adapterModel.setOnItemClickListener((adapter, view, position) -> {
            List<HomeFilterUsualBean> filterUsualList = adapter.getData();
            for (int i = 0; i < filterUsualList.size(); i++) {
                filterUsualList.get(i).setChecked(false);
            }
            filterUsualList.get(position).setChecked(true);
            adapter.notifyDataSetChanged();
            mTextTime.setText(filterUsualList.get(position).getName());
            // The key is stored as a string, for example "3" for the fourth row.
            fanfei = filterUsualList.get(position).getKey();

            pageNo = 1;
            presenter.getSearchData(Util.getToken(this), keyword, pageNo, order, fanfei, sex, false);
            loadingDialog.show();
            if (popupModel.isShowing())
                popupModel.dismiss();
        });
        adapterSex.setOnItemClickListener((adapter, view, position) -> {
            List<HomeFilterUsualBean> filterUsualList = adapter.getData();
            for (int i = 0; i < filterUsualList.size(); i++) {
                filterUsualList.get(i).setChecked(false);
            }
            filterUsualList.get(position).setChecked(true);
            adapter.notifyDataSetChanged();
            mTextPrice.setText(filterUsualList.get(position).getName());
            // Same pattern as the sort handler: the string key, "0" to "2", goes straight into the
            // request.
            sex = filterUsualList.get(position).getKey();

            pageNo = 1;
            presenter.getSearchData(Util.getToken(this), keyword, pageNo, order, fanfei, sex, false);
            loadingDialog.show();
            if (popupSex.isShowing())
                popupSex.dismiss();
        });
        // onChanged fires on whole-data-set notifications such as notifyDataSetChanged; range
        // notifications go to callbacks not overridden here.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Shows the no-data placeholder whenever the results list is empty.
                if (adapter.getData().size() == 0) {
                    mImgNoData.setVisibility(View.VISIBLE);
                } else {
                    mImgNoData.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search_back:
                hideInput();
                this.finish();
                break;
            case R.id.tv_search_search:
                // Whitespace-only input trims to empty and is refused like an empty field.
                String trim = mEtKeyword.getText().toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    // Records an analytics event carrying the submitted keyword.
                    MobclickAgent.onEvent(this, "Index_SouSuo", trim);
                    hideInput();
                    loadingDialog.show();
                    keyword = trim;
                    pageNo = 1;
                    // Sort is reset to 0 while fanfei and sex are kept, so those filters carry
                    // over into the new search.
                    order = 0;
                    presenter.getSearchData(Util.getToken(this), keyword, pageNo, order, fanfei, sex, false);
                    // History update: drop any earlier copy of this keyword and the oldest beyond
                    // the 19 newest, then append it so repeated searches are not stored twice and
                    // the latest moves to the end.
                    mRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            LogUtil.e("TAG", "execute: ");
                            RealmResults<HomeSearchHistoryBean> all = realm.where(HomeSearchHistoryBean.class).findAll();
                            for (int i = 0; i < all.size(); i++) {
                                if (all.get(i).getContent().equals(keyword)) {
                                    Log.e("TAG", "删除: ");
                                    all.get(i).deleteFromRealm();
                                } else if (i < all.size() - 19) {
                                    all.get(i).deleteFromRealm();
                                }
                            }
                            // The keyword is appended after the old entries are removed, so it
                            // becomes the newest entry.
                            realm.createObject(HomeSearchHistoryBean.class).setContent(keyword);
                        }
                    });
                } else {
                    // No request is sent for empty input; the user only sees a toast.
                    Toast.makeText(context, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                }
                break;
            // Tapping the field needs no action; the click listener is set but this case does
            // nothing.
            case R.id.et_search_keyword:
                break;
            case R.id.rl_home_recommend_view:
                // Each popup drops down under the filter bar item that was tapped.
                Util.showAsDropDown(popupDefault, v, 0, 0);
                break;
            case R.id.rl_home_time_view:
                Util.showAsDropDown(popupModel, v, 0, 0);
                break;
            case R.id.rl_search_price:
                Util.showAsDropDown(popupSex, v, 0, 0);
                break;
            case R.id.tv_search_clear:
                mRealm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        RealmResults<HomeSearchHistoryBean> all = realm.where(HomeSearchHistoryBean.class).findAll();
                        // deleteAllFromRealm returns true only when rows were deleted, so with an
                        // empty history the adapter and the clear row stay untouched and no toast
                        // appears.
                        if (all.deleteAllFromRealm()) {
                            historyAdapter.getData().clear();
                            historyAdapter.notifyDataSetChanged();
                            mRlClear.setVisibility(View.GONE);
                            Toast.makeText(context, "已清空", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; searchFail rolls it back. Example: a search
        // sets 1, load-more asks for 2, a failure returns pageNo to 1, so the next load-more asks
        // for 2 again.
        pageNo++;
        presenter.getSearchData(Util.getToken(this), keyword, pageNo, order, fanfei, sex, true);
    }

    @Override
    public void searchSuccess(HomeDataBean dataBean, int type, boolean isLoadMore) {
        // Once results arrive the history's clear row is hidden and the filter bar is shown.
        mRlClear.setVisibility(View.GONE);
        mRlFilter.setVisibility(View.VISIBLE);
        // Load-more appends the page; otherwise updateRes replaces the list and also receives
        // ext_isfanfei from the response.
        if (isLoadMore) {
            if (dataBean.getData().getData() != null) {
                adapter.addData(dataBean.getData().getData());
            }
            // finishLoadMore runs only while a load-more is in progress, so a filter or new search
            // does not end a load that was never started.
            if (mSmartLoadMore.isLoading()) {
                mSmartLoadMore.finishLoadMore();
            }
        } else {
            if (dataBean.getData().getData() != null) {
                Log.e("TAG", "update");
                int ext_isfanfei = dataBean.getData().getExt_isfanfei();
                adapter.updateRes(dataBean.getData().getData(), ext_isfanfei);
            }
        }

        // The identity check means only the first result after history swaps the adapter and turns
        // reversing off, so results read top to bottom; later pages leave the adapter in place.
        if (mRecycler.getAdapter() != adapter) {
            Log.e("TAG", "设置adapter");
            reverseRecycler(false);
            mRecycler.setAdapter(adapter);
        }

        // Load-more is allowed only when there is at least one result.
        if (adapter.getData().size() == 0) {
            mSmartLoadMore.setEnableLoadMore(false);
        } else {
            mSmartLoadMore.setEnableLoadMore(true);
        }

        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void searchFail(String errorMsg) {
        // isLoading is true only for a load-more request, so only that case undoes the page
        // increment and marks the load as failed.
        if (mSmartLoadMore.isLoading()) {
            pageNo--;
            mSmartLoadMore.finishLoadMore(false);
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The error message is handed to Util.loginAgain with this activity.
        Util.loginAgain(errorMsg, SearchActivity.this);
    }

    @Override
    public void cancelSuccess(int position) {
        // The position indexes the results adapter's data; notifyDataSetChanged also runs the
        // empty-list observer.
        adapter.getData().get(position).setIsjiedan(0);
        adapter.notifyDataSetChanged();
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void ordersSuccess(int position) {
        // Mirrors cancelSuccess but sets the flag to 1.
        adapter.getData().get(position).setIsjiedan(1);
        adapter.notifyDataSetChanged();
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager is looked up only to check that it is present; hideInput fetches it again
        // itself.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            hideInput();
        }
    }

    private void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEtKeyword.getWindowToken(), 0);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only an emptied field acts here. Other edits change nothing, so the results stay until
        // the next search.
        if (s.length() == 0) {
            mImgNoData.setVisibility(View.GONE);
            mRlFilter.setVisibility(View.GONE);
            mSmartLoadMore.setEnableLoadMore(false);
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // The reversed layout is set again before the history adapter is attached,
                    // undoing searchSuccess's switch.
                    reverseRecycler(true);
                    RealmResults<HomeSearchHistoryBean> results = realm.where(HomeSearchHistoryBean.class).findAll();
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < results.size(); i++) {
                        list.add(results.get(i).getContent());
                    }
                    if (list.size() > 0) {
                        mRlClear.setVisibility(View.VISIBLE);
                    } else {
                        mRlClear.setVisibility(View.GONE);
                    }
                    // Reuses the historyAdapter built in initData, refilled with the current Realm
                    // contents.
                    historyAdapter.replaceData(list);
                    mRecycler.setAdapter(historyAdapter);
                }
            });

        }
    }

    @Override
    public void historyClick(String content) {
        // setText fires afterTextChanged, but with non-empty text that does nothing.
        mEtKeyword.setText(content);
        keyword = content;
        pageNo = 1;
        Log.e("TAG", "所点击的: " + content);
        // Unlike the search button, this keeps the current order as well as fanfei and sex.
        presenter.getSearchData(Util.getToken(this), keyword, pageNo, order, fanfei, sex, false);
        hideInput();
        loadingDialog.show();
    }

    /**
     * true lays items out from the bottom, so the last list item appears at the top.
     */
    public void reverseRecycler(boolean bool) {
        mRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, bool));
    }

    //搜索是否需要登录
    private boolean isloginmore_search = true;

    /**
     * Of the four worker-data callbacks, only getDatabaseFail does anything.
     */
    @Override
    public void getDatabaseSuccess(WorkerRecyclerBean workerRecyclerBean, int position) {

    }

    @Override
    public void getRecordSuccess(WorkerRecordBean workerRecordBean, int position) {

    }

    @Override
    public void getDatabaseFail(String msg) {
        // Closes the dialog and passes the message to Util.loginAgain, as searchFail does.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        Util.loginAgain(msg, SearchActivity.this);
    }

    @Override
    public void getRecordFail(String msg) {

    }
}
