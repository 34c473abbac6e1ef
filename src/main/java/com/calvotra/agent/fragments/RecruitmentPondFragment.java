/*
 * Shows pond records in a paged list and filters them through three drop-down pickers (sort,
 * cooperation mode, sex) and a panel of sex, age, time slot, rebate, five highlight tabs and area.
 * initView builds the popups and views, initData makes the adapters and presenter and asks for the
 * first page and the filter options, and setListener wires clicks, so they must run in that order.
 * The pickers write shared fields (order, fcate, sex, age, timeslot, fanfei, orderlight, area,
 * start, ageEnd) that every getPondLoadMore call passes. The contract callbacks fill or extend the
 * list, rebuild the pickers and close the loading dialog and refresh indicators.
 */
package com.calvotra.agent.fragments;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.calvotra.agent.BaseFragment;
import com.calvotra.agent.R;
import com.calvotra.agent.adatper.FilterPopupAdapter;
import com.calvotra.agent.adatper.FilterRecyclerAdapter;
import com.calvotra.agent.adatper.FilterUsualAdapter;
import com.calvotra.agent.adatper.HomeRecyclerAdapter;
import com.calvotra.agent.bean.HomeDataBean;
import com.calvotra.agent.bean.HomeFilterBean;
import com.calvotra.agent.bean.HomeFilterUsualBean;
import com.calvotra.agent.bean.HomeNewData;
import com.calvotra.agent.bean.RecruitmentMineBean;
import com.calvotra.agent.contract.HomeContract;
import com.calvotra.agent.contract.RecruitmentContract;
import com.calvotra.agent.dialog.LoadingDialog;
import com.calvotra.agent.presenter.HomePresenter;
import com.calvotra.agent.presenter.RecruitmentPresenter;
import com.calvotra.agent.units.SpUtils;
import com.calvotra.agent.units.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for RecruitmentPresenter, as the click listener for the header labels and panel
 * buttons, and as the refresh and load-more listener of the SmartRefreshLayout.
 */
public class RecruitmentPondFragment extends BaseFragment implements RecruitmentContract.View,
        View.OnClickListener, OnRefreshLoadMoreListener {
    public static final String TAG = RecruitmentPondFragment.class.getSimpleName();
    private TextView mTextDefault, mTextModel, mTextSex, mTextMore;
    private SmartRefreshLayout mSmartView;
    private View inflateView, mImgEmpty;
    private RecyclerView mRecycler, mRecyclerDefault, mRecyclerModel, mRecyclerSex;
    private PopupWindow popupDefault, popupModel, popupMore, popupSex;
    private View popupDefaultView, popupModelView, popupMoreView, popupSexView;
    /**
     * Backing lists for the three drop-downs. getPondFilterSuccess rebuilds their beans, and the
     * checked flag marks the current choice.
     */
    private List<com.calvotra.agent.bean.HomeFilterUsualBean> defaultList;
    private List<com.calvotra.agent.bean.HomeFilterUsualBean> modelList;
    private List<com.calvotra.agent.bean.HomeFilterUsualBean> sexList;
    private FilterPopupAdapter adapterDefault, adapterModel, adapterSex;
    private TextView mTextOne, mTextTwo, mTextThree, mTextFour, mTextFive,
            mTextReset, mTextInto, mTextRegister;
    private EditText mEtChooseThreeStart,mEtChooseThreeEd;
    private View mLlChooseThree;
    private RecyclerView mRecyclerPopupSex, mRecyclerPopupAge, mRecyclerPopupTime, mRecyclerPopupModel, mRecyclerPopupLight;
    /**
     * Lists for the panel's sex, age, time slot and rebate grids. Each entry's key is what
     * setParams copies into the request fields.
     */
    private List<com.calvotra.agent.bean.HomeFilterUsualBean> oneList;
    private List<com.calvotra.agent.bean.HomeFilterUsualBean> twoList;
    private List<com.calvotra.agent.bean.HomeFilterUsualBean> threeList;
    private List<com.calvotra.agent.bean.HomeFilterUsualBean> fourList;
    /**
     * One list per highlight tab. These entries carry names only, and setParams joins the checked
     * names into orderlight.
     */
    private List<com.calvotra.agent.bean.HomeFilterUsualBean> lightListOne;
    private List<com.calvotra.agent.bean.HomeFilterUsualBean> lightListTwo;
    private List<com.calvotra.agent.bean.HomeFilterUsualBean> lightListThree;
    private List<com.calvotra.agent.bean.HomeFilterUsualBean> lightListFour;
    private List<com.calvotra.agent.bean.HomeFilterUsualBean> lightListFive;
    private FilterUsualAdapter adapterOne, adapterTwo, adapterThree, adapterFour, adapterLightOne,
            adapterLightTwo, adapterLightThree, adapterLightFour, adapterLightFive;
    private ExpandableListView mExpandable;
    private RecruitmentPresenter presenter;
    /**
     * Filter values sent with each page request, where an empty string means no filter. order and
     * fcate come from the sort and mode drop-downs, and the rest come from the panel.
     */
    private String trade, fanfei = "", orderlight = "", area = "", timeslot = "", order = "";
    /**
     * pageNo is the page last asked for. Every replacing request sets it back to 1, and onLoadMore
     * raises it. fanfeis holds the parsed rebate index while setParams runs.
     */
    private int pageNo = 1, fanfeis;
    /**
     * sex is written by both the sex drop-down and the panel, so whichever acted last decides.
     * fanfeip starts null while fanfei starts empty, and setParams gives both the same value.
     */
    private String sex = "", fanfeip;
    /**
     * Holds the position of the checked age entry, 0 for the first.
     */
    private int age = 0;
    private HomeRecyclerAdapter adapter;
    private LoadingDialog loadingDialog;
    private FilterRecyclerAdapter adapterExpandable;
    /**
     * Custom age range typed in the panel. It is only updated when the last age entry is checked;
     * otherwise the earlier values stay.
     */
    private String start = "", ageEnd = "";
    private int flagNum = 0;
    private String fcate = "";
    private boolean islogins = true;

    @Override
    public View inflatView(LayoutInflater inflater, ViewGroup container) {
        // Inflates without attaching to the container. The view is kept in inflateView, which
        // initView and the list adapter use.
        inflateView = inflater.inflate(R.layout.pond_fragment_layout,
                container, false);
        return inflateView;
    }

    @Override
    public void initView() {
        mTextDefault = inflateView.findViewById(R.id.tv_pond_default);
        mTextModel = inflateView.findViewById(R.id.tv_pond_model);
        mTextSex = inflateView.findViewById(R.id.tv_pond_sex);
        mTextMore = inflateView.findViewById(R.id.tv_pond_more);
        mSmartView = inflateView.findViewById(R.id.srl_pond);
        mRecycler = inflateView.findViewById(R.id.rv_pond);
        mImgEmpty = inflateView.findViewById(R.id.img_recruitment_pond_empty);
        // One dialog shared by every request. Success and failure callbacks close it if it is
        // showing.
        loadingDialog = new LoadingDialog(activity);
        //默认排序
        popupDefaultView = LayoutInflater.from(activity).inflate(R.layout.filter_single_layout, null);
        // Each single-choice popup fills the screen, takes focus and uses the shadow colour as the
        // background behind its list.
        popupDefault = new PopupWindow(popupDefaultView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupDefault.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.shadow_bk)));
        Util.cancelView(popupDefaultView.findViewById(R.id.view_filter_cancel), popupDefault);
        // The three single-choice popups inflate the same layout, so each finds its own list under
        // the same id.
        mRecyclerDefault = popupDefaultView.findViewById(R.id.rv_filter);
        popupModelView = LayoutInflater.from(activity).inflate(R.layout.filter_single_layout, null);
        popupModel = new PopupWindow(popupModelView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupModel.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.shadow_bk)));
        Util.cancelView(popupModelView.findViewById(R.id.view_filter_cancel), popupModel);
        mRecyclerModel = popupModelView.findViewById(R.id.rv_filter);
        //性别
        popupSexView = LayoutInflater.from(activity).inflate(R.layout.filter_single_layout, null);
        popupSex = new PopupWindow(popupSexView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupSex.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.shadow_bk)));
        Util.cancelView(popupSexView.findViewById(R.id.view_filter_cancel), popupSex);
        mRecyclerSex = popupSexView.findViewById(R.id.rv_filter);
        //更多排序
        popupMoreView = LayoutInflater.from(activity).inflate(R.layout.filter_all_layout, null);
        popupMore = new PopupWindow(popupMoreView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // The panel popup gets no background drawable, unlike the three drop-downs.
        Util.cancelView(popupMoreView.findViewById(R.id.cancel_recruitment_filter), popupMore);
        //更多排序的布局
        initMoreFilter();
    }

    /**
     * Looks up the panel's grids, tab labels, buttons and custom age inputs. initFilterData later
     * gives them their lists and adapters.
     */
    private void initMoreFilter() {
        mRecyclerPopupSex = popupMoreView.findViewById(R.id.rv_filter_sex);
        mRecyclerPopupAge = popupMoreView.findViewById(R.id.rv_filter_age);
        mRecyclerPopupTime = popupMoreView.findViewById(R.id.rv_filter_time);
        mRecyclerPopupModel = popupMoreView.findViewById(R.id.rv_filter_model);
        mRecyclerPopupLight = popupMoreView.findViewById(R.id.rv_filter_light);
        mExpandable = popupMoreView.findViewById(R.id.el_filter_area);
        mTextOne = popupMoreView.findViewById(R.id.tv_filter_one);
        mTextTwo = popupMoreView.findViewById(R.id.tv_filter_two);
        mTextThree = popupMoreView.findViewById(R.id.tv_filter_three);
        mTextFour = popupMoreView.findViewById(R.id.tv_filter_four);
        mTextFive = popupMoreView.findViewById(R.id.tv_filter_five);
        mTextRegister = popupMoreView.findViewById(R.id.tv_filter_register);
        mTextReset = popupMoreView.findViewById(R.id.tv_filter_reset);
        mTextInto = popupMoreView.findViewById(R.id.tv_filter_into);
        mEtChooseThreeStart = popupMoreView.findViewById(R.id.et_filter_item_start_three);
        mEtChooseThreeEd = popupMoreView.findViewById(R.id.et_filter_item_end_three);
        mLlChooseThree = popupMoreView.findViewById(R.id.ll_choose_time_three);

        // Nested scrolling is turned off for all five grids, so their drags are not dispatched to
        // a nested-scrolling parent.
        mRecyclerPopupAge.setNestedScrollingEnabled(false);
        mRecyclerPopupSex.setNestedScrollingEnabled(false);
        mRecyclerPopupModel.setNestedScrollingEnabled(false);
        mRecyclerPopupTime.setNestedScrollingEnabled(false);
        mRecyclerPopupLight.setNestedScrollingEnabled(false);
    }

    /**
     * Creates the nine empty lists and adapters for the panel and gives each grid three columns.
     * The five light adapters get true as their second argument and the other four get false. Only
     * adapterLightOne goes on the highlight grid here; changeLight swaps in the others.
     */
    private void initFilterData() {
        oneList = new ArrayList<>();
        twoList = new ArrayList<>();
        threeList = new ArrayList<>();
        fourList = new ArrayList<>();
        lightListOne = new ArrayList<>();
        lightListTwo = new ArrayList<>();
        lightListThree = new ArrayList<>();
        lightListFour = new ArrayList<>();
        lightListFive = new ArrayList<>();
        mRecyclerPopupSex.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false));
        adapterOne = new FilterUsualAdapter(null, false);
        adapterTwo = new FilterUsualAdapter(null, false);
        adapterThree = new FilterUsualAdapter(null, false);
        adapterFour = new FilterUsualAdapter(null, false);
        adapterLightOne = new FilterUsualAdapter(null, true);
        adapterLightTwo = new FilterUsualAdapter(null, true);
        adapterLightThree = new FilterUsualAdapter(null, true);
        adapterLightFour = new FilterUsualAdapter(null, true);
        adapterLightFive = new FilterUsualAdapter(null, true);
        mRecyclerPopupAge.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false));
        mRecyclerPopupTime.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false));
        mRecyclerPopupLight.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false));
        mRecyclerPopupSex.setAdapter(adapterOne);
        mRecyclerPopupAge.setAdapter(adapterTwo);
        mRecyclerPopupTime.setAdapter(adapterThree);
        mRecyclerPopupLight.setAdapter(adapterLightOne);
        mRecyclerPopupModel.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false));
        mRecyclerPopupModel.setAdapter(adapterFour);
    }

    @Override
    public void initData() {
        defaultList = new ArrayList<>();
        modelList = new ArrayList<>();
        sexList = new ArrayList<>();
        // The drop-down lists are single vertical columns, while the panel grids use three
        // columns.
        mRecyclerDefault.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mRecyclerModel.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mRecyclerSex.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // Adapters start with no data. getPondFilterSuccess fills them.
        adapterDefault = new FilterPopupAdapter(null);
        mRecyclerDefault.setAdapter(adapterDefault);
        adapterModel = new FilterPopupAdapter(null);
        mRecyclerModel.setAdapter(adapterModel);
        adapterSex = new FilterPopupAdapter(null);
        mRecyclerSex.setAdapter(adapterSex);
        initFilterData();
        // The presenter is created here, so every later request and onHiddenChanged depend on
        // initData having run.
        presenter = new RecruitmentPresenter(this);
        presenter.getPondData(Util.getToken(activity), "0");
        presenter.getPondFilterData(Util.getToken(activity));
    }

    @Override
    public void setListener() {
        mTextDefault.setOnClickListener(this);
        mTextModel.setOnClickListener(this);
        mTextSex.setOnClickListener(this);
        mTextMore.setOnClickListener(this);
        // Tapping position 2 checks only that bean, shows its name on the label and sets order to
        // "2", as built in getPondFilterSuccess.
        adapterDefault.setOnItemClickListener((adapter1, view1, position) -> {
            List<HomeFilterUsualBean> data = ((FilterPopupAdapter) adapter1).getData();
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setChecked(false);
            }
            data.get(position).setChecked(true);
            adapter1.notifyDataSetChanged();
            mTextDefault.setText(data.get(position).getName());
            order = data.get(position).getKey();
            loadingDialog.show();
            pageNo = 1;
            presenter.getPondLoadMore(Util.getToken(activity),
                    trade, "0", fanfei, fcate, orderlight, area, timeslot,
                    order, pageNo, sex, age, start, ageEnd, false);
            if (popupDefault.isShowing()) {
                popupDefault.dismiss();
            }
        });
        // fcate takes the mode key, which is "0" to "3" for the four fixed entries.
        adapterModel.setOnItemClickListener((adapter1, view1, position) -> {
            List<HomeFilterUsualBean> data = ((FilterPopupAdapter) adapter1).getData();
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setChecked(false);
            }
            data.get(position).setChecked(true);
            adapter1.notifyDataSetChanged();
            fcate = data.get(position).getKey();
            mTextModel.setText(data.get(position).getName());
            loadingDialog.show();
            pageNo = 1;
            presenter.getPondLoadMore(Util.getToken(activity),
                    trade, "0", fanfei, fcate, orderlight, area, timeslot,
                    order, pageNo, sex, age, start, ageEnd, false);
            if (popupModel.isShowing()) {
                popupModel.dismiss();
            }
        });

        // Writes the same sex field as the panel's sex grid. Confirming the panel overwrites it
        // again from oneList, and mTextSex is not updated then.
        adapterSex.setOnItemClickListener((adapter1, view1, position) -> {
            List<HomeFilterUsualBean> data = ((FilterPopupAdapter) adapter1).getData();
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setChecked(false);
            }
            data.get(position).setChecked(true);
            adapter1.notifyDataSetChanged();
            String name = data.get(position).getName();
            // Every entry overwrites sex; "全部" carries key "0".
            sex = data.get(position).getKey();
            mTextSex.setText(name);
            loadingDialog.show();
            pageNo = 1;
            presenter.getPondLoadMore(Util.getToken(activity),
                    trade, "0", fanfei, fcate, orderlight, area, timeslot,
                    order, pageNo, sex, age, start, ageEnd, false);
            if (popupSex.isShowing()) {
                popupSex.dismiss();
            }
        });
        mSmartView.setOnRefreshLoadMoreListener(this);
        // The five tab labels, reset and confirm all go through onClick.
        mTextOne.setOnClickListener(this);
        mTextTwo.setOnClickListener(this);
        mTextThree.setOnClickListener(this);
        mTextFour.setOnClickListener(this);
        mTextFive.setOnClickListener(this);
        mTextReset.setOnClickListener(this);
        mTextInto.setOnClickListener(this);

        // Shows the custom age inputs when the last age entry is checked and hides them otherwise.
        // It runs on every whole-data change notice from adapterTwo and reads the last entry, so
        // it expects a non-empty list.
        adapterTwo.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                List<HomeFilterUsualBean> lists = adapterTwo.getData();
                if (lists.get(lists.size() - 1).isChecked()) {
                    mLlChooseThree.setVisibility(View.VISIBLE);
                } else {
                    mLlChooseThree.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    public void getPondDataSuccess(HomeDataBean bean) {
        int mendianid = bean.getData().getMendianid();
        int mendianuserid = bean.getData().getMendianuserid();
        int islogins = bean.getData().getIslogin();
        // Of the HomeContract callbacks, only order, cancel and order failure do anything; the
        // rest are left empty.
        HomePresenter presenter = new HomePresenter(new HomeContract.View() {
            @Override
            public void ordersSuccess(int position) {
                HomeDataBean.DataDTO.DataBean item = adapter.getData().get(position);
                item.setIsjiedan(1);
                adapter.notifyDataSetChanged();
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

            }

            @Override
            public void cancelSuccess(int position) {
                HomeDataBean.DataDTO.DataBean item = adapter.getData().get(position);
                item.setIsjiedan(0);
                adapter.notifyDataSetChanged();
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void ordersFail(String error,boolean islogin) {
                Util.loginAgain(error,activity);
            }

            @Override
            public void onSuccess(HomeNewData bean) {

            }

            @Override
            public void fail(String error) {

            }

            @Override
            public void loadMoreSuccess(HomeDataBean bean, boolean isLoadMore) {

            }

            @Override
            public void loadMoreFail(String error) {

            }

            @Override
            public void getALGFail(String error) {

            }
        });
        if (islogins==1){
            adapter = new HomeRecyclerAdapter(null, activity,
                    inflateView, 0, presenter, true, Util.getApi(activity), 0,true,loadingDialog);
        }else {
            adapter = new HomeRecyclerAdapter(null, activity,
                    inflateView, 0, presenter, true, Util.getApi(activity), 0,true,loadingDialog);
        }

        mRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mRecycler.setAdapter(adapter);
        // Both the rows and the ext_isfanfei flag come from the same reply.
        adapter.updateRes(bean.getData().getData(), bean.getData().getExt_isfanfei());
        // The empty image follows whole-data change notices from this point on. The observer is
        // added after updateRes, so the rows loaded just above do not trigger it.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (adapter.getData().size() == 0) {
                    mImgEmpty.setVisibility(View.VISIBLE);
                } else {
                    mImgEmpty.setVisibility(View.GONE);
                }
            }
        });
        // Stores the two ids from each first-page build under the keys mendianid and
        // mendianuserid, overwriting earlier values.
        SpUtils.getInstance(getActivity()).setInt("mendianid", mendianid);
        SpUtils.getInstance(getActivity()).setInt("mendianuserid", mendianuserid);
    }

    @Override
    public void getPondLoadMoreSuccess(HomeDataBean bean, boolean isLoadMore) {
        if (isLoadMore) {
            adapter.addData(bean.getData().getData());
            if (mSmartView.isLoading()) {
                mSmartView.finishLoadMore();
            }
        } else {
            // Reached when no getPondData reply has built the adapter yet, for example if that
            // first request failed.
            if (adapter == null) {
                getPondDataSuccess(bean);
            } else {
                adapter.updateRes(bean.getData().getData(), bean.getData().getExt_isfanfei());
            }
            if (mSmartView.isRefreshing()) {
                mSmartView.finishRefresh();
            }
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

    }

    @Override
    public void getPondFilterSuccess(HomeFilterBean bean) {
        //默认排序
        defaultList.clear();
        // Three fixed sort entries with keys "0" to "2". replaceData restores the check to the
        // first entry, but mTextDefault and order keep their last values.
        for (int i = 0; i < 3; i++) {
            HomeFilterUsualBean homeFilterUsualBean = new HomeFilterUsualBean();
            if (i == 0) {
                homeFilterUsualBean.setChecked(true);
                homeFilterUsualBean.setName("默认排序");
                homeFilterUsualBean.setKey(String.valueOf(i));
            } else if (i == 1) {
                homeFilterUsualBean.setChecked(false);
                homeFilterUsualBean.setName("时间排序");
                homeFilterUsualBean.setKey(String.valueOf(i));
            } else {
                homeFilterUsualBean.setChecked(false);
                homeFilterUsualBean.setName("价格排序");
                homeFilterUsualBean.setKey(String.valueOf(i));
            }
            defaultList.add(homeFilterUsualBean);
        }
        adapterDefault.replaceData(defaultList);
        //合作模式
        modelList.clear();
        for (int i = 0; i < 4; i++) {
            HomeFilterUsualBean homeFilterUsualBean = new HomeFilterUsualBean();

            if (i == 0) {
                homeFilterUsualBean.setName("全部模式");
                homeFilterUsualBean.setChecked(true);
                homeFilterUsualBean.setKey(String.valueOf(0));

            } else if (i == 1) {
                homeFilterUsualBean.setName("一次性返费");
                homeFilterUsualBean.setChecked(false);
                homeFilterUsualBean.setKey(String.valueOf(1));
            } else if (i == 2) {
                homeFilterUsualBean.setName("连续性返费");
                homeFilterUsualBean.setChecked(false);
                homeFilterUsualBean.setKey(String.valueOf(2));
            } else {
                homeFilterUsualBean.setName("小时工");
                homeFilterUsualBean.setChecked(false);
                homeFilterUsualBean.setKey(String.valueOf(3));
            }
            modelList.add(homeFilterUsualBean);
        }
        // The mode list is only loaded into an empty adapter, so after a reset the drop-down keeps
        // the mode the user checked.
        if (adapterModel.getData().size() == 0) {
            adapterModel.replaceData(modelList);
        }

        //性别选择
        sexList.clear();
        // This local list hides the sex field until the method ends.
        List<String> sex = bean.getSex();
        for (int i = 0; i < sex.size(); i++) {
            HomeFilterUsualBean homeFilterUsualBean = new HomeFilterUsualBean();
            homeFilterUsualBean.setName(sex.get(i));
            if (i == 0) {
                homeFilterUsualBean.setChecked(true);
            } else {
                homeFilterUsualBean.setChecked(false);
            }
            // Drop-down keys are chosen by name: 不限 or 全部 give "0", 男 gives "1", and any other
            // name gives "2".
            if (sex.get(i).equals("不限") || sex.get(i).equals("全部")) {
                homeFilterUsualBean.setKey(String.valueOf(0));
            } else if (sex.get(i).equals("男")) {
                homeFilterUsualBean.setKey(String.valueOf(1));
            } else {
                homeFilterUsualBean.setKey(String.valueOf(2));
            }
            sexList.add(homeFilterUsualBean);
        }
        adapterSex.replaceData(sexList);

        //更多排序
        //性别选择
        oneList.clear();
        if (sex!=null){
            for (int i = 0; i < sex.size(); i++) {
                HomeFilterUsualBean homeFilterUsualBean = new HomeFilterUsualBean();
                if (i == 0) {
                    homeFilterUsualBean.setChecked(true);
                } else {
                    homeFilterUsualBean.setChecked(false);
                }
                homeFilterUsualBean.setName(sex.get(i));
                // Keys here are the position minus one, so the first entry gets "-1". For the
                // server's four entries (全部, 不限, 男, 女) that gives "-1", "0", "1" and "2"; the
                // drop-down maps the same labels by name to "0", "0", "1" and "2".
                homeFilterUsualBean.setKey(String.valueOf(i-1));
                oneList.add(homeFilterUsualBean);
            }
            adapterOne.replaceData(oneList);
        }

        //年龄选择
        List<String> age = bean.getAge();
        // Age keys are positions, so checking the third entry gives age 2. The last entry is the
        // custom range that adapterTwo's observer watches.
        twoList.clear();
        if (age!=null){
            for (int i = 0; i < age.size(); i++) {
                HomeFilterUsualBean homeFilterUsualBean = new HomeFilterUsualBean();
                if (i == 0) {
                    homeFilterUsualBean.setChecked(true);
                } else {
                    homeFilterUsualBean.setChecked(false);
                }
                homeFilterUsualBean.setName(age.get(i));
                homeFilterUsualBean.setKey(String.valueOf(i));
                twoList.add(homeFilterUsualBean);
            }
            adapterTwo.replaceData(twoList);
        }
        //返费链选择
        fourList.clear();
        // This local hides the fanfei field. Rebate entries start unchecked with position keys, so
        // with nothing checked setParams leaves fanfei empty.
        List<String> fanfei = bean.getFanfei();
        if (fanfei != null) {
            for (int i = 0; i < fanfei.size(); i++) {
                HomeFilterUsualBean homeFilterUsualBean = new HomeFilterUsualBean();
                homeFilterUsualBean.setChecked(false);
                homeFilterUsualBean.setName(fanfei.get(i));
                homeFilterUsualBean.setKey(String.valueOf(i));
                fourList.add(homeFilterUsualBean);
            }
            adapterFour.replaceData(fourList);
        }
        //时间段选择
        List<String> timeslot = bean.getTimeslot();
        // Time slot keys are positions, and the first is checked, which matches the "0" that
        // setParams treats as the default colour case.
        threeList.clear();
        if (timeslot!=null){
            for (int i = 0; i < timeslot.size(); i++) {
                HomeFilterUsualBean homeFilterUsualBean = new HomeFilterUsualBean();
                if (i == 0) {
                    homeFilterUsualBean.setChecked(true);
                } else {
                    homeFilterUsualBean.setChecked(false);
                }
                homeFilterUsualBean.setName(timeslot.get(i));
                homeFilterUsualBean.setKey(String.valueOf(i));
                threeList.add(homeFilterUsualBean);
            }
            adapterThree.replaceData(threeList);
        }
        //其他
        List<HomeFilterBean.OrderlightDTO> orderlight = bean.getOrderlight();
        // The local orderlight hides the field of that name. Each group's name goes on a tab label
        // and its values into that tab's list. Groups from the fifth on all land in tab five and
        // each one clears it, so with six groups tab five shows the sixth.
        if (orderlight != null) {
            for (int i = 0; i < orderlight.size(); i++) {
                if (i == 0) {
                    mTextOne.setText(orderlight.get(i).getName());
                    lightListOne.clear();
                    List<String> list = orderlight.get(i).getList();
                    for (int j = 0; j < list.size(); j++) {
                        HomeFilterUsualBean homeFilterUsualBean = new HomeFilterUsualBean();
                        homeFilterUsualBean.setChecked(false);
                        homeFilterUsualBean.setName(list.get(j));
                        lightListOne.add(homeFilterUsualBean);
                    }
                    adapterLightOne.replaceData(lightListOne);
                } else if (i == 1) {
                    mTextTwo.setText(orderlight.get(i).getName());
                    lightListTwo.clear();
                    List<String> list = orderlight.get(i).getList();
                    for (int j = 0; j < list.size(); j++) {
                        HomeFilterUsualBean homeFilterUsualBean = new HomeFilterUsualBean();
                        homeFilterUsualBean.setChecked(false);
                        homeFilterUsualBean.setName(list.get(j));
                        lightListTwo.add(homeFilterUsualBean);
                    }
                    adapterLightTwo.replaceData(lightListTwo);
                } else if (i == 2) {
                    mTextThree.setText(orderlight.get(i).getName());
                    lightListThree.clear();
                    List<String> list = orderlight.get(i).getList();
                    for (int j = 0; j < list.size(); j++) {
                        HomeFilterUsualBean homeFilterUsualBean = new HomeFilterUsualBean();
                        homeFilterUsualBean.setChecked(false);
                        homeFilterUsualBean.setName(list.get(j));
                        lightListThree.add(homeFilterUsualBean);
                    }
                    adapterLightThree.replaceData(lightListThree);
                } else if (i == 3) {
                    mTextFour.setText(orderlight.get(i).getName());
                    lightListFour.clear();
                    List<String> list = orderlight.get(i).getList();
                    for (int j = 0; j < list.size(); j++) {
                        HomeFilterUsualBean homeFilterUsualBean = new HomeFilterUsualBean();
                        homeFilterUsualBean.setChecked(false);
                        homeFilterUsualBean.setName(list.get(j));
                        lightListFour.add(homeFilterUsualBean);
                    }
                    adapterLightFour.replaceData(lightListFour);
                } else {
                    mTextFive.setText(orderlight.get(i).getName());
                    lightListFive.clear();
                    List<String> list = orderlight.get(i).getList();
                    for (int j = 0; j < list.size(); j++) {
                        HomeFilterUsualBean homeFilterUsualBean = new HomeFilterUsualBean();
                        homeFilterUsualBean.setChecked(false);
                        homeFilterUsualBean.setName(list.get(j));
                        lightListFive.add(homeFilterUsualBean);
                    }
                    adapterLightFive.replaceData(lightListFive);
                }
            }
        }

        // Area is only rebuilt when the reply has it. Then the current city name is shown and a
        // new FilterRecyclerAdapter replaces any earlier one.
        if (bean.getArea() != null) {
            mTextRegister.setText(bean.getCurrentCity().getName());
            adapterExpandable = new FilterRecyclerAdapter(bean.getArea(), activity, mExpandable);
            mExpandable.setAdapter(adapterExpandable);
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

    }

    @Override
    public void getMineFilterSuccess(HomeFilterBean bean) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_filter_reset:
                // Reset only fetches the filter options again; the request fields change on the
                // next confirm.
                presenter.getPondFilterData(Util.getToken(activity));
                break;
            case R.id.tv_filter_into:
                // If validation fails, the panel stays open.
                if (!setParams()) {
                    break;
                }
                pageNo = 1;
                // After setParams, fanfeip equals fanfei, so this sends the same rebate code that
                // a refresh would.
                presenter.getPondLoadMore(Util.getToken(activity),
                        trade, "0", fanfeip, fcate, orderlight, area, timeslot,
                        order, pageNo, sex, age, start, ageEnd, false);
                if (popupMore.isShowing()) {
                    popupMore.dismiss();
                }
                break;

            case R.id.tv_filter_one:
                changeLight(0);
                changeTextColor(0);
                break;
            case R.id.tv_filter_two:
                changeLight(1);
                changeTextColor(1);
                break;
            case R.id.tv_filter_three:
                changeLight(2);
                changeTextColor(2);
                break;
            case R.id.tv_filter_four:
                changeLight(3);
                changeTextColor(3);
                break;
            case R.id.tv_filter_five:
                changeLight(4);
                changeTextColor(4);
                break;
            // The three single-choice popups open directly under their header label with no
            // offset.
            case R.id.tv_pond_default:
                Util.showAsDropDown(popupDefault, v, 0, 0);
                break;
            case R.id.tv_pond_model:
                Util.showAsDropDown(popupModel, v, 0, 0);
                break;
            case R.id.tv_pond_sex:
                Util.showAsDropDown(popupSex, v, 0, 0);
                break;
            case R.id.tv_pond_more:
                Util.showAsDropDown_quan(popupMore, v, 0, 0);
                break;
        }
    }

    /**
     * Copies the panel's checked entries into the request fields and returns whether the request
     * may go. Sex, age, time slot, rebate and area are written before the custom age check. A
     * failed check therefore still leaves them changed for the next refresh or load-more.
     */
    private boolean setParams() {
        List<HomeFilterUsualBean> oneLists = adapterOne.getData();
        // If several entries are checked, the last one wins. If none is, sex keeps its earlier
        // value, which may come from the sex drop-down; age and timeslot behave the same way.
        for (int i = 0; i < oneLists.size(); i++) {
            if (oneLists.get(i).isChecked()) {
                sex = oneLists.get(i).getKey();
            }
        }
        List<HomeFilterUsualBean> twoLists = adapterTwo.getData();
        for (int i = 0; i < twoLists.size(); i++) {
            if (twoLists.get(i).isChecked()) {
                // parseInt relies on these keys being the position digits that
                // getPondFilterSuccess assigns.
                age = Integer.parseInt(twoLists.get(i).getKey());
            }
        }

        List<HomeFilterUsualBean> data = adapterThree.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isChecked()) {
                timeslot = data.get(i).getKey();
            }
        }

        // Both rebate fields are cleared first, so unchecking every rebate entry sends no rebate
        // filter.
        fanfei = "";
        fanfeip = "";
        List<HomeFilterUsualBean> data1 = adapterFour.getData();
        for (int i = 0; i < data1.size(); i++) {
            if (data1.get(i).isChecked()) {
                fanfei = data1.get(i).getKey();
                fanfeis = Integer.parseInt(fanfei);
                // The rebate form's code is the index plus one (key "2" gives "3"). Every request
                // sends it, so refresh, the drop-downs and load-more filter alike.
                fanfeip = String.valueOf(fanfeis + 1);
                fanfei = fanfeip;
            }
        }
        // Each highlight tab appends its checked names, each followed by a comma. A tab with
        // nothing checked adds an empty string.
        int notNum = 0;
        String orderLights = "";
        List<HomeFilterUsualBean> lightLists = adapterLightOne.getData();
        for (int i = 0; i < lightLists.size(); i++) {
            if (lightLists.get(i).isChecked()) {
                orderLights += lightLists.get(i).getName() + ",";
            } else {
                notNum++;
            }
        }
        if (notNum == lightLists.size()) {
            orderLights = "";
        }

        int notNum2 = 0;
        String orderLights2 = "";
        List<HomeFilterUsualBean> lightLists2 = adapterLightTwo.getData();
        for (int i = 0; i < lightLists2.size(); i++) {
            if (lightLists2.get(i).isChecked()) {
                orderLights2 += lightLists2.get(i).getName() + ",";
            } else {
                notNum2++;
            }
        }
        if (notNum2 == lightLists2.size()) {
            orderLights2 = "";
        }

        int notNum3 = 0;
        String orderLights3 = "";
        List<HomeFilterUsualBean> lightLists3 = adapterLightThree.getData();
        for (int i = 0; i < lightLists3.size(); i++) {
            if (lightLists3.get(i).isChecked()) {
                orderLights3 += lightLists3.get(i).getName() + ",";
            } else {
                notNum3++;
            }
        }
        if (notNum3 == lightLists3.size()) {
            orderLights3 = "";
        }

        int notNum4 = 0;
        String orderLights4 = "";
        List<HomeFilterUsualBean> lightLists4 = adapterLightFour.getData();
        for (int i = 0; i < lightLists4.size(); i++) {
            if (lightLists4.get(i).isChecked()) {
                orderLights4 += lightLists4.get(i).getName() + ",";
            } else {
                notNum4++;
            }
        }
        if (notNum4 == lightLists4.size()) {
            orderLights4 = "";
        }

        int notNum5 = 0;
        String orderLights5 = "";
        List<HomeFilterUsualBean> lightLists5 = adapterLightFive.getData();
        for (int i = 0; i < lightLists5.size(); i++) {
            if (lightLists5.get(i).isChecked()) {
                orderLights5 += lightLists5.get(i).getName() + ",";
            } else {
                notNum5++;
            }
        }
        if (notNum5 == lightLists5.size()) {
            orderLights5 = "";
        }


        // area keeps its last value when the area list was never built.
        if (adapterExpandable != null) {
            area = adapterExpandable.getIds();
        }

        // When the custom age entry is checked, both inputs must be filled. Otherwise a toast is
        // shown and the method returns early, leaving start, ageEnd, orderlight and the button
        // colour as they were and not showing the loading dialog; the confirm handler then sends
        // no request.
        List<HomeFilterUsualBean> lists = adapterTwo.getData();
        if (!lists.isEmpty() && lists.get(lists.size() - 1).isChecked()) {
            String startNum = mEtChooseThreeStart.getText().toString();
            String endNum = mEtChooseThreeEd.getText().toString();
            if (TextUtils.isEmpty(startNum) || TextUtils.isEmpty(endNum)) {
                Toast.makeText(activity, "请输入起始以及结束年龄", Toast.LENGTH_SHORT).show();
                return false;
            }
            start = startNum;
            ageEnd = endNum;
        }
        // Example: tab one has A and B checked and tab three has C. That gives "A,B," + "" + "C,"
        // + "" + "", and cutting the last comma leaves "A,B,C".
        orderlight = orderLights + orderLights2 + orderLights3 + orderLights4 + orderLights5;
        if (orderlight.length() > 0) {
            orderlight = orderlight.substring(0, orderlight.length() - 1);
        }
        // The "more" label returns to the normal colour only when every more-panel value is at its
        // default: sex "-1" or "0", age 0, timeslot "0" and empty fanfei, area and orderlight. Any
        // other value highlights it.
        if ((sex.equals("0") || sex.equals("-1")) && age == 0 && timeslot.equals("0") && TextUtils.isEmpty(fanfei) && TextUtils.isEmpty(area) && TextUtils.isEmpty(orderlight.trim())) {
            mTextMore.setTextColor(getResources().getColor(R.color.text_usual_color));
        } else {
            mTextMore.setTextColor(getResources().getColor(R.color.money_color));
        }

        // The dialog is shown only on success, just before the caller sends the request.
        loadingDialog.show();
        return true;
    }

    /**
     * Puts the tab's adapter on the one shared grid. Checks live in each adapter's beans, so
     * switching tabs keeps earlier picks and setParams reads all five. Any position past 3 shows
     * tab five.
     */
    private void changeLight(int position) {
        if (position == 0) {
            mRecyclerPopupLight.setAdapter(adapterLightOne);
        } else if (position == 1) {
            mRecyclerPopupLight.setAdapter(adapterLightTwo);
        } else if (position == 2) {
            mRecyclerPopupLight.setAdapter(adapterLightThree);
        } else if (position == 3) {
            mRecyclerPopupLight.setAdapter(adapterLightFour);
        } else {
            mRecyclerPopupLight.setAdapter(adapterLightFive);
        }
    }

    /**
     * Resets all five tab labels to the normal colour, then highlights the one at position. As in
     * changeLight, positions past 3 mean tab five.
     */
    private void changeTextColor(int position) {
        mTextOne.setTextColor(getResources().getColor(R.color.text_usual_color));
        mTextTwo.setTextColor(getResources().getColor(R.color.text_usual_color));
        mTextThree.setTextColor(getResources().getColor(R.color.text_usual_color));
        mTextFour.setTextColor(getResources().getColor(R.color.text_usual_color));
        mTextFive.setTextColor(getResources().getColor(R.color.text_usual_color));

        if (position == 0) {
            mTextOne.setTextColor(getResources().getColor(R.color.money_color));
        } else if (position == 1) {
            mTextTwo.setTextColor(getResources().getColor(R.color.money_color));
        } else if (position == 2) {
            mTextThree.setTextColor(getResources().getColor(R.color.money_color));
        } else if (position == 3) {
            mTextFour.setTextColor(getResources().getColor(R.color.money_color));
        } else {
            mTextFive.setTextColor(getResources().getColor(R.color.money_color));
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNo++;
        presenter.getPondLoadMore(Util.getToken(activity),
                trade, "0", fanfeip, fcate, orderlight, area, timeslot,
                order, pageNo, sex, age, start, ageEnd, true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        presenter.getPondLoadMore(Util.getToken(activity),
                trade, "0", fanfei, fcate, orderlight, area, timeslot,
                order, pageNo, sex, age, start, ageEnd, false);

    }

    @Override
    public void getMineDataSuccess(RecruitmentMineBean bean, boolean isLoadMore) {

    }

    @Override
    public void getDataFail(String error) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (mSmartView.isRefreshing()) {
            mSmartView.finishRefresh();
        }
        if (mSmartView.isLoading()) {
            mSmartView.finishLoadMore();
            pageNo--;
        }
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void cancelOrderSuccess(int position) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            pageNo = 1;
            if (loadingDialog != null) {
                loadingDialog.show();
            }
            presenter.getPondLoadMore(Util.getToken(activity),
                    trade, "0", fanfei, fcate, orderlight, area, timeslot, order, pageNo,
                    sex, age, start, ageEnd, false);
        }
    }
}
