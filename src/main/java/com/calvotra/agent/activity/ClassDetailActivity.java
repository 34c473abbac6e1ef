/*
 * Shows one course's detail screen: a header with the name, category, update time and an
 * expandable description, then a paged list of the course's items that opens the player when an
 * item is tapped. Every load goes through ClassPresenter.getClassDetailData using the shared state
 * token, id, pageNo, order and isView. The presenter answers through getClassDetailSuccess or
 * getClassSetFail. The isLoadMore flag in each request decides whether the reply appends items or
 * rewrites the header and replaces the list. The status tabs, the sort popup, pull-to-refresh,
 * load-more and returning to the screen each adjust pageNo, order or isView before sending a new
 * request.
 */
package com.calvotra.agent.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hymane.expandtextview.ExpandTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.calvotra.agent.R;
import com.calvotra.agent.adatper.ClassDetailAdapter;
import com.calvotra.agent.adatper.FilterPopupAdapter;
import com.calvotra.agent.bean.BillResultBean;
import com.calvotra.agent.bean.ClassDetailBean;
import com.calvotra.agent.bean.ClassSetBean;
import com.calvotra.agent.bean.HomeFilterUsualBean;
import com.calvotra.agent.bean.PlayerBean;
import com.calvotra.agent.contract.ClassContract;
import com.calvotra.agent.dialog.LoadingDialog;
import com.calvotra.agent.presenter.ClassPresenter;
import com.calvotra.agent.units.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view and as the click and refresh listener for its own widgets, so every
 * callback lands on this one object and shares its fields.
 */
public class ClassDetailActivity extends BaseOtherActivity implements ClassContract.View, View.OnClickListener, OnRefreshLoadMoreListener {

    private TextView mTextName, mTextTitle, mTextType, mTextTime, mTextAll, mTextNot, mTextDone, mTextSort;
    private ImageView mImg, mImgTop;
    private SmartRefreshLayout mRefresh;
    private RecyclerView mRecycler, mRecyclerDefault;
    private View mImgBack,mImgEmpty, popupDefaultView;
    private ClassPresenter presenter;
    /**
     * pageNo is the last page requested and starts at 1. order holds the sort key picked in the
     * popup (0, 1 or 2). isView -1 asks for items of every status.
     */
    private int id, pageNo = 1, order = 0, isView = -1;//isView 0代表未完成 1 代表已完成
    private PopupWindow popupDefault;
    private FilterPopupAdapter adapterDefault;
    private List<HomeFilterUsualBean> defaultList;
    /**
     * token is read once in initData and reused for every later request.
     */
    private String desc, token;
    private ClassDetailAdapter adapter;
    private ExpandTextView mTextContent;
    private RelativeLayout relative_yuyin_class,relative_shipin_class;
    private  LoadingDialog loadingDialog;
    private boolean isExpand = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_detail);
    }

    @Override
    void initView() {
        mTextName = findViewById(R.id.tv_class_detail_title);
        mImgBack = findViewById(R.id.ll_class_detail_back);
        mTextTitle = findViewById(R.id.tv_class_title);
        relative_yuyin_class=findViewById(R.id.relative_yuyin_class);
        relative_shipin_class=findViewById(R.id.relative_shipin_class);
        mTextType = findViewById(R.id.tv_class_type);
        mTextTime = findViewById(R.id.tv_class_time);
        mTextAll = findViewById(R.id.tv_class_all);
        mTextNot = findViewById(R.id.tv_class_not);
        mTextDone = findViewById(R.id.tv_class_done);
        mTextSort = findViewById(R.id.tv_class_detail_fragment_sort);
        mRecycler = findViewById(R.id.srl_class_detail_rv);
        mRefresh = findViewById(R.id.srl_class_detail);
        mImg = findViewById(R.id.player_class_play);
        mImgEmpty = findViewById(R.id.img_class_detail_empty);
        mTextContent = findViewById(R.id.tv_class_detail_content);
        loadingDialog = new LoadingDialog(this);
        // The dialog stays up until the first detail response arrives and is dismissed at the end
        // of getClassDetailSuccess, or in getClassSetFail on failure.
        loadingDialog.show();
        initPopup();
    }

    private void initPopup() {
        popupDefaultView = LayoutInflater.from(this).inflate(R.layout.filter_single_layout, null);
        // The -1 sizes are MATCH_PARENT, so the popup covers the window, and the true flag makes
        // it focusable, so it takes touches until it is dismissed.
        popupDefault = new PopupWindow(popupDefaultView, -1, -1, true);
        popupDefault.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.shadow_bk)));
        Util.cancelView(popupDefaultView.findViewById(R.id.view_filter_cancel), popupDefault);
        mRecyclerDefault = popupDefaultView.findViewById(R.id.rv_filter);
        mRecyclerDefault.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        defaultList = new ArrayList<>();
        // Each sort choice's key is its index as a string, which the item click parses back into
        // order, so list position, key and the order value sent must stay aligned. Only the first
        // entry starts checked, matching the initial order of 0.
        for (int i = 0; i < 3; i++) {
            HomeFilterUsualBean bean = new HomeFilterUsualBean();
            if (i == 0) {
                bean.setChecked(true);
                bean.setName("默认排序");
                bean.setKey(String.valueOf(i));
            } else if (i == 1) {
                bean.setChecked(false);
                bean.setName("阅读量排序");
                bean.setKey(String.valueOf(i));
            } else {
                bean.setChecked(false);
                bean.setName("点赞量排序");
                bean.setKey(String.valueOf(i));
            }
            defaultList.add(bean);
        }
        adapterDefault = new FilterPopupAdapter(defaultList);
        mRecyclerDefault.setAdapter(adapterDefault);
    }

    @Override
    void initData() {
        presenter = new ClassPresenter(this);
        // A missing extra falls back to 0, which is still sent as the course id.
        id = getIntent().getIntExtra("id", 0);
        mRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The list starts empty and is filled by replaceData when the first detail response
        // arrives.
        adapter = new ClassDetailAdapter(null);
        mRecycler.setAdapter(adapter);
        token = Util.getToken(this);
        // The first load asks for page 1 with the default sort and all statuses, as a
        // non-load-more request.
        presenter.getClassDetailData(token, pageNo, id, order, isView,false);
    }

    /**
     * This method uses adapter and adapterDefault, so it depends on initData and initPopup having
     * run first.
     */
    @Override
    void setListener() {
        mImgBack.setOnClickListener(this);
        mTextAll.setOnClickListener(this);
        mTextNot.setOnClickListener(this);
        mTextDone.setOnClickListener(this);
        mTextSort.setOnClickListener(this);
        mRefresh.setOnRefreshLoadMoreListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so the id passed is that item's own
                // id, sent under the same "id" key this screen reads for its course.
                int id = ((ClassDetailAdapter) adapter).getData().get(position).getId();
                Intent intent = new Intent(ClassDetailActivity.this, PlayerActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        adapterDefault.setOnItemClickListener((adapter, view, position) -> {
            List<HomeFilterUsualBean> data = adapter.getData();
            // Every check is cleared before the tapped entry is set, so exactly one sort entry
            // stays highlighted. For example, tapping the third entry gives key "2", so order
            // becomes 2.
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setChecked(false);
            }
            data.get(position).setChecked(true);
            adapter.notifyDataSetChanged();
            mTextSort.setText(data.get(position).getName());
            order = Integer.parseInt(data.get(position).getKey());
            // The current filter is reused, and a new sort starts again from page 1 because it
            // replaces the list.
            pageNo = 1;
            presenter.getClassDetailData(token, pageNo, id, order, isView,false);
            popupDefault.dismiss();
            loadingDialog.show();
        });
        // Only onChanged is handled, so the empty image follows whole-data-set notifications: a
        // data size of 0 shows it and any other size hides it.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (((ClassDetailAdapter) ClassDetailActivity.this.adapter).getData().size() == 0) {
                    mImgEmpty.setVisibility(View.VISIBLE);
                } else {
                    mImgEmpty.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void getClassSetFail(String msg) {
        // Failures close the loading dialog and stop the load or refresh animation, and a failed
        // load-more lowers pageNo again. The message is handed to loginAgain, which decides from
        // it whether to send the user to log in again.
        if (loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        // Example: load-more raises pageNo from 3 to 4, and a failure brings it back to 3, so the
        // next attempt asks for page 4 again.
        if (mRefresh.isLoading()){
            pageNo --;
            mRefresh.finishLoadMore(false);
        }
        if (mRefresh.isRefreshing()){
            mRefresh.finishRefresh(false);
        }
        Util.loginAgain(msg, this);
    }

    /**
     * This screen only requests course detail data, so this callback and the other unrelated view
     * callbacks are left empty.
     */
    @Override
    public void getClassSetSuccess(ClassSetBean bean, boolean isLoadMore) {

    }

    @Override
    public void getClassDetailSuccess(ClassDetailBean bean, boolean isLoadMore) {
        // A load-more appends the page without touching the header. Any other reply is treated as
        // page 1, so it rewrites the header and replaces the whole list.
        if (isLoadMore) {
            adapter.addData(bean.getData().getData());
            if (mRefresh.isLoading()) {
                mRefresh.finishLoadMore();
            }
        } else {
            mTextTitle.setText(bean.getData().getName());
            mTextName.setText(bean.getData().getName());
            mTextTime.setText(bean.getData().getUpdatetime() + "更新");
          // The category name decides which of two header layouts is visible: the voice-course
          // name shows the voice layout, and any other value shows the video layout.
          if (bean.getData().getClasscatename().equals("语音课程")){
              relative_yuyin_class.setVisibility(View.VISIBLE);
              relative_shipin_class.setVisibility(View.GONE);
            }else {
              relative_yuyin_class.setVisibility(View.GONE);
              relative_shipin_class.setVisibility(View.VISIBLE);
              }
            mTextType.setText(bean.getData().getClasscatename());
            desc = bean.getData().getDesc();
        mTextContent.setContent(desc);
            adapter.replaceData(bean.getData().getData());
            if (mRefresh.isRefreshing()) {
                mRefresh.finishRefresh();
            }
        }
        List<ClassDetailBean.DataDTOX.DataDTO> list = bean.getData().getData();

       if (!isDestroy((Activity) context)){
           // Glide cannot start a load for an activity that is finishing or destroyed, so a reply
           // that arrives after the screen closes skips the image. The header image comes from the
           // first item of the page just received.
           if (list.size() > 0) {
               Glide.with(this).load(list.get(0).getShowImg()).into(mImg);
           } else {
               // An empty page past the first means the end was reached, so pageNo steps back. For
               // example, an empty page 5 returns pageNo to 4, and another load-more asks for page
               // 5 again.
               if (pageNo != 1) {
                   pageNo--;
               }
           }
       }

        // The dialog is dismissed after every success, whether or not it was shown for this
        // request.
        if (loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void getPlayerSuccess(PlayerBean bean) {

    }

    @Override
    public void likeSuccess(BillResultBean bean) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_class_detail_back:
                finish();
                break;
            // Each tab highlights itself, resets paging and sort, and requests page 1 with its own
            // status. isView is set after changeParam, so the tab's value is the one kept for
            // later refreshes and load-mores. Here -1 asks for every status.
            case R.id.tv_class_all:
                changeTextStatus(0);
                changeParam();
                loadingDialog.show();
                isView =-1;
                presenter.getClassDetailData(token, pageNo, id, order,-1,false);
                break;
            case R.id.tv_class_not:
                changeTextStatus(1);
                changeParam();
                loadingDialog.show();
                isView = 0;
                presenter.getClassDetailData(token, pageNo, id, order, 0,false);
                break;
            case R.id.tv_class_done:
                changeTextStatus(2);
                changeParam();
                loadingDialog.show();
                isView = 1;
                presenter.getClassDetailData(token, pageNo, id, order, 1,false);
                break;
            case R.id.tv_class_detail_fragment_sort:
                Util.showAsDropDown(popupDefault, v, 0, 0);
                break;
        }
    }

    /**
     * Returns paging to page 1 and the sort to the default key 0. Callers set isView themselves
     * afterwards.
     */
    private void changeParam() {
        pageNo = 1;
        order = 0;
        isView = 0;
    }

    /**
     * flag 0 highlights the all tab, 1 the not-done tab, and any other value the done tab. The
     * selected tab gets the biankuang_shipin background and the xiaoer_text colour, and the other
     * two get the _false background and black.
     */
    private void changeTextStatus(int flag) {
        if (flag == 0) {
            mTextAll.setBackgroundDrawable(getResources().getDrawable(R.drawable.biankuang_shipin));
            mTextNot.setBackgroundDrawable(getResources().getDrawable(R.drawable.biankuang_shipin_false));
            mTextDone.setBackgroundDrawable(getResources().getDrawable(R.drawable.biankuang_shipin_false));
            mTextAll.setTextColor(getResources().getColor(R.color.xiaoer_text));
            mTextNot.setTextColor(getResources().getColor(R.color.black));
            mTextDone.setTextColor(getResources().getColor(R.color.black));
        } else if (flag == 1) {
            mTextAll.setBackgroundDrawable(getResources().getDrawable(R.drawable.biankuang_shipin_false));
            mTextNot.setBackgroundDrawable(getResources().getDrawable(R.drawable.biankuang_shipin));
            mTextDone.setBackgroundDrawable(getResources().getDrawable(R.drawable.biankuang_shipin_false));
            mTextAll.setTextColor(getResources().getColor(R.color.black));
            mTextNot.setTextColor(getResources().getColor(R.color.xiaoer_text));
            mTextDone.setTextColor(getResources().getColor(R.color.black));
        } else {
            mTextAll.setBackgroundDrawable(getResources().getDrawable(R.drawable.biankuang_shipin_false));
            mTextNot.setBackgroundDrawable(getResources().getDrawable(R.drawable.biankuang_shipin_false));
            mTextDone.setBackgroundDrawable(getResources().getDrawable(R.drawable.biankuang_shipin));
            mTextAll.setTextColor(getResources().getColor(R.color.black));
            mTextNot.setTextColor(getResources().getColor(R.color.black));
            mTextDone.setTextColor(getResources().getColor(R.color.xiaoer_text));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        pageNo = 1;
        presenter.getClassDetailData(token, 1, id, order, isView,false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNo++;
        presenter.getClassDetailData(token, pageNo, id, order, isView,true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        presenter.getClassDetailData(token, 1, id, order, isView,false);
    }
    /**
     * A null activity counts as destroyed. isDestroyed only exists from API 17, so older versions
     * rely on isFinishing alone.
     */
    public static boolean isDestroy(Activity mActivity) {
        if (mActivity== null ||mActivity .isFinishing() ||(Build.VERSION.SDK_INT >= 17 && mActivity .isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }
}
