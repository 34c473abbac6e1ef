/*
 * Shows a paged, filterable list of talent records with three summary counts, and reloads page 1
 * whenever a start, refresh, keyword or filter change alters the query. The query lives in the
 * String fields such as status, talent_type and updatetimeorder, and each talentpool call on
 * Presenter sends all of them with token and page. The fragment handles talent-list responses in
 * onSucces, which appends them to listStriving. Three single-choice popups each set one field on a
 * tap, while the larger "more" popup holds option grids that setParams reads only when the confirm
 * view is tapped. Options for that popup and for the status popup come from
 * PresenterMore.peoplelistfilter and are built in onSucceM. initView, initData and setListener use
 * fields that the earlier ones create, so they must run in that order, with initData before
 * onStart.
 */
package com.calvotra.agent.fragments;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.calvotra.agent.BaseFragment;
import com.calvotra.agent.R;
import com.calvotra.agent.adatper.FilterPopupAdapter;
import com.calvotra.agent.adatper.FilterUsualAdapter;
import com.calvotra.agent.adatper.WorkerPersonnelAdapter;
import com.calvotra.agent.bean.HomeFilterUsualBean;
import com.calvotra.agent.bean.PeopleListFilterBean;
import com.calvotra.agent.bean.WorkerPersonnelBean;
import com.calvotra.agent.contract.IContract;
import com.calvotra.agent.contract.IContractM;
import com.calvotra.agent.presenter.Presenter;
import com.calvotra.agent.presenter.PresenterMore;
import com.calvotra.agent.units.SpUtils;
import com.calvotra.agent.units.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for both presenters: talent-list results arrive in onSucces and filter-option
 * results in onSucceM. It is also the refresh and load-more listener for the SmartRefreshLayout
 * and the click listener for the filter controls.
 */
public class WorkerPersonnelFragment extends BaseFragment implements View.OnClickListener, IContract.IView, IContractM.IView, OnRefreshLoadMoreListener {
    private View inflateView;
    public static final String TAG = WorkerPersonnelFragment.class.getSimpleName();
    private String token;
    private RadioButton radio_btn_shaixuan, radio_btn_yixiangdu, radio_btn_genjin, radio_btn_phone;
    private TextView title_workerpersonnel_fx_num, title_workerpersonnel_zz_num, title_workerpersonnel_qrc_num;
    private RecyclerView recycler_worker_personnel;
    private SmartRefreshLayout srl_recruitment_mine;
    private WorkerPersonnelAdapter strivingTalentAdapter;
    /**
     * The backing list handed to the adapter. Responses are appended to it, so every path that
     * asks for page 1 clears it first. It then holds every page fetched since that clear.
     */
    private List<WorkerPersonnelBean.DataDTOX.ListDTO.DataDTO> listStriving;
    /**
     * The 1-based page of the latest talentpool request. Each new query resets it to 1, onLoadMore
     * raises it, and onError lowers it again when a load-more fails.
     */
    private int page = 1;
    private ImageView img_worker_empty_wallet;

    private Presenter presenter;
    private PresenterMore presenterMore;
    /**
     * rv_filter_genjin_next sits inside popupMoreView and is looked up in initMoreFilter. The
     * other three are the single-choice option lists of the top popups.
     */
    private RecyclerView mRecyclerDefault, mRecyclertalen, mRecyclerstutas, rv_filter_genjin_next;
    /**
     * popupMore holds the multi-group filter. The other three are single-choice popups opened from
     * the radio buttons above the list.
     */
    private PopupWindow popupMore, popupDefault, popupTalen, popupstutas;
    private View popupMoreView, popupDefaultView, popuptalenView, popupstatusView;

    @Override
    public View inflatView(LayoutInflater inflater, ViewGroup regist) {
        // attachToRoot is false because the container adds the returned view itself. initView
        // reads its children from inflateView, so this method must run first.
        inflateView = inflater.inflate(R.layout.workerpersonnel_fragment, regist, false);
        return inflateView;
    }

    @Override
    public void initView() {
        // Every lookup here goes through inflateView, which must already be set by inflatView.
        img_worker_empty_wallet=inflateView.findViewById(R.id.img_worker_empty_wallet);
        title_workerpersonnel_fx_num = inflateView.findViewById(R.id.title_workerpersonnel_fx_num);
        title_workerpersonnel_zz_num = inflateView.findViewById(R.id.title_workerpersonnel_zz_num);
        title_workerpersonnel_qrc_num = inflateView.findViewById(R.id.title_workerpersonnel_qrc_num);
        srl_recruitment_mine = inflateView.findViewById(R.id.srl_recruitment_mine);
        radio_btn_genjin = inflateView.findViewById(R.id.radio_btn_genjin);
        radio_btn_yixiangdu = inflateView.findViewById(R.id.radio_btn_yixiangdu);
        radio_btn_phone = inflateView.findViewById(R.id.radio_btn_phone);
        radio_btn_shaixuan = inflateView.findViewById(R.id.radio_btn_shaixuan);
        recycler_worker_personnel = inflateView.findViewById(R.id.recycler_worker_personnel);
        //更新时间排序
        popupDefaultView = LayoutInflater.from(activity).inflate(R.layout.filter_single_layout, null);
        // -1 is MATCH_PARENT for both width and height. Focusable is true, so the popup takes key
        // input while it is shown.
        popupDefault = new PopupWindow(popupDefaultView, -1, -1, true);
        // The shadow colour fills the whole match-parent popup around the option list.
        popupDefault.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.shadow_bk)));
        Util.cancelView(popupDefaultView.findViewById(R.id.view_filter_cancel), popupDefault);
        mRecyclerDefault = popupDefaultView.findViewById(R.id.rv_filter);
        mRecyclerDefault.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // Created empty. initData supplies the two fixed sort options.
        adapterDefault = new FilterPopupAdapter(null);
        mRecyclerDefault.setAdapter(adapterDefault);
        //人才来源
        popuptalenView = LayoutInflater.from(activity).inflate(R.layout.filter_single_layout, null);
        popupTalen = new PopupWindow(popuptalenView, -1, -1, true);
        popupTalen.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.shadow_bk)));
        Util.cancelView(popuptalenView.findViewById(R.id.view_filter_cancel), popupTalen);
        mRecyclertalen = popuptalenView.findViewById(R.id.rv_filter);
        mRecyclertalen.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // Created empty. initData fills it with four fixed source options keyed "0" to "3".
        adaptertalen = new FilterPopupAdapter(null);
        mRecyclertalen.setAdapter(adaptertalen);
        //status
        popupstatusView = LayoutInflater.from(activity).inflate(R.layout.filter_single_layout, null);
        popupstutas = new PopupWindow(popupstatusView, -1, -1, true);
        popupstutas.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.shadow_bk)));
        Util.cancelView(popupstatusView.findViewById(R.id.view_filter_cancel), popupstutas);
        mRecyclerstutas = popupstatusView.findViewById(R.id.rv_filter);
        mRecyclerstutas.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // Unlike the other two popups, this one is filled in onSucceM from the server's status
        // options, not from fixed entries.
        adapterstutas = new FilterPopupAdapter(null);
        mRecyclerstutas.setAdapter(adapterstutas);
    }

    /**
     * Every start reloads page 1 with the current filters, replacing the list. A keyword stored
     * under "keyword_search" is used for one load only and then cleared, so the next start falls
     * back to an empty keyword; while this list is hidden, the shown records list takes it.
     */
    @Override
    public void onStart() {
        super.onStart();
        String keyword_search = SpUtils.getInstance(getActivity()).getString("keyword_search", "");
        if (!TextUtils.isEmpty(keyword_search) && !isHidden()) {
            keywords = keyword_search;
            // Cleared before the request because onSucces appends to the list instead of replacing
            // it.
            listStriving.clear();
            strivingTalentAdapter.notifyDataSetChanged();
            page = 1;
            presenter.talentpool(token, 1, keywords, status, v12_phone_connected, v11_intention, follow_num, v7_age, v10_gongyou_service_tag, talent_type, updatetimeorder,follow_type);
            SpUtils.getInstance(getActivity()).setString("keyword_search", "");  /*在这里进行字段清空*/
        } else {
            listStriving.clear();
            strivingTalentAdapter.notifyDataSetChanged();
            // Resetting keywords here stops later load-more, refresh and filter requests from
            // reusing an earlier search term.
            keywords="";
            page = 1;
            presenter.talentpool(token, 1, "", status, v12_phone_connected, v11_intention, follow_num, v7_age, v10_gongyou_service_tag, talent_type, updatetimeorder,follow_type);
        }
    }

    /**
     * Sets up the filter icon, reads the login token, creates both presenters and fires the
     * filter-option lookup. Page 1 of the talent list is loaded by onStart.
     */
    @Override
    public void initData() {
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.striving_talent_shaixuan);
        // Converts 13dp to pixels for the current screen. dpToPx shows the rounding.
        int sz = dpToPx(getActivity(), (float) 13);
        // setCompoundDrawables draws the icon at these bounds, so they must be set before the next
        // call.
        drawable.setBounds(0, 0, sz, sz);
        // The icon goes in the right-hand slot of the button.
        radio_btn_shaixuan.setCompoundDrawables(null, null, drawable, null);
        // An empty string comes back when no token is stored. The value is sent unchanged with
        // every request.
        token = getActivity().getSharedPreferences("zhiduoduo_app", Context.MODE_PRIVATE).getString("token", "");
        presenter = new Presenter(this);
        presenterMore = new PresenterMore(this);
        // onSucceM writes into lists and adapters that are created only further down, in
        // initFilterData. The response must therefore not be handled before initData returns.
        presenterMore.peoplelistfilter(token);
        // Must exist before the adapter below is built on it, and before onStart clears it.
        listStriving = new ArrayList<>();

        defaultList = new ArrayList<>();
        talenlist = new ArrayList<>();
        stutaslist = new ArrayList<>();
        genjinnextList = new ArrayList<>();


        recycler_worker_personnel.setLayoutManager(new LinearLayoutManager(getActivity()));
        strivingTalentAdapter = new WorkerPersonnelAdapter(getActivity(), listStriving);
        recycler_worker_personnel.setAdapter(strivingTalentAdapter);
        //更新时间排序选项
        for (int i = 0; i < 2; i++) {
            HomeFilterUsualBean mHomeFilterUsualBean = new HomeFilterUsualBean();
            mHomeFilterUsualBean.setChecked(false);
            if (i == 0) {
                mHomeFilterUsualBean.setChecked(true);
                mHomeFilterUsualBean.setName("更新时间正序");
                mHomeFilterUsualBean.setKey("2");
            } else if (i == 1) {
                mHomeFilterUsualBean.setName("更新时间倒序");
                mHomeFilterUsualBean.setKey("1");
            }
            defaultList.add(mHomeFilterUsualBean);
        }
        adapterDefault.replaceData(defaultList);
        //人才来源选项
        for (int i = 0; i < 4; i++) {
            HomeFilterUsualBean mHomeFilterUsualBean = new HomeFilterUsualBean();
            mHomeFilterUsualBean.setChecked(false);
            if (i == 0) {
                mHomeFilterUsualBean.setChecked(true);
                mHomeFilterUsualBean.setName("所有来源");
                mHomeFilterUsualBean.setKey("0");
            } else if (i == 1) {
                mHomeFilterUsualBean.setName("抢人才");
                mHomeFilterUsualBean.setKey("1");
            } else if (i == 2) {
                mHomeFilterUsualBean.setName("分享获客");
                mHomeFilterUsualBean.setKey("2");
            } else {
                mHomeFilterUsualBean.setName("自主添加");
                mHomeFilterUsualBean.setKey("3");
            }
            talenlist.add(mHomeFilterUsualBean);
        }
        adaptertalen.replaceData(talenlist);

        //initFilterView more
        popupMoreView = LayoutInflater.from(activity).inflate(R.layout.striving_talentz_more, null);
        popupMore = new PopupWindow(popupMoreView, -1, -1, true);
        // initMoreFilter must come first, because initFilterData sets layout managers on the
        // RecyclerViews it looks up.
        initMoreFilter();
        initFilterData();
    }

    /**
     * Rounds to the nearest pixel. For example, 13dp at density 2.75 gives 35.75 + 0.5 = 36.25,
     * which truncates to 36, and at density 3 gives 39.5, which becomes 39.
     */
    private int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5F);
    }

    private void initFilterData() {

        // The lists used here are cleared and refilled with server options each time onSucceM
        // runs.
        oneList = new ArrayList<>();
        twoList = new ArrayList<>();
        threeList = new ArrayList<>();
        fourList = new ArrayList<>();
        fiveList = new ArrayList<>();
        sixList = new ArrayList<>();
        statusList = new ArrayList<>();
        genjinList = new ArrayList<>();
        phoneList = new ArrayList<>();
        yixiangduList = new ArrayList<>();
        ageListOne = new ArrayList<>();
        biaoqianList = new ArrayList<>();

        // All adapters start empty. Only adapterbiaoqian is built with true, and setParams reads
        // every checked row of it rather than one key.
        adapterstatus = new FilterUsualAdapter(null, false);
        adapteryixiangdu = new FilterUsualAdapter(null, false);
        adaptergenjin = new FilterUsualAdapter(null, false);
        adapterage = new FilterUsualAdapter(null, false);
        adapterphone = new FilterUsualAdapter(null, false);
        adaptergenjinnext = new FilterUsualAdapter(null, false);
        adapterbiaoqian = new FilterUsualAdapter(null, true);

        // Each filter group in the more popup is a three-column vertical grid.
        rv_filter_genjin_next.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false));
        rv_filter_status.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false));
        rv_filter_yixiangdu.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false));
        rv_filter_genjin.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false));
        rv_filter_age.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false));
        rv_filter_phone.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false));
        rv_filter_biaoqian.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false));

        rv_filter_status.setAdapter(adapterstatus);
        rv_filter_yixiangdu.setAdapter(adapteryixiangdu);
        rv_filter_genjin.setAdapter(adaptergenjin);
        rv_filter_genjin_next.setAdapter(adaptergenjinnext);
        rv_filter_age.setAdapter(adapterage);
        rv_filter_phone.setAdapter(adapterphone);
        rv_filter_biaoqian.setAdapter(adapterbiaoqian);
    }

    /**
     * 更多筛选
     */
    private RecyclerView rv_filter_status, rv_filter_yixiangdu, rv_filter_genjin, rv_filter_phone, rv_filter_age, rv_filter_biaoqian;
    private TextView tv_filter_other_reset, tv_filter_other_into;
    private RelativeLayout rl_dialog_more_dimiss;

    /**
     * Only looks up views inside popupMoreView. It must run before initFilterData and setListener,
     * which use these fields.
     */
    private void initMoreFilter() {
        /*筛选控件*/
        rv_filter_genjin_next = popupMoreView.findViewById(R.id.rv_filter_genjin_next);
        rv_filter_status = popupMoreView.findViewById(R.id.rv_filter_status);
        rv_filter_genjin = popupMoreView.findViewById(R.id.rv_filter_genjin);
        rv_filter_phone = popupMoreView.findViewById(R.id.rv_filter_phone);
        rv_filter_age = popupMoreView.findViewById(R.id.rv_filter_age);
        rv_filter_biaoqian = popupMoreView.findViewById(R.id.rv_filter_biaoqian);
        rv_filter_yixiangdu = popupMoreView.findViewById(R.id.rv_filter_yixiangdu);

        // Nested scrolling is switched off for these grids so they do not dispatch nested scroll
        // events to their parent.
        rv_filter_status.setNestedScrollingEnabled(false);
        rv_filter_genjin.setNestedScrollingEnabled(false);
        rv_filter_phone.setNestedScrollingEnabled(false);
        rv_filter_age.setNestedScrollingEnabled(false);
        rv_filter_biaoqian.setNestedScrollingEnabled(false);
        rv_filter_yixiangdu.setNestedScrollingEnabled(false);

        tv_filter_other_reset = popupMoreView.findViewById(R.id.tv_filter_other_reset);
        tv_filter_other_into = popupMoreView.findViewById(R.id.tv_filter_other_into);
        rl_dialog_more_dimiss = popupMoreView.findViewById(R.id.rl_dialog_more_dimiss);
    }

    /**
     * 顶部筛选
     */
    private PopupWindow popupWindow;
    /**
     * adapterDefault, adaptertalen and adapterstutas back the three top popups. The
     * FilterUsualAdapter instances back the grids of the more popup.
     */
    private FilterPopupAdapter adapterDefault, adaptertalen, adapterstutas;
    private FilterUsualAdapter adapterstatus, adaptergenjin, adaptergenjinnext, adapterphone, adapteryixiangdu, adapterage, adapterbiaoqian;
    /**
     * Adapter data sources: oneList to adapterstatus, twoList to adapterphone, threeList to
     * adapteryixiangdu, fourList to adaptergenjin, fiveList to adapterage, and sixList to
     * adapterbiaoqian.
     */
    private List<HomeFilterUsualBean> oneList, twoList;
    private List<HomeFilterUsualBean> threeList, fourList, fiveList, sixList;
    /**
     * Further sources: defaultList to adapterDefault, talenlist to adaptertalen, stutaslist to
     * adapterstutas, and genjinnextList to adaptergenjinnext.
     */
    private List<HomeFilterUsualBean> defaultList, talenlist, statusList, genjinList, phoneList, yixiangduList, ageListOne;
    private List<HomeFilterUsualBean> biaoqianList, stutaslist, genjinnextList;

    @Override
    public void setListener() {
        //更新时间排序
        adapterDefault.setOnItemClickListener((adapter, view, position) -> {
            List<HomeFilterUsualBean> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setChecked(false);
            }
            data.get(position).setChecked(true);
            adapter.notifyDataSetChanged();
            radio_btn_yixiangdu.setText(data.get(position).getName());
            updatetimeorder = data.get(position).getKey();
            listStriving.clear();
            strivingTalentAdapter.notifyDataSetChanged();
            page = 1;
            presenter.talentpool(token, page, keywords, status, v12_phone_connected, v11_intention, follow_num, v7_age, v10_gongyou_service_tag, talent_type, updatetimeorder,follow_type);
            if (popupDefault.isShowing()) {
                popupDefault.dismiss();
            }
        });
        //人才来源
        adaptertalen.setOnItemClickListener((adapter, view, position) -> {
            List<HomeFilterUsualBean> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setChecked(false);
            }
            data.get(position).setChecked(true);
            adapter.notifyDataSetChanged();
            radio_btn_genjin.setText(data.get(position).getName());
            talent_type = data.get(position).getKey();
            listStriving.clear();
            strivingTalentAdapter.notifyDataSetChanged();
            page = 1;
            presenter.talentpool(token, page, keywords, status, v12_phone_connected, v11_intention, follow_num, v7_age, v10_gongyou_service_tag, talent_type, updatetimeorder,follow_type);
            if (popupTalen.isShowing()) {
                popupTalen.dismiss();
            }
        });
        //status
        adapterstutas.setOnItemClickListener((adapter, view, position) -> {
            List<HomeFilterUsualBean> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setChecked(false);
            }
            data.get(position).setChecked(true);
            adapter.notifyDataSetChanged();
            radio_btn_phone.setText(data.get(position).getName());
            status = data.get(position).getKey();
            listStriving.clear();
            strivingTalentAdapter.notifyDataSetChanged();
            page = 1;
            presenter.talentpool(token, page, keywords, status, v12_phone_connected, v11_intention, follow_num, v7_age, v10_gongyou_service_tag, talent_type, updatetimeorder,follow_type);
            if (popupstutas.isShowing()) {
                popupstutas.dismiss();
            }
        });

        // The fragment itself handles refresh, load-more and every click registered below.
        srl_recruitment_mine.setOnRefreshLoadMoreListener(this);
        radio_btn_shaixuan.setOnClickListener(this);
        radio_btn_phone.setOnClickListener(this);
        radio_btn_genjin.setOnClickListener(this);
        radio_btn_yixiangdu.setOnClickListener(this);
        tv_filter_other_reset.setOnClickListener(this);
        tv_filter_other_into.setOnClickListener(this);
        rl_dialog_more_dimiss.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.radio_btn_shaixuan:
                // The more popup opens through showAsDropDown_quan, while the three single-choice
                // popups use showAsDropDown.
                Util.showAsDropDown_quan(popupMore, v, 0, 0);
                break;
            case R.id.rl_dialog_more_dimiss:
                if (popupMore.isShowing()) {
                    popupMore.dismiss();
                }
                break;
            case R.id.radio_btn_yixiangdu:
                Util.showAsDropDown(popupDefault, v, 0, 0);
                break;
            case R.id.radio_btn_genjin:
                Util.showAsDropDown(popupTalen, v, 0, 0);
                break;
            case R.id.radio_btn_phone:
                Util.showAsDropDown(popupstutas, v, 0, 0);
                break;
            case R.id.tv_filter_other_reset:
                // Reset re-fetches the filter options, and onSucceM rebuilds each group with its
                // first entry checked. The query fields and the list change only when the confirm
                // view is tapped.
                presenterMore.peoplelistfilter(token);
                break;
            case R.id.tv_filter_other_into:
                // Confirm clears the list, copies the checked options into the query fields,
                // reloads page 1 and closes the popup.
                listStriving.clear();
                strivingTalentAdapter.notifyDataSetChanged();
                setParams();
                page = 1;
                presenter.talentpool(token, 1, keywords, status, v12_phone_connected, v11_intention, follow_num, v7_age, v10_gongyou_service_tag, talent_type, updatetimeorder,follow_type);
                if (popupMore.isShowing()) {
                    popupMore.dismiss();
                }
            default:
                break;
        }
    }

    /**
     * Query fields passed to talentpool in this order after token, page and keywords: status,
     * v12_phone_connected, v11_intention, follow_num, v7_age, v10_gongyou_service_tag,
     * talent_type, updatetimeorder and follow_type. Each stays null until a tap, setParams or
     * onStart sets it.
     */
    private String status, v12_phone_connected, v11_intention, v10_gongyou_service_tag, v7_age, keywords, follow_num, talent_type, updatetimeorder,follow_type;
    private String order = "";
    private String phone_connected;

    @Override
    public void onSucces(String bean) {
        // Both indicators are stopped before parsing, whatever the response holds.
        if (srl_recruitment_mine.isLoading()) {
            srl_recruitment_mine.finishLoadMore();
        }
        if (srl_recruitment_mine.isRefreshing()) {
            srl_recruitment_mine.finishRefresh();
        }
        Gson gson = new Gson();
        WorkerPersonnelBean workerPersonnelBean = gson.fromJson(bean, WorkerPersonnelBean.class);
        if (workerPersonnelBean.isResult()) {
            // num1 is shown in the qrc view, num2 in zz and num3 in fx.
            int num1 = workerPersonnelBean.getData().getCount().getNum1();
            int num2 = workerPersonnelBean.getData().getCount().getNum2();
            int num3 = workerPersonnelBean.getData().getCount().getNum3();
            // Concatenating with "" passes a String, because setText(int) would treat the number
            // as a resource id.
            title_workerpersonnel_qrc_num.setText("" + num1);
            title_workerpersonnel_zz_num.setText("" + num2);
            title_workerpersonnel_fx_num.setText("" + num3);
            List<WorkerPersonnelBean.DataDTOX.ListDTO.DataDTO> data = workerPersonnelBean.getData().getList().getData();
            // Appended, not replaced, so a load-more adds its page below the rows already shown.
            listStriving.addAll(data);
            // Emptiness is judged on the whole accumulated list, so an empty later page leaves the
            // image hidden when earlier pages had rows.
            if (listStriving.size() == 0) {
                img_worker_empty_wallet.setVisibility(View.VISIBLE);
            } else {
                img_worker_empty_wallet.setVisibility(View.GONE);
            }
            strivingTalentAdapter.notifyDataSetChanged();
        } else {
            // On a false result the server message is shown and the list stays as it was.
            Toast.makeText(getActivity(), workerPersonnelBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSucceM(String bean) {
        Gson gson = new Gson();
        PeopleListFilterBean peopleListFilterBean = gson.fromJson(bean, PeopleListFilterBean.class);
        if (peopleListFilterBean.isResult()) {
            List<PeopleListFilterBean.DataDTO.StatusBaomingDTO> status_baoming = peopleListFilterBean.getData().getStatusbaoming();
            List<PeopleListFilterBean.DataDTO.V11IntentionDTO> v11_intention = peopleListFilterBean.getData().getV11Intention();
            List<PeopleListFilterBean.DataDTO.V12PhoneConnectedDTO> v12_phone_connected = peopleListFilterBean.getData().getV12PhoneConnected();
            List<PeopleListFilterBean.DataDTO.FollowNumDTO> follow_num = peopleListFilterBean.getData().getFollowNum();
            List<PeopleListFilterBean.DataDTO.V7AgeDTO> age = peopleListFilterBean.getData().getV7Age();
            List<PeopleListFilterBean.DataDTO.V10GongyouServiceTagDTO> biaoqian = peopleListFilterBean.getData().getV10GongyouServiceTag();
            // Each group is cleared and rebuilt the same way: the first entry is checked, the
            // label becomes the name and the value becomes the key. A null group skips
            // replaceData, so its adapter keeps its earlier rows.
            oneList.clear();
            if (status_baoming != null) {
                for (int i = 0; i < status_baoming.size(); i++) {
                    HomeFilterUsualBean mHomeFilterUsualBean = new HomeFilterUsualBean();
                    if (i == 0) {
                        mHomeFilterUsualBean.setChecked(true);
                    } else {
                        mHomeFilterUsualBean.setChecked(false);
                    }
                    mHomeFilterUsualBean.setName(status_baoming.get(i).getLabel());
                    mHomeFilterUsualBean.setKey(status_baoming.get(i).getValue());
                    oneList.add(mHomeFilterUsualBean);
                }
                adapterstatus.replaceData(oneList);
            }
            twoList.clear();
            if (v12_phone_connected != null) {
                for (int i = 0; i < v12_phone_connected.size(); i++) {
                    HomeFilterUsualBean mHomeFilterUsualBean = new HomeFilterUsualBean();
                    if (i == 0) {
                        mHomeFilterUsualBean.setChecked(true);
                    } else {
                        mHomeFilterUsualBean.setChecked(false);
                    }
                    mHomeFilterUsualBean.setName(v12_phone_connected.get(i).getLabel());
                    mHomeFilterUsualBean.setKey(v12_phone_connected.get(i).getValue());
                    twoList.add(mHomeFilterUsualBean);
                }
                adapterphone.replaceData(twoList);
            }
            threeList.clear();
            if (v11_intention != null) {
                for (int i = 0; i < v11_intention.size(); i++) {
                    HomeFilterUsualBean mHomeFilterUsualBean = new HomeFilterUsualBean();
                    if (i == 0) {
                        mHomeFilterUsualBean.setChecked(true);
                    } else {
                        mHomeFilterUsualBean.setChecked(false);
                    }
                    mHomeFilterUsualBean.setName(v11_intention.get(i).getLabel());
                    mHomeFilterUsualBean.setKey(v11_intention.get(i).getValue());
                    threeList.add(mHomeFilterUsualBean);
                }
                adapteryixiangdu.replaceData(threeList);
            }
            genjinnextList.clear();
            if (peopleListFilterBean.getData().getFollowType() != null) {
                for (int i = 0; i < peopleListFilterBean.getData().getFollowType().size(); i++) {
                    HomeFilterUsualBean mHomeFilterUsualBean = new HomeFilterUsualBean();
                    if (i == 0) {
                        mHomeFilterUsualBean.setChecked(true);
                    } else {
                        mHomeFilterUsualBean.setChecked(false);
                    }
                    // Elements are cast to FollowTypeDTO to read their label and value.
                    mHomeFilterUsualBean.setName(((PeopleListFilterBean.DataDTO.FollowTypeDTO) peopleListFilterBean.getData().getFollowType().get(i)).getLabel());
                    mHomeFilterUsualBean.setKey(((PeopleListFilterBean.DataDTO.FollowTypeDTO) peopleListFilterBean.getData().getFollowType().get(i)).getValue());
                    genjinnextList.add(mHomeFilterUsualBean);
                }
                adaptergenjinnext.replaceData(genjinnextList);
            }
            fourList.clear();
            if (follow_num != null) {
                for (int i = 0; i < follow_num.size(); i++) {
                    HomeFilterUsualBean mHomeFilterUsualBean = new HomeFilterUsualBean();
                    if (i == 0) {
                        mHomeFilterUsualBean.setChecked(true);
                    } else {
                        mHomeFilterUsualBean.setChecked(false);
                    }
                    mHomeFilterUsualBean.setName(follow_num.get(i).getLabel());
                    mHomeFilterUsualBean.setKey(follow_num.get(i).getValue());
                    fourList.add(mHomeFilterUsualBean);
                }
                adaptergenjin.replaceData(fourList);
            }
            fiveList.clear();
            if (age != null) {
                for (int i = 0; i < age.size(); i++) {
                    HomeFilterUsualBean mHomeFilterUsualBean = new HomeFilterUsualBean();
                    if (i == 0) {
                        mHomeFilterUsualBean.setChecked(true);
                    } else {
                        mHomeFilterUsualBean.setChecked(false);
                    }
                    mHomeFilterUsualBean.setName(age.get(i).getLabel());
                    mHomeFilterUsualBean.setKey(age.get(i).getValue());
                    fiveList.add(mHomeFilterUsualBean);
                }
                adapterage.replaceData(fiveList);
            }
            sixList.clear();
            if (biaoqian != null) {
                for (int i = 0; i < biaoqian.size(); i++) {
                    HomeFilterUsualBean mHomeFilterUsualBean = new HomeFilterUsualBean();
                    if (i == 0) {
                        mHomeFilterUsualBean.setChecked(true);
                    } else {
                        mHomeFilterUsualBean.setChecked(false);
                    }
                    mHomeFilterUsualBean.setName(biaoqian.get(i).getLabel());
                    mHomeFilterUsualBean.setKey(biaoqian.get(i).getValue());
                    sixList.add(mHomeFilterUsualBean);
                }
                adapterbiaoqian.replaceData(sixList);
            }


            // The status options are built a second time as separate beans for the top popup, so
            // checking a row there leaves the more popup's status grid untouched.
            stutaslist.clear();
            if (status_baoming != null) {
            for (int i = 0; i < status_baoming.size(); i++) {
                HomeFilterUsualBean mHomeFilterUsualBean = new HomeFilterUsualBean();
                if (i == 0) {
                    mHomeFilterUsualBean.setChecked(true);

                } else {
                    mHomeFilterUsualBean.setChecked(false);
                }
                mHomeFilterUsualBean.setName(status_baoming.get(i).getLabel());
                mHomeFilterUsualBean.setKey(status_baoming.get(i).getValue());
                stutaslist.add(mHomeFilterUsualBean);
            }
            adapterstutas.replaceData(stutaslist);
            }
        } else {
            Toast.makeText(getActivity(), peopleListFilterBean.getMsg().toString(), Toast.LENGTH_SHORT).show();
        }
    }

    private void setParams() {
        // For each single-choice group, the key of the last checked row wins. A group with no
        // checked row leaves its field at its previous value.
        List<HomeFilterUsualBean> data = adapterstatus.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isChecked()) {
                status = data.get(i).getKey();
            }
        }

        List<HomeFilterUsualBean> data2 = adapterphone.getData();
        for (int i = 0; i < data2.size(); i++) {
            if (data2.get(i).isChecked()) {
                v12_phone_connected = data2.get(i).getKey();
            }
        }

        List<HomeFilterUsualBean> data3 = adapteryixiangdu.getData();
        for (int i = 0; i < data3.size(); i++) {
            if (data3.get(i).isChecked()) {
                v11_intention = data3.get(i).getKey();
            }
        }

        List<HomeFilterUsualBean> followNum = adaptergenjin.getData();
        for (int i = 0; i < followNum.size(); i++) {
            if (followNum.get(i).isChecked()) {
                follow_num = followNum.get(i).getKey();
            }
        }
        //跟进沟通方式
        List<HomeFilterUsualBean> followType = adaptergenjinnext.getData();
        for (int i = 0; i < followType.size(); i++) {
            if (followType.get(i).isChecked()) {
                follow_type = followType.get(i).getKey();
            }
        }

        List<HomeFilterUsualBean> data5 = adapterage.getData();
        for (int i = 0; i < data5.size(); i++) {
            if (data5.get(i).isChecked()) {
                v7_age = data5.get(i).getKey();
            }
        }
        //字符串拼接获取中文
        List<HomeFilterUsualBean> data6 = adapterbiaoqian.getData();
        // Joins names, not keys, of the checked tags, each followed by a comma. Checking "A" and
        // "C" gives "A,C,", and checking none gives "".
        String s = "";
        int j = 0;
        for (int i = 0; i < data6.size(); i++) {
            if (data6.get(i).isChecked()) {
                s += data6.get(i).getName() + ",";
            } else {
                j++;
            }
        }
        v10_gongyou_service_tag = s;
    }

    @Override
    public void onError(String message) {
        // A failed load-more steps page back, so the next load-more asks for the same page again.
        // For example, a failed request for page 4 leaves page at 3. A failed refresh needs no
        // change because page is already 1.
        if (srl_recruitment_mine.isLoading()) {
            srl_recruitment_mine.finishLoadMore();
            page--;
        }
        if (srl_recruitment_mine.isRefreshing()) {
            srl_recruitment_mine.finishRefresh();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the next page with the unchanged query, and onSucces appends the result.
        page++;
        presenter.talentpool(token, page, keywords, status, v12_phone_connected, v11_intention, follow_num, v7_age, v10_gongyou_service_tag, talent_type, updatetimeorder,follow_type);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads page 1 with the current filters and keywords kept as they are.
        listStriving.clear();
        strivingTalentAdapter.notifyDataSetChanged();
        page = 1;
        presenter.talentpool(token, 1, keywords, status, v12_phone_connected, v11_intention, follow_num, v7_age, v10_gongyou_service_tag, talent_type, updatetimeorder,follow_type);
    }
}
