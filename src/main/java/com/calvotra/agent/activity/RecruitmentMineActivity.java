/*
 * Shows the user's own recruitment orders in a paged list with pull-to-refresh and load-more, and
 * lets the user narrow that list. There are three single-choice drop-down popups (sort, order
 * scope and hiring status) and one multi-section filter popup. All filter values live in activity
 * fields, and every filter change sends them to RecruitmentPresenter.getMineData for page 1; the
 * result returns in getMineDataSuccess, which replaces or appends rows. The option lists for every
 * popup are built when getMineFilterData answers in getMineFilterSuccess, and setParams reads the
 * large popup's selections back when the user confirms. MinePagePresenter handles a row's featured
 * request and reports through featSuccess. initView must run before initData, and initData before
 * setListener, because each uses views or adapters the earlier one creates.
 */
package com.calvotra.agent.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.calvotra.agent.R;
import com.calvotra.agent.adatper.FilterPopupAdapter;
import com.calvotra.agent.adatper.FilterRecyclerAdapter;
import com.calvotra.agent.adatper.FilterUsualAdapter;
import com.calvotra.agent.adatper.RecruitmentMineAdapter;
import com.calvotra.agent.bean.FeatBean;
import com.calvotra.agent.bean.HomeDataBean;
import com.calvotra.agent.bean.HomeFilterBean;
import com.calvotra.agent.bean.HomeFilterUsualBean;
import com.calvotra.agent.bean.MinePageBean;
import com.calvotra.agent.bean.MineShareBean;
import com.calvotra.agent.bean.RecruitmentMineBean;
import com.calvotra.agent.bean.ResultBean;
import com.calvotra.agent.contract.MinePageContract;
import com.calvotra.agent.contract.RecruitmentContract;
import com.calvotra.agent.dialog.LoadingDialog;
import com.calvotra.agent.presenter.MinePagePresenter;
import com.calvotra.agent.presenter.RecruitmentPresenter;
import com.calvotra.agent.units.Util;
import com.calvotra.agent.view.ScrollFloatinigButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 招聘系列我发布招聘
 */
public class RecruitmentMineActivity extends BaseOtherActivity implements RecruitmentContract.View, OnRefreshLoadMoreListener, View.OnClickListener, MinePageContract.View {

    //顶栏
    private LinearLayout backwork;
    /**
     * Top-bar labels: the first three open the sort, scope and status popups and then show the
     * chosen option's name, and mTextMore opens the full filter popup and changes color in
     * setParams.
     */
    private TextView mTextDefault, mTextModel, mTextStatus, mTextMore;
    //RecyclerView
    private SmartRefreshLayout mSmartView;
    private RecyclerView mRecycler;
    //寻找人中
    private View mImgEmpty;
    //加载
    private LoadingDialog loadingDialog;
    //下单
    private ScrollFloatinigButton mTextOrder;

    //全局数据
    private String token;
    /**
     * Filter values sent with every getMineData call, all starting empty; order, type and status
     * come from the top-bar popups, and the rest from setParams when the full filter popup is
     * confirmed.
     */
    private String fanfei = "", orderlight = "", area = "", timeslot = "", order = "", status = "";
    /**
     * Rebate code that setParams computes as the chosen option's index plus one; it is left
     * unassigned until the full filter popup first sets it.
     */
    private String fanfeip;
    private int fanfeis;
    /**
     * 1-based page of the list: set to 1 by every filter change, refresh and onRestart, raised by
     * onLoadMore, and lowered again by getDataFail when a load more fails.
     */
    private int pageNo = 1;
    /**
     * Key of the chosen sex option; getMineFilterSuccess keys the first option "-1", the second
     * "0", and so on.
     */
    private String sex = "";
    /**
     * Index of the chosen age option, parsed from its key; 0 is the first option.
     */
    private int age = 0;
    /**
     * Custom age range typed into the two fields, copied only when the last age option is checked
     * and both fields are filled.
     */
    private String start = "";
    private String ageEnd = "";
    private String type = "";

    //接口请求
    private RecruitmentPresenter presenter;
    /**
     * Sends the featured request for a row; the result returns in featSuccess.
     */
    private MinePagePresenter presenterNext;

    //筛选 model
    private List<HomeFilterUsualBean> defaultList;
    /**
     * Fixed option lists for the sort, scope and status popups, rebuilt in getMineFilterSuccess;
     * sexList holds the hiring-status options.
     */
    private List<HomeFilterUsualBean> modelList;
    private List<HomeFilterUsualBean> sexList;

    //筛选布局对象
    private View popupDefaultView, popupModelView, popupSexView, popupMoreView;
    //单条
    private PopupWindow popupDefault, popupModel, popupSex, popupMore;
    //筛选列表
    private RecyclerView mRecyclerDefault, mRecyclerModel, mRecyclerSex;
    //filter adapter
    private FilterPopupAdapter adapterDefault, adapterModel, adapterStatus;
    //adapter
    private RecruitmentMineAdapter adapter;

    //下拉筛选数据
    private RecyclerView mRecyclerPopupSex,//性别
            mRecyclerPopupAge,//年龄
            mRecyclerPopupTime,//时间段
            mRecyclerPopupModel,//返费类型
            mRecyclerPopupLight;//标签
    //下拉城市筛选列表
    private ExpandableListView mExpandable;
    //标签 分类四
    private TextView mTextFour;
    //标签 分类
    private TextView mTextFive, mTextOne, mTextTwo, mTextThree,
            //当前城市
            mTextRegister,
            //重置,完成
            mTextReset, mTextInto;
    //popup 占位
    private RelativeLayout popupMore_dimiss_more;

    //adapter
    private FilterUsualAdapter adapterOne, adapterTwo, adapterThree, adapterFour, adapterLightOne,
            adapterLightTwo, adapterLightThree, adapterLightFour, adapterLightFive;
    //adapter 选择城市
    private FilterRecyclerAdapter adapterExpandable;

    //性别
    private List<HomeFilterUsualBean> oneList;
    //年龄
    private List<HomeFilterUsualBean> twoList;
    //时间段
    private List<HomeFilterUsualBean> threeList;
    //返费类型
    private List<HomeFilterUsualBean> fourList;
    //标签
    private List<HomeFilterUsualBean> lightListOne, lightListTwo, lightListThree, lightListFour, lightListFive;

    //年龄选择时间段筛选
    private View mLlChooseThree;
    /**
     * Start and end of the custom age range, inside mLlChooseThree, which is visible only while
     * the last age option is checked.
     */
    private EditText mEtChooseThreeStart;
    private EditText mEtChooseThreeEd;

    private int flagNum = 0;
    private RecruitmentMineBean beans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only sets the layout; the findViewById lookups in initView read their views from it.
        setContentView(R.layout.mine_recruitment_fragment_layout);
    }

    /**
     * Looks up the screen's views and builds the four filter popups. The three single-choice
     * popups share one layout, but each is inflated separately so that each has its own
     * RecyclerView and cancel view.
     */
    @Override
    void initView() {
        backwork = findViewById(R.id.ll_recruitment_back_work);
        mTextDefault = findViewById(R.id.tv_recruitment_mine_default);
        mTextModel = findViewById(R.id.tv_recruitment_mine_model);
        mTextStatus = findViewById(R.id.tv_recruitment_mine_sex);
        mTextMore = findViewById(R.id.tv_recruitment_mine_more);

        mSmartView = findViewById(R.id.srl_recruitment_mine);
        mRecycler = findViewById(R.id.rv_recruitment_mine);

        mTextOrder = findViewById(R.id.tv_recruitment_grab);

        mImgEmpty = findViewById(R.id.img_recruitment_mine_empty);

        loadingDialog = new LoadingDialog(this);

        popupDefaultView = LayoutInflater.from(this).inflate(R.layout.filter_single_layout, null);
        // Full-screen and focusable, so the popup covers the list under its shadow background and
        // takes input until it is dismissed.
        popupDefault = new PopupWindow(popupDefaultView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        popupDefault.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.shadow_bk)));
        Util.cancelView(popupDefaultView.findViewById(R.id.view_filter_cancel), popupDefault);
        mRecyclerDefault = popupDefaultView.findViewById(R.id.rv_filter);

        popupModelView = LayoutInflater.from(this).inflate(R.layout.filter_single_layout, null);
        popupModel = new PopupWindow(popupModelView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        popupModel.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.shadow_bk)));
        Util.cancelView(popupModelView.findViewById(R.id.view_filter_cancel), popupModel);
        mRecyclerModel = popupModelView.findViewById(R.id.rv_filter);

        popupSexView = LayoutInflater.from(this).inflate(R.layout.filter_single_layout, null);
        popupSex = new PopupWindow(popupSexView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        popupSex.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.shadow_bk)));
        Util.cancelView(popupSexView.findViewById(R.id.view_filter_cancel), popupSex);
        mRecyclerSex = popupSexView.findViewById(R.id.rv_filter);

        // The full filter popup uses its own layout and gets no shadow background here.
        popupMoreView = LayoutInflater.from(this).inflate(R.layout.filter_all_layout, null);
        popupMore = new PopupWindow(popupMoreView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        Util.cancelView(popupMoreView.findViewById(R.id.cancel_recruitment_filter), popupMore);

        // Must run here, because initFilterData in initData and setListener both use the views
        // this finds.
        initMoreFilter();
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; for example, 13 dp at density
     * 2.75 gives 35.75 + 0.5 = 36.25, so 36 px.
     */
    private int dpToPx(Context context, float dip) {
        // 获取设备的像素密度（density）
        final float scale = context.getResources().getDisplayMetrics().density;
        // 将dp转换为px
        return (int) (dip * scale + 0.5f);
    }

    @Override
    void initData() {
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.striving_talent_shaixuan);
        int sizeInPx = dpToPx(this, 13);
        // setCompoundDrawables draws with the bounds the drawable already has, so they are set
        // first to a 13 dp square; without them it would draw at zero size.
        drawable.setBounds(0, 0, sizeInPx, sizeInPx); // 左、上、右、下
        mTextMore.setCompoundDrawables(null, null, drawable, null);

        // Created before getMineFilterData is sent, since getMineFilterSuccess clears and refills
        // them.
        defaultList = new ArrayList<>();
        modelList = new ArrayList<>();
        sexList = new ArrayList<>();

        presenter = new RecruitmentPresenter(this);
        presenterNext = new MinePagePresenter(this);

        mRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts with no rows, which getMineDataSuccess fills; the adapter also receives the
        // presenter, the loading dialog and this activity.
        adapter = new RecruitmentMineAdapter(null, presenter, loadingDialog,this);
        mRecycler.setAdapter(adapter);

        mRecyclerDefault.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerModel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerSex.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        adapterDefault = new FilterPopupAdapter(null);
        mRecyclerDefault.setAdapter(adapterDefault);

        adapterModel = new FilterPopupAdapter(null);
        mRecyclerModel.setAdapter(adapterModel);

        adapterStatus = new FilterPopupAdapter(null);
        mRecyclerSex.setAdapter(adapterStatus);

        // Builds the full-popup adapters; setListener registers an observer on adapterTwo, so this
        // call must come first.
        initFilterData();

        // Cached token used only for the featured call; the list requests read Util.getToken
        // afresh each time.
        token = Util.getToken(this);

        // First load: page 1 with every filter empty and age 0, not a load more, so the result
        // replaces the list.
        presenter.getMineData(Util.getToken(this), "", "", "", "", "", 1, "", 0, "", "", "", "", false);
        // Requests the filter options; getMineFilterSuccess turns them into the popup lists.
        presenter.getMineFilterData(Util.getToken(this));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen reloads page 1 with the current filter values.
        pageNo = 1;
        presenter.getMineData(Util.getToken(this), fanfei, orderlight, area, timeslot, order, pageNo, sex, age, start, ageEnd, type, status, false);
    }

    @Override
    void setListener() {
        // A row click reports its position and a status value, which go to presenterNext.featured
        // with the cached token; featSuccess later updates the row at that same position.
        adapter.setOnItemClickListener(new RecruitmentMineAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int pos, int status, View view) {
                presenterNext.featured(token, status, pos);
            }

        });

        // Single-choice pattern shared by the three top-bar popups: uncheck every option, check
        // the tapped one, redraw, and show its name in the bar label. A new choice resets pageNo
        // to 1, since the earlier pages no longer match the filter.
        adapterDefault.setOnItemClickListener((adapter1, view, position) -> {
            List<HomeFilterUsualBean> data = adapter1.getData();
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setChecked(false);
            }
            data.get(position).setChecked(true);
            adapter1.notifyDataSetChanged();
            mTextDefault.setText(data.get(position).getName());

            // The sort key is the option's index: "0" for default, "1" for time and "2" for price,
            // as built in getMineFilterSuccess.
            order = data.get(position).getKey();
            loadingDialog.show();
            pageNo = 1;
            presenter.getMineData(Util.getToken(this), fanfei, orderlight, area, timeslot, order, pageNo, sex, age, start, ageEnd, type, status, false);

            if (popupDefault.isShowing()) {
                popupDefault.dismiss();
            }
        });

        adapterModel.setOnItemClickListener((adapter1, view, position) -> {
            List<HomeFilterUsualBean> data = adapter1.getData();
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setChecked(false);
            }
            data.get(position).setChecked(true);
            adapter1.notifyDataSetChanged();

            // The scope key "0", "1" or "2" is sent as type; unlike status, the all-orders option
            // here still sends "0".
            type = data.get(position).getKey();

            mTextModel.setText(data.get(position).getName());

            loadingDialog.show();
            pageNo = 1;
            presenter.getMineData(Util.getToken(this), fanfei, orderlight, area, timeslot, order, pageNo, sex, age, start, ageEnd, type, status, false);

            if (popupModel.isShowing()) {
                popupModel.dismiss();
            }
        });

        adapterStatus.setOnItemClickListener((adapter1, view, position) -> {
            List<HomeFilterUsualBean> data = adapter1.getData();
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setChecked(false);
            }
            data.get(position).setChecked(true);
            adapter1.notifyDataSetChanged();

            String s = data.get(position).getName();
            // The all-orders option is matched by its name and sends an empty status instead of
            // its key "0"; the other options send "1" for hiring or "2" for stopped.
            if (!s.equals("全部订单")) {
                status = data.get(position).getKey();
            } else {
                status = "";
            }

            mTextStatus.setText(s);

            loadingDialog.show();
            pageNo = 1;
            presenter.getMineData(Util.getToken(this), fanfei, orderlight, area, timeslot, order, pageNo, sex, age, start, ageEnd, type, status, false);

            if (popupSex.isShowing()) {
                popupSex.dismiss();
            }
        });

        mSmartView.setOnRefreshLoadMoreListener(this);//刷新,加载

        //popup Filter
        mTextOne.setOnClickListener(this);
        mTextTwo.setOnClickListener(this);
        mTextThree.setOnClickListener(this);
        mTextFour.setOnClickListener(this);
        mTextFive.setOnClickListener(this);

        backwork.setOnClickListener(this);

        mTextReset.setOnClickListener(this);
        mTextInto.setOnClickListener(this);
        popupMore_dimiss_more.setOnClickListener(this);

        //顶部筛选 Filter
        mTextDefault.setOnClickListener(this);
        mTextModel.setOnClickListener(this);
        mTextStatus.setOnClickListener(this);
        mTextMore.setOnClickListener(this);

        mTextOrder.setOnClickListener(this);
        // Toggles the empty image by row count. It reacts only to onChanged, which
        // notifyDataSetChanged triggers, as in cancelOrderSuccess, featSuccess and
        // getMineFilterSuccess.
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

        //当选中最后一项,展示开始结束年龄布局时
        adapterTwo.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // Expects at least one age option whenever this fires, since it reads the last one.
            @Override
            public void onChanged() {
                super.onChanged();
                List<HomeFilterUsualBean> data = adapterTwo.getData();
                if (data.get(data.size() - 1).isChecked()) {
                    mLlChooseThree.setVisibility(View.VISIBLE);
                } else {
                    mLlChooseThree.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Finds the views inside the full filter popup; it is called from initView right after that
     * popup is inflated.
     */
    private void initMoreFilter() {
        popupMore_dimiss_more = popupMoreView.findViewById(R.id.popupMore_dimiss_more);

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

        //关闭嵌套滑动
        mRecyclerPopupAge.setNestedScrollingEnabled(false);
        mRecyclerPopupSex.setNestedScrollingEnabled(false);
        mRecyclerPopupModel.setNestedScrollingEnabled(false);
        mRecyclerPopupTime.setNestedScrollingEnabled(false);
        mRecyclerPopupLight.setNestedScrollingEnabled(false);
    }

    /**
     * Creates the empty option lists and the adapters of the full filter popup, with every grid
     * three columns wide. The nine adapters start with no data, and getMineFilterSuccess fills
     * them; the five tag adapters pass true as their second argument and the others pass false.
     */
    private void initFilterData() {
        //性别,年龄,时间,返费,标签
        oneList = new ArrayList<>();
        twoList = new ArrayList<>();
        threeList = new ArrayList<>();
        fourList = new ArrayList<>();
        lightListOne = new ArrayList<>();
        lightListTwo = new ArrayList<>();
        lightListThree = new ArrayList<>();
        lightListFour = new ArrayList<>();
        lightListFive = new ArrayList<>();

        mRecyclerPopupSex.setLayoutManager(new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false));
        adapterOne = new FilterUsualAdapter(null, false);
        adapterTwo = new FilterUsualAdapter(null, false);
        adapterThree = new FilterUsualAdapter(null, false);
        adapterFour = new FilterUsualAdapter(null, false);

        adapterLightOne = new FilterUsualAdapter(null, true);
        adapterLightTwo = new FilterUsualAdapter(null, true);
        adapterLightThree = new FilterUsualAdapter(null, true);
        adapterLightFour = new FilterUsualAdapter(null, true);
        adapterLightFive = new FilterUsualAdapter(null, true);

        mRecyclerPopupAge.setLayoutManager(new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false));
        mRecyclerPopupTime.setLayoutManager(new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false));
        mRecyclerPopupLight.setLayoutManager(new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false));

        mRecyclerPopupSex.setAdapter(adapterOne);
        mRecyclerPopupAge.setAdapter(adapterTwo);
        mRecyclerPopupTime.setAdapter(adapterThree);
        // Only the first tag adapter is attached now; changeLight swaps in another one when a tag
        // tab is tapped.
        mRecyclerPopupLight.setAdapter(adapterLightOne);

        mRecyclerPopupModel.setLayoutManager(new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false));
        mRecyclerPopupModel.setAdapter(adapterFour);
    }

    @Override
    public void onClick(View v) {
        // One handler for the top bar, the floating button and the full filter popup, dispatched
        // on the view id.
        switch (v.getId()) {
            case R.id.tv_filter_one:
                // Tag tabs 0 to 4 each swap the tag grid's adapter and highlight their own label.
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

            case R.id.tv_filter_reset:
                // Reset asks the presenter for pond filter data, whose reply arrives in
                // getPondFilterSuccess.
                presenter.getPondFilterData(Util.getToken(this));
                break;
            case R.id.tv_filter_into:
                // Cleared first because setParams appends each checked tag to orderlight and sets
                // fanfeip only when a rebate option is checked; otherwise earlier picks would
                // carry over.
                orderlight = "";
                fanfeip = "";

                // Any exception from setParams, such as a non-numeric key or a city adapter not
                // yet built, closes the popup; the request below still goes out with whatever
                // fields were set before the throw.
                try {
                    setParams();
                } catch (Exception e) {
                    if (popupMore.isShowing()) {
                        popupMore.dismiss();
                    }
                }
                pageNo = 1;
                loadingDialog.show();
                // This request sends fanfeip, the rebate code, while the top-bar filters and
                // pull-to-refresh send fanfei, which setParams sets to the same code.
                presenter.getMineData(Util.getToken(this), fanfeip, orderlight, area, timeslot, order, pageNo, sex, age, start, ageEnd, type, status, false);

                if (popupMore.isShowing()) {
                    popupMore.dismiss();
                }
                break;
            case R.id.ll_recruitment_back_work:
                finish();
                break;

            case R.id.tv_recruitment_grab:
                // Opens PublishOrdersActivity; when this screen is restarted afterwards, onRestart
                // reloads page 1.
                startActivity(new Intent(this, PublishOrdersActivity.class));
                break;

            case R.id.tv_recruitment_mine_default:
                // Each top-bar label opens its popup anchored below itself.
                Util.showAsDropDown(popupDefault, v, 0, 0);
                break;

            case R.id.tv_recruitment_mine_model:
                Util.showAsDropDown(popupModel, v, 0, 0);
                break;

            case R.id.tv_recruitment_mine_sex:
                Util.showAsDropDown(popupSex, v, 0, 0);
                break;

            case R.id.tv_recruitment_mine_more:
                Util.showAsDropDown_quan(popupMore, v, 0, 0);
                break;

            case R.id.popupMore_dimiss_more:
                // Tapping the popup's placeholder area closes it.
                if (popupMore.isShowing()) {
                    popupMore.dismiss();
                }
                break;
        }
    }

    @Override
    public void getMineDataSuccess(RecruitmentMineBean bean, boolean isLoadMore) {
        // A load more appends the next page, and anything else replaces the rows. The refresh or
        // load-more animation is finished only if it is running, since filter taps and onRestart
        // load without one.
        if (isLoadMore) {
            adapter.addData(bean.getData().getData());
            if (mSmartView.isLoading()) {
                mSmartView.finishLoadMore();
            }
        } else {
            adapter.replaceData(bean.getData().getData());
            if (mSmartView.isRefreshing()) {
                mSmartView.finishRefresh();
            }
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void getDataFail(String s) {
        loadingDialog.dismiss();
        if (mSmartView.isRefreshing()) {
            mSmartView.finishRefresh();
        }
        if (mSmartView.isLoading()) {
            // A failed load more undoes onLoadMore's increment so the next pull asks for the same
            // page; for example, a failure on page 3 sets pageNo back to 2, and the next
            // onLoadMore requests 3 again.
            if (pageNo > 1) {
                pageNo--;
            }
            mSmartView.finishLoadMore();
        }
        Util.loginAgain(s, this);
    }

    @Override
    public void cancelOrderSuccess(int pos) {
        // Drops the row at the position the request reported and redraws it; the observer from
        // setListener then shows the empty image if this was the last row.
        adapter.getData().remove(pos);
        adapter.notifyDataSetChanged();
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void featSuccess(FeatBean bean,int pos) {
        // Copies the server's new zhutui value into the row at pos and redraws the list.
        adapter.getData().get(pos).setIszhutui(bean.getData().getZhutui());
        adapter.notifyDataSetChanged();
        loadingDialog.dismiss();
    }


    /**
     * The implemented contracts require these callbacks; this screen takes no action on their
     * results.
     */
    @Override
    public void getPondDataSuccess(HomeDataBean bean) {

    }

    @Override
    public void getPondLoadMoreSuccess(HomeDataBean bean, boolean isLoadMore) {

    }

    @Override
    public void getDataSuccess(MinePageBean bean, boolean isLoadMore) {

    }

    @Override
    public void getPondFilterSuccess(HomeFilterBean bean) {

    }

    /**
     * Builds every filter list from the reply. The three top-bar lists are fixed in code, each
     * with three options keyed by index and the first one checked. The full-popup lists come from
     * the server's sex, age, rebate, time-slot, tag and area data, and each one is skipped when
     * the server sends null for it.
     */
    @Override
    public void getMineFilterSuccess(HomeFilterBean bean) {
        //默认排序
        defaultList.clear();
        for (int i = 0; i < 3; i++) {
            HomeFilterUsualBean data = new HomeFilterUsualBean();
            if (i == 0) {
                data.setChecked(true);
                data.setName("默认排序");
                data.setKey(String.valueOf(i));
            } else if (i == 1) {
                data.setChecked(false);
                data.setName("时间排序");
                data.setKey(String.valueOf(i));
            } else {
                data.setChecked(false);
                data.setName("价格排序");
                data.setKey(String.valueOf(i));
            }
            defaultList.add(data);
        }
        adapterDefault.replaceData(defaultList);

        //模式  拼
        modelList.clear();
        for (int i = 0; i < 3; i++) {
            HomeFilterUsualBean data = new HomeFilterUsualBean();
            data.setChecked(false);
            data.setKey(String.valueOf(i));
            if (i == 0) {
                data.setName("全部订单");
                data.setChecked(true);
            } else if (i == 1) {
                data.setName("我接单的");
            } else {
                data.setName("我发布的");
            }
            modelList.add(data);
        }
        adapterModel.replaceData(modelList);

        //状态
        sexList.clear();
        for (int i = 0; i < 3; i++) {
            HomeFilterUsualBean data = new HomeFilterUsualBean();
            data.setChecked(false);
            data.setKey(String.valueOf(i));
            if (i == 0) {
                data.setChecked(true);
                data.setName("全部订单");
            } else if (i == 1) {
                data.setName("在招");
            } else {
                data.setName("停招");
            }
            sexList.add(data);
        }
        adapterStatus.replaceData(sexList);

        //下拉 popWindow 全数据类
        List<String> sex = bean.getSex();
        oneList.clear();
        if (sex != null) {
            for (int i = 0; i < sex.size(); i++) {
                HomeFilterUsualBean data = new HomeFilterUsualBean();
                if (i == 0) {
                    data.setChecked(true);
                } else {
                    data.setChecked(false);
                }
                data.setName(sex.get(i));
                // Keys are shifted down by one, so with three options they are "-1", "0" and "1";
                // the first is checked by default, and setParams copies the checked one into sex.
                data.setKey(String.valueOf(i - 1));
                oneList.add(data);
            }
            adapterOne.replaceData(oneList);
        }

        //年龄
        List<String> age = bean.getAge();
        twoList.clear();
        if (age != null) {
            for (int i = 0; i < age.size(); i++) {
                HomeFilterUsualBean data = new HomeFilterUsualBean();
                if (i == 0) {
                    data.setChecked(true);
                } else {
                    data.setChecked(false);
                }
                data.setName(age.get(i));
                // Age keys are plain indexes; setParams parses the checked one into age, and
                // checking the last one shows the custom range fields.
                data.setKey(String.valueOf(i));
                twoList.add(data);
            }
            adapterTwo.replaceData(twoList);
        }

        //返费类型
        fourList.clear();
        List<String> fanfei = bean.getFanfei();
        if (fanfei != null) {
            for (int i = 0; i < fanfei.size(); i++) {
                HomeFilterUsualBean data = new HomeFilterUsualBean();
                // No rebate option is pre-checked, so setParams leaves fanfei and fanfeip alone
                // until the user picks one.
                data.setChecked(false);
                data.setName(fanfei.get(i));
                data.setKey(String.valueOf(i));
                fourList.add(data);
            }
            adapterFour.replaceData(fourList);
        }

        //时间段
        List<String> timeslot = bean.getTimeslot();
        threeList.clear();
        if (timeslot != null) {
            for (int i = 0; i < timeslot.size(); i++) {
                HomeFilterUsualBean data = new HomeFilterUsualBean();
                if (i == 0) {
                    data.setChecked(true);
                } else {
                    data.setChecked(false);
                }
                data.setName(timeslot.get(i));
                // Time-slot keys are indexes too, with the first checked by default, so setParams
                // sends "0" unless another one is picked.
                data.setKey(String.valueOf(i));
                threeList.add(data);
            }
            adapterThree.replaceData(threeList);
        }

        //标签
        List<String> orderlightAll = bean.getOrderlightAll();
        if (orderlightAll != null) {
            for (int i = 0; i < orderlightAll.size(); i++) {
                // Only index 0 does any work: the first tag names tab one, and every tag fills the
                // first tag grid unchecked and without a key, since setParams sends tags by name.
                if (i == 0) {
                    mTextOne.setText(orderlightAll.get(i));
                    lightListOne.clear();
                    for (int j = 0; j < orderlightAll.size(); j++) {
                        HomeFilterUsualBean data = new HomeFilterUsualBean();
                        data.setChecked(false);
                        data.setName(orderlightAll.get(j));
                        lightListOne.add(data);
                    }
                    adapterLightOne.replaceData(lightListOne);
                }
            }
        }

        //选择城市
        if (bean.getArea() != null) {
            // Shows the current city and builds the city adapter whose getIds supplies area in
            // setParams; without area data, no city adapter is created.
            mTextRegister.setText(bean.getCurrentCity().getName());
            adapterExpandable = new FilterRecyclerAdapter(bean.getArea(), this, mExpandable);
            mExpandable.setAdapter(adapterExpandable);
        }

        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        // Redraws the order list so that its empty-image observer runs.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request and lowered by getDataFail if it fails; isLoadMore true makes
        // getMineDataSuccess append the rows.
        pageNo++;
        presenter.getMineData(Util.getToken(this), fanfeip, orderlight, area, timeslot, order, pageNo, sex, age, start, ageEnd, type, status, true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        // Pull-to-refresh reloads page 1 and replaces the rows.
        presenter.getMineData(Util.getToken(this), fanfei, orderlight, area, timeslot, order, pageNo, sex, age, start, ageEnd, type, status, false);
    }

    /**
     * Attaches one of the five tag adapters to the single tag grid: 0 to 3 pick the first four,
     * and any other index picks the fifth. Each adapter keeps its own checks, so switching tabs
     * keeps the earlier choices for setParams.
     */
    private void changeLight(int index) {
        if (index == 0) {
            mRecyclerPopupLight.setAdapter(adapterLightOne);
        } else if (index == 1) {
            mRecyclerPopupLight.setAdapter(adapterLightTwo);
        } else if (index == 2) {
            mRecyclerPopupLight.setAdapter(adapterLightThree);
        } else if (index == 3) {
            mRecyclerPopupLight.setAdapter(adapterLightFour);
        } else {
            mRecyclerPopupLight.setAdapter(adapterLightFive);
        }
    }

    /**
     * Resets all five tag tabs to the usual color, then highlights the one at index, using the
     * same index mapping as changeLight.
     */
    private void changeTextColor(int index) {
        mTextOne.setTextColor(getResources().getColor(R.color.text_usual_color));
        mTextTwo.setTextColor(getResources().getColor(R.color.text_usual_color));
        mTextThree.setTextColor(getResources().getColor(R.color.text_usual_color));
        mTextFour.setTextColor(getResources().getColor(R.color.text_usual_color));
        mTextFive.setTextColor(getResources().getColor(R.color.text_usual_color));

        if (index == 0) {
            mTextOne.setTextColor(getResources().getColor(R.color.xiaoer_text));
        } else if (index == 1) {
            mTextTwo.setTextColor(getResources().getColor(R.color.xiaoer_text));
        } else if (index == 2) {
            mTextThree.setTextColor(getResources().getColor(R.color.xiaoer_text));
        } else if (index == 3) {
            mTextFour.setTextColor(getResources().getColor(R.color.xiaoer_text));
        } else {
            mTextFive.setTextColor(getResources().getColor(R.color.xiaoer_text));
        }
    }

    /**
     * Copies the full filter popup's choices into the request fields. Each single-choice loop
     * keeps the key of the last checked option and leaves its field unchanged if none is checked.
     * Every checked tag across the five grids is appended with a trailing comma, so picking "A"
     * and "B" gives "A,B,".
     */
    private void setParams() {
        //性别
        List<HomeFilterUsualBean> data = adapterOne.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isChecked()) {
                sex = data.get(i).getKey();
            }
        }
        //年龄
        List<HomeFilterUsualBean> data1 = adapterTwo.getData();
        for (int i = 0; i < data1.size(); i++) {
            if (data1.get(i).isChecked()) {
                // Throws on a non-numeric key; for example, the third age option gives age 2.
                age = Integer.parseInt(data1.get(i).getKey());
            }
        }
        //时间段
        List<HomeFilterUsualBean> data2 = adapterThree.getData();
        for (int i = 0; i < data2.size(); i++) {
            if (data2.get(i).isChecked()) {
                timeslot = data2.get(i).getKey();
            }
        }
        //返费类型
        List<HomeFilterUsualBean> data3 = adapterFour.getData();
        for (int i = 0; i < data3.size(); i++) {
            if (data3.get(i).isChecked()) {
                fanfei = data3.get(i).getKey();
                // The rebate key is parsed as an integer, and one is added: the rebate form's
                // code, sent as fanfeip and, by the top-bar filters and refresh, as fanfei. For
                // example, the third rebate option has key "2" and is sent as "3". A non-numeric
                // key would throw here, and the caller's catch would close the popup.
                fanfeis = Integer.parseInt(fanfei);
                fanfeip = String.valueOf(fanfeis + 1);
                fanfei = fanfeip;
            }
        }
        //标签一
        List<HomeFilterUsualBean> data4 = adapterLightOne.getData();
        for (int i = 0; i < data4.size(); i++) {
            if (data4.get(i).isChecked()) {
                orderlight = orderlight + data4.get(i).getName() + ",";
            }
        }
        //标签二
        List<HomeFilterUsualBean> data5 = adapterLightTwo.getData();
        for (int i = 0; i < data5.size(); i++) {
            if (data5.get(i).isChecked()) {
                orderlight = orderlight + data5.get(i).getName() + ",";
            }
        }
        //标签三
        List<HomeFilterUsualBean> data6 = adapterLightThree.getData();
        for (int i = 0; i < data6.size(); i++) {
            if (data6.get(i).isChecked()) {
                orderlight = orderlight + data6.get(i).getName() + ",";
            }
        }
        //标签四
        List<HomeFilterUsualBean> data7 = adapterLightFour.getData();
        for (int i = 0; i < data7.size(); i++) {
            if (data7.get(i).isChecked()) {
                orderlight = orderlight + data7.get(i).getName() + ",";
            }
        }
        //标签五
        List<HomeFilterUsualBean> data8 = adapterLightFive.getData();
        for (int i = 0; i < data8.size(); i++) {
            if (data8.get(i).isChecked()) {
                orderlight = orderlight + data8.get(i).getName() + ",";
            }
        }
        //城市
        area = adapterExpandable.getIds();

        //选取最后一项里年龄段
        List<HomeFilterUsualBean> data9 = adapterTwo.getData();
        // With the last age option checked, both range fields must be filled; otherwise a toast
        // asks for them, and the method returns before the label color below, leaving start and
        // ageEnd as they were.
        if (data9.get(data9.size() - 1).isChecked()) {
            String s1 = mEtChooseThreeStart.getText().toString();
            String s2 = mEtChooseThreeEd.getText().toString();

            if (TextUtils.isEmpty(s1) || TextUtils.isEmpty(s2)) {
                Toast.makeText(this, "请输入起始以及结束年龄", Toast.LENGTH_SHORT).show();
                return;
            } else {
                start = s1;
                ageEnd = s2;
            }
        }

        // The More label turns money_color unless sex is "0", age is 0, timeslot is anything but
        // "0", and fanfei, area and orderlight are all empty; in that case it goes back to the
        // usual color.
        if (!(sex.equals("0") && (age == 0) && (!timeslot.equals("0")) && (TextUtils.isEmpty(fanfei)) && (TextUtils.isEmpty(area)) && (TextUtils.isEmpty(orderlight)))) {
            mTextMore.setTextColor(getResources().getColor(R.color.money_color));
        } else {
            mTextMore.setTextColor(getResources().getColor(R.color.text_usual_color));
        }
    }

    @Override
    public void getShareImgSuccess(MineShareBean bean) {

    }

    @Override
    public void cancelSuccess(ResultBean resultBean, int position) {

    }
}
