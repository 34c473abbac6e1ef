/*
 * Shows a store's page: a header with the store's name, phone, address and pictures, above a paged
 * list of job items that pull-to-refresh reloads from page 1 and load-more extends.
 * MinePagePresenter fetches each page and reports back through getDataSuccess or getDataFail,
 * which replace or append the adapter data and close whichever refresh, load-more or
 * loading-dialog indicator is open. Each successful response also stores the ids and names that
 * the info and share clicks read. getShareImgSuccess downloads a share image through Util, and
 * sendFilePath then offers QQ and WeChat targets for the saved file.
 */
package com.calvotra.agent.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.calvotra.agent.InfoActivity;
import com.calvotra.agent.R;
import com.calvotra.agent.adatper.MinePageAdapter;
import com.calvotra.agent.bean.FeatBean;
import com.calvotra.agent.bean.MinePageBean;
import com.calvotra.agent.bean.MineShareBean;
import com.calvotra.agent.bean.ResultBean;
import com.calvotra.agent.contract.GetFilePath;
import com.calvotra.agent.contract.MinePageContract;
import com.calvotra.agent.dialog.LoadingDialog;
import com.calvotra.agent.presenter.MinePagePresenter;
import com.calvotra.agent.presenter.PresenterImplMore;
import com.calvotra.agent.units.IContractMore;
import com.calvotra.agent.units.Util;

public class TaskManagementActivity extends BaseOtherActivity implements MinePageContract.View, View.OnClickListener, OnRefreshLoadMoreListener, GetFilePath, IContractMore.IView {

    private ImageView mImg, mImgIcon;
    private View mLlBack;
    private SmartRefreshLayout mSmartView;
    private RecyclerView mRecycler;
    private MinePagePresenter presenter;
    private MinePageAdapter adapter;
    /**
     * Page last requested: onLoadMore raises it before asking, onRefresh resets it to 1, and
     * getDataFail steps it back after a failed load-more.
     */
    private int pageNo = 1;
    private TextView mTextTitle, mTextAddress, mTextTel;
    private View mTextInfo, mTextPoster, mTextShare;
    private LoadingDialog loadingDialog;
    private AlertDialog alertDialog;
    private IContractMore.IPresenter iPresenter;
    private String token;
    private ImageView tv_bill_empty_task;
    //标记判断是否是第一次请求数据
    private boolean isFirst = true;
    private String url;
    /**
     * usertype, truename, mendianid, name and mendianuserid are overwritten by every successful
     * page load, and stay null or 0 until the first one arrives.
     */
    private String usertype;
    private String truename;
    private int mendianid;
    private String name;
    private int mendianuserid;//商家提供的返回数据id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_management);
    }

    @Override
    void initView() {
        mLlBack = findViewById(R.id.ll_page_back);
        mSmartView = findViewById(R.id.srl_page);
        tv_bill_empty_task = findViewById(R.id.tv_bill_empty_task);
        mImg = findViewById(R.id.img_mine_page);
        mImgIcon = findViewById(R.id.img_page_icon);
        mTextTitle = findViewById(R.id.tv_page_title);
        mTextAddress = findViewById(R.id.tv_page_address);
        mTextTel = findViewById(R.id.tv_page_tel);
        mRecycler = findViewById(R.id.rv_page);
        mTextInfo = findViewById(R.id.tv_page_info);
        mTextPoster = findViewById(R.id.tv_page_poster);
        mTextShare = findViewById(R.id.tv_page_share);
        loadingDialog = new LoadingDialog(this);
        // The dialog opens before the first request and is closed by getDataSuccess or
        // getDataFail.
        loadingDialog.show();
        //解决滑动问题，加了这句好了
        mRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    void initData() {
        iPresenter = new PresenterImplMore(this);
        presenter = new MinePagePresenter(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data and shares this activity's presenter and loading dialog;
        // cancelSuccess and featSuccess later dismiss that same dialog.
        adapter = new MinePageAdapter(null, presenter, loadingDialog);
        mRecycler.setAdapter(adapter);
        token = Util.getToken(this);
        // First request: page 1, not load-more, so its response replaces the list. It uses
        // mRecycler, so initView must have run before this method.
        presenter.getData(token, pageNo, false);
    }

    @Override
    void setListener() {
        mLlBack.setOnClickListener(this);
        mSmartView.setOnRefreshLoadMoreListener(this);
        //门店信息、海报、分享的点击监听
        mTextInfo.setOnClickListener(this);
        mTextPoster.setOnClickListener(this);
        mTextShare.setOnClickListener(this);
    }


    /**
     * All of these fields are read before isFirst is checked, so they are refreshed on every page,
     * including load-more pages.
     */
    @Override
    public void getDataSuccess(MinePageBean bean, boolean isLoadMore) {
        //得到数据信息
        usertype = bean.getData().getMendianInfo().getUsertype();
        //得到share的id
        mendianid = bean.getData().getShareInfo().getMendianid();
        //商户提供的userid
        mendianuserid = bean.getData().getShareInfo().getUserid();
        Log.i("mendianid", "" + mendianid + mendianid);
        //门店名称
        name = bean.getData().getMendianInfo().getName();
        //用户的名称
        truename = bean.getData().getShareInfo().getTruename();
        Log.e("TAG", "getDataSuccess: " + usertype);
        // The header is filled only while isFirst is true.
        if (isFirst) {
            mTextTitle.setText(bean.getData().getMendianInfo().getName());
            mTextTel.setText("电话:" + bean.getData().getMendianInfo().getMobile());
            mTextAddress.setText("地址:" + bean.getData().getMendianInfo().getRegion());
            Glide.with(this).load(bean.getData().getMendianInfo().getPicheadUrl()).into(mImgIcon);
            Glide.with(this).load(bean.getData().getMendianInfo().getLogoUrl()).into(mImg);
        }

        // A load-more appends the page and any other response replaces the list. Each indicator is
        // finished only when it is active, because the first request from initData starts neither
        // of them.
        if (isLoadMore) {
            adapter.addData(bean.getData().getZhaopinItems());
            if (mSmartView.isLoading()) {
                mSmartView.finishLoadMore();
            }
        } else {
            adapter.replaceData(bean.getData().getZhaopinItems());
            if (mSmartView.isRefreshing()) {
                mSmartView.finishRefresh();
            }
        }

        // The empty marker follows the whole list after merging, so an empty load-more page leaves
        // the earlier items and hides the marker.
        if (adapter.getData().size() > 0) {
            tv_bill_empty_task.setVisibility(View.GONE);
        } else {
            tv_bill_empty_task.setVisibility(View.VISIBLE);
        }
        //判断dialog是否显示，如果显示，就关闭对话框
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    @Override
    public void getDataFail(String msg) {
        // Util.loginAgain gets the error text first; then each indicator that is still open is
        // closed, so a failure never leaves a spinner running.
        Util.loginAgain(msg, TaskManagementActivity.this);
        if (mSmartView.isRefreshing()) {
            mSmartView.finishRefresh();
        }
        if (mSmartView.isLoading()) {
            // The failed page is asked for again by the next load-more.
            if (pageNo > 1) {
                pageNo--;
            }
            mSmartView.finishLoadMore();
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void cancelSuccess(ResultBean bean, int position) {
        // position indexes the adapter's current list, and an index past its end throws. The whole
        // list is redrawn after the removal.
        adapter.getData().remove(position);
        adapter.notifyDataSetChanged();
        loadingDialog.dismiss();
    }

    @Override
    public void featSuccess(FeatBean bean, int position) {
        // The featured flag is taken from the server's zhutui value for that row, then the list is
        // redrawn.
        adapter.getData().get(position).setIszhutui(bean.getData().getZhutui());
        adapter.notifyDataSetChanged();
        loadingDialog.dismiss();
    }

    @Override
    public void getShareImgSuccess(MineShareBean bean) {
        url = bean.getParam().getUrl();
        // This activity is passed both as the context and as the GetFilePath receiver, whose
        // sendFilePath shows the share choices.
        Util.downloadImg(url, this, this);
    }

    @Override
    public void onClick(View view) {
        // Featured items (iszhutui == 1) are counted on every click, though only the poster button
        // reads the count.
        int count = 0;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getIszhutui()==1)
                count++;
        }
        Intent intent=new Intent();
        switch (view.getId()) {
            case R.id.ll_page_back:
                finish();
                break;
            case R.id.tv_page_info:
                // usertype is null until the first page loads, so the click does nothing before
                // then. A value of "1" opens the first form page and any other value opens the
                // second.
                if(usertype!=null){
                    intent.setClass(this,InfoActivity.class);
                    if(usertype.equals("1")) {
                        intent.putExtra("url", "/android_asset/main/storeModify.html");
                    }else {
                        intent.putExtra("url", "/android_asset/main/storeModify2.html");
                    }
                    startActivity(intent);
                }
                break;
            case R.id.tv_page_poster:
                // A poster needs at least one featured item. With a count of 0 the user gets a
                // toast and no screen opens.
                if (count==0){
                    Toast.makeText(context, "您还没有设置主推岗位,不能生成朋友圈海报", Toast.LENGTH_SHORT).show();
                    return;
                }else {
                    //share的链接
                    Intent intent1 = new Intent();
                    intent1.setClass(this,ShareDetailActivity.class);
                    startActivity(intent1);
                }
                break;
            case R.id.tv_page_share:
                iPresenter.querywordcard(token, 3);
                // Shares the store link built from mendianid and mendianuserid, which are 0 if no
                // page has loaded yet.
                Util.ShareWeiChatZhiduoduo(mendianid,mendianuserid,truename+"招工网店",this, Util.getApi(getApplicationContext()));
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        //上拉加载
        presenter.getData(token, ++pageNo, true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh starts again from page 1 and its response replaces the list.
        pageNo = 1;
        presenter.getData(token, 1, false);
    }

    @Override
    public void sendFilePath(String path) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The dialog is built on the first call and reused afterwards. Items 0 and 1 go to QQ,
        // with true for Qzone, and items 2 and 3 go to WeChat, with true for Moments.
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(this).setItems(new CharSequence[]{"QQ分享", "QQ空间分享", "微信分享", "分享至朋友圈"},
                    (dialog, which) -> {
                        if (which == 0) {
                            Util.qqShareImg(this, path, false);
                        } else if (which == 1) {
                            Util.qqShareImg(this, path, true);
                        } else if (which == 2) {
                            Util.wxShareImp(path, Util.getApi(this), false);
                        } else if (which == 3) {
                            Util.wxShareImp(path, Util.getApi(this), true);
                        }
                    }).create();
        }
        alertDialog.show();
    }

    @Override
    public void onSuccessM(String response) {
        Gson gson = new Gson();
    }

    @Override
    public void onErrorM(String response) {
    }
}
