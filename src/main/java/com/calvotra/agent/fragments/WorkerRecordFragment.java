/*
 * Shows a paged list of worker records with four count figures, and lets the user narrow it
 * through three single-choice dropdown popups and one larger popup with several filter sections.
 * initView and initData build the popups, adapters and fixed option lists, and ask presenterMore
 * for the server-defined filter options, which onSucceM turns into checked lists for the section
 * adapters. Every query goes through presenter.enrolllog with the same twelve arguments, taken
 * from shared filter fields. So each trigger (start, pull to refresh, load more, a dropdown pick,
 * confirm in the filter popup) first updates those fields and page. Record responses are parsed in
 * onSucces and appended to listStriving, so each new query clears that list and resets page to 1
 * before sending.
 */
package com.calvotra.agent.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.calvotra.agent.BaseFragment;
import com.calvotra.agent.R;
import com.calvotra.agent.adatper.FilterPopupAdapter;
import com.calvotra.agent.adatper.FilterUsualAdapter;
import com.calvotra.agent.adatper.WorkerRecordNewAdapter;
import com.calvotra.agent.bean.HomeFilterUsualBean;
import com.calvotra.agent.bean.PeopleListFilterBean;
import com.calvotra.agent.bean.WorkerRecordNewBean;
import com.calvotra.agent.contract.IContract;
import com.calvotra.agent.contract.IContractM;
import com.calvotra.agent.presenter.Presenter;
import com.calvotra.agent.presenter.PresenterMore;
import com.calvotra.agent.units.SpUtils;
import com.calvotra.agent.units.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for both presenters and as the click and refresh listener for its own widgets;
 * all query state lives in the fields below and is read again on every enrolllog call.
 */
public class WorkerRecordFragment extends BaseFragment implements View.OnClickListener, IContract.IView, IContractM.IView, OnRefreshLoadMoreListener {

    /**
     * Root view returned by inflatView; initView looks up every main-screen widget in it, so
     * inflatView must run before initView.
     */
    private View inflateView;
    public static final String TAG = WorkerRecordFragment.class.getSimpleName();
    private TextView tv_worker_share;
    private TextView tv_worker_add;
    private TextView tv_worker_business;
    private TextView tv_worker_wait;
    private TextView title_workerpersonnel_fx_num;
    private TextView title_workerpersonnel_zz_num;
    private TextView title_workerpersonnel_qrc_num;
    private SmartRefreshLayout srl_recruitment_mine;
    private RadioButton radio_btn_shaixuan;
    private RadioButton radio_btn_genjin;
    private RadioButton radio_btn_yixiangdu;
    private RadioButton radio_btn_phone;
    private RecyclerView recycler_worker_personnel;
    /**
     * Rows shown by strivingTalentAdapter, which is built on this same list object, so the code
     * changes it in place and then calls notifyDataSetChanged instead of assigning a new list.
     */
    private List<WorkerRecordNewBean.DataDTOX.ListDTO.DataDTO> listStriving;
    /**
     * Sort-order dropdown, opened from radio_btn_yixiangdu; the tapped option's key goes to
     * updatetimeorder.
     */
    private PopupWindow popupDefault;
    private View popupDefaultView;
    private RecyclerView mRecyclerDefault;
    private FilterPopupAdapter adapterDefault;
    private List<HomeFilterUsualBean> defaultList;
    private WorkerRecordNewAdapter strivingTalentAdapter;
    /**
     * Source dropdown, opened from radio_btn_genjin; the tapped option's key goes to talent_type.
     */
    private PopupWindow popuptalen;
    private View popuptalenView;
    private RecyclerView mRecyclertalen;
    private FilterPopupAdapter adaptertalen;
    private List<HomeFilterUsualBean> talenlist;
    /**
     * Full-screen popup holding the filter sections; its choices reach the filter fields only when
     * confirm is tapped and setParams copies them.
     */
    private PopupWindow popupMore;
    private View popupMoreView;
    private RecyclerView rv_filter_genjin;
    private RecyclerView rv_filter_status;
    private RecyclerView rv_filter_phone;
    /**
     * Backing lists rebuilt in onSucceM from the server options: oneList feeds the status section,
     * twoList v12_phone_connected, threeList v11_intention, fourList follow_num, fiveList v7_age
     * and sixList the tags.
     */
    private List<HomeFilterUsualBean> oneList;
    private List<HomeFilterUsualBean> twoList;
    private List<HomeFilterUsualBean> threeList;
    private List<HomeFilterUsualBean> fourList;
    private List<HomeFilterUsualBean> fiveList;
    private List<HomeFilterUsualBean> sixList;
    private List<HomeFilterUsualBean> statusList;
    private List<HomeFilterUsualBean> genjinList;
    private List<HomeFilterUsualBean> genjinnextList;
    private List<HomeFilterUsualBean> phoneList;
    private FilterUsualAdapter adapterstatus;
    private FilterUsualAdapter adaptergenjin;
    private FilterUsualAdapter adaptergenjinnext;
    private FilterUsualAdapter adapterphone;
    private List<HomeFilterUsualBean> ageListOne;
    private List<HomeFilterUsualBean> biaoqianList;
    private RecyclerView rv_filter_age;
    private RecyclerView rv_filter_biaoqian;
    private TextView tv_filter_other_reset;
    private TextView tv_filter_other_into;
    private RecyclerView rv_filter_yixiangdu;
    private List<HomeFilterUsualBean> yixiangduList;
    private FilterUsualAdapter adapteryixiangdu;
    private FilterUsualAdapter adapterage;
    private FilterUsualAdapter adapterbiaoqian;
    private RelativeLayout rl_dialog_more_dimiss;
    /**
     * Filter fields passed on every enrolllog call. They start null, so a filter never chosen is
     * sent as null; a dropdown tap, setParams or onStart changes them.
     */
    private String follow_type;
    private String token;
    private String keywords;
    /**
     * Page last requested. onLoadMore raises it before sending, onError lowers it again after a
     * failed load-more, and every fresh query sets it back to 1.
     */
    private int page = 1;
    private String status;
    private String v12_phone_connected;
    private String v11_intention;
    private String follow_num;
    private String v7_age;
    private String v10_gongyou_service_tag;
    private String talent_type;
    private String updatetimeorder;
    private String order="";
    /**
     * presenter fetches the records through enrolllog; presenterMore fetches the filter options
     * through peoplelistfilter.
     */
    private Presenter presenter;
    private PresenterMore presenterMore;
    /**
     * Status dropdown, opened from radio_btn_phone. It is filled from the same statusbaoming
     * options as the status section of popupMore, but a tap writes status directly.
     */
    private PopupWindow popupstutas;
    private View popupstatusView;
    private RecyclerView mRecyclerstutas;
    private FilterPopupAdapter adapterstutas;
    private List<HomeFilterUsualBean> stutaslist;
    /**
     * Section for follow_type options. initMoreFilter hides it, yet onSucceM still fills its
     * adapter and setParams still reads its checked key.
     */
    private LinearLayout ll_filter_genjin_next;
    private RecyclerView rv_filter_genjin_next;

    @Override
    public View inflatView(LayoutInflater inflater, ViewGroup viewGroup) {
        // Passing the parent with attachToRoot false gives the layout its parent's layout params
        // without attaching it, so the inflated root itself is returned.
        inflateView = inflater.inflate(R.layout.workerrecord_fragment, viewGroup, false);
        return inflateView;
    }

    @Override
    public void initView() {
        // The radio buttons are stored under names that differ from their ids, and onClick
        // switches on the ids: tv_worker_model opens the source popup, tv_worker_reverse the sort
        // popup, tv_worker_status the status popup and tv_worker_filter the full filter popup.
        tv_worker_share = (TextView) inflateView.findViewById(R.id.tv_worker_share);
        tv_worker_add = (TextView) inflateView.findViewById(R.id.tv_worker_add);
        tv_worker_business = (TextView) inflateView.findViewById(R.id.tv_worker_business);
        tv_worker_wait = (TextView) inflateView.findViewById(R.id.tv_worker_wait);
        title_workerpersonnel_fx_num = (TextView) inflateView.findViewById(R.id.title_workerpersonnel_fx_num);
        title_workerpersonnel_zz_num = (TextView) inflateView.findViewById(R.id.title_workerpersonnel_zz_num);
        title_workerpersonnel_qrc_num = (TextView) inflateView.findViewById(R.id.title_workerpersonnel_qrc_num);
        srl_recruitment_mine = (SmartRefreshLayout) inflateView.findViewById(R.id.srl_recruitment_mine);
        radio_btn_genjin = (RadioButton) inflateView.findViewById(R.id.tv_worker_model);
        radio_btn_yixiangdu = (RadioButton) inflateView.findViewById(R.id.tv_worker_reverse);
        radio_btn_phone = (RadioButton) inflateView.findViewById(R.id.tv_worker_status);
        radio_btn_shaixuan = (RadioButton) inflateView.findViewById(R.id.tv_worker_filter);
        recycler_worker_personnel = (RecyclerView) inflateView.findViewById(R.id.recycler_conversation_super);

        // Each of the three dropdowns inflates its own copy of the same single-list layout, so
        // their recycler views and adapters stay separate. The focusable flag lets the popup take
        // touches and close on back, and the shadow colour fills the area around the list.
        popupDefaultView = LayoutInflater.from(activity).inflate(R.layout.filter_single_layout, null);
        popupDefault = new PopupWindow(popupDefaultView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        popupDefault.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.shadow_bk)));
        View view_filter_cancel = popupDefaultView.findViewById(R.id.view_filter_cancel);
        Util.cancelView(view_filter_cancel, popupDefault);
        mRecyclerDefault = popupDefaultView.findViewById(R.id.rv_filter);
        mRecyclerDefault.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // Starts empty; initData fills it with the two fixed sort options through replaceData.
        adapterDefault = new FilterPopupAdapter(null);
        mRecyclerDefault.setAdapter(adapterDefault);

        popuptalenView = LayoutInflater.from(activity).inflate(R.layout.filter_single_layout, null);
        popuptalen = new PopupWindow(popuptalenView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        popuptalen.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.shadow_bk)));
        Util.cancelView(popuptalenView.findViewById(R.id.view_filter_cancel), popuptalen);
        mRecyclertalen = popuptalenView.findViewById(R.id.rv_filter);
        mRecyclertalen.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // Starts empty; initData fills it with the four fixed source options.
        adaptertalen = new FilterPopupAdapter(null);
        mRecyclertalen.setAdapter(adaptertalen);

        popupstatusView = LayoutInflater.from(activity).inflate(R.layout.filter_single_layout, null);
        popupstutas = new PopupWindow(popupstatusView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        popupstutas.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.shadow_bk)));
        Util.cancelView(popupstatusView.findViewById(R.id.view_filter_cancel), popupstutas);
        mRecyclerstutas = popupstatusView.findViewById(R.id.rv_filter);
        mRecyclerstutas.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // Stays empty until onSucceM delivers the statusbaoming options.
        adapterstutas = new FilterPopupAdapter(null);
        mRecyclerstutas.setAdapter(adapterstutas);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A stored keyword_search applies to this start only. The else branch clears it after the
        // request, so the next onStart takes the empty branch and sends an empty keyword. Both
        // branches clear the rows and reset page before fetching, so results never mix with an
        // older query.
        String keyword_search = SpUtils.getInstance(getActivity()).getString("keyword_search", "");
        if (TextUtils.isEmpty(keyword_search)) {
            this.listStriving.clear();
            strivingTalentAdapter.notifyDataSetChanged();
            this.keywords = "";
            page = 1;
            // The keyword is sent as an empty string here, matching the keywords field just
            // cleared, so later load-more calls use the same empty keyword.
            presenter.enrolllog(token, page, "", status, v12_phone_connected, v11_intention, follow_num, v7_age, v10_gongyou_service_tag, talent_type,updatetimeorder,follow_type);
        }else {
            keywords = keyword_search;
            listStriving.clear();
            strivingTalentAdapter.notifyDataSetChanged();
            page = 1;
            presenter.enrolllog(token, 1, keywords, status, v12_phone_connected, v11_intention, follow_num, v7_age, v10_gongyou_service_tag, talent_type,updatetimeorder,follow_type);
            // Cleared after the request is queued so that coming back to this screen later does
            // not repeat the search.
            SpUtils.getInstance(getActivity()).setString("keyword_search", "");

        }
    }

    /**
     * Converts dp to whole pixels, rounding to nearest. For example, 13 dp at density 1.5 gives
     * 19.5 + 0.5 = 20.0, cast to 20; at density 2.0 it gives 26.5, which the cast truncates to 26.
     */
    private int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Sets up the token, both presenters and the static filter lists. Page 1 of the records is
     * loaded by onStart.
     */
    @Override
    public void initData() {
        // The filter icon is sized to 13 dp square and placed on the button's right.
        // setCompoundDrawables draws with the bounds already set, which is why setBounds comes
        // first.
        Drawable drawable_share = ContextCompat.getDrawable(getActivity(), R.drawable.striving_talent_shaixuan);
        int drawable = dpToPx(getActivity(), 13);
        drawable_share.setBounds(0, 0, drawable, drawable);
        radio_btn_shaixuan.setCompoundDrawables(null, null, drawable_share, null);
        // The token is read once here and reused for every request; if none is stored, an empty
        // string is used.
        SharedPreferences sp = getActivity().getSharedPreferences("zhiduoduo_app", Context.MODE_PRIVATE);
        token = sp.getString("token", "");
        // Both presenters exist before any request is sent; the filter options are requested right
        // away so the popups can be filled.
        presenter = new Presenter(this);
        presenterMore = new PresenterMore(this);
        presenterMore.peoplelistfilter(token);

        listStriving = new ArrayList<>();
        defaultList = new ArrayList<>();
        talenlist = new ArrayList<>();

        genjinnextList = new ArrayList<>();

        stutaslist = new ArrayList<>();
        recycler_worker_personnel.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter keeps listStriving as its data, so later clears and appends show up after
        // notifyDataSetChanged.
        strivingTalentAdapter = new WorkerRecordNewAdapter(getActivity(), listStriving);
        recycler_worker_personnel.setAdapter(strivingTalentAdapter);
        // Builds the two sort options. The first is marked checked for display, but
        // updatetimeorder is set only when an item is tapped.
        for (int i = 0; i < 2; i++) {
            HomeFilterUsualBean filterUsualBean = new HomeFilterUsualBean();
            filterUsualBean.setChecked(false);
            if (i == 0) {
                filterUsualBean.setChecked(true);
                filterUsualBean.setName("更新时间正序");
                filterUsualBean.setKey("2");
            } else if (i == 1) {
                filterUsualBean.setName("更新时间倒序");
                filterUsualBean.setKey("1");
            }
            defaultList.add(filterUsualBean);
        }
        adapterDefault.replaceData(defaultList);

        // Builds the four source options, keyed 0 to 3 with the first checked; talent_type
        // likewise changes only on a tap.
        for (int i = 0; i < 4; i++) {
            HomeFilterUsualBean filterUsualBean = new HomeFilterUsualBean();
            filterUsualBean.setChecked(false);
            if (i == 0) {
                filterUsualBean.setChecked(true);
                filterUsualBean.setName("所有来源");
                filterUsualBean.setKey("0");
            } else if (i == 1) {
                filterUsualBean.setName("抢人才");
                filterUsualBean.setKey("1");
            } else if (i == 2) {
                filterUsualBean.setName("分享获客");
                filterUsualBean.setKey("2");
            } else {
                filterUsualBean.setName("自主添加");
                filterUsualBean.setKey("3");
            }
            talenlist.add(filterUsualBean);
        }
        adaptertalen.replaceData(talenlist);
        //其它筛选
        popupMoreView = LayoutInflater.from(activity).inflate(R.layout.striving_talentz_more, null);
        // popupMoreView must be inflated before initMoreFilter looks up its sections.
        // initMoreFilter must in turn run before initFilterData, which sets layout managers and
        // adapters on the recycler views found there.
        popupMore = new PopupWindow(popupMoreView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        initMoreFilter();
        initFilterData();
    }

    private void initMoreFilter() {
        // Finds the section grids, the reset and confirm buttons and the dismiss area, all inside
        // popupMoreView.
        ll_filter_genjin_next = (LinearLayout) popupMoreView.findViewById(R.id.ll_filter_genjin_next);
        rv_filter_genjin_next = (RecyclerView) popupMoreView.findViewById(R.id.rv_filter_genjin_next);

        rl_dialog_more_dimiss = (RelativeLayout) popupMoreView.findViewById(R.id.rl_dialog_more_dimiss);
        rv_filter_status = (RecyclerView) popupMoreView.findViewById(R.id.rv_filter_status);
        rv_filter_genjin = (RecyclerView) popupMoreView.findViewById(R.id.rv_filter_genjin);
        rv_filter_phone = (RecyclerView) popupMoreView.findViewById(R.id.rv_filter_phone);
        rv_filter_age = (RecyclerView) popupMoreView.findViewById(R.id.rv_filter_age);
        rv_filter_biaoqian = (RecyclerView) popupMoreView.findViewById(R.id.rv_filter_biaoqian);
        rv_filter_yixiangdu = (RecyclerView) popupMoreView.findViewById(R.id.rv_filter_yixiangdu);
        rv_filter_status.setNestedScrollingEnabled(false);
        rv_filter_genjin.setNestedScrollingEnabled(false);
        rv_filter_phone.setNestedScrollingEnabled(false);
        rv_filter_age.setNestedScrollingEnabled(false);
        rv_filter_biaoqian.setNestedScrollingEnabled(false);
        rv_filter_yixiangdu.setNestedScrollingEnabled(false);
        //其它筛选
        tv_filter_other_reset = (TextView) popupMoreView.findViewById(R.id.tv_filter_other_reset);
        tv_filter_other_into = (TextView) popupMoreView.findViewById(R.id.tv_filter_other_into);
        ll_filter_genjin_next.setVisibility(View.GONE);
    }

    private void initFilterData() {

        // Backing lists for the popup sections. onSucceM clears and refills them, so they must
        // exist before the first filter response is handled.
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

        // Every section adapter starts empty. Only the tag adapter is built with true; setParams
        // reads every checked tag from it, but takes a single key from each of the others.
        adapterstatus = new FilterUsualAdapter(null, false);
        adapteryixiangdu = new FilterUsualAdapter(null, false);
        adaptergenjin = new FilterUsualAdapter(null, false);
        adapterage = new FilterUsualAdapter(null, false);
        adapterphone= new FilterUsualAdapter(null, false);
        adaptergenjinnext= new FilterUsualAdapter(null, false);
        adapterbiaoqian = new FilterUsualAdapter(null, true);

        // Each section is laid out as a three-column vertical grid.
        rv_filter_genjin_next.setLayoutManager(new GridLayoutManager(activity, 3,
                GridLayoutManager.VERTICAL, false));
        rv_filter_status.setLayoutManager(new GridLayoutManager(activity, 3,
                GridLayoutManager.VERTICAL, false));
        rv_filter_yixiangdu.setLayoutManager(new GridLayoutManager(activity, 3,
                GridLayoutManager.VERTICAL, false));

        rv_filter_genjin.setLayoutManager(new GridLayoutManager(activity, 3,
                GridLayoutManager.VERTICAL, false));
        rv_filter_age.setLayoutManager(new GridLayoutManager(activity, 3,
                GridLayoutManager.VERTICAL, false));
        rv_filter_phone.setLayoutManager(new GridLayoutManager(activity, 3,
                GridLayoutManager.VERTICAL, false));
        rv_filter_biaoqian.setLayoutManager(new GridLayoutManager(activity, 3,
                GridLayoutManager.VERTICAL, false));

        rv_filter_status.setAdapter(adapterstatus);
        rv_filter_yixiangdu.setAdapter(adapteryixiangdu);
        rv_filter_genjin.setAdapter(adaptergenjin);
        rv_filter_age.setAdapter(adapterage);

        rv_filter_genjin_next.setAdapter(adaptergenjinnext);
        rv_filter_phone.setAdapter(adapterphone);
        rv_filter_biaoqian.setAdapter(adapterbiaoqian);
    }

    @Override
    public void setListener() {
        // Single choice: every item is unchecked, then the tapped one is checked. The list is
        // cleared and page set back to 1 before fetching so the new order replaces the old rows.
        adapterDefault.setOnItemClickListener((adapter, view, i) -> {
            List<HomeFilterUsualBean> data = adapter.getData();
            for (int j = 0; j < data.size(); j++) {
                data.get(j).setChecked(false);
            }
            data.get(i).setChecked(true);
            adapter.notifyDataSetChanged();
            radio_btn_yixiangdu.setText(data.get(i).getName());
            updatetimeorder = data.get(i).getKey();
            listStriving.clear();
            strivingTalentAdapter.notifyDataSetChanged();
            page = 1;
            presenter.enrolllog(token, page, keywords, status, v12_phone_connected, v11_intention, follow_num, v7_age, v10_gongyou_service_tag, talent_type,updatetimeorder,follow_type);
            if (popupDefault.isShowing()) {
                popupDefault.dismiss();
            }
        });

        // Same single-choice pattern as the sort popup, applied to talent_type.
        adaptertalen.setOnItemClickListener((adapter, view, i) -> {
            List<HomeFilterUsualBean> data = adapter.getData();
            for (int j = 0; j < data.size(); j++) {
                data.get(j).setChecked(false);
            }
            data.get(i).setChecked(true);
            adapter.notifyDataSetChanged();
            radio_btn_genjin.setText(data.get(i).getName());
            talent_type=data.get(i).getKey();
            listStriving.clear();
            strivingTalentAdapter.notifyDataSetChanged();
            page = 1;
            presenter.enrolllog(token, page, keywords, status, v12_phone_connected, v11_intention, follow_num, v7_age, v10_gongyou_service_tag, talent_type,updatetimeorder,follow_type);
            if (popuptalen.isShowing()) {
                popuptalen.dismiss();
            }
        });
        // Status dropdown: the same single-choice pattern, writing status directly. A later
        // confirm in popupMore sets status again from that popup's own status section if an item
        // there is checked.
        adapterstutas.setOnItemClickListener((adapter, view, i) -> {
            List<HomeFilterUsualBean> data = adapter.getData();
            for (int j = 0; j < data.size(); j++) {
                data.get(j).setChecked(false);
            }
            data.get(i).setChecked(true);
            adapter.notifyDataSetChanged();
            radio_btn_phone.setText(data.get(i).getName());
            status=data.get(i).getKey();
            listStriving.clear();
            strivingTalentAdapter.notifyDataSetChanged();
            page = 1;
            presenter.enrolllog(token, page, keywords, status, v12_phone_connected, v11_intention, follow_num, v7_age, v10_gongyou_service_tag, talent_type,updatetimeorder,follow_type);
            if (popupstutas.isShowing()) {
                popupstutas.dismiss();
            }


        });
        // The fragment handles pull to refresh and load more itself, through onRefresh and
        // onLoadMore.
        srl_recruitment_mine.setOnRefreshLoadMoreListener(this);
        // The four top buttons only open their popups; onClick tells them apart by view id.
        radio_btn_shaixuan.setOnClickListener(this);
        radio_btn_phone.setOnClickListener(this);
        radio_btn_genjin.setOnClickListener(this);
        radio_btn_yixiangdu.setOnClickListener(this);

        //其它
        tv_filter_other_reset.setOnClickListener(this);
        tv_filter_other_into.setOnClickListener(this);
        rl_dialog_more_dimiss.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_worker_model:
                Util.showAsDropDown(popuptalen, v, 0, 0);
                break;
            case R.id.tv_worker_reverse:
                Util.showAsDropDown(popupDefault, v, 0, 0);
                break;
            case R.id.tv_worker_status:
                Util.showAsDropDown(popupstutas, v, 0, 0);
                break;
            case R.id.tv_worker_filter:
                Util.showAsDropDown_quan(popupMore, v, 0, 0);
                break;
            case R.id.tv_filter_other_reset:
                //更多框重置
                presenterMore.peoplelistfilter(token);
                break;
            case R.id.tv_filter_other_into:
                //更多框确认
                listStriving.clear();
                strivingTalentAdapter.notifyDataSetChanged();
                setParams();
                page = 1;
                presenter.enrolllog(token, 1, keywords, status, v12_phone_connected, v11_intention, follow_num, v7_age, v10_gongyou_service_tag, talent_type,updatetimeorder,follow_type);
                if (popupMore.isShowing()) {
                    popupMore.dismiss();
                }
                break;
            case R.id.rl_dialog_more_dimiss:
                // Closing through the dismiss area leaves the filter fields unchanged, so choices
                // made in the popup are not applied.
                if (popupMore.isShowing()) {
                    popupMore.dismiss();
                }
                break;
        }
    }

    @Override
    public void onSucces(String json) {
        try {
            // Parsing and every later step sit inside the try, so a malformed body or a missing
            // data or count object ends in the catch with only a stack trace.
            WorkerRecordNewBean workerRecordNewBean = new Gson().fromJson(json, WorkerRecordNewBean.class);


            // The refresh layout is stopped before the counts are read, so an exception further
            // down still leaves it idle.
            if (srl_recruitment_mine.isLoading()) {
                srl_recruitment_mine.finishLoadMore();
            }
            if (srl_recruitment_mine.isRefreshing()) {
                srl_recruitment_mine.finishRefresh();
            }
            // The four counts are shown on each parse that gets this far, whatever isResult says;
            // a null count prints as the text null through the string concatenation.
            Integer num1 = workerRecordNewBean.getData().getCount().getNum1();
            Integer num2 = workerRecordNewBean.getData().getCount().getNum2();
            Integer num3 = workerRecordNewBean.getData().getCount().getNum3();
            Integer num4 = workerRecordNewBean.getData().getCount().getNum4();
            tv_worker_share.setText("" + num1);
            tv_worker_add.setText("" + num2);
            tv_worker_business.setText("" + num3);
            tv_worker_wait.setText("" + num4);
            // Rows are appended, not replaced. Each new query clears listStriving first, while
            // load-more relies on this append to add the next page below the current one.
            if (workerRecordNewBean.isResult()) {
                listStriving.addAll(workerRecordNewBean.getData().getList().getData());
                strivingTalentAdapter.notifyDataSetChanged();
            }else {
                // On a false result the server message is shown and the rows already listed stay.
                Toast.makeText(activity, workerRecordNewBean.getMsg().toString(), Toast.LENGTH_SHORT).show();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSucceM(String json) {
        PeopleListFilterBean peopleListFilterBean = new Gson().fromJson(json, PeopleListFilterBean.class);
        List<PeopleListFilterBean.DataDTO.StatusBaomingDTO> statusbaoming = peopleListFilterBean.getData().getStatusbaoming();
        List<PeopleListFilterBean.DataDTO.StatusBaomingDTO> statusbaoming1 = peopleListFilterBean.getData().getStatusbaoming();
        StringBuilder sb = new StringBuilder();
        if (statusbaoming1 != null) {
            for (PeopleListFilterBean.DataDTO.StatusBaomingDTO bean : statusbaoming1) {
                sb.append(bean.getLabel() + "：" + bean.getValue());
                sb.append("\n");
            }
        }

        List<PeopleListFilterBean.DataDTO.V11IntentionDTO> v11Intention = peopleListFilterBean.getData().getV11Intention();
        List<PeopleListFilterBean.DataDTO.V12PhoneConnectedDTO> v12PhoneConnected = peopleListFilterBean.getData().getV12PhoneConnected();
        List<PeopleListFilterBean.DataDTO.FollowNumDTO> followNum = peopleListFilterBean.getData().getFollowNum();
        List<PeopleListFilterBean.DataDTO.V7AgeDTO> v7Age = peopleListFilterBean.getData().getV7Age();
        List<PeopleListFilterBean.DataDTO.V10GongyouServiceTagDTO> v10GongyouServiceTag = peopleListFilterBean.getData().getV10GongyouServiceTag();
        // Each block below repeats one pattern: clear the backing list, and if the server sent
        // that option list, rebuild it with only the first entry checked and give it to its
        // adapter. A missing list leaves the adapter with its previous items. For example, three
        // age options become three beans checked true, false, false.
        oneList.clear();
        if (statusbaoming != null) {
            for (int i = 0; i < statusbaoming.size(); i++) {
                HomeFilterUsualBean filterUsualBean = new HomeFilterUsualBean();
                if (i == 0) {
                    filterUsualBean.setChecked(true);
                } else {
                    filterUsualBean.setChecked(false);
                }
                filterUsualBean.setName(statusbaoming.get(i).getLabel());
                filterUsualBean.setKey(statusbaoming.get(i).getValue());
                oneList.add(filterUsualBean);
            }
            adapterstatus.replaceData(oneList);
        }
        twoList.clear();
        if (v12PhoneConnected != null) {
            for (int i = 0; i < v12PhoneConnected.size(); i++) {
                HomeFilterUsualBean filterUsualBean = new HomeFilterUsualBean();
                if (i == 0) {
                    filterUsualBean.setChecked(true);
                } else {
                    filterUsualBean.setChecked(false);
                }
                filterUsualBean.setName(v12PhoneConnected.get(i).getLabel());
                filterUsualBean.setKey(v12PhoneConnected.get(i).getValue());
                twoList.add(filterUsualBean);
            }
            adapterphone.replaceData(twoList);
        }
        threeList.clear();
        if (v11Intention != null) {
            for (int i = 0; i < v11Intention.size(); i++) {
                HomeFilterUsualBean filterUsualBean = new HomeFilterUsualBean();
                if (i == 0) {
                    filterUsualBean.setChecked(true);
                } else {
                    filterUsualBean.setChecked(false);
                }
                filterUsualBean.setName(v11Intention.get(i).getLabel());
                filterUsualBean.setKey(v11Intention.get(i).getValue());
                threeList.add(filterUsualBean);
            }
            adapteryixiangdu.replaceData(threeList);
        }
        genjinnextList.clear();
        // follow_type options fill the adapter of the hidden section, so setParams reads its first
        // option as follow_type unless it changes.
        if (peopleListFilterBean.getData().getFollowType() != null) {
            for (int i = 0; i < peopleListFilterBean.getData().getFollowType().size(); i++) {
                HomeFilterUsualBean filterUsualBean = new HomeFilterUsualBean();
                if (i == 0) {
                    filterUsualBean.setChecked(true);
                } else {
                    filterUsualBean.setChecked(false);
                }
                filterUsualBean.setName(peopleListFilterBean.getData().getFollowType().get(i).getLabel());
                filterUsualBean.setKey(peopleListFilterBean.getData().getFollowType().get(i).getValue());
                genjinnextList.add(filterUsualBean);
            }
            adaptergenjinnext.replaceData(genjinnextList);
        }
        fourList.clear();
        if (followNum != null) {
            for (int i = 0; i < followNum.size(); i++) {
                HomeFilterUsualBean filterUsualBean = new HomeFilterUsualBean();
                if (i == 0) {
                    filterUsualBean.setChecked(true);
                } else {
                    filterUsualBean.setChecked(false);
                }
                filterUsualBean.setName(followNum.get(i).getLabel());
                filterUsualBean.setKey(followNum.get(i).getValue());
                fourList.add(filterUsualBean);
            }
            adaptergenjin.replaceData(fourList);
        }
        fiveList.clear();
        if (v7Age != null) {
            for (int i = 0; i < v7Age.size(); i++) {
                HomeFilterUsualBean filterUsualBean = new HomeFilterUsualBean();
                if (i == 0) {
                    filterUsualBean.setChecked(true);
                } else {
                    filterUsualBean.setChecked(false);
                }
                filterUsualBean.setName(v7Age.get(i).getLabel());
                filterUsualBean.setKey(v7Age.get(i).getValue());
                fiveList.add(filterUsualBean);
            }
            adapterage.replaceData(fiveList);
        }
        sixList.clear();
        if (v10GongyouServiceTag != null) {
            for (int i = 0; i < v10GongyouServiceTag.size(); i++) {
                HomeFilterUsualBean filterUsualBean = new HomeFilterUsualBean();
                if (i == 0) {
                    filterUsualBean.setChecked(true);
                } else {
                    filterUsualBean.setChecked(false);
                }
                filterUsualBean.setName(v10GongyouServiceTag.get(i).getLabel());
                filterUsualBean.setKey(v10GongyouServiceTag.get(i).getValue());
                sixList.add(filterUsualBean);
            }
            adapterbiaoqian.replaceData(sixList);
        }

        stutaslist.clear();
        // Like the guarded block for the same list above, a null statusbaoming is skipped and the
        // adapter keeps its previous items.
        if (statusbaoming != null) {
            for (int i = 0; i < statusbaoming.size(); i++) {
                HomeFilterUsualBean filterUsualBean = new HomeFilterUsualBean();
                if (i == 0) {
                    filterUsualBean.setChecked(true);
                } else {
                    filterUsualBean.setChecked(false);
                }
                filterUsualBean.setName(statusbaoming.get(i).getLabel());
                filterUsualBean.setKey(statusbaoming.get(i).getValue());
                stutaslist.add(filterUsualBean);
            }
            // The same statusbaoming entries fill both adapterstatus in popupMore and the status
            // dropdown, as separate bean objects, so checking one list does not check the other.
            adapterstutas.replaceData(stutaslist);
        }
    }

    /**
     * Shows the message and stops whichever refresh state is running, so the layout is not left
     * loading; a failed load-more steps page back, so the next one asks for the same page.
     */
    @Override
    public void onError(String msg) {
        Toast.makeText(getActivity(), msg.toString(), Toast.LENGTH_SHORT).show();
        if (srl_recruitment_mine.isLoading()) {
            srl_recruitment_mine.finishLoadMore();
            page--;
        }
        if (srl_recruitment_mine.isRefreshing()) {
            srl_recruitment_mine.finishRefresh();
        }
    }


    /**
     * Copies each popup section's checked key into its filter field. Within a section the last
     * checked item wins, and a section with nothing checked leaves its field at the previous
     * value, so a status chosen from the dropdown stays when the status section has no check.
     */
    private void setParams() {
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
        List<HomeFilterUsualBean> data8 = adaptergenjin.getData();
        for (int i = 0; i < data8.size(); i++) {
            if (data8.get(i).isChecked()) {
                follow_num = data8.get(i).getKey();
            }
        }

        List<HomeFilterUsualBean> data4 = adapterage.getData();
        for (int i = 0; i < data4.size(); i++) {
            if (data4.get(i).isChecked()) {
                v7_age = data4.get(i).getKey();
            }
        }
        List<HomeFilterUsualBean> data9 = adaptergenjinnext.getData();
        for (int i = 0; i < data9.size(); i++) {
            if (data9.get(i).isChecked()) {
                follow_type = data9.get(i).getKey();
            }
        }
        // Joins the names of the checked tags, each followed by a comma. For example, A and B
        // checked gives "A,B,". If nothing is checked, the result is empty. The result goes to
        // v10_gongyou_service_tag.
        List<HomeFilterUsualBean> data6 = adapterbiaoqian.getData();
        String backS = "";
        int num = 0;
        for (int i = 0; i < data6.size(); i++) {
            if (data6.get(i).isChecked()) {
                backS += data6.get(i).getName() + ",";
            } else {
                num++;
            }
        }
        // An empty tag list also matches here, since num and the list size are both 0, so the tag
        // filter is sent as an empty string.
        if (num == data6.size()) {
            backS = "";
        }
        v10_gongyou_service_tag = backS;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is raised before the call, so the request asks for the next page with the current
        // filters; onSucces appends the rows and onError lowers page again if that load fails.
        presenter.enrolllog(token, ++page, keywords, status, v12_phone_connected, v11_intention, follow_num, v7_age, v10_gongyou_service_tag, talent_type,updatetimeorder,follow_type);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull to refresh keeps every filter and the keyword, drops the listed rows and reloads
        // from page 1.
        this.listStriving.clear();
        strivingTalentAdapter.notifyDataSetChanged();
        page = 1;
        presenter.enrolllog(token, page, keywords, status, v12_phone_connected, v11_intention, follow_num, v7_age, v10_gongyou_service_tag, talent_type,updatetimeorder,follow_type);

    }


}
