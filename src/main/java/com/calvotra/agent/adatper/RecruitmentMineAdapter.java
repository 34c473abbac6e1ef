/*
 * Binds job postings into a BaseQuickAdapter list and handles each row's three click targets
 * itself. convert fills in the title, job type, pay, rebate, conditions, city, up to two tags,
 * subsidy, the 主推 button text, a cancel-or-modify button and an open/closed status. It also stores
 * the item's index in the tag of each clickable view. onClick reads that tag back. The 主推 button
 * goes to the registered OnItemClickListener, and the cancel label shows a loading dialog and
 * calls the presenter. The modify label and the row itself both open InfoActivity with a local
 * asset page for the posting.
 */
package com.calvotra.agent.adatper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.analytics.MobclickAgent;
import com.calvotra.agent.InfoActivity;
import com.calvotra.agent.R;
import com.calvotra.agent.bean.RecruitmentMineBean;
import com.calvotra.agent.dialog.LoadingDialog;
import com.calvotra.agent.presenter.RecruitmentPresenter;
import com.calvotra.agent.units.Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecruitmentMineAdapter extends BaseQuickAdapter<RecruitmentMineBean.DataDTOX.DataDTO, BaseViewHolder> implements View.OnClickListener {
    private Activity activity;
    /**
     * Presenter that receives cancelOrder requests from the cancel button. This adapter does not
     * update its list afterwards.
     */
    private RecruitmentPresenter presenter;
    /**
     * Shown just before cancelOrder is called. This adapter never dismisses it.
     */
    private LoadingDialog loadingDialog;
    private IWXAPI api;

    public RecruitmentMineAdapter(@Nullable List<RecruitmentMineBean.DataDTOX.DataDTO> data, RecruitmentPresenter presenter, LoadingDialog loadingDialog, Activity activity) {
        super(R.layout.recruitment_mine_item_layout, data);
        this.presenter = presenter;
        this.loadingDialog = loadingDialog;
        api = Util.getApi(activity);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecruitmentMineBean.DataDTOX.DataDTO item) {
        //标题
        helper.setText(R.id.tv_recruitment_item_title, item.getTitle());
        // A null worktype hides the label, the same as an empty one.
        if (item.getWorktype() != null) {
            if (!item.getWorktype().equals("")) {
                helper.setVisible(R.id.text_title_home_nov_title_two, true);
                helper.setText(R.id.text_title_home_nov_title_two, item.getWorktype());
            } else {
                helper.setVisible(R.id.text_title_home_nov_title_two, false);
            }
        } else {
            helper.setVisible(R.id.text_title_home_nov_title_two, false);
        }


        //职位薪资
        TextView tv_zhiwei = helper.getView(R.id.tv_recruitment_item_price);
        tv_zhiwei.setText(item.getZhgongzi());
        //基本返费
        TextView tv_count = helper.getView(R.id.tv_recruitment_item_count);
        tv_count.setText(item.getZhfanfei());
        //限制条件
        helper.setText(R.id.tv_recruitment_item_claim, item.getSexAge());
        //返费条件
        TextView tv_type = helper.getView(R.id.tv_recruitment_item_type);
        tv_type.setText(item.getZhfanfeiContent());
        //地区距离
        helper.setText(R.id.tv_recruitment_item_local, item.getCity() + " | ");
        //标签，最多两个
        List<String> tags = item.getTagsarr();
        TextView tv_price = helper.getView(R.id.tv_recruitment_item_second);
        // With zero tags both tag views are cleared; with more than two,
        // only the first two are shown.
        if (tags.size() == 1) {
            helper.setText(R.id.tv_recruitment_item_first, item.getTagsarr().get(0));
            // tv_price is the second tag view, and it is hidden when there is only one tag.
            tv_price.setVisibility(View.GONE);
        } else if (tags.size() == 2) {
            helper.setText(R.id.tv_recruitment_item_first, item.getTagsarr().get(0));
            helper.setText(R.id.tv_recruitment_item_second, item.getTagsarr().get(1));
            tv_price.setVisibility(View.VISIBLE);
        } else if (tags.size() > 2) {
            helper.setText(R.id.tv_recruitment_item_first, item.getTagsarr().get(0));
            helper.setText(R.id.tv_recruitment_item_second, item.getTagsarr().get(1));
            tv_price.setVisibility(View.VISIBLE);
        } else {
            helper.setText(R.id.tv_recruitment_item_first, "");
            helper.setText(R.id.tv_recruitment_item_second, "");
            tv_price.setVisibility(View.GONE);
        }

        //是否有补贴
        TextView tv_allsubsidy = helper.getView(R.id.tv_recruitment_item_subsidy);
        // A subsidy equal to zero hides the label. Otherwise the label reads, for example, "补贴￥50"
        // for a subsidy of 50.
        if (Float.valueOf(item.getSubsidy()) == 0) {
            tv_allsubsidy.setVisibility(View.GONE);
        } else {
            tv_allsubsidy.setVisibility(View.VISIBLE);
            String allSubsidy = "补贴￥" + item.getSubsidy();
            tv_allsubsidy.setText(allSubsidy);
        }

        //设置主推按钮
        TextView tv_apply = helper.getView(R.id.tv_recruitment_item_apply);
        // Only iszhutui == 0 offers "设置主推"; any other value offers "取消主推".
        if (item.getIszhutui() == 0) {
            tv_apply.setText("设置主推");
        } else {
            tv_apply.setText("取消主推");
        }
        //取消接单或修改
        TextView tv_share = helper.getView(R.id.img_recruitment_item_share);
        // Type 1 shows the cancel label and keeps the rebate lines visible. Type 2 shows the
        // modify label and makes the rebate lines INVISIBLE, which keeps their space in the
        // layout. onClick later branches on this text, so the text and the type must stay in step.
        if (item.getType() == 1) {
            tv_share.setText("取消接单");
            tv_share.setTextColor(mContext.getResources().getColor(R.color.text_usual_color));
            tv_share.setBackgroundResource(R.drawable.orders_cancel_bk);
            tv_count.setVisibility(View.VISIBLE);
            tv_type.setVisibility(View.VISIBLE);
        } else if (item.getType() == 2) {
            tv_share.setText("修改");
            tv_share.setTextColor(mContext.getResources().getColor(R.color.money_color));
            tv_share.setBackgroundResource(R.drawable.tel_worker_bk);
            tv_count.setVisibility(View.INVISIBLE);
            tv_type.setVisibility(View.INVISIBLE);
        }

        //在招停招
        TextView tv_state = helper.getView(R.id.tv_recruitment_item_status);
        tv_state.setCompoundDrawablePadding(Util.dip2px(mContext, 3));
        // Both state and passed must equal 1 for 在招. Any other combination, such as state 1 with
        // passed 0, shows 停招.
        if (item.getState() == 1 && item.getPassed() == 1) {
            tv_state.setText("在招");
            tv_state.setTextColor(mContext.getResources().getColor(R.color.green));
            Drawable left = mContext.getResources().getDrawable(R.drawable.recruitmenting_icon);
            // The relative variant puts the icon at the start side, which is the left in
            // left-to-right layouts.
            tv_state.setCompoundDrawablesRelativeWithIntrinsicBounds(left, null, null, null);
        } else {
            tv_state.setText("停招");
            tv_state.setTextColor(mContext.getResources().getColor(R.color.text_usual_color));
            Drawable left = mContext.getResources().getDrawable(R.drawable.recruitment_stop_icon);
            tv_state.setCompoundDrawablesRelativeWithIntrinsicBounds(left, null, null, null);
        }
        View rl_top = helper.getView(R.id.tv_recruitment_item_apply);
        // indexOf finds the first item equal to this one, so the tag holds a list index. If two
        // items are equal, both rows get the first one's index.
        rl_top.setTag(getData().indexOf(item));
        // Clicks go to this adapter's onClick, which tells the three targets apart by view id.
        rl_top.setOnClickListener(this);
        View rl_share = helper.getView(R.id.rl_recruitment_item_top);
        rl_share.setTag(getData().indexOf(item));
        tv_share.setTag(getData().indexOf(item));
        tv_share.setOnClickListener(this);
        rl_share.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // convert set the tag as an Integer index into getData(). It is unboxed here and used to
        // fetch the item.
        int pos = (int) v.getTag();
        switch (v.getId()) {
            case R.id.tv_recruitment_item_apply:
                //操作
                mItemClickListener.onItemClick(pos, getData().get(pos).getZhaopinid(), v);
                break;
            case R.id.img_recruitment_item_share:
                String str = ((TextView) v).getText().toString();
                // The branch is chosen by the label text set in convert, not by the item's type. A
                // label that matches neither string does nothing.
                if ("取消接单".equals(str)) {
                    loadingDialog.show();
                    // The dialog is shown before the request. The false argument and pos are
                    // passed to the presenter unchanged.
                    presenter.cancelOrder(Util.getToken(mContext), getData().get(pos).getZhaopinid(), false, pos);
                } else if ("修改".equals(str)) {
                    //修改
                    Intent intent = new Intent(mContext, InfoActivity.class);
                    int zhaopinid = getData().get(pos).getZhaopinid();
                    Log.e(TAG, "所获取的: " + zhaopinid);
                    // For a zhaopinid of 42, the page is
                    // "/android_asset/zhaopin/modinfo.html?id=42&source=detail".
                    intent.putExtra("url", "/android_asset/zhaopin/modinfo.html?id=" + zhaopinid + "&source=detail");
                    mContext.startActivity(intent);
                }
                break;
            case R.id.rl_recruitment_item_top:
                // Reports the row tap to the analytics SDK, with the title and pay as string
                // properties under the event name given below.
                Map<String, String> properties = new HashMap<String, String>();
                //key为自定义参数的名字，参数值必须为String类型，value为自定义参数值
                properties.put("title", getData().get(pos).getTitle());
                properties.put("price", getData().get(pos).getZhgongzi());
                //自定义事件
                MobclickAgent.onEvent(mContext, "Index_List_BiaoTi", properties);
                Intent intent = new Intent();
                intent.setClass(mContext, InfoActivity.class);
                // Type 1 opens detail.html with source=index, for example
                // "/android_asset/zhaopin/detail.html?id=42&source=index". Any other type opens
                // detail_s.html with only the id.
                if (getData().get(pos).getType() == 1){
                    intent.putExtra("url", "/android_asset/zhaopin/detail.html?id=" + getData().get(pos).getZhaopinid()+"&source=index");
                } else {
                    intent.putExtra("url", "/android_asset/zhaopin/detail_s.html?id=" + getData().get(pos).getZhaopinid());
                }
                mContext.startActivity(intent);
                break;
        }
    }

    /**
     * Receives 主推 button taps with the position, the posting's getZhaopinid() value and the view.
     * onClick calls it directly, so it must be set before any such tap.
     */
    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    //自定义接口
    public interface OnItemClickListener {
        void onItemClick(int pos, int orderId, View view);
    }

}
