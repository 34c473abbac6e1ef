/*
 * Binds search-result job postings into home_recycler_item_layout rows and handles taps on them.
 * convert fills each row's texts and shows or hides labels from the posting's fields. It then
 * stores the posting's list index as the tag of the apply button, the top area and the share icon.
 * onClick reads that tag back to find the posting, then shares it, opens its detail page, or asks
 * the SearchPresenter to take or cancel the order. The login flag is fixed at construction, while
 * updateRes swaps the rebate flag together with the data.
 */
package com.calvotra.agent.adatper;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.analytics.MobclickAgent;
import com.calvotra.agent.InfoActivity;
import com.calvotra.agent.R;
import com.calvotra.agent.activity.LoginActivity;
import com.calvotra.agent.app;
import com.calvotra.agent.bean.HomeDataBean;
import com.calvotra.agent.dialog.LoadingDialog;
import com.calvotra.agent.presenter.SearchPresenter;
import com.calvotra.agent.units.SpUtils;
import com.calvotra.agent.units.Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe 搜索结果列表收配
 */

public class SearchAdapter extends BaseQuickAdapter<HomeDataBean.DataDTO.DataBean, BaseViewHolder> implements View.OnClickListener {

    private Activity activity;
    private View parentView;
    /**
     * Rebate display flag: 1 or 2 shows the rebate amount and rebate content views, and any other
     * value hides both. updateRes replaces it.
     */
    private int ext_isfanfei;
    private SearchPresenter presenter;
    /**
     * Decides whether the share icon is shown and whether the apply button sends requests or sends
     * the user to LoginActivity.
     */
    private boolean isLogin;
    private IWXAPI api;
    private int isHide;
    /**
     * Overwritten on every convert, so it refers only to the top area of the most recently bound
     * row.
     */
    private View mRlTop;
    private LoadingDialog loadingDialog;

    public SearchAdapter(List<HomeDataBean.DataDTO.DataBean> data, Activity activity, View parentView, int ext_isfanfei, SearchPresenter presenter, boolean isLogin, IWXAPI api, int isHide, LoadingDialog loadingDialog) {
        super(R.layout.home_recycler_item_layout, data);
        this.activity = activity;
        this.parentView = parentView;
        this.ext_isfanfei = ext_isfanfei;
        this.presenter = presenter;
        this.isLogin = isLogin;
        this.api = api;
        this.isHide = isHide;
        this.loadingDialog = loadingDialog;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDataBean.DataDTO.DataBean item) {
        helper.setText(R.id.tv_home_item_title, item.getTitle());
        helper.setText(R.id.tv_home_item_status, item.getUpdate_time());
        helper.setText(R.id.tv_home_item_price, item.getZhgongzi());
        // The work type label shows only when the value is non-null and non-empty.
        if (item.getWorktype() != null) {
            if (!item.getWorktype().equals("")) {
                helper.setVisible(R.id.text_title_home_nov_title_six, true);
                helper.setText(R.id.text_title_home_nov_title_six, item.getWorktype());
            } else {
                helper.setVisible(R.id.text_title_home_nov_title_six, false);
            }
        } else {
            helper.setVisible(R.id.text_title_home_nov_title_six, false);
        }

        helper.setText(R.id.tv_home_item_count, item.getZhfanfei());
        // 工价
        TextView staffPrice = helper.getView(R.id.tv_home_item_staffprice);
        TextView mWorkHome = helper.getView(R.id.text_title_work_home);
        TextView mClaim = helper.getView(R.id.tv_home_item_claim);
        // An empty, missing or non-numeric staff_price counts as 0 and hides the price label.
        double staffPriceD = Util.parseOrZero(item.getStaff_price());
        Log.e(TAG, "convert: " + item.getSex());
        // For example, staff_price "20" parses to 20.0 and shows "工价20元/小时", while "0" or a
        // negative value hides the label.
        if (staffPriceD > 0) {
            staffPrice.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_home_item_staffprice, "工价" + item.getStaff_price() + "元/小时");
        } else {
            staffPrice.setVisibility(View.GONE);
        }
        if (item.getActivity() != null) {
            mWorkHome.setVisibility(View.GONE);
            mWorkHome.setText(item.getActivity());
        } else {
            mWorkHome.setVisibility(View.GONE);
        }
        mClaim.setText(item.getSex_age());
        helper.setText(R.id.tv_home_item_type, item.getZhfanfei_content());
        helper.setText(R.id.tv_home_item_local, item.getCity()+" | ");
        View mTextSecond = helper.getView(R.id.tv_home_item_second);
        View mTextFirst = helper.getView(R.id.tv_home_item_first);
        // When tags are null, both tag views are hidden as for an empty list.
        if (item.getTagsformat() != null) {
            List<String> list = item.getTagsformat();
            // Only the first two tags are ever shown: for five tags, indexes 0 and 1 are displayed
            // and the rest are dropped. INVISIBLE in the empty case keeps the row height.
            if (list.size() == 1) {
                mTextFirst.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_home_item_first, item.getTagsformat().get(0));
                mTextSecond.setVisibility(View.GONE);
            } else if (list.size() == 2) {//有两个数值
                mTextFirst.setVisibility(View.VISIBLE);
                mTextSecond.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_home_item_first, item.getTagsformat().get(0));
                helper.setText(R.id.tv_home_item_second, item.getTagsformat().get(1));
            } else if (list.size() == 0) {
                mTextSecond.setVisibility(View.INVISIBLE);
                mTextFirst.setVisibility(View.INVISIBLE);
            } else if (list.size() > 2) {
                mTextFirst.setVisibility(View.VISIBLE);
                mTextSecond.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_home_item_first, item.getTagsformat().get(0));
                helper.setText(R.id.tv_home_item_second, item.getTagsformat().get(1));
            }
        } else {
            mTextSecond.setVisibility(View.INVISIBLE);
            mTextFirst.setVisibility(View.INVISIBLE);
        }

        View tv_type = helper.getView(R.id.tv_home_item_count);
        View tv_count = helper.getView(R.id.tv_home_item_type);
        // The rebate amount view (tv_home_item_count) and the rebate content view
        // (tv_home_item_type) are shown or hidden together.
        if (ext_isfanfei == 1 || ext_isfanfei == 2) {
            tv_type.setVisibility(View.VISIBLE);
            tv_count.setVisibility(View.VISIBLE);
        } else {
            tv_type.setVisibility(View.GONE);
            tv_count.setVisibility(View.GONE);
        }
        TextView textSubsidy = helper.getView(R.id.tv_home_item_subsidy);
        // An empty, missing or non-numeric subsidy counts as 0; a zero value hides the subsidy
        // label.
        double subsidy = Util.parseOrZero(item.getSubsidy());
        if (subsidy == 0.0) {
            textSubsidy.setVisibility(View.GONE);
        } else {
            textSubsidy.setVisibility(View.VISIBLE);
            // For example, subsidy "15" shows "补贴￥15". The original string is displayed, not the
            // parsed number.
            textSubsidy.setText("补贴￥" + item.getSubsidy());
        }

        TextView tv_apply = helper.getView(R.id.tv_home_item_apply);
        // isjiedan 1 means the order is already taken, so the button offers to cancel. onClick
        // later chooses the request from this exact button text, so the text must match the state.
        if (item.getIsjiedan() == 1) {
            tv_apply.setText("取消接单");
            tv_apply.setBackgroundResource(R.drawable.orders_cancel_bk);
            tv_apply.setTextColor(mContext.getResources().getColor(R.color.text_usual_color));
        } else {
            tv_apply.setText("接单");
            tv_apply.setBackgroundResource(R.drawable.success_baoming_back);
            tv_apply.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        // The tag is the index of the first element equal to item in the data list. onClick casts
        // it back to int to look up the posting.
        tv_apply.setTag(getData().indexOf(item));
        tv_apply.setOnClickListener(this);

        mRlTop = helper.getView(R.id.rl_home_item_top);
        mRlTop.setTag(getData().indexOf(item));

        View imgShare = helper.getView(R.id.img_home_item_share);
        if (isLogin) {
            imgShare.setVisibility(View.VISIBLE);
        } else {
            imgShare.setVisibility(View.GONE);
        }
        imgShare.setTag(getData().indexOf(item));
        mRlTop.setOnClickListener(this);
        imgShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each of the three views handled below gets an Integer tag in convert before its listener
        // is set, so this unboxing holds for them.
        int position = (int) v.getTag();
        int vId = v.getId();
        switch (vId) {
            case R.id.img_home_item_share:
                // A NullPointerException during sharing is caught, logged with the package name
                // and recorded as a "crash" analytics event, so the tap does not end the app.
                try {
                    MobclickAgent.onEvent(activity, "Index_List_FenXiang");
                    int mZhaopinid = getData().get(position).getZhaopinid();
                    // The store user id and the store id are read from SpUtils and default to 0
                    // when nothing is stored.
                    int mUserId = SpUtils.getInstance(mContext).getInt("mendianuserid", 0);

                    Util.ShareWeiChatMendian(SpUtils.getInstance(mContext).getInt("mendianid", 0), mUserId, mZhaopinid, 1, getData().get(position).getTitle(), getData().get(position).getShareimg(), mContext, Util.getApi(mContext));
                } catch (NullPointerException e) {
                    Log.e(TAG, "onClick: " + app.mContext.getPackageName());
                    MobclickAgent.onEvent(mContext, "crash");
                }
                break;
            case R.id.rl_home_item_top:
                // The analytics map holds title and price only when the posting is non-null, but
                // the event is sent either way.
                Map<String, String> map = new HashMap<>();
                HomeDataBean.DataDTO.DataBean bean = getData().get(position);
                if (bean != null) {
                    map.put("title", bean.getTitle());
                    map.put("price", bean.getZhgongzi());
                }
                MobclickAgent.onEvent(activity, "Index_List_BiaoTi", map);
                Intent intent = new Intent();
                intent.setClass(activity, InfoActivity.class);
                // For example, id 1024 gives
                // "/android_asset/zhaopin/detail.html?id=1024&source=index". The result comes back
                // to the activity under request code 59.
                String url = "/android_asset/zhaopin/detail.html?id=" + getData().get(position).getZhaopinid() + "&source=index";
                intent.putExtra("url", url);
                activity.startActivityForResult(intent, 59);

                break;
            case R.id.tv_home_item_apply:
                if (isLogin) {
                    // The request follows the button's current text: "取消接单" calls cancelOrders
                    // with false, and anything else calls orders with true, each with the row
                    // position. The loading dialog is shown before either call.
                    String s = ((TextView) v).getText().toString().trim();
                    loadingDialog.show();
                    if (s.equals("取消接单")) {
                        presenter.cancelOrders(Util.getToken(mContext),getData().get(position).getZhaopinid(),false,position);

                    } else {
                        presenter.orders(Util.getToken(mContext),getData().get(position).getZhaopinid(),true,position);
                    }
                } else {
                    //是否登录
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                    Toast.makeText(activity, "请先进行登录", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }
    /**
     * The flag is stored before the data is replaced, so rows bound for the new data read the new
     * value. The current list is cleared, then replaceData fills it with beans.
     */
    public void updateRes(List<HomeDataBean.DataDTO.DataBean> beans, int ext_isfanfei){
        this.ext_isfanfei = ext_isfanfei;
        getData().clear();
        replaceData(beans);
    }
}
