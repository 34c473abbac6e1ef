/*
 * Shows a paged list of job postings with filter controls: three top drop-down popups for sort,
 * rebate form and industry, plus a full "more" filter panel. initView builds the views and popups,
 * initData builds the adapters and asks the RecruitmentPresenter for the first page and the filter
 * options, and setListener wires the clicks. These three must run in that order because each uses
 * objects the previous one creates. Filter choices live in shared fields (order, fcate, trade,
 * sex, age, timeslot, fanfei/fanfeip, orderlight, area, pageNo), and every request passes the full
 * set. Presenter callbacks fill the filter adapters, create the list adapter on the first page,
 * then replace or append pages, and failures step pageNo back.
 */
package com.calvotra.agent.fragments;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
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

/*
 *新的招聘相关界面
 */
public class NewRecruitmentAll extends BaseFragment implements RecruitmentContract.View, View.OnClickListener, OnRefreshLoadMoreListener {
    /**
     * Log tag used by the debug logs in getPondLoadMoreSuccess and setParams.
     */
    public static final String TAG = NewRecruitmentAll.class.getSimpleName();
    //主布局
    private View inflateView;
    //顶部按钮
    private RadioButton mTextDefault, mTextModel, mTextSex, mTextMore;
    //排序弹出框布局，内部是RecyclerView
    private View popupDefaultView, popupModelView, popupWorkView;
    //排序弹出框布局对象
    private PopupWindow popupDefault, popupModel, popupwork;
    //筛选更多视图View
    private View popupMoreView;
    //筛选更多对象
    private PopupWindow popupMore;
    //加载框
    private LoadingDialog loadingDialog;
    //更多弹框内部按钮
    private TextView mTextOne, mTextTwo, mTextThree, mTextFour, mTextFive, mTextRegister, mTextReset, mTextInto;
    //布局刷新，列表布局
    private RecyclerView mRecyclerDefault, mRecyclerModel, mRecyclerWork, mRecycler,
            mRecyclerPopupAge, mRecyclerPopupSex, mRecyclerPopupModel, mRecyclerPopupWork, mRecyclerPopupTime, mRecyclerPopupLight;
    //刷新组件
    private SmartRefreshLayout mSmartView;
    //默认排序，返费方式
    private List<HomeFilterUsualBean> defaultList, modelList, sexList, workList, oneList, twoList, threeList, fourList,
            lightListThree, lightListTwo, lightListFour, lightListFive, lightListOne;
    //EXpandView适配器
    private FilterRecyclerAdapter adapterExpandable;
    /**
     * Single-choice adapters behind the sort, rebate-form and industry drop-downs; a tap on an
     * item unchecks all entries, checks that one and reloads page one.
     */
    private FilterPopupAdapter adapterDefault, adapterModel, adapterSex, adapterwork;
    /**
     * Area of the "more" panel whose click dismisses the panel, handled in onClick.
     */
    private RelativeLayout popupMore_dimiss_more;
    //性别，年龄，时间，返费
    private FilterUsualAdapter adapterOne, adapterTwo, adapterThree, adapterFour, adapterFive, adapterLightOne, adapterLightTwo, adapterLightThree, adapterLightFour, adapterLightFive;
    /**
     * Area picker in the "more" panel; it gets a FilterRecyclerAdapter only when the filter data
     * includes areas.
     */
    private ExpandableListView mExpandable;
    /**
     * Request values shared by every request. trade starts at "0", the key of the first industry
     * entry. setParams rewrites fanfei to the rebate code (key plus one), or to "" when no rebate
     * is checked.
     */
    private String fanfei = "", orderlight = "", area = "", timeslot = "", trade = "0";
    private String order = "";//排序方式
    /**
     * Page requested next. It is reset to 1 for any full reload, incremented by onLoadMore and
     * decremented again by getDataFail when a load-more fails.
     */
    private int pageNo = 1;//页数
    /**
     * Key of the confirmed sex option. Keys start at "-1" for the first option, so "" means no sex
     * has been confirmed yet.
     */
    private String sex = "";//性别
    /**
     * Index of the checked age option, parsed from its key. 0 is the first option, and the last
     * option means a custom range read from the two edit boxes.
     */
    private int age = 0;
    /**
     * Custom age bounds, set only when the last age option is checked and both boxes hold text;
     * otherwise they keep their previous values.
     */
    private String start = "", ageEnd = "";//年龄范围
    /**
     * Parsed rebate key, kept from the last setParams call that found a checked rebate.
     */
    private int fanfeis;
    /**
     * List adapter, null until getPondDataSuccess runs, which is why getPondLoadMoreSuccess checks
     * it before a replacing update.
     */
    private HomeRecyclerAdapter adapter;
    private int flagNum = 0;
    /**
     * Set from the tapped entry of the rebate-form drop-down, with keys "0" to "3".
     */
    private String fcate = "";//招聘类型
    /**
     * Rebate parameter built in setParams as the chosen rebate key plus one, the rebate form's
     * code. The "more" confirm and load-more send this value, and refresh, re-show and the top
     * popups send fanfei, which setParams sets to the same code.
     */
    private String fanfeip;
    private RecruitmentPresenter presenter;
    /**
     * Row holding the custom age inputs; the adapterTwo observer shows it only while the last age
     * option is checked.
     */
    private View mLlChooseThree;
    private EditText mEtChooseThreeStart, mEtChooseThreeEd;
    /**
     * Sent unchanged in every pond request, including the first getPondData call.
     */
    private String ordertype = "1";
    /**
     * Empty-state image toggled by the observer that getPondDataSuccess registers on the list
     * adapter.
     */
    private View mImgEmpty;
    private boolean islogins = true;


    /**
     * Inflates the root layout without attaching it (attachToRoot false) and keeps it, because
     * initView and the list adapter look up views in it.
     */
    @Override
    public View inflatView(LayoutInflater inflater, ViewGroup mainViewGroup) {
        inflateView = inflater.inflate(R.layout.newall_fragment_layout, mainViewGroup, false);
        return inflateView;
    }

    /**
     * Finds the top controls and the list, then builds the four popups. initMoreFilter runs last
     * because it searches popupMoreView.
     */
    @Override
    public void initView() {
        //顶部按钮，刷新组件，刷新组件下智能视图RV
        mTextDefault = (RadioButton) inflateView.findViewById(R.id.tv_Newmine_default);
        mTextModel = (RadioButton) inflateView.findViewById(R.id.tv_Newmine_model);
        // Despite its id, this button opens the industry popup (see onClick) and shows the chosen
        // industry name.
        mTextSex = (RadioButton) inflateView.findViewById(R.id.tv_Newmine_sex);
        mTextMore = (RadioButton) inflateView.findViewById(R.id.tv_Newmine_more);
        mSmartView = (SmartRefreshLayout) inflateView.findViewById(R.id.srl_Newmine);
        mRecycler = (RecyclerView) inflateView.findViewById(R.id.rv_Newmine);


        mImgEmpty = inflateView.findViewById(R.id.img_recruitment_Newmine_empty);
        // One LoadingDialog is shared by all requests; each success or failure callback dismisses
        // it only if it is showing.
        loadingDialog = new LoadingDialog(activity);

        //默认排序获取视图，弹出框，设置背景色
        popupDefaultView = LayoutInflater.from(activity).inflate(R.layout.filter_single_layout, null);
        // The three drop-downs each inflate the same layout separately, so each owns its list and
        // cancel view. They are sized to match the parent in both directions and are focusable,
        // with the shadow colour as background.
        popupDefault = new PopupWindow(popupDefaultView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupDefault.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.shadow_bk)));
        //取消弹框
        View viewDefault = popupDefaultView.findViewById(R.id.view_filter_cancel);
        Util.cancelView(viewDefault, popupDefault);
        mRecyclerDefault = (RecyclerView) popupDefaultView.findViewById(R.id.rv_filter);

        //返费方式获取视图，弹出框，设置背景色
        popupModelView = LayoutInflater.from(activity).inflate(R.layout.filter_single_layout, null);
        popupModel = new PopupWindow(popupModelView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupModel.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.shadow_bk)));
        //取消弹框
        View viewModel = popupModelView.findViewById(R.id.view_filter_cancel);
        Util.cancelView(viewModel, popupModel);
        mRecyclerModel = (RecyclerView) popupModelView.findViewById(R.id.rv_filter);

        //行业获取视图，弹出框，设置背景色
        popupWorkView = LayoutInflater.from(activity).inflate(R.layout.filter_single_layout, null);
        popupwork = new PopupWindow(popupWorkView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupwork.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.shadow_bk)));
        //取消弹框
        View viewWork = popupWorkView.findViewById(R.id.view_filter_cancel);
        Util.cancelView(viewWork, popupwork);
        mRecyclerWork = (RecyclerView) popupWorkView.findViewById(R.id.rv_filter);


        //更多筛选弹窗
        popupMoreView = LayoutInflater.from(activity).inflate(R.layout.filter_all_layout, null);
        // Unlike the three drop-downs, the "more" popup is given no background drawable.
        popupMore = new PopupWindow(popupMoreView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //取消筛选弹框
        Util.cancelView(popupMoreView.findViewById(R.id.cancel_recruitment_filter), popupMore);
        initMoreFilter();

    }

    /*
     * 显示全部筛选
     * */
    private void initMoreFilter() {
        popupMore_dimiss_more = (RelativeLayout) popupMoreView.findViewById(R.id.popupMore_dimiss_more);
        mRecyclerPopupSex = (RecyclerView) popupMoreView.findViewById(R.id.rv_filter_sex);//性别
        mRecyclerPopupAge = (RecyclerView) popupMoreView.findViewById(R.id.rv_filter_age);//年龄
        mRecyclerPopupWork = (RecyclerView) popupMoreView.findViewById(R.id.rv_filter_work);//行业
        mRecyclerPopupTime = (RecyclerView) popupMoreView.findViewById(R.id.rv_filter_time);//筛选，时间
        mRecyclerPopupModel = (RecyclerView) popupMoreView.findViewById(R.id.rv_filter_model);//筛选，返费形式
        mRecyclerPopupLight = (RecyclerView) popupMoreView.findViewById(R.id.rv_filter_light);//亮点
        //筛选,地区
        mExpandable = (ExpandableListView) popupMoreView.findViewById(R.id.el_filter_area);
        //点击切换亮点显示
        mTextOne = (TextView) popupMoreView.findViewById(R.id.tv_filter_one);
        mTextTwo = (TextView) popupMoreView.findViewById(R.id.tv_filter_two);
        mTextThree = (TextView) popupMoreView.findViewById(R.id.tv_filter_three);
        mTextFour = (TextView) popupMoreView.findViewById(R.id.tv_filter_four);
        mTextFive = (TextView) popupMoreView.findViewById(R.id.tv_filter_five);

        mTextRegister = (TextView) popupMoreView.findViewById(R.id.tv_filter_register);
        //重置
        mTextReset = (TextView) popupMoreView.findViewById(R.id.tv_filter_reset);
        //确定
        mTextInto = (TextView) popupMoreView.findViewById(R.id.tv_filter_into);
        mEtChooseThreeStart = (EditText) popupMoreView.findViewById(R.id.et_filter_item_start_three);
        mEtChooseThreeEd = (EditText) popupMoreView.findViewById(R.id.et_filter_item_end_three);
        mLlChooseThree = popupMoreView.findViewById(R.id.ll_choose_time_three);


        // The six grids inside the "more" panel opt out of nested scrolling, so they don't join
        // nested scrolling with the panel around them.
        mRecyclerPopupAge.setNestedScrollingEnabled(false);
        mRecyclerPopupSex.setNestedScrollingEnabled(false);
        mRecyclerPopupModel.setNestedScrollingEnabled(false);
        mRecyclerPopupWork.setNestedScrollingEnabled(false);
        mRecyclerPopupTime.setNestedScrollingEnabled(false);
        mRecyclerPopupLight.setNestedScrollingEnabled(false);
    }

    /*
     * 设置筛选单选，筛选数据，其余筛选实际在平台获取
     * */
    private void initFilterData() {
        // The lists are kept as fields so getPondFilterSuccess can clear and refill them on every
        // filter load, including after a reset.
        oneList = new ArrayList<>();
        twoList = new ArrayList<>();
        threeList = new ArrayList<>();
        fourList = new ArrayList<>();
        lightListOne = new ArrayList<>();//亮点适配器性别亮点
        lightListTwo = new ArrayList<>();//年龄亮点
        lightListThree = new ArrayList<>();//时间亮点
        lightListFour = new ArrayList<>();//返费亮点
        lightListFive = new ArrayList<>();//行业亮点

        // Every grid in the panel uses three vertical columns.
        mRecyclerPopupWork.setLayoutManager(new GridLayoutManager(activity, 3, LinearLayoutManager.VERTICAL, false));
        mRecyclerPopupSex.setLayoutManager(new GridLayoutManager(activity, 3, LinearLayoutManager.VERTICAL, false));
        // The boolean is true only for the rebate adapter and the five highlight adapters.
        // setParams reads the highlight ones as multi-select lists and the rest by their last
        // checked item.
        adapterOne = new FilterUsualAdapter(null, false);//性别适配器
        adapterTwo = new FilterUsualAdapter(null, false);//年龄适配器
        adapterThree = new FilterUsualAdapter(null, false);//时间适配器
        adapterFour = new FilterUsualAdapter(null, true);//返费适配器
        adapterFive = new FilterUsualAdapter(null, false);//行业适配器

        adapterLightOne = new FilterUsualAdapter(null, true);//亮点适配器性别亮点
        adapterLightTwo = new FilterUsualAdapter(null, true);//年龄亮点
        adapterLightThree = new FilterUsualAdapter(null, true);//时间亮点
        adapterLightFour = new FilterUsualAdapter(null, true);//返费亮点
        adapterLightFive = new FilterUsualAdapter(null, true);//行业亮点

        mRecyclerPopupAge.setLayoutManager(new GridLayoutManager(activity, 3, LinearLayoutManager.VERTICAL, false));
        mRecyclerPopupTime.setLayoutManager(new GridLayoutManager(activity, 3, LinearLayoutManager.VERTICAL, false));
        mRecyclerPopupLight.setLayoutManager(new GridLayoutManager(activity, 3, LinearLayoutManager.VERTICAL, false));
        mRecyclerPopupSex.setAdapter(adapterOne);
        mRecyclerPopupAge.setAdapter(adapterTwo);
        mRecyclerPopupTime.setAdapter(adapterThree);
        // The highlight grid starts on adapterLightOne; changeLight swaps which of the five
        // highlight adapters it shows.
        mRecyclerPopupLight.setAdapter(adapterLightOne);
        // adapterFive backs the industry grid in the panel, but getPondFilterSuccess fills no data
        // into it.
        mRecyclerPopupWork.setAdapter(adapterFive);
        //返费模式
        mRecyclerPopupModel.setLayoutManager(new GridLayoutManager(activity, 3, LinearLayoutManager.VERTICAL, false));
        mRecyclerPopupModel.setAdapter(adapterFour);
    }

    /*
     * dp转px，用于设置drawable大小
     * */
    private int dpToPx(Context context, float dp) {
        // Adds 0.5 before truncating to round to the nearest pixel: 13 dp at density 2.75 is
        // 35.75, plus 0.5 gives 36.25, and the cast gives 36.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void initData() {
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.striving_talent_shaixuan);
        int px = dpToPx(getActivity(), 13);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set first to a 13
        // dp square; without them the icon has zero size.
        drawable.setBounds(0, 0, px, px);
        mTextMore.setCompoundDrawables(null, null, drawable, null);//设置在右侧
        // Backing lists for the three drop-downs, filled by getPondFilterSuccess.
        defaultList = new ArrayList<>();
        modelList = new ArrayList<>();
        sexList = new ArrayList<>();
        workList = new ArrayList<>();
        //排序RV布局
        mRecyclerDefault.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mRecyclerModel.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mRecyclerWork.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        //默认排序适配器
        adapterDefault = new FilterPopupAdapter(null);
        mRecyclerDefault.setAdapter(adapterDefault);
        //返费方式适配器
        adapterModel = new FilterPopupAdapter(null);
        mRecyclerModel.setAdapter(adapterModel);
        //行业适配器
        adapterwork = new FilterPopupAdapter(null);
        // Next, initFilterData creates the panel adapters, then the presenter asks for the first
        // page (getPondData with ordertype) and for the filter options. Both callbacks write into
        // adapters built in this method, so this order must hold.
        mRecyclerWork.setAdapter(adapterwork);
        //给筛选
        initFilterData();
        //获取网络数据
        presenter = new RecruitmentPresenter(this);
        //获取数据，通过ordertype区分
        presenter.getPondData(Util.getToken(activity), ordertype);
        //获取筛选数据
        presenter.getPondFilterData(Util.getToken(activity));
    }

    @Override
    public void setListener() {
        // Relies on adapterDefault, adapterModel, adapterwork and adapterTwo, which are built in
        // initData.
        mTextDefault.setOnClickListener(this);
        mTextModel.setOnClickListener(this);
        mTextSex.setOnClickListener(this);
        mTextMore.setOnClickListener(this);
        //排序默认
        adapterDefault.setOnItemClickListener((adapter, view, position) -> {
            // Inside the lambda, adapter is the popup adapter, not the list adapter field. Each
            // entry is unchecked, the tapped one is checked and redrawn, then its key goes into
            // the request field. Page one is reloaded with the last argument false, which replaces
            // the list. The other two drop-downs follow the same steps.
            List<HomeFilterUsualBean> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setChecked(false);
            }
            data.get(position).setChecked(true);
            adapter.notifyDataSetChanged();
            mTextDefault.setText(data.get(position).getName());
            // Sort keys are "0", "1", "2" and "4" (see getPondFilterSuccess), so the fourth entry
            // sends order "4".
            order = data.get(position).getKey();//排序参数
            loadingDialog.show();
            pageNo = 1;
            // Drop-down requests send fanfei, which setParams has set to the rebate code or to "".
            presenter.getPondLoadMore(Util.getToken(activity), trade, ordertype, fanfei, fcate, orderlight, area, timeslot, order, pageNo, sex, age, start, ageEnd, false);
            if (popupDefault.isShowing()) {
                popupDefault.dismiss();
            }
        });
        //返费方式
        adapterModel.setOnItemClickListener((adapter, view, position) -> {
            List<HomeFilterUsualBean> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setChecked(false);
            }
            data.get(position).setChecked(true);
            adapter.notifyDataSetChanged();
            //招聘模式
            fcate = data.get(position).getKey();
            String name = data.get(position).getName();
            mTextModel.setText(name);
            loadingDialog.show();
            pageNo = 1;
            presenter.getPondLoadMore(Util.getToken(activity), trade, ordertype, fanfei, fcate, orderlight, area, timeslot, order, pageNo, sex, age, start, ageEnd, false);
            if (popupModel.isShowing()) {
                popupModel.dismiss();
            }
        });
        //行业
        adapterwork.setOnItemClickListener((adapter, view, position) -> {
            List<HomeFilterUsualBean> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setChecked(false);
            }
            data.get(position).setChecked(true);
            adapter.notifyDataSetChanged();

            String name = data.get(position).getName();
            // trade takes the industry key, with "0" meaning all industries.
            trade = data.get(position).getKey();
            // The industry name is shown on mTextSex, the button that opens this popup.
            mTextSex.setText(name);
            loadingDialog.show();
            pageNo = 1;
            presenter.getPondLoadMore(Util.getToken(activity), trade, ordertype, fanfei, fcate, orderlight, area, timeslot, order, pageNo, sex, age, start, ageEnd, false);
            if (popupwork.isShowing()) {
                popupwork.dismiss();
            }
        });
        //刷新组件
        mSmartView.setOnRefreshLoadMoreListener(this);
        //切换招聘亮点，性别亮点，年龄亮点，时间亮点，招聘模式，行业
        mTextOne.setOnClickListener(this);
        // The five highlight tabs, reset, confirm and the dismiss area are all handled in onClick.
        mTextTwo.setOnClickListener(this);
        mTextThree.setOnClickListener(this);
        mTextFour.setOnClickListener(this);
        mTextFive.setOnClickListener(this);
        mTextReset.setOnClickListener(this);
        mTextInto.setOnClickListener(this);
        popupMore_dimiss_more.setOnClickListener(this);
        //选中最后一项年龄时显示编辑框
        adapterTwo.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // Runs on each onChanged notification of adapterTwo. The last age option stands
                // for a custom range, so the inputs show only while it is checked, and they are
                // hidden for an empty list.
                List<HomeFilterUsualBean> data = adapterTwo.getData();
                boolean checked = !data.isEmpty() && data.get(data.size() - 1).isChecked();
                if (checked) {
                    mLlChooseThree.setVisibility(View.VISIBLE);
                } else {
                    mLlChooseThree.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void getDataFail(String msg) {
        // Shows the server message, then closes whichever dialog or refresh state is still open.
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (mSmartView.isRefreshing()) {
            mSmartView.finishRefresh();
        }
        if (mSmartView.isLoading()) {
            mSmartView.finishLoadMore();
            // A failed load-more gives back the page that onLoadMore added, so the next pull asks
            // for the same page again; for example, pageNo 3 after the pull goes back to 2.
            --pageNo;
        }
    }

    @Override
    public void getMineDataSuccess(RecruitmentMineBean recruitmentMineBean, boolean isloadMore) {

    }

    @Override
    public void getPondDataSuccess(HomeDataBean dataBean) {
        // Stores both ids from the first page under the keys mendianid and mendianuserid.
        int mendianid = dataBean.getData().getMendianid();
        int mendianuserid = dataBean.getData().getMendianuserid();
        SpUtils.getInstance(getActivity()).setInt("mendianid", mendianid);
        SpUtils.getInstance(getActivity()).setInt("mendianuserid", mendianuserid);
        // This local presenter hides the field of the same name inside this method and is handed
        // to the list adapter. Only its order and cancel callbacks act: they mark the row at
        // position as taken (1) or not (0) and close the dialog.
        HomePresenter presenter = new HomePresenter(new HomeContract.View() {
            @Override
            public void onSuccess(HomeNewData data) {

            }

            @Override
            public void fail(String msg) {

            }

            @Override
            public void loadMoreSuccess(HomeDataBean dataBean, boolean isloadMore) {

            }

            @Override
            public void loadMoreFail(String msg) {

            }

            @Override
            public void ordersSuccess(int position) {
                adapter.getData().get(position).setIsjiedan(1);
                adapter.notifyDataSetChanged();
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void cancelSuccess(int position) {
                adapter.getData().get(position).setIsjiedan(0);
                adapter.notifyDataSetChanged();
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void ordersFail(String msg, boolean islogin) {
                // Order failures pass the message to Util.loginAgain.
                Util.loginAgain(msg, activity);
            }

            @Override
            public void getALGFail(String msg) {

            }
        });
        // islogin 1 builds the adapter with its sixth argument true, and any other value with it
        // false; all other arguments are the same.
        if (dataBean.getData().getIslogin() == 1) {
            //已登录
            adapter = new HomeRecyclerAdapter(null, activity, inflateView, 0, presenter, true, Util.getApi(activity), 0, true, loadingDialog);
        } else {
            //未登录
            adapter = new HomeRecyclerAdapter(null, activity, inflateView, 0, presenter, false, Util.getApi(activity), 0, true, loadingDialog);
        }
        mRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mRecycler.setAdapter(adapter);
        //首页初始数据
        adapter.updateRes(dataBean.getData().getData(), dataBean.getData().getExt_isfanfei());
        // The empty image follows the list size on onChanged notifications that arrive after this
        // registration. The first page was set just above, before the observer existed. Each call
        // of this method adds a new adapter and a new observer.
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
    }

    @Override
    public void getPondFilterSuccess(HomeFilterBean filterBean) {
        // The fixed sort entries are rebuilt on every filter load, both the first and after each
        // reset, with the first entry checked again.
        defaultList.clear();
        //添加排序数据
        for (int i = 0; i < 4; i++) {
            HomeFilterUsualBean usualBean = new HomeFilterUsualBean();
            if (i == 0) {
                usualBean.setChecked(true);
                usualBean.setName("默认排序");
                usualBean.setKey(String.valueOf(i));
            } else if (i == 1) {
                usualBean.setChecked(false);
                usualBean.setName("时间排序");
                usualBean.setKey(String.valueOf(i));
            } else if (i == 2) {
                usualBean.setChecked(false);
                usualBean.setName("价格排序");
                usualBean.setKey(String.valueOf(i));
            } else {
                usualBean.setChecked(false);
                usualBean.setName("员工工价");
                // The fourth sort entry's key is "4", not its index 3.
                usualBean.setKey("4");
            }
            defaultList.add(usualBean);
        }
        adapterDefault.replaceData(defaultList);
        modelList.clear();
        for (int i = 0; i < 4; i++) {
            HomeFilterUsualBean usualBean = new HomeFilterUsualBean();
            if (i == 0) {
                usualBean.setName("返费形式");
                usualBean.setChecked(true);
                usualBean.setKey(String.valueOf(0));
            } else if (i == 1) {
                usualBean.setName("一次性返费");
                usualBean.setChecked(false);
                usualBean.setKey(String.valueOf(1));
            } else if (i == 2) {
                usualBean.setName("连续性返费");
                usualBean.setChecked(false);
                usualBean.setKey(String.valueOf(2));
            } else {
                usualBean.setName("小时工");
                usualBean.setChecked(false);
                usualBean.setKey(String.valueOf(3));
            }
            modelList.add(usualBean);
        }
        // The rebate-form drop-down is filled only while it is empty, so a reset keeps its current
        // check. The sort and industry lists are replaced every time and go back to their first
        // entry. The fields order, fcate and trade and the top labels are not changed here.
        if (adapterModel.getData().size() == 0) {
            adapterModel.replaceData(modelList);
        }

        workList.clear();
        for (int i = 0; i < 3; i++) {
            HomeFilterUsualBean usualBean = new HomeFilterUsualBean();
            if (i == 0) {
                usualBean.setName("全部行业");
                usualBean.setChecked(true);
                usualBean.setKey(String.valueOf(0));
            } else if (i == 1) {
                usualBean.setName("制造业");
                usualBean.setChecked(false);
                usualBean.setKey(String.valueOf(1));
            } else {
                usualBean.setName("服务业");
                usualBean.setChecked(false);
                usualBean.setKey(String.valueOf(2));
            }
            workList.add(usualBean);
        }
        adapterwork.replaceData(workList);

        //添加性别数据
        List<String> sexList = filterBean.getSex();
        oneList.clear();
        // A null list from the server leaves the previous options and adapter data in place; the
        // same holds for age, rebate and time below.
        if (sexList != null) {
            for (int i = 0; i < sexList.size(); i++) {
                HomeFilterUsualBean usualBean = new HomeFilterUsualBean();
                if (i == 0) {
                    usualBean.setChecked(true);
                } else {
                    usualBean.setChecked(false);
                }
                usualBean.setName(sexList.get(i));
                // Keys are the index minus one: the first option gets "-1", the second "0" and the
                // third "1".
                usualBean.setKey(String.valueOf(i - 1));
                oneList.add(usualBean);
            }
            adapterOne.replaceData(oneList);
        }
        //添加年龄数据
        List<String> ageList = filterBean.getAge();
        twoList.clear();
        if (ageList != null) {
            for (int i = 0; i < ageList.size(); i++) {
                HomeFilterUsualBean usualBean = new HomeFilterUsualBean();
                if (i == 0) {
                    usualBean.setChecked(true);
                } else {
                    usualBean.setChecked(false);
                }
                usualBean.setName(ageList.get(i));
                // Age keys are plain indexes, which setParams parses as ints.
                usualBean.setKey(String.valueOf(i));
                twoList.add(usualBean);
            }
            adapterTwo.replaceData(twoList);
        }


        //添加返费方式数据
        fourList.clear();
        List<String> modelListData = filterBean.getFanfei();
        if (modelListData != null) {
            for (int i = 0; i < modelListData.size(); i++) {
                HomeFilterUsualBean usualBean = new HomeFilterUsualBean();
                // No rebate option is checked by default; confirming with none checked clears
                // fanfei.
                usualBean.setChecked(false);
                usualBean.setName(modelListData.get(i));
                // The rebate key is the index; setParams adds one to build the code that is sent.
                usualBean.setKey(String.valueOf(i));
                fourList.add(usualBean);
            }
            adapterFour.replaceData(fourList);
        }
        //添加时间筛选条件数据，默认第一项
        List<String> timeslotList = filterBean.getTimeslot();
        threeList.clear();
        if (timeslotList != null) {
            for (int i = 0; i < timeslotList.size(); i++) {
                HomeFilterUsualBean usualBean = new HomeFilterUsualBean();
                if (i == 0) {
                    usualBean.setChecked(true);
                } else {
                    usualBean.setChecked(false);
                }
                usualBean.setName(timeslotList.get(i));
                usualBean.setKey(String.valueOf(i));
                threeList.add(usualBean);
            }
            adapterThree.replaceData(threeList);
        }


        //添加亮点数据,默认全部未选中
        List<String> AllLightList = filterBean.getOrderlightAll();
        // Only the first pass (i == 0) does any work. It labels the first highlight tab with the
        // first name and fills adapterLightOne with every name, all unchecked and without keys.
        // The other four highlight adapters get no data here.
        if (AllLightList != null) {
            for (int i = 0; i < AllLightList.size(); i++) {
                if (i == 0) {
                    mTextOne.setText(AllLightList.get(i));
                    lightListOne.clear();
                    for (int j = 0; j < AllLightList.size(); j++) {
                        HomeFilterUsualBean usualBeanLight = new HomeFilterUsualBean();
                        usualBeanLight.setChecked(false);
                        usualBeanLight.setName(AllLightList.get(j));
                        lightListOne.add(usualBeanLight);
                    }
                    adapterLightOne.replaceData(lightListOne);

                }
            }
        }


        //设置地区筛选数据
        if (filterBean.getArea() != null) {
            // The current city name labels mTextRegister; this line expects getCurrentCity to be
            // non-null whenever areas are present. A new area adapter replaces the old one, so
            // earlier area picks are dropped.
            mTextRegister.setText(filterBean.getCurrentCity().getName());
            adapterExpandable = new FilterRecyclerAdapter(filterBean.getArea(), activity, mExpandable);
            mExpandable.setAdapter(adapterExpandable);
        }
        // Closes the dialog only if a request left it open.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // adapter is null until the first page arrives, so the redraw is skipped before then.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getMineFilterSuccess(HomeFilterBean filterBean) {

    }

    @Override
    public void getPondLoadMoreSuccess(HomeDataBean dataBean, boolean loadmore) {
        // The list adapter comes from getPondDataSuccess; a page that comes before it (or after
        // the initial load failed) builds the list there. Load-more appends; otherwise the page
        // replaces the list.
        if (loadmore) {
            //上拉加载
            adapter.addData(dataBean.getData().getData());
            if (mSmartView.isLoading()) {
                mSmartView.finishLoadMore();
            }
        } else {
            // Logs the page's isfanfei flag, which updateRes receives along with the rows.
            Log.e(TAG, "getPondLoadMoreSuccess: "+dataBean.getData().getExt_isfanfei() );
            if (adapter == null) {
                // getPondDataSuccess also stores the ids and builds the adapter from this page.
                getPondDataSuccess(dataBean);
            } else {
                adapter.updateRes(dataBean.getData().getData(), dataBean.getData().getExt_isfanfei());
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_Newmine_default:
                //显示排序弹框
                Util.showAsDropDown(popupDefault, v, 0, 0);
                break;
            case R.id.tv_Newmine_model:
                Util.showAsDropDown(popupModel, v, 0, 0);
                break;
            case R.id.tv_Newmine_sex:
                Util.showAsDropDown(popupwork, v, 0, 0);
                break;
            case R.id.tv_Newmine_more:
                // The "more" panel opens through Util.showAsDropDown_quan instead of
                // showAsDropDown.
                Util.showAsDropDown_quan(popupMore, v, 0, 0);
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
            case R.id.tv_filter_reset:
                //刷新筛选数据
                presenter.getPondFilterData(Util.getToken(activity));
                break;
            case R.id.tv_filter_into:
                //更多筛选确定，即列表刷新数据
                if (!setParams()) {
                    break;
                }
                pageNo = 1;
                // Sends fanfeip, the code setParams has just built.
                presenter.getPondLoadMore(Util.getToken(activity), trade, ordertype, fanfeip, fcate, orderlight, area, timeslot, order, pageNo, sex, age, start, ageEnd, false);
                if (popupMore.isShowing()) {
                    popupMore.dismiss();
                }
                break;
            case R.id.popupMore_dimiss_more:
                //取消筛选
                if (popupMore.isShowing()) {
                    popupMore.dismiss();
                }
                break;
        }
    }

    /*
     * 更新刷新列表参数，行业，性别，年龄，时间，返费，亮点，区域
     * */
    private boolean setParams() {
        // Each single-choice list is scanned to the end, so the last checked entry wins, and when
        // none is checked the field keeps its earlier value. adapterFive receives no entries from
        // getPondFilterSuccess; with no entries this loop leaves trade as the industry drop-down
        // set it.
        List<HomeFilterUsualBean> listFive = adapterFive.getData();
        for (int i = 0; i < listFive.size(); i++) {
            if (listFive.get(i).isChecked()) {
                //行业参数
                trade = listFive.get(i).getKey();
            }
        }
        List<HomeFilterUsualBean> listOne = adapterOne.getData();
        for (int i = 0; i < listOne.size(); i++) {
            if (listOne.get(i).isChecked()) {
                //性别参数
                sex = listOne.get(i).getKey();
            }
        }
        List<HomeFilterUsualBean> listTime = adapterTwo.getData();
        for (int i = 0; i < listTime.size(); i++) {
            if (listTime.get(i).isChecked()) {
                //年龄参数，整型
                age = Integer.parseInt(listTime.get(i).getKey());
            }
        }
        List<HomeFilterUsualBean> listModelY = adapterThree.getData();
        for (int i = 0; i < listModelY.size(); i++) {
            if (listModelY.get(i).isChecked()) {
                //时间参数
                timeslot = listModelY.get(i).getKey();
            }
        }
        List<HomeFilterUsualBean> listModel = adapterFour.getData();
        // The rebate fields are cleared first, so with no rebate checked both fanfei and fanfeip
        // are sent empty.
        fanfei = "";
        fanfeip = "";
        for (int i = 0; i < listModel.size(); i++) {
            if (listModel.get(i).isChecked()) {
                //返费参数
                fanfei = listModel.get(i).getKey();
                // Parses the key and adds one: the rebate form's code, which every request sends.
                // For example, key "2" gives fanfeis 2 and the code "3".
                fanfeis = Integer.parseInt(fanfei);
                int money = fanfeis + 1;
                fanfeip = String.valueOf(money);
                fanfei = fanfeip;
            }
        }


        List<HomeFilterUsualBean> lightOneList = adapterLightOne.getData();
        // Each highlight group joins the names of its checked items, each followed by a comma; for
        // example, checked names a and c in group one give "a,c,". The unchecked count equals the
        // size only when nothing is checked, and the group string is then reset to empty.
        String allLightOne = "", allLightTwo = "", allLightThree = "", allLightFour = "", allLightFive = "";
        int oneI = 0, twoI = 0, threeI = 0, fourI = 0, fiveI = 0;
        for (int i = 0; i < lightOneList.size(); i++) {
            if (lightOneList.get(i).isChecked()) {
                allLightOne += lightOneList.get(i).getName() + ",";
            } else {
                oneI++;
            }
        }
        if (oneI == lightOneList.size()) {
            allLightOne = "";
        }
        List<HomeFilterUsualBean> lightOneListTwo = adapterLightTwo.getData();
        for (int i = 0; i < lightOneListTwo.size(); i++) {
            if (lightOneListTwo.get(i).isChecked()) {
                allLightTwo += lightOneListTwo.get(i).getName() + ",";
            } else {
                twoI++;
            }
        }
        if (twoI == lightOneListTwo.size()) {
            allLightTwo = "";
        }
        List<HomeFilterUsualBean> lightOneListThree = adapterLightThree.getData();
        for (int i = 0; i < lightOneListThree.size(); i++) {
            if (lightOneListThree.get(i).isChecked()) {
                allLightThree += lightOneListThree.get(i).getName() + ",";
            } else {
                threeI++;
            }
        }
        if (threeI == lightOneListThree.size()) {
            allLightThree = "";
        }
        List<HomeFilterUsualBean> lightOneListFour = adapterLightFour.getData();
        for (int i = 0; i < lightOneListFour.size(); i++) {
            if (lightOneListFour.get(i).isChecked()) {
                allLightFour += lightOneListFour.get(i).getName() + ",";
            } else {
                fourI++;
            }
        }
        if (fourI == lightOneListFour.size()) {
            allLightFour = "";
        }
        List<HomeFilterUsualBean> lightOneListFive = adapterLightFive.getData();
        for (int i = 0; i < lightOneListFive.size(); i++) {
            if (lightOneListFive.get(i).isChecked()) {
                allLightFive += lightOneListFive.get(i).getName() + ",";
            } else {
                fiveI++;
            }
        }
        if (fiveI == lightOneListFive.size()) {
            allLightFive = "";
        }
        //地区参数
        if (adapterExpandable != null) {
            String ids = adapterExpandable.getIds();
            area = ids;
        }
        //选择自定义年龄时读取起止年龄
        List<HomeFilterUsualBean> allList = adapterTwo.getData();
        // Uses the same rule as the observer: the last age option means a custom range, and both
        // boxes must be filled, or setParams returns false here. Fields already set above in this
        // call stay changed.
        if (!allList.isEmpty() && allList.get(allList.size() - 1).isChecked()) {
            String startTime = mEtChooseThreeStart.getText().toString();
            String endTime = mEtChooseThreeEd.getText().toString();
            if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                Toast.makeText(activity, "请输入起始以及结束年龄", Toast.LENGTH_SHORT).show();
                return false;
            } else {
                start = startTime;
                ageEnd = endTime;
            }
        }


        // Joins the five groups and drops the final comma: "a,c," plus "b," gives "a,c,b,", which
        // becomes "a,c,b".
        orderlight = allLightOne + allLightTwo + allLightThree + allLightFour + allLightFive;
        if (orderlight.length() > 0) {
            orderlight = orderlight.substring(0, orderlight.length() - 1);
        }
        Log.e(TAG, "orderlight: " + orderlight);
        // The "more" tab is grey only when every filter is at its default value. Sex "-1" is the
        // first sex option and "0" the second, because of the key offset above.
        if ((sex.equals("0") || sex.equals("-1")) && age == 0 && timeslot.equals("0") && TextUtils.isEmpty(fanfei) && TextUtils.isEmpty(area) && TextUtils.isEmpty(orderlight.trim())) {
            mTextMore.setTextColor(getResources().getColor(R.color.text_usual_color));
        } else {
            mTextMore.setTextColor(getResources().getColor(R.color.money_color));
        }
        // The dialog is shown here, so callers go on to send a request whose callback dismisses
        // it.
        loadingDialog.show();
        return true;
    }

    /*
     * 切换亮点显示
     * */
    private void changeLight(int position) {
        // Swaps the adapter behind the single highlight grid; any position above 3 selects the
        // fifth adapter.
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

    /*
     * 改变亮点颜色
     * */
    private void changeTextColor(int position) {
        //切换为正常颜色
        mTextOne.setTextColor(getResources().getColor(R.color.text_usual_color));
        // All five tabs return to the normal colour, then the tab matching position, mapped as in
        // changeLight, gets the highlight colour.
        mTextTwo.setTextColor(getResources().getColor(R.color.text_usual_color));
        mTextThree.setTextColor(getResources().getColor(R.color.text_usual_color));
        mTextFour.setTextColor(getResources().getColor(R.color.text_usual_color));
        mTextFive.setTextColor(getResources().getColor(R.color.text_usual_color));
        //选中高亮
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

    /*
     * 获取更多
     * */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the page before the request, which is sent with load-more true so the page is
        // appended; getDataFail steps pageNo back on failure.
        ++pageNo;
        presenter.getPondLoadMore(Util.getToken(activity), trade, ordertype, fanfeip, fcate, orderlight, area, timeslot, order, pageNo, sex, age, start, ageEnd, true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads page one with the current filters and replaces the list.
        pageNo = 1;
        presenter.getPondLoadMore(Util.getToken(activity), trade, ordertype, fanfei, fcate, orderlight, area, timeslot, order, pageNo, sex, age, start, ageEnd, false);
    }

    @Override
    public void cancelOrderSuccess(int position) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, page one is reloaded with the current filters.
        // loadingDialog is null only if initView has not run yet.
        if (!hidden) {
            pageNo = 1;
            if (loadingDialog != null) {
                loadingDialog.show();
            }
            presenter.getPondLoadMore(Util.getToken(activity), trade, ordertype, fanfei, fcate, orderlight, area, timeslot, order, pageNo, sex, age, start, ageEnd, false);
        }
    }
}
