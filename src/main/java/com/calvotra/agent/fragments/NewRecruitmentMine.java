/*
 * Shows a paged, pull-to-refresh list of pond items with two kinds of filter controls: three
 * drop-down popups for sort order, rebate form and trade, and a full-screen popup for sex, age,
 * time slot, rebate, light tags and area. initData creates the popup adapters and asks
 * RecruitmentPresenter for the first page and the filter options. getPondDataSuccess then builds
 * the list adapter, and getPondFilterSuccess fills the option lists. Each filter action writes
 * into shared fields (order, fcate, trade, sex, age, timeslot, fanfei, orderlight, area, start,
 * ageEnd) and requests page 1 through getPondLoadMore with its last argument false. Load-more
 * passes the same fields with the next pageNo and true, and getPondLoadMoreSuccess replaces or
 * appends according to its isGetMore flag. initView must run before initData, and initData before
 * setListener, because each step uses views or adapters made by the one before.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.calvotra.agent.app;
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
 * Serves as the presenter's RecruitmentContract.View, as the click listener for the four tabs and
 * the more-popup buttons, and as the refresh/load-more listener of the SmartRefreshLayout.
 */
public class NewRecruitmentMine extends BaseFragment implements RecruitmentContract.View, View.OnClickListener, OnRefreshLoadMoreListener {
    public static final String TAG = NewRecruitmentMine.class.getSimpleName();
    /**
     * Rebate code sent by refresh and re-show requests; setParams sets it to the checked rebate
     * key plus one, or to empty when no rebate option is checked.
     */
    private String fanfei = "";
    /**
     * Comma-joined names of the checked light tags, built by setParams; empty when none are
     * checked.
     */
    private String orderlight = "";
    /**
     * Area ids taken from adapterExpandable.getIds() in setParams; keeps its old value while no
     * area adapter exists.
     */
    private String area = "";
    /**
     * Key of the checked time-slot option, which is its index as text; it stays empty until
     * setParams runs.
     */
    private String timeslot = "";
    /**
     * Trade key. The trade drop-down sets it directly, and setParams can overwrite it from
     * adapterFive; "0" matches the first trade option's key.
     */
    private String trade = "0";

    /**
     * Sort key from the sort drop-down: "0", "1", "2" or "4", as built in getPondFilterSuccess.
     */
    private String order = "";

    /**
     * One-based page number. Every filter change resets it to 1 and onLoadMore raises it;
     * getDataFail lowers it again after a failed load-more, so page 3 failing leaves 2 and the
     * next load-more retries page 3.
     */
    private int pageNo = 1;

    /**
     * Shown before filtered requests and dismissed by the success and failure callbacks.
     */
    private LoadingDialog loadingDialog;
    /**
     * Root view of the fragment layout, kept so initView can find children and the list adapter
     * can receive it.
     */
    private View inflateView;
    private TextView mTextOne;
    private TextView mTextTwo;
    private TextView mTextThree;
    private TextView mTextFour;
    private TextView mTextFive;
    private TextView mTextRegister;
    private TextView mTextReset;
    private TextView mTextInto;
    /**
     * Empty-state image, toggled by the list adapter's data observer registered in
     * getPondDataSuccess.
     */
    private View mImgEmpty;
    private RadioButton mTextDefault;
    private RadioButton mTextModel;
    private RadioButton mTextSex;
    private RadioButton mTextMore;

    private SmartRefreshLayout mSmartView;
    private RecyclerView mRecycler;
    private RecyclerView mRecyclerDefault;
    private RecyclerView mRecyclerModel;
    private RecyclerView mRecyclerWork;
    private RecyclerView mRecyclerSex;
    private RecyclerView mRecyclerPopupSex;
    private RecyclerView mRecyclerPopupAge;
    private RecyclerView mRecyclerPopupWork;
    private RecyclerView mRecyclerPopupTime;
    private RecyclerView mRecyclerPopupModel;
    private RecyclerView mRecyclerPopupLight;
    private ExpandableListView mExpandable;

    private View popupDefaultView;
    private PopupWindow popupDefault;
    private View popupModelView;
    private PopupWindow popupModel;
    private View popupWorkView;
    private PopupWindow popupwork;
    private View popupMoreView;
    private PopupWindow popupMore;
    /**
     * Row holding the custom start and end age inputs; visible only while the last age option is
     * checked.
     */
    private View mLlChooseThree;
    private EditText mEtChooseThreeStart;
    private EditText mEtChooseThreeEd;
    /**
     * List adapter. It is null until the first getPondDataSuccess, and each later call to that
     * method replaces it.
     */
    private HomeRecyclerAdapter adapter;
    private FilterPopupAdapter adapterDefault;
    private FilterPopupAdapter adapterModel;
    private FilterPopupAdapter adapterwork;
    private FilterUsualAdapter adapterOne;
    private FilterUsualAdapter adapterTwo;
    private FilterUsualAdapter adapterThree;
    private FilterUsualAdapter adapterFour;
    private FilterUsualAdapter adapterFive;
    private FilterUsualAdapter adapterLightOne;
    private FilterUsualAdapter adapterLightTwo;
    private FilterUsualAdapter adapterLightThree;
    private FilterUsualAdapter adapterLightFour;
    private FilterUsualAdapter adapterLightFive;
    /**
     * Area adapter. It is null until getPondFilterSuccess receives a non-null area list, and each
     * such call replaces it.
     */
    private FilterRecyclerAdapter adapterExpandable;
    private RelativeLayout popupMore_dimiss_more;

    /**
     * Created in initData; every request in this fragment goes through it.
     */
    private RecruitmentPresenter presenter;
    private String sex = "";
    /**
     * Index of the checked age option, parsed from its key in setParams; 0 is the first option.
     */
    private int age = 0;
    /**
     * Custom start age text, taken from the input only when the last age option is checked;
     * otherwise the previous value is kept and sent.
     */
    private String start = "";
    /**
     * Custom end age text, filled under the same rule as start.
     */
    private String ageEnd = "";

    private int flagNum = 0;
    private String fcate = "";
    /**
     * Order type passed unchanged in every request made here.
     */
    private String ordertype="0";
    private boolean islogins=true;
    /**
     * Inflates the fragment layout without attaching it to the container and keeps the root in
     * inflateView for later lookups.
     */
    @Override
    public View inflatView(LayoutInflater inflater, ViewGroup container) {
        inflateView = inflater.inflate(R.layout.newmine_fragment_layout, container, false);
        return inflateView;
    }

    /**
     * Finds the tab and list views, creates the loading dialog, and builds the four popups once.
     * Three of them reuse the single-choice layout with its own RecyclerView. The fourth is the
     * full filter popup, whose views initMoreFilter looks up.
     */
    @Override
    public void initView() {
        mTextDefault = inflateView.findViewById(R.id.tv_Newmine_default);
        mTextModel = inflateView.findViewById(R.id.tv_Newmine_model);
        mTextSex = inflateView.findViewById(R.id.tv_Newmine_sex);
        mTextMore = inflateView.findViewById(R.id.tv_Newmine_more);

        mSmartView = inflateView.findViewById(R.id.srl_Newmine);
        mRecycler = inflateView.findViewById(R.id.rv_Newmine);
        mImgEmpty = inflateView.findViewById(R.id.img_recruitment_Newmine_empty);
        loadingDialog = new LoadingDialog(activity);

        popupDefaultView = LayoutInflater.from(activity).inflate(R.layout.filter_single_layout, null);
        // Full-screen and focusable (the last argument), so the popup takes touches and the back
        // key while it is open.
        popupDefault = new PopupWindow(popupDefaultView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        //设置PopupWindow弹出窗体背景色
        popupDefault.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.shadow_bk)));
        // Each single-choice popup hands its cancel view and itself to Util.cancelView.
        Util.cancelView(popupDefaultView.findViewById(R.id.view_filter_cancel), popupDefault);
        mRecyclerDefault = popupDefaultView.findViewById(R.id.rv_filter);

        popupModelView = LayoutInflater.from(activity).inflate(R.layout.filter_single_layout, null);
        popupModel = new PopupWindow(popupModelView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        //设置PopupWindow弹出窗体背景色
        popupModel.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.shadow_bk)));
        Util.cancelView(popupModelView.findViewById(R.id.view_filter_cancel), popupModel);
        mRecyclerModel = popupModelView.findViewById(R.id.rv_filter);

        popupWorkView = LayoutInflater.from(activity).inflate(R.layout.filter_single_layout, null);
        popupwork = new PopupWindow(popupWorkView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        //设置PopupWindow弹出窗体背景色
        popupwork.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.shadow_bk)));
        Util.cancelView(popupWorkView.findViewById(R.id.view_filter_cancel), popupwork);
        mRecyclerWork = popupWorkView.findViewById(R.id.rv_filter);

        // The full filter popup uses a separate layout and, unlike the three drop-downs, gets no
        // background drawable here.
        popupMoreView = LayoutInflater.from(activity).inflate(R.layout.filter_all_layout, null);
        popupMore = new PopupWindow(popupMoreView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        Util.cancelView(popupMoreView.findViewById(R.id.cancel_recruitment_filter), popupMore);

        // Must run before initData, which sets layout managers and adapters on the grids looked up
        // there.
        initMoreFilter();
    }

    /**
     * Looks up every control inside the full filter popup: six option grids, the area list, five
     * light-tag headers, the register, reset and apply labels, and the custom age inputs. Nested
     * scrolling is turned off on all six grids.
     */
    private void initMoreFilter() {
        popupMore_dimiss_more =popupMoreView.findViewById(R.id.popupMore_dimiss_more);
        mRecyclerPopupSex = popupMoreView.findViewById(R.id.rv_filter_sex);
        mRecyclerPopupAge = popupMoreView.findViewById(R.id.rv_filter_age);
        mRecyclerPopupWork = popupMoreView.findViewById(R.id.rv_filter_work);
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

        mRecyclerPopupAge.setNestedScrollingEnabled(false);
        mRecyclerPopupSex.setNestedScrollingEnabled(false);
        mRecyclerPopupModel.setNestedScrollingEnabled(false);
        mRecyclerPopupWork.setNestedScrollingEnabled(false);
        mRecyclerPopupTime.setNestedScrollingEnabled(false);
        mRecyclerPopupLight.setNestedScrollingEnabled(false);
    }

    /**
     * Option lists for sex, age, time slot and rebate in the full popup. getPondFilterSuccess
     * clears and refills them on each call.
     */
    private List<HomeFilterUsualBean> oneList;
    private List<HomeFilterUsualBean> twoList;
    private List<HomeFilterUsualBean> threeList;
    private List<HomeFilterUsualBean> fourList;

    /**
     * Light-tag option lists, one for each of the five headers; only lightListOne is filled in
     * getPondFilterSuccess.
     */
    private List<HomeFilterUsualBean> lightListOne;
    private List<HomeFilterUsualBean> lightListTwo;
    private List<HomeFilterUsualBean> lightListThree;
    private List<HomeFilterUsualBean> lightListFour;
    private List<HomeFilterUsualBean> lightListFive;


    /**
     * Creates the option lists and the full-popup adapters, all starting with null data, and gives
     * every grid a three-column vertical GridLayoutManager. The light grid starts on
     * adapterLightOne, and changeLight swaps it later. adapterFour and all five light adapters get
     * true as their second constructor argument; the rest get false.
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

        mRecyclerPopupWork.setLayoutManager(new GridLayoutManager(activity, 3, LinearLayoutManager.VERTICAL, false));
        mRecyclerPopupSex.setLayoutManager(new GridLayoutManager(activity, 3, LinearLayoutManager.VERTICAL, false));
        adapterOne = new FilterUsualAdapter(null, false);
        adapterTwo = new FilterUsualAdapter(null, false);
        adapterThree = new FilterUsualAdapter(null, false);
        adapterFour = new FilterUsualAdapter(null, true);
        adapterFive = new FilterUsualAdapter(null, false);

        adapterLightOne = new FilterUsualAdapter(null, true);
        adapterLightTwo = new FilterUsualAdapter(null, true);
        adapterLightThree = new FilterUsualAdapter(null, true);
        adapterLightFour = new FilterUsualAdapter(null, true);
        adapterLightFive = new FilterUsualAdapter(null, true);

        mRecyclerPopupAge.setLayoutManager(new GridLayoutManager(activity, 3, LinearLayoutManager.VERTICAL, false));
        mRecyclerPopupTime.setLayoutManager(new GridLayoutManager(activity, 3, LinearLayoutManager.VERTICAL, false));
        mRecyclerPopupLight.setLayoutManager(new GridLayoutManager(activity, 3, LinearLayoutManager.VERTICAL, false));
        mRecyclerPopupSex.setAdapter(adapterOne);
        mRecyclerPopupAge.setAdapter(adapterTwo);
        mRecyclerPopupTime.setAdapter(adapterThree);
        mRecyclerPopupLight.setAdapter(adapterLightOne);
        // The trade grid shows adapterFive, the adapter that setParams reads trade from.
        mRecyclerPopupWork.setAdapter(adapterFive);
        mRecyclerPopupModel.setLayoutManager(new GridLayoutManager(activity, 3, LinearLayoutManager.VERTICAL, false));
        mRecyclerPopupModel.setAdapter(adapterFour);


    }

    /**
     * Converts dp to whole pixels using the display density, rounding to the nearest value. For
     * example, 13 dp at density 2.75 gives 35.75 + 0.5 = 36.25, which truncates to 36.
     */
    private int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
    /* 设置textview  横竖drable*/


    @Override
    public void initData() {
        // Sets up the icon on the more tab, builds the three drop-down adapters, and calls
        // initFilterData. It then creates the presenter and requests the first page and the filter
        // options, whose results arrive in getPondDataSuccess and getPondFilterSuccess.
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.striving_talent_shaixuan);
        int i = dpToPx(getActivity(), 13);
        // setCompoundDrawables draws the drawable at its own bounds, so a 13 dp square is set
        // first; without bounds the icon would not show at a usable size.
        drawable.setBounds(0, 0, i, i);
        mTextMore.setCompoundDrawables(null, null, drawable, null);

        // Backing lists for the three drop-downs; getPondFilterSuccess fills them.
        defaultList = new ArrayList<>();
        modelList = new ArrayList<>();
        sexList = new ArrayList<>();
        workList = new ArrayList<>();
        mRecyclerDefault.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        mRecyclerModel.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        mRecyclerWork.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        // The drop-down adapters start empty; getPondFilterSuccess fills them with replaceData.
        adapterDefault = new FilterPopupAdapter(null);
        mRecyclerDefault.setAdapter(adapterDefault);
        adapterModel = new FilterPopupAdapter(null);
        mRecyclerModel.setAdapter(adapterModel);
        adapterwork = new FilterPopupAdapter(null);
        mRecyclerWork.setAdapter(adapterwork);
        // Runs after the drop-down setup and relies on the grid views found by initMoreFilter.
        initFilterData();

        presenter = new RecruitmentPresenter(NewRecruitmentMine.this);
        // First page request with the token and ordertype only; the other filter fields are still
        // at their defaults.
        presenter.getPondData(Util.getToken(activity), ordertype);
        presenter.getPondFilterData(Util.getToken(activity));
    }

    private List<HomeFilterUsualBean> defaultList;
    private List<HomeFilterUsualBean> modelList;
    private List<HomeFilterUsualBean> sexList;
    private List<HomeFilterUsualBean> workList;

    /**
     * Wires the tabs, drop-down item taps, refresh/load-more and the full-popup buttons. It must
     * run after initData, because adapterDefault, adapterModel, adapterwork and adapterTwo are
     * created there.
     */
    @Override
    public void setListener() {
        mTextDefault.setOnClickListener(this);
        mTextModel.setOnClickListener(this);
        mTextSex.setOnClickListener(this);
        mTextMore.setOnClickListener(this);

        // The three drop-down listeners share one pattern. Each unchecks every item, checks the
        // tapped one, redraws, copies the name onto its tab and stores the key in its field. It
        // then shows the loading dialog, restarts at page 1, requests a replacement list and
        // closes its popup.
        adapterDefault.setOnItemClickListener((adapter, view, position) -> {
            // This local list shadows the modelList field; it is the tapped adapter's own data.
            List<HomeFilterUsualBean> modelList = adapter.getData();
            for (int i = 0; i < modelList.size(); i++) {
                modelList.get(i).setChecked(false);
            }
            modelList.get(position).setChecked(true);
            adapter.notifyDataSetChanged();
            mTextDefault.setText(modelList.get(position).getName());
            order = modelList.get(position).getKey();
            loadingDialog.show();
            pageNo = 1;
            // Sends every current filter field, so a drop-down change keeps the choices made in
            // the full popup.
            presenter.getPondLoadMore(Util.getToken(activity), trade, ordertype, fanfei, fcate, orderlight, area, timeslot, order, pageNo, sex, age, start, ageEnd, false);

            if (popupDefault.isShowing()) {
                popupDefault.dismiss();
            }
        });

        adapterModel.setOnItemClickListener((adapter, view, position) -> {
            List<HomeFilterUsualBean> modelList = adapter.getData();
            for (int i = 0; i < modelList.size(); i++) {
                modelList.get(i).setChecked(false);
            }
            modelList.get(position).setChecked(true);
            adapter.notifyDataSetChanged();
            // The rebate-form drop-down writes fcate, which is a separate field from the fanfei
            // rebate code set by the full popup.
            fcate = modelList.get(position).getKey();
            mTextModel.setText(modelList.get(position).getName());
            loadingDialog.show();
            pageNo = 1;
            presenter.getPondLoadMore(Util.getToken(activity), trade, ordertype, fanfei, fcate, orderlight, area, timeslot, order, pageNo, sex, age, start, ageEnd, false);

            //模式排序
            if (popupModel.isShowing()) {
                popupModel.dismiss();
            }
        });

        adapterwork.setOnItemClickListener((adapter, view, position) -> {
            List<HomeFilterUsualBean> modelList = adapter.getData();
            for (int i = 0; i < modelList.size(); i++) {
                modelList.get(i).setChecked(false);
            }
            modelList.get(position).setChecked(true);
            adapter.notifyDataSetChanged();
            String trades = modelList.get(position).getName();
            // Trade keys are "0" to "2". The label goes onto mTextSex, whose click opens
            // popupwork.
            trade = modelList.get(position).getKey();
            mTextSex.setText(trades);
            loadingDialog.show();
            pageNo = 1;
            presenter.getPondLoadMore(Util.getToken(activity), trade, ordertype, fanfei, fcate, orderlight, area, timeslot, order, pageNo, sex, age, start, ageEnd, false);

            //行业排序
            if (popupwork.isShowing()) {
                popupwork.dismiss();
            }
        });
        // The refresh layout calls onRefresh and onLoadMore on this fragment.
        mSmartView.setOnRefreshLoadMoreListener(this);

        //更多
        mTextOne.setOnClickListener(this);
        mTextTwo.setOnClickListener(this);
        mTextThree.setOnClickListener(this);
        mTextFour.setOnClickListener(this);
        mTextFive.setOnClickListener(this);
        mTextReset.setOnClickListener(this);
        mTextInto.setOnClickListener(this);
        // Tapping the popup's outer area dismisses it through onClick.
        popupMore_dimiss_more.setOnClickListener(this);
        // Shows the custom age range inputs only while the last age option is checked; an empty
        // age list hides them.
        adapterTwo.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                List<HomeFilterUsualBean> data = adapterTwo.getData();
                if (!data.isEmpty() && data.get(data.size() - 1).isChecked()) {
                    mLlChooseThree.setVisibility(View.VISIBLE);
                } else {
                    mLlChooseThree.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Dismisses the loading dialog and stops any running refresh or load-more animation with a
     * failure state. The toast is shown only for a non-empty message.
     */
    @Override
    public void getDataFail(String error) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (mSmartView.isRefreshing()) {
            mSmartView.finishRefresh(false);
        }
        if (mSmartView.isLoading()) {
            mSmartView.finishLoadMore(false);
            // Undoes the page increment from onLoadMore, so the next load-more asks for the same
            // page again.
            pageNo -= 1;
        }
        if (!TextUtils.isEmpty(error)) {
            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles the first page. It reads the store id, store user id and login flag, builds a
     * HomePresenter for accepting and cancelling orders from list rows, creates the list adapter
     * with the first page's data, and saves both ids in SpUtils.
     */
    @Override
    public void getPondDataSuccess(HomeDataBean homeData) {
        int mendianid = homeData.getData().getMendianid();
        int mendianuserid = homeData.getData().getMendianuserid();
        int islogin = homeData.getData().getIslogin();

        // Of this anonymous view, only ordersSuccess, cancelSuccess and ordersFail do anything;
        // the other callbacks are empty.
        HomePresenter presenter = new HomePresenter(new HomeContract.View() {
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
            public void ordersFail(String error, boolean isConnect) {
                // Passes the error to Util.loginAgain.
                Util.loginAgain(error, activity);
            }

            @Override
            public void onSuccess(HomeNewData data) {
            }

            @Override
            public void fail(String error) {
            }

            @Override
            public void getALGFail(String error) {
            }

            @Override
            public void loadMoreFail(String error) {
            }

            @Override
            public void loadMoreSuccess(HomeDataBean homeDataLoadMore, boolean isGetMore) {

            }
        });


        // The two branches differ only in the sixth argument, which is true when islogin is 1.
        if(islogin==1)
        {
            adapter=new HomeRecyclerAdapter(null,activity,inflateView,0,presenter,true,Util.getApi(activity),0,true,loadingDialog);
        }else {
            adapter=new HomeRecyclerAdapter(null,activity,inflateView,0,presenter,false,Util.getApi(activity),0,true,loadingDialog);
        }
        mRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mRecycler.setAdapter(adapter);
        // Fills the new adapter before the empty-state observer exists, so mImgEmpty reacts only
        // to onChanged calls that come after the registration below.
        adapter.updateRes(homeData.getData().getData(), homeData.getData().getExt_isfanfei());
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
        // Stores the two ids from this response in SpUtils under "mendianid" and "mendianuserid".
        SpUtils.getInstance(getActivity()).setInt("mendianid", mendianid);
        SpUtils.getInstance(getActivity()).setInt("mendianuserid", mendianuserid);
    }


    @Override
    public void getMineDataSuccess(RecruitmentMineBean recruitmentMineBean, boolean isGetMore) {
    }

    /**
     * Receives any filtered, refreshed or paged result. With isGetMore true it appends the rows,
     * or shows a toast when the row list is null, and stops load-more. Otherwise it replaces the
     * rows and stops refresh. The loading dialog is dismissed in both cases.
     */
    @Override
    public void getPondLoadMoreSuccess(HomeDataBean homeDataLoadMore, boolean isGetMore) {
        if (isGetMore) {
            if (homeDataLoadMore.getData().getData() != null) {
                adapter.addData(homeDataLoadMore.getData().getData());
            } else {
                Toast.makeText(getActivity(), "无数据", Toast.LENGTH_LONG).show();
            }
            if (mSmartView.isLoading()) {
                mSmartView.finishLoadMore();
            }
        } else {
            // Replacement is wrapped so that an exception while reading or applying the data still
            // stops the refresh animation.
            try {
                adapter.updateRes(homeDataLoadMore.getData().getData(), homeDataLoadMore.getData().getExt_isfanfei());
                if (mSmartView.isRefreshing()) {
                    mSmartView.finishRefresh();
                }
            }catch (Exception e){
                if (mSmartView.isRefreshing()) {
                    mSmartView.finishRefresh();
                }
                Toast.makeText(app.mContext,"481"+e.getMessage(),Toast.LENGTH_LONG);
            }
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void getMineFilterSuccess(HomeFilterBean bean) {

    }

    /**
     * Builds every filter option list. The sort, rebate-form and trade lists are fixed, built in
     * code, with the first entry checked. The sex, age, rebate, time-slot and light-tag options
     * come from the bean, and the bean's current city and area list feed the area section. The
     * reset button calls this again through getPondFilterData, which resets the option checks but
     * not the filter fields.
     */
    @Override
    public void getPondFilterSuccess(HomeFilterBean bean) {
        defaultList.clear();
        // Four sort options with keys "0", "1", "2" and then "4"; the last key skips "3".
        for (int i = 0; i < 4; i++) {
            HomeFilterUsualBean defaultBean = new HomeFilterUsualBean();
            if (i == 0) {
                defaultBean.setChecked(true);
                defaultBean.setName("默认排序");
                defaultBean.setKey(i + "");
            } else if (i == 1) {
                defaultBean.setChecked(false);
                defaultBean.setName("时间排序");
                defaultBean.setKey(i + "");
            } else if (i == 2) {
                defaultBean.setChecked(false);
                defaultBean.setName("价格排序");
                defaultBean.setKey(i + "");
            } else{
                defaultBean.setChecked(false);
                defaultBean.setName("员工工价");
                defaultBean.setKey("4");
            }
            defaultList.add(defaultBean);
        }
        // Sort options are replaced on every call, so a reset re-checks the first sort entry.
        adapterDefault.replaceData(defaultList);

        modelList.clear();
        for (int i = 0; i < 4; i++) {
            HomeFilterUsualBean defaultBean = new HomeFilterUsualBean();
            if (i == 0) {
                defaultBean.setName("返费形式");
                defaultBean.setChecked(true);
                defaultBean.setKey(0 + "");
            } else if (i == 1) {
                defaultBean.setName("一次性返费");
                defaultBean.setChecked(false);
                defaultBean.setKey(1 + "");
            } else if (i == 2) {
                defaultBean.setName("连续性返费");
                defaultBean.setChecked(false);
                defaultBean.setKey(2 + "");
            } else
            {
                defaultBean.setName("小时工");
                defaultBean.setChecked(false);
                defaultBean.setKey(3 + "");
            }
            modelList.add(defaultBean);
        }
        // The rebate-form list is applied only while adapterModel is empty, so after the first
        // load a reset leaves the drop-down's current choice alone.
        if (adapterModel.getData().size() == 0) {
            adapterModel.replaceData(modelList);
        }

        workList.clear();
        for (int i = 0; i < 3; i++) {
            HomeFilterUsualBean defaultBean = new HomeFilterUsualBean();
            if (i == 0) {
                defaultBean.setName("全部行业");
                defaultBean.setChecked(true);
                defaultBean.setKey(0 + "");
            } else if (i == 1) {
                defaultBean.setName("制造业");
                defaultBean.setChecked(false);
                defaultBean.setKey(1 + "");
            } else {
                defaultBean.setName("服务业");
                defaultBean.setChecked(false);
                defaultBean.setKey(2 + "");
            }
            workList.add(defaultBean);
        }
        // Trade options with keys "0" to "2" are replaced on every call.
        adapterwork.replaceData(workList);

        List<String> filterSex = bean.getSex();
        oneList.clear();
        if (filterSex != null) {
            for (int i = 0; i < filterSex.size(); i++) {
                HomeFilterUsualBean one = new HomeFilterUsualBean();
                if (i == 0) {
                    one.setChecked(true);
                } else {
                    one.setChecked(false);
                }
                one.setName(filterSex.get(i));
                // Sex keys are the index minus one. Three entries get "-1", "0" and "1", and the
                // checked first entry gives "-1".
                one.setKey((i - 1) + "");
                oneList.add(one);
            }
            adapterOne.replaceData(oneList);
        }

        // Age keys are plain indices, with the first option checked; the last entry's check
        // decides whether the custom range row shows.
        List<String> filterAge = bean.getAge();
        twoList.clear();
        if (filterAge != null) {
            for (int i = 0; i < filterAge.size(); i++) {
                HomeFilterUsualBean two = new HomeFilterUsualBean();
                if (i == 0) {
                    two.setChecked(true);
                } else {
                    two.setChecked(false);
                }
                two.setName(filterAge.get(i));
                two.setKey(i + "");
                twoList.add(two);
            }
            adapterTwo.replaceData(twoList);
        }

        fourList.clear();
        // This local timeslot holds the rebate options and shadows the timeslot field, which this
        // method does not change.
        List<String> timeslot = bean.getFanfei();
        if(timeslot!=null){
            for (int i = 0; i < timeslot.size(); i++) {
                HomeFilterUsualBean three = new HomeFilterUsualBean();
                // Both branches leave the item unchecked, so no rebate option starts checked and
                // setParams clears the rebate code until the user checks one.
                if (i == 0) {
                    three.setChecked(false);
                } else {
                    three.setChecked(false);
                }
                three.setName(timeslot.get(i));
                three.setKey(i + "");
                fourList.add(three);
            }
            adapterFour.replaceData(fourList);
        }

        // Time-slot options with index keys, the first checked, go to adapterThree.
        threeList.clear();
        List<String> timeSlots = bean.getTimeslot();
        if (timeSlots != null) {
            for (int i = 0; i < timeSlots.size(); i++) {
                HomeFilterUsualBean three = new HomeFilterUsualBean();
                if (i == 0) {
                    three.setChecked(true);
                } else {
                    three.setChecked(false);
                }
                three.setName(timeSlots.get(i));
                three.setKey(i + "");
                threeList.add(three);
            }
            adapterThree.replaceData(threeList);
        }
        List<String> light = bean.getOrderlightAll();
        if (light != null) {
            for (int i = 0; i < light.size(); i++) {
                // Only the first pass of the outer loop does anything. It puts the first tag on
                // mTextOne and fills lightListOne with every tag, all unchecked. The light headers
                // two to five and their adapters get nothing here.
                if (i == 0) {
                    mTextOne.setText(light.get(i));
                    lightListOne.clear();
                    for (int j = 0; j < light.size(); j++) {
                        HomeFilterUsualBean lightBean = new HomeFilterUsualBean();
                        if (j == 0) {
                            lightBean.setChecked(false);
                        } else {
                            lightBean.setChecked(false);
                        }
                        // Light items get a name but no key; setParams reads only their names.
                        lightBean.setName(light.get(j));
                        lightListOne.add(lightBean);
                    }
                    adapterLightOne.replaceData(lightListOne);
                }
            }
        }
        if (bean.getArea() != null) {
            // Called only when an area list exists, and it then also needs a non-null current city
            // for the register label.
            mTextRegister.setText(bean.getCurrentCity().getName());
            // A new area adapter is built on each call, so a reset also resets the area selection.
            adapterExpandable = new FilterRecyclerAdapter(bean.getArea(), activity, mExpandable);
            mExpandable.setAdapter(adapterExpandable);
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void cancelOrderSuccess(int position) {

    }

    /**
     * Routes clicks from the tabs and from the full popup. Tabs open their popups as drop-downs
     * below the tapped view. Light headers switch which tag list the light grid shows and
     * highlight that header. Reset reloads the options, and apply collects and sends the filters.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_Newmine_default:
                Util.showAsDropDown(popupDefault, v, 0, 0);
                break;
            case R.id.tv_Newmine_model:
                Util.showAsDropDown(popupModel, v, 0, 0);
                break;
            case R.id.tv_Newmine_sex:
                Util.showAsDropDown(popupwork, v, 0, 0);
                break;
            case R.id.tv_Newmine_more:
                // The full popup opens through Util.showAsDropDown_quan, not the helper the
                // single-choice popups use.
                Util.showAsDropDown_quan(popupMore, v, 0, 0);
                break;
            // Each light header passes its index to both changeLight and changeTextColor, so the
            // grid and the highlight always agree.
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
                // Reset only reloads the option lists; fields such as sex or age keep their old
                // values until apply runs setParams again.
                presenter.getPondFilterData(Util.getToken(activity));
                break;
            case R.id.tv_filter_into:
                // When setParams returns false, for example with an empty custom age input,
                // nothing is sent and the popup stays open.
                if (!setParams()) {
                    break;
                }
                pageNo=1;
                // Sends fanfeip, the rebate code from setParams (fanfei holds the same).
                presenter.getPondLoadMore(Util.getToken(activity), trade, ordertype,fanfeip, fcate, orderlight, area, timeslot, order, pageNo, sex, age, start, ageEnd, false);
                if (popupMore.isShowing()) {
                    popupMore.dismiss();
                }
                break;
            // Closes the full popup without applying anything.
            case R.id.popupMore_dimiss_more:
                if (popupMore.isShowing()) {
                    popupMore.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reads the full popup's choices into the shared filter fields, recolours the more tab and
     * shows the loading dialog. It returns false only when the custom age range is selected with
     * an empty start or end; the fields set before that check have already changed by then.
     */
    private boolean setParams() {
        // For each single-choice group, the last checked item wins. If none is checked, the
        // previous value is kept, except the rebate, which is cleared.
        List<HomeFilterUsualBean> five = adapterFive.getData();
        for (int i = 0; i < five.size(); i++) {
            if (five.get(i).isChecked()) {
                trade = five.get(i).getKey();
            }
        }
        List<HomeFilterUsualBean> one = adapterOne.getData();
        for (int i = 0; i < one.size(); i++) {
            if (one.get(i).isChecked()) {
                sex = one.get(i).getKey();
            }
        }
        List<HomeFilterUsualBean> two = adapterTwo.getData();
        for (int i = 0; i < two.size(); i++) {
            if (two.get(i).isChecked()) {
                // Age keys are numeric indices built in getPondFilterSuccess, so the parse takes
                // the checked option's position.
                age = Integer.parseInt(two.get(i).getKey());
            }
        }
        List<HomeFilterUsualBean> three = adapterThree.getData();
        for (int i = 0; i < three.size(); i++) {
            if (three.get(i).isChecked()) {
                timeslot = three.get(i).getKey();
            }
        }

        List<HomeFilterUsualBean> four = adapterFour.getData();
        // The rebate codes are cleared before the scan, so when no rebate option is checked both
        // go out empty.
        fanfei = "";
        fanfeip = "";
        for (int i = 0; i < four.size(); i++) {
            if (four.get(i).isChecked()) {
                fanfei = four.get(i).getKey();
                // fanfeip is the key plus one, the rebate form's code that every request sends.
                // For example, key "0" gives "1".
                fanfeis = Integer.parseInt(fanfei);//返费合作形式
                // fanfeis keeps the parsed key and fanfeip keeps the code; the next line copies
                // the code into fanfei.
                fanfeip=String.valueOf(fanfeis+1);
                fanfei=fanfeip;
            }
        }


        // Each of the five light lists becomes the checked names, each followed by a comma. With
        // "A" and "C" checked out of three, light1 is "A,C,", and it stays "" when none are
        // checked.
        List<HomeFilterUsualBean> lightOne = adapterLightOne.getData();
        String light1 = "";
        int flightNum1 = 0;
        for (int i = 0; i < lightOne.size(); i++) {
            if (lightOne.get(i).isChecked() == true) {
                light1 += lightOne.get(i).getName() + ",";
            } else {
                flightNum1 += 1;
            }
        }
        if (flightNum1 == lightOne.size()) {
            light1 = "";
        }
        List<HomeFilterUsualBean> lightTwo = adapterLightTwo.getData();
        String light2 = "";
        int flightNum2 = 0;
        for (int i = 0; i < lightTwo.size(); i++) {
            if (lightTwo.get(i).isChecked() == true) {
                light2 += lightTwo.get(i).getName() + ",";
            } else {
                flightNum2 += 1;
            }
        }
        if (flightNum2 == lightTwo.size()) {
            light2 = "";
        }
        List<HomeFilterUsualBean> lightThree = adapterLightThree.getData();
        String light3 = "";
        int flightNum3 = 0;
        for (int i = 0; i < lightThree.size(); i++) {
            if (lightThree.get(i).isChecked() == true) {
                light3 += lightThree.get(i).getName() + ",";
            } else {
                flightNum3 += 1;
            }
        }
        if (flightNum3 == lightThree.size()) {
            light3 = "";
        }
        List<HomeFilterUsualBean> lightFour = adapterLightFour.getData();
        String light4 = "";
        int flightNum4 = 0;
        for (int i = 0; i < lightFour.size(); i++) {
            if (lightFour.get(i).isChecked() == true) {
                light4 += lightFour.get(i).getName() + ",";
            } else {
                flightNum4 += 1;
            }
        }
        if (flightNum4 == lightFour.size()) {
            light4 = "";
        }
        List<HomeFilterUsualBean> lightFive = adapterLightFive.getData();
        String light5 = "";
        int flightNum5 = 0;
        for (int i = 0; i < lightFive.size(); i++) {
            if (lightFive.get(i).isChecked() == true) {
                light5 += lightFive.get(i).getName() + ",";
            } else {
                flightNum5 += 1;
            }
        }
        if (flightNum5 == lightFive.size()) {
            light5 = "";
        }
        // The area keeps its old value when no area adapter has been built yet.
        if (adapterExpandable != null) {
            area = adapterExpandable.getIds();
        }

        // The custom range is read only while the last age option is checked; both inputs must be
        // non-empty.
        List<HomeFilterUsualBean> six = adapterTwo.getData();
        if (!six.isEmpty() && six.get(six.size() - 1).isChecked()) {
            String startNumber = mEtChooseThreeStart.getText().toString();
            String endNumber = mEtChooseThreeEd.getText().toString();
            if (TextUtils.isEmpty(startNumber) || TextUtils.isEmpty(endNumber)) {
                Toast.makeText(activity, "请输入起始以及结束年龄", Toast.LENGTH_SHORT).show();
                return false;
            }
            start = startNumber;
            ageEnd = endNumber;
        }

        // Joins the five groups and drops the final comma, for example "A,C," + "B," gives
        // "A,C,B".
        orderlight = light1 + light2 + light3 + light4 + light5;
        if (orderlight.length() > 0) {
            orderlight = orderlight.substring(0, orderlight.length() - 1);
        }
        Log.e(TAG, "orderlight: " + orderlight);
        // The "more" label uses the usual colour only while every value tested here is at the
        // default it checks against (sex "-1" or "0", the first two options). Any other value
        // turns it the money colour.
        if ((sex.equals("0") || sex.equals("-1")) && age == 0 && timeslot.equals("0") && TextUtils.isEmpty(fanfei) && TextUtils.isEmpty(area) && TextUtils.isEmpty(orderlight.trim())) {
            mTextMore.setTextColor(getResources().getColor(R.color.text_usual_color));
        } else {
            mTextMore.setTextColor(getResources().getColor(R.color.money_color));
        }
        // The loading dialog shown here is dismissed by getPondLoadMoreSuccess or getDataFail.
        loadingDialog.show();
        return true;
    }

    /**
     * Points the single light grid at one of five adapters; 0 to 3 pick the first four, and any
     * other value picks the fifth.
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
     * Resets all five light headers to the usual colour, then gives the chosen one the money
     * colour; as in changeLight, values of 4 and above select the fifth.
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

    /**
     * Parsed rebate key from setParams; an int field, so it starts at 0.
     */
    private int fanfeis;
    /**
     * Rebate code sent by apply and load-more; a String field, so it stays null until setParams
     * first runs.
     */
    private String fanfeip;
    /**
     * Asks for the next page with the current filters and true as the last argument, so the result
     * is appended. A failure puts pageNo back in getDataFail.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNo += 1;
        presenter.getPondLoadMore(Util.getToken(activity), trade, ordertype,fanfeip, fcate, orderlight, area, timeslot, order, pageNo, sex, age, start, ageEnd, true);
    }

    /**
     * Pull-to-refresh restarts at page 1 with the current filters and false as the last argument,
     * so the result replaces the list.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh sends fanfei, where load-more and "into" send fanfeip; setParams sets both to
        // the same rebate code.
        pageNo = 1;
        presenter.getPondLoadMore(Util.getToken(activity), trade, ordertype, fanfei, fcate, orderlight, area, timeslot, order, pageNo, sex, age, start, ageEnd, false);
    }

    /**
     * Each time the fragment becomes visible again it shows the loading dialog, if one has been
     * created, and reloads page 1 with the current filters.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            pageNo = 1;
            if(loadingDialog!=null){
                loadingDialog.show();
            }
            presenter.getPondLoadMore(Util.getToken(activity), trade, ordertype, fanfei, fcate, orderlight, area, timeslot, order, pageNo, sex, age, start, ageEnd, false);
        }
    }


}
