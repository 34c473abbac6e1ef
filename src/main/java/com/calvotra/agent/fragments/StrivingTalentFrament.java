/*
 * Shows a paged list of candidates fetched from a remote query and lets the user narrow it with
 * filters. initData creates both presenters, asks PresenterMore for the filter options and
 * Presenter for page 1. The options come back in onSucceM, which fills the label/value lists of
 * the three quick dialogs and the grid adapters of the pop-up filter. Each list page comes back in
 * onSucces and is appended to listStriving. The filter fields, keyword and page are shared state
 * read by every peoplelistafter call: a filter change resets page to 1 and clears the list first,
 * while load-more only advances page.
 */
package com.calvotra.agent.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.calvotra.agent.adatper.FilterUsualAdapter;
import com.calvotra.agent.adatper.StrivingTalentAdapter;
import com.calvotra.agent.bean.HomeFilterUsualBean;
import com.calvotra.agent.bean.PeopleListFilterBean;
import com.calvotra.agent.bean.StrivingTalentBean;
import com.calvotra.agent.contract.IContract;
import com.calvotra.agent.contract.IContractM;
import com.calvotra.agent.dialog.SlideDialog;
import com.calvotra.agent.presenter.Presenter;
import com.calvotra.agent.presenter.PresenterMore;
import com.calvotra.agent.units.SpUtils;
import com.calvotra.agent.units.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * List pages arrive through onSucces and filter options through onSucceM. Failures go to onError,
 * which only has to settle the refresh layout and page counter.
 */
public class StrivingTalentFrament extends BaseFragment implements View.OnClickListener, IContract.IView, IContractM.IView, OnRefreshLoadMoreListener{
    public static final String TAG = StrivingTalentFrament.class.getSimpleName();

    private TextView dimissn_text_x,striving_talent_rencai_text;
    /**
     * token is read once in initData and passed unchanged to every request from this fragment.
     */
    private String token,textnum;
    private RecyclerView recycler_striving_talent_;

    /**
     * The first three buttons each open a SlideDialog for one filter; the fourth opens the
     * full-screen pop-up with all grid filters.
     */
    private RadioButton radio_btn_yixiangdu,radio_btn_genjin,radio_btn_phone,radio_btn_shaixuan;


    private RelativeLayout striving_talent_title;
    private StrivingTalentAdapter strivingTalentAdapter;
    private Presenter presenter;
    private PresenterMore presenterMore;
    private ImageView img_worker_empty_wallet;


    private View inflateView;
    /**
     * Each label list is filled in onSucceM in parallel with a value list, so index i of a label
     * list matches index i of its value list: listyixiangdu with listyixiangduselect, listgenjin
     * with liststatus, listphone with listmobileselect.
     */
    private List<String> listyixiangdu;
    private List<String> listgenjin;
    private List<String> liststatus;
    private List<String> listphone;
    private List<String> listmobileselect;
    private List<String> listyixiangduselect;

    /**
     * Index of the entry last chosen in each SlideDialog, starting at 0; it is passed back into
     * the next dialog of the same kind so it reopens on that choice.
     */
    private int selectPos = 0;
    private int selectPos_genjin = 0;
    private int selectPos_phone = 0;

    /**
     * Backing rows of the recycler; this fragment changes it in place and then calls
     * notifyDataSetChanged, so it must stay the same list object that was given to the adapter in
     * initData.
     */
    private List<StrivingTalentBean.DataDTOX.ListDTO.DataDTO> listStriving;
    //初始化参数

    private String
            keyword,
            status,
            phone_connected,
            v11_intention,
            follow_num,
            age,
            gongyou_service_tag,
            follow_type,
            light;

    /**
     * One-based page number sent with each list request; onLoadMore raises it, filter changes and
     * refresh set it back to 1, and onError lowers it when a load-more fails.
     */
    private int page = 1;
    private SmartRefreshLayout srl_recruitment_mine;

    @Override
    public View inflatView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the fragment machinery adds the view itself; the inflated root
        // is kept because initView looks up every child through it.
        inflateView = inflater.inflate( R.layout.striving_talentn_fragment_layout, container, false);
        return inflateView;
    }

    @Override
    public void initView() {
        radio_btn_yixiangdu=(RadioButton)inflateView.findViewById(R.id. radio_btn_yixiangdu);
        img_worker_empty_wallet=(ImageView)inflateView.findViewById( R.id.img_worker_empty_wallet);
        radio_btn_genjin=(RadioButton)inflateView.findViewById(R.id. radio_btn_genjin);
        radio_btn_phone=(RadioButton)inflateView.findViewById(R.id. radio_btn_phone);
        radio_btn_shaixuan=(RadioButton)inflateView.findViewById(R.id. radio_btn_shaixuan);
        striving_talent_title=(RelativeLayout)inflateView.findViewById(R.id. striving_talent_title);
        dimissn_text_x=(TextView) inflateView.findViewById(R.id.dimissn_text_x);
        recycler_striving_talent_=(RecyclerView)inflateView.findViewById(R.id. recycler_striving_talent_);
        striving_talent_rencai_text=(TextView) inflateView.findViewById(R.id.striving_talent_rencai_text);
        srl_recruitment_mine = inflateView.findViewById(R.id.srl_recruitment_mine);


    }

    @Override
    public void initData() {
        //            给RadioButton设置drawableTop/Bottom/Left/Right等属性
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.striving_talent_shaixuan);
        //局部设置显示图标的大小
        int px = dpToPx(getActivity(), 13);
        drawable.setBounds(0, 0, px, px);
        //setBounds(left, top, right, bottom) 这4者分别为drawable这4角相对于父控件的x、y位置。要设置于父控件的位置就设为0。 调用setBounds 方法必须设置图片的大小属性,否则图片不显示
        radio_btn_shaixuan.setCompoundDrawables(null,null,drawable,null);

        // If no token has been stored, the empty string is used and sent with the requests as is.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("zhiduoduo_app", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");

        presenter=new Presenter(this);

        presenterMore=new PresenterMore(this);

        listyixiangdu=new ArrayList<>();
        listgenjin=new ArrayList<>();
        liststatus=new ArrayList<>();
        listyixiangduselect=new ArrayList<>();
        listmobileselect=new ArrayList<>();
        listphone=new ArrayList<>();

        list = new ArrayList<>();
        listStriving=new ArrayList<>();
        recycler_striving_talent_.setLayoutManager(new LinearLayoutManager(getActivity()));
        strivingTalentAdapter=new StrivingTalentAdapter(getActivity(), listStriving);
        recycler_striving_talent_.setAdapter(strivingTalentAdapter);
        // Filter options are requested first; the grids stay empty until onSucceM fills them, so
        // the pop-up shows no choices before that reply.
        presenterMore.peoplelistfilter(token);
        listStriving.clear();
        // The first page is loaded with every filter field still null, so it goes out with no
        // filter value set.
        presenter.peoplelistafter(token,page,  keyword,  status,  phone_connected,  v11_intention,  follow_num,  age,  gongyou_service_tag,  follow_type);
        popupMoreView = LayoutInflater.from(activity).inflate(R.layout.striving_talentz_more, null);
        // Sized to fill the screen, and the third argument makes it focusable, so it takes touch
        // and back-key events while shown.
        popupMore = new PopupWindow(popupMoreView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
        // Order matters: initMoreFilter finds the recyclers in the pop-up view, and initFilterData
        // then sets layout managers and adapters on them.
        initMoreFilter();
        initFilterData();

    }

    /**
     * Multiplies by the display density and adds 0.5 before truncating, which rounds to the
     * nearest pixel; for example 13dp at density 2.75 gives 35.75 + 0.5 = 36.25, so 36px.
     */
    private int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


    private PopupWindow popupMore;

    private View popupMoreView;

    /**
     * Nested scrolling is turned off on each grid so the pop-up's enclosing layout does the
     * scrolling instead of every small grid.
     */
    private void initMoreFilter() {
        rv_filter_genjin_next = popupMoreView.findViewById(R.id.rv_filter_genjin_next);
        rl_dialog_more_dimiss = popupMoreView.findViewById(R.id.rl_dialog_more_dimiss);
        rv_filter_status = popupMoreView.findViewById(R.id.rv_filter_status);
        rv_filter_genjin = popupMoreView.findViewById(R.id.rv_filter_genjin);
        rv_filter_phone = popupMoreView.findViewById(R.id.rv_filter_phone);
        rv_filter_age = popupMoreView.findViewById(R.id.rv_filter_age);
        rv_filter_biaoqian = popupMoreView.findViewById(R.id.rv_filter_biaoqian);
        rv_filter_yixiangdu = popupMoreView.findViewById(R.id.rv_filter_yixiangdu);

        rv_filter_status.setNestedScrollingEnabled(false);
        rv_filter_genjin.setNestedScrollingEnabled(false);
        rv_filter_phone.setNestedScrollingEnabled(false);
        rv_filter_age.setNestedScrollingEnabled(false);
        rv_filter_biaoqian.setNestedScrollingEnabled(false);
        rv_filter_yixiangdu.setNestedScrollingEnabled(false);

        tv_filter_other_reset = popupMoreView.findViewById(R.id.tv_filter_other_reset);
        tv_filter_other_into = popupMoreView.findViewById(R.id.tv_filter_other_into);
    }

    /**
     * Scratch lists rebuilt on every onSucceM reply: oneList for status, twoList for phone,
     * threeList for intention, fourList for follow count, genjinnextList for follow type, fiveList
     * for age, sixList for tags.
     */
    private List<HomeFilterUsualBean> oneList, twoList, threeList, fourList , genjinnextList, fiveList, sixList;
    private List<HomeFilterUsualBean> yixiangduList;
    private List<HomeFilterUsualBean> statusList;
    private List<HomeFilterUsualBean> list;
    private List<HomeFilterUsualBean> genjinList;
    private List<HomeFilterUsualBean> phoneList;
    private List<HomeFilterUsualBean> ageListOne;
    private List<HomeFilterUsualBean> biaoqianList;

    private TextView tv_filter_other_reset, tv_filter_other_into;

    private FilterUsualAdapter adapterstatus;
    private FilterUsualAdapter adapteryixiangdu;
    private FilterUsualAdapter adaptergenjin;
    private FilterUsualAdapter adaptergenjinnext;
    private FilterUsualAdapter adapterage;
    private FilterUsualAdapter adapterbiaoqian;
    private FilterUsualAdapter adapterphone;

    private RecyclerView rv_filter_status, rv_filter_yixiangdu, rv_filter_genjin,rv_filter_genjin_next, rv_filter_age, rv_filter_biaoqian, rv_filter_phone;

    private RelativeLayout rl_dialog_more_dimiss;

    /**
     * Creates the adapters with no data; onSucceM later fills them through replaceData. Only the
     * tag adapter gets true as its second argument, and setParams is the one place that collects
     * every checked entry of a grid rather than a single one.
     */
    private void initFilterData(){
        oneList = new ArrayList<>();
        twoList = new ArrayList<>();
        threeList = new ArrayList<>();
        fourList = new ArrayList<>();
        genjinnextList = new ArrayList<>();
        fiveList = new ArrayList<>();
        sixList = new ArrayList<>();
        statusList = new ArrayList<>();
        genjinList = new ArrayList<>();
        phoneList = new ArrayList<>();
        yixiangduList = new ArrayList<>();
        ageListOne = new ArrayList<>();
        biaoqianList = new ArrayList<>();

        adapterstatus = new FilterUsualAdapter(null,false);
        adapteryixiangdu = new FilterUsualAdapter(null,false);
        adaptergenjin = new FilterUsualAdapter(null,false);
        adaptergenjinnext = new FilterUsualAdapter(null,false);
        adapterage = new FilterUsualAdapter(null,false);
        adapterphone = new FilterUsualAdapter(null,false);
        adapterbiaoqian = new FilterUsualAdapter(null,true);

        // Every grid shows three options per row and scrolls vertically.
        rv_filter_status.setLayoutManager(new GridLayoutManager(activity,3,RecyclerView.VERTICAL,false));
        rv_filter_yixiangdu.setLayoutManager(new GridLayoutManager(activity,3,RecyclerView.VERTICAL,false));
        rv_filter_genjin_next.setLayoutManager(new GridLayoutManager(activity,3,RecyclerView.VERTICAL,false));
        rv_filter_genjin.setLayoutManager(new GridLayoutManager(activity,3,RecyclerView.VERTICAL,false));
        rv_filter_age.setLayoutManager(new GridLayoutManager(activity,3,RecyclerView.VERTICAL,false));
        rv_filter_phone.setLayoutManager(new GridLayoutManager(activity,3,RecyclerView.VERTICAL,false));
        rv_filter_biaoqian.setLayoutManager(new GridLayoutManager(activity,3,RecyclerView.VERTICAL,false));

        rv_filter_status.setAdapter(adapterstatus);
        rv_filter_yixiangdu.setAdapter(adapteryixiangdu);
        rv_filter_genjin.setAdapter(adaptergenjin);
        rv_filter_genjin_next.setAdapter(adaptergenjinnext);
        rv_filter_age.setAdapter(adapterage);
        rv_filter_phone.setAdapter(adapterphone);
        rv_filter_biaoqian.setAdapter(adapterbiaoqian);
    }


    @Override
    public void setListener() {
        radio_btn_yixiangdu.setOnClickListener(this);
        radio_btn_genjin.setOnClickListener(this);
        radio_btn_phone.setOnClickListener(this);
        radio_btn_shaixuan.setOnClickListener(this);
        dimissn_text_x.setOnClickListener(this);
        tv_filter_other_reset.setOnClickListener(this);
        tv_filter_other_into.setOnClickListener(this);
        rl_dialog_more_dimiss.setOnClickListener(this);
        srl_recruitment_mine.setOnRefreshLoadMoreListener(this);

    }

    @SuppressLint({"NonConstantResourceId", "UseRequireInsteadOfGet"})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dimissn_text_x:
                // Hides only the count banner; the next successful list reply in onSucces makes it
                // visible again.
                striving_talent_title.setVisibility(View.GONE);
                break;
            case R.id.radio_btn_yixiangdu:
                // The dialog gets the labels to display, the parallel values, a title, and the
                // index to preselect.
                SlideDialog dialog1 = new SlideDialog(getActivity(), listyixiangdu,listyixiangduselect,"意向度", false, false,selectPos);
                dialog1.setOnSelectClickListener(new SlideDialog.OnSelectListener() {
                    @Override
                    public void onAgree(String s, int selectPos_) {
                        // The returned string becomes the filter value and the index is kept for
                        // the next time the dialog opens. Page is then reset and the old rows are
                        // cleared before the request, so the reply from onSucces starts a fresh
                        // list instead of being appended to rows from the old filter.
                        selectPos= selectPos_;
                        v11_intention=s;
                        page=1;
                        listStriving.clear();
                        strivingTalentAdapter.notifyDataSetChanged();
                      presenter.peoplelistafter(token,page,  keyword,  status,  phone_connected,  v11_intention,  follow_num,  age,  gongyou_service_tag,  follow_type);

                    }

                    @Override
                    public void onCancel() {

                    }

                });
                dialog1.show();
                break;
            case R.id.radio_btn_genjin:
                SlideDialog dialog2 = new SlideDialog(getActivity(), listgenjin,liststatus,"跟进状态", false, false,selectPos_genjin);
                dialog2.setOnSelectClickListener(new SlideDialog.OnSelectListener() {
                                                     @Override
                                                     public void onAgree(String s, int selectPos_) {
                                                         // Same flow as the first dialog, but the chosen
                                                         // string sets status.
                                                         selectPos_genjin=selectPos_;
                                                         status=s;
                                                         page=1;
                                                         listStriving.clear();
                                                         strivingTalentAdapter.notifyDataSetChanged();
                                                         presenter.peoplelistafter(token,page,  keyword,  status,  phone_connected,  v11_intention,  follow_num,  age,  gongyou_service_tag,  follow_type);


                                                     }

                                                     @Override
                                                     public void onCancel() {

                                                     }

                                                 }

                );
                dialog2.show();


                break;
            case R.id.radio_btn_phone:
                SlideDialog dialog3 = new SlideDialog(getActivity(), listphone,listmobileselect,"电话沟通", false, false,selectPos_phone);
                dialog3.setOnSelectClickListener(new SlideDialog.OnSelectListener() {
                                                     @Override
                                                     public void onAgree(String s, int selectPos_) {
                                                         // Same flow again; the chosen string sets
                                                         // phone_connected.
                                                         selectPos_phone=selectPos_;
                                                         phone_connected=s;
                                                         page=1;
                                                         listStriving.clear();
                                                         strivingTalentAdapter.notifyDataSetChanged();
                                                         presenter.peoplelistafter(token,page,  keyword,  status,  phone_connected,  v11_intention,  follow_num,  age,  gongyou_service_tag,  follow_type);


                                                     }

                                                     @Override
                                                     public void onCancel() {

                                                     }

                                                 }

                );
                dialog3.show();


                break;
            case R.id.radio_btn_shaixuan:
                Util.showAsDropDown_quan(popupMore, view, 0, 0);


                break;

            case R.id.rl_dialog_more_dimiss:
                if (popupMore.isShowing()) {
                    popupMore.dismiss();
                }
                break;
            case R.id.tv_filter_other_reset:

                // Resetting fetches the options again, and onSucceM rebuilds every grid with its
                // first entry checked. The filter fields themselves are not changed here, and the
                // list is not reloaded until the confirm button is pressed.
                presenterMore.peoplelistfilter(token);

                break;
            case R.id.tv_filter_other_into:
                // setParams copies the grid choices into the filter fields first, so the request
                // below uses them; the list is then restarted from page 1 and the pop-up closed.
                setParams();
                page=1;
                listStriving.clear();
                strivingTalentAdapter.notifyDataSetChanged();
                presenter.peoplelistafter(token,page,  keyword,  status,  phone_connected,  v11_intention,  follow_num,  age,  gongyou_service_tag,  follow_type);
                if(popupMore.isShowing()) {
                    popupMore.dismiss();}
                break;

        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    @Override
    public void onSucces(String requestResult) {
        // The refresh layout is settled before parsing, so its spinner stops no matter which
        // branch follows.
        if (srl_recruitment_mine.isLoading()){
            srl_recruitment_mine.finishLoadMore();
        }
        if (srl_recruitment_mine.isRefreshing()) {
            srl_recruitment_mine.finishRefresh();
        }
        Gson gson = new Gson();
        StrivingTalentBean strivingTalentBean = gson.fromJson(requestResult, StrivingTalentBean.class);
        // The banner shows the total count reported by the server, not the number of rows loaded
        // so far.
        striving_talent_rencai_text.setText("已为您抢到了"+strivingTalentBean.getData().getCount()+"个人才");
        if (strivingTalentBean.isResult()) {
            striving_talent_title.setVisibility(View.VISIBLE);
            List<StrivingTalentBean.DataDTOX.ListDTO.DataDTO> data =  strivingTalentBean.getData().getList().getData();
            // Rows are appended. For page-1 requests the list was cleared beforehand, so this
            // replaces it; for load-more it extends it.
            listStriving.addAll(data);
            // The empty image depends on the whole accumulated list, so a later page that returns
            // nothing leaves earlier rows and hides the image.
            if (listStriving.size() == 0) {
                img_worker_empty_wallet.setVisibility(View.VISIBLE);

            } else {
                img_worker_empty_wallet.setVisibility(View.GONE);
            }
            strivingTalentAdapter.notifyDataSetChanged();
        }
        else {
            striving_talent_title.setVisibility(View.GONE);
            // When the server reports failure, its message is shown and the banner is hidden; the
            // rows already loaded stay in place.
            Toast.makeText(getActivity(),strivingTalentBean.getMsg().toString(),Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onSucceM(String requestResult) {
        // All six quick-dialog lists are cleared first, so a repeated reply, such as after reset,
        // replaces the old options instead of adding to them.
        listgenjin.clear();
        liststatus.clear();
        listyixiangdu.clear();
        listyixiangduselect.clear();
        listmobileselect.clear();
        listphone.clear();
        Gson gson = new Gson();
        PeopleListFilterBean peopleListFilterBean = gson.fromJson(requestResult, PeopleListFilterBean.class);

        if (peopleListFilterBean.isResult()==true){
            List<PeopleListFilterBean.DataDTO.V11IntentionDTO> v11_intention = peopleListFilterBean.getData().getV11Intention();
            List<PeopleListFilterBean.DataDTO.StatusDTO> status=peopleListFilterBean.getData().getStatus();
            List<PeopleListFilterBean.DataDTO.V12PhoneConnectedDTO> v12phone =peopleListFilterBean.getData().getV12PhoneConnected();
            List<PeopleListFilterBean.DataDTO.FollowNumDTO> follownum=peopleListFilterBean.getData().getFollowNum();
            List<PeopleListFilterBean.DataDTO.V7AgeDTO> v7age =peopleListFilterBean.getData().getV7Age();
            List<PeopleListFilterBean.DataDTO.V10GongyouServiceTagDTO> gongyou =peopleListFilterBean.getData().getV10GongyouServiceTag();
            // Labels and values are added in the same order, keeping the index pairing that
            // SlideDialog relies on.
            for (int i=0;i<v11_intention.size();i++){
                listyixiangdu.add(v11_intention.get(i).getLabel().toString());
                listyixiangduselect.add(v11_intention.get(i).getValue().toString());
            }
            for (int i=0;i<status.size();i++){
                listgenjin.add(status.get(i).getLabel().toString());
                liststatus.add(status.get(i).getValue().toString());

            }
            for (int i=0;i<v12phone.size();i++){
                listphone.add(v12phone.get(i).getLabel());
                listmobileselect.add(v12phone.get(i).getValue());
            }
            // Each grid list is rebuilt with only its first option checked, so after every reply
            // each grid starts back at its first option.
            oneList.clear();
            if (status!=null){
                for (int i = 0; i <status.size() ; i++) {
                    HomeFilterUsualBean listBean = new HomeFilterUsualBean();
                    if (i==0){
                        listBean.setChecked(true);
                    }else {
                        listBean.setChecked(false);
                    }

                    listBean.setName(status.get(i).getLabel());
                    listBean.setKey(status.get(i).getValue());
                    oneList.add(listBean);

                }
                // replaceData gets the scratch list itself, and the next reply clears and refills
                // that same list.
                adapterstatus.replaceData(oneList);

            }
            twoList.clear();
            if (v12phone!=null){
                for (int i = 0; i <v12phone.size() ; i++) {
                    HomeFilterUsualBean listBean = new HomeFilterUsualBean();
                    if (i==0){
                        listBean.setChecked(true);
                    }else {
                        listBean.setChecked(false);
                    }

                    listBean.setName(v12phone.get(i).getLabel());
                    listBean.setKey(v12phone.get(i).getValue());
                    twoList.add(listBean);

                }
                adapterphone.replaceData(twoList);

            }
            threeList.clear();
            if (v11_intention!=null){
                for (int i = 0; i <v11_intention.size() ; i++) {
                    HomeFilterUsualBean listBean = new HomeFilterUsualBean();
                    if (i==0){
                        listBean.setChecked(true);
                    }else {
                        listBean.setChecked(false);
                    }

                    listBean.setName(v11_intention.get(i).getLabel());
                    listBean.setKey(v11_intention.get(i).getValue());
                    threeList.add(listBean);

                }
                adapteryixiangdu.replaceData(threeList);

            }
            fourList.clear();
            if (follownum!=null){
                for (int i = 0; i <follownum.size() ; i++) {
                    HomeFilterUsualBean listBean = new HomeFilterUsualBean();
                    if (i==0){
                        listBean.setChecked(true);
                    }else {
                        listBean.setChecked(false);
                    }

                    listBean.setName(follownum.get(i).getLabel());
                    listBean.setKey(follownum.get(i).getValue());
                    fourList.add(listBean);

                }
                // The follow-count options go to adaptergenjin, which setParams reads into
                // follow_num.
                adaptergenjin.replaceData(fourList);

            }

            genjinnextList.clear();
            // The follow-type entries are read again from the bean on each use and cast to
            // FollowTypeDTO to get label and value.
            if (peopleListFilterBean.getData().getFollowType()!=null){
                for (int i = 0; i <peopleListFilterBean.getData().getFollowType().size() ; i++) {
                    HomeFilterUsualBean listBean = new HomeFilterUsualBean();
                    if (i==0){
                        listBean.setChecked(true);
                    }else {
                        listBean.setChecked(false);
                    }

                    listBean.setName(((PeopleListFilterBean.DataDTO.FollowTypeDTO) peopleListFilterBean.getData().getFollowType().get(i)).getLabel());
                    listBean.setKey(((PeopleListFilterBean.DataDTO.FollowTypeDTO) peopleListFilterBean.getData().getFollowType().get(i)).getValue());

                    genjinnextList.add(listBean);

                }
                // Follow-type options fill the second follow grid, which setParams reads into
                // follow_type.
                adaptergenjinnext.replaceData(genjinnextList);

            }
            fiveList.clear();
            if (v7age!=null){
                for (int i = 0; i <v7age.size() ; i++) {
                    HomeFilterUsualBean listBean = new HomeFilterUsualBean();
                    if (i==0){
                        listBean.setChecked(true);
                    }else {
                        listBean.setChecked(false);
                    }

                    listBean.setName(v7age.get(i).getLabel());
                    listBean.setKey(v7age.get(i).getValue());
                    fiveList.add(listBean);

                }
                adapterage.replaceData(fiveList);

            }
            sixList.clear();
            if (gongyou!=null){
                for (int i = 0; i <gongyou.size() ; i++) {
                    HomeFilterUsualBean listBean = new HomeFilterUsualBean();
                    if (i==0){
                        listBean.setChecked(true);
                    }else {
                        listBean.setChecked(false);
                    }

                    listBean.setName(gongyou.get(i).getLabel());
                    listBean.setKey(gongyou.get(i).getValue());
                    sixList.add(listBean);

                }
                // Tag options fill the one grid from which setParams collects every checked entry.
                adapterbiaoqian.replaceData(sixList);

            }



        }

    }

    @Override
    public void onError(String e) {
        Log.i("tagsjh", e);
        if (srl_recruitment_mine.isLoading()){
            page = page - 1;
            // Passing false tells the refresh layout the operation failed rather than succeeded.
            srl_recruitment_mine.finishLoadMore(false);
        }
        if (srl_recruitment_mine.isRefreshing()) {
            srl_recruitment_mine.finishRefresh(false);
        }

    }
    @SuppressLint({"SetTextI18n", "UseRequireInsteadOfGet"})
    private void setParams() {

        List<HomeFilterUsualBean> data1 = adapterstatus.getData();
        for (int i = 0; i < data1.size(); i++) {
            if (data1.get(i).isChecked()){
                status=data1.get(i).getKey();
            }
        }
        List<HomeFilterUsualBean> data2 = adapterphone.getData();
        for (int i = 0; i < data2.size(); i++) {
            if (data2.get(i).isChecked()) {
               phone_connected= data2.get(i).getKey();
            }
        }
        List<HomeFilterUsualBean> data3 = adapteryixiangdu.getData();
        for (int i = 0; i < data3.size(); i++) {
            if (data3.get(i).isChecked()) {
                v11_intention= data3.get(i).getKey();
            }
        }
        List<HomeFilterUsualBean> data4 = adaptergenjin.getData();
        for (int i = 0; i < data4.size(); i++) {
            if (data4.get(i).isChecked()) {
                follow_num= data4.get(i).getKey();
            }
        }
        List<HomeFilterUsualBean> data9 = adaptergenjinnext.getData();
        for (int i = 0; i < data9.size(); i++) {
            if (data9.get(i).isChecked()) {
                Log.d("tagsjh",data9.get(i).getKey());
                follow_type= data9.get(i).getKey();
            }
        }
        List<HomeFilterUsualBean> data5 = adapterage.getData();
        for (int i = 0; i < data5.size(); i++) {
            if (data5.get(i).isChecked()) {
                age= data5.get(i).getKey();
            }
        }
        List<HomeFilterUsualBean> data6 = adapterbiaoqian.getData();
        // Tags are built from names, not keys, each followed by a comma: checked names A and C
        // give "A,C,". With nothing checked the result is the empty string, which replaces any
        // earlier tag filter.
        String str = "";
        int b = 0;
        for (int i = 0; i < data6.size(); i++) {
            if (data6.get(i).isChecked()) {
                str += data6.get(i).getName() + ",";
            } else {
                b++;
            }
        }
        b = data6.size();
        // The joined names replace the previous tag filter outright rather than being merged with
        // it.
        gongyou_service_tag = str;



    }

    @Override
    public void onStart() {
        super.onStart();
        String s1 = SpUtils.getInstance(getActivity()).getString("keyword_search", "");
        if(!TextUtils.isEmpty(s1)){
            keyword=s1;
            listStriving.clear();
            strivingTalentAdapter.notifyDataSetChanged();
            page=1;
            // The literal 1 matches page, which was just set to 1, so a later load-more continues
            // from page 2.
            presenter.peoplelistafter(token,1,  keyword,  status,  phone_connected,  v11_intention,  follow_num,  age,  gongyou_service_tag,  follow_type);
            SpUtils.getInstance(getActivity()).setString("keyword_search","");

        }



    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page=page+1;
        presenter.peoplelistafter(token,page,  keyword,  status,  phone_connected,  v11_intention,  follow_num,  age,  gongyou_service_tag,  follow_type);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        listStriving.clear();
        strivingTalentAdapter.notifyDataSetChanged();
        presenter.peoplelistafter(token,1,  keyword,  status,  phone_connected,  v11_intention,  follow_num,  age,  gongyou_service_tag,  follow_type);

    }
}
