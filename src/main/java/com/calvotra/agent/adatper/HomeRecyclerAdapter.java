/*
 * Binds each job listing into a list row, showing title, pay, subsidy, tags and other labels
 * according to the ext_isfanfei, isLogin and displayOrders values given at construction. In
 * convert, the row's apply, share and title views each get the item's data index as a tag. The
 * single onClick reads that tag to pick the item, records an analytics event, and then shares,
 * opens the detail page in InfoActivity, or asks the presenter to take or cancel the order. A
 * full-screen popup is built once in the constructor, and its confirm button builds the sign-up
 * page URL. updateRes replaces the data and the ext_isfanfei value together.
 */
package com.calvotra.agent.adatper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.analytics.MobclickAgent;
import com.calvotra.agent.InfoActivity;
import com.calvotra.agent.R;
import com.calvotra.agent.activity.LoginActivity;
import com.calvotra.agent.app;
import com.calvotra.agent.bean.HomeDataBean;
import com.calvotra.agent.bean.HomePopupBean;
import com.calvotra.agent.dialog.LoadingDialog;
import com.calvotra.agent.presenter.HomePresenter;
import com.calvotra.agent.units.SpUtils;
import com.calvotra.agent.units.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeRecyclerAdapter extends BaseQuickAdapter<HomeDataBean.DataDTO.DataBean, BaseViewHolder> implements View.OnClickListener {

    private IWXAPI api;
    /**
     * List adapter for the popup; the confirm handler reads the chosen mode from it, and the
     * dismiss listener sets it to null.
     */
    private HomePopupAdapter adapter;
    private RecyclerView popupRecycler;
    private TextView mTextCancel, mTextSure,mTextbiao;
    private Activity activity;
    private PopupWindow popupWindow;
    private View parentView;
    private View inflateView;
    private List<HomePopupBean> list;
    /**
     * Only the values 1 and 2 show the count and type labels in convert; updateRes replaces this
     * value.
     */
    private int ext_isfanfei;
    private HomePresenter presenter;
    /**
     * Fixed at construction; it decides whether the share icon shows and whether the apply button
     * opens the login screen instead of calling the presenter.
     */
    private boolean isLogin;
    private int ext_status;
    private LoadingDialog loadingDialog;

    /**
     * The popup is inflated once here and reused for the adapter's whole lifetime; displayOrders
     * decides whether each row shows the apply button.
     */
    public HomeRecyclerAdapter(List<HomeDataBean.DataDTO.DataBean> data, Activity activity, View parentView, int ext_isfanfei, HomePresenter presenter, boolean isLogin, IWXAPI api,int ext_status,boolean displayOrders, LoadingDialog loadingDialog) {
        super(R.layout.home_recycler_item_layout, data);
        this.activity = activity;
        this.parentView = parentView;
        list = new ArrayList<>();
        this.ext_isfanfei = ext_isfanfei;
        this.presenter = presenter;
        this.isLogin = isLogin;
        this.api = api;
        this.ext_status = ext_status;
        //初始化对象
        inflateView = LayoutInflater.from(activity).inflate(R.layout.popup_home_layout, null, false);
        popupRecycler = (RecyclerView) inflateView.findViewById(R.id.rv_home_popup);
        mTextCancel = (TextView) inflateView.findViewById(R.id.tv_home_popup_cancel);
        mTextSure = (TextView) inflateView.findViewById(R.id.tv_home_popup_sure);
        mTextbiao = (TextView) inflateView.findViewById(R.id.text_title_work_home);
        // Passing -1 for width and height is MATCH_PARENT, so the popup covers the whole screen.
        popupWindow = new PopupWindow(inflateView, -1, -1);
        //设置整个popupWindow的背景颜色，如果不设置，那么popupWindow中的布局所用到的padding的部分就是透明的
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#35000000")));
        //当popupWindow消失的时候，调用此方法，让屏幕，变亮
        popupWindow.setOnDismissListener(() -> {
            Util.changScreenLight(activity);
            // Clearing the popup list adapter here means no choice made in the popup outlives a
            // dismiss.
            adapter = null;
        });
        /**
         *  设置点击popupWindow外面的位置的时候，popupWindow是否消失，默认是可以消失的
         *  false 的时候，点击popupWindow外面的时候，popupWindow不消失
         */
        popupWindow.setOutsideTouchable(false);
        /**
         *  设置popupWindow的触摸事件，默认为true，如果不设置为true的话，无论是setOutsideTouchable(false)
         *  还是setFocusable(true)都是没有用的，就是一摆设
         */
        popupWindow.setTouchable(true);
        /**
         *  将popupWindow设置为获取焦点，两种情况：
         *  第一种：如果popupWindow中有输入框，那么需要把popupWindow设置为true，否则输入框不能输入
         *  第二种：如果popupWindow不需要输入框等，只是想让popupWindow能拦截返回键，那么
         *          需要将popupWindow设置为true，默认为false
         */
        popupWindow.setFocusable(true);
        // Both popup buttons are routed to this adapter's onClick, which tells them apart by view
        // id.
        mTextSure.setOnClickListener(this);
        mTextCancel.setOnClickListener(this);
        this.dispalyOrders = displayOrders;
        this.loadingDialog = loadingDialog;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDataBean.DataDTO.DataBean item) {
        Log.e(TAG, "convert: "+ext_isfanfei );
        helper.setText(R.id.tv_home_item_title,item.getTitle());
        // An empty, missing or non-numeric staff_price counts as 0 and hides the price label.
        double staffPrice = Util.parseOrZero(item.getStaff_price());
        TextView gongJiatext = helper.getView(R.id.tv_home_item_staffprice);
        TextView worktext = helper.getView(R.id.text_title_work_home);

        // Example: staff_price "18" parses to 18.0, which is greater than 0, so the label reads
        // 工价18元/小时; the raw string is shown, not the parsed number.
        if (staffPrice>0){
            gongJiatext.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_home_item_staffprice,"工价"+item.getStaff_price()+"元/小时");
        }else {
            gongJiatext.setVisibility(View.GONE);
        }
        if (item.getActivity()!=null){
            worktext.setVisibility(View.GONE);
            worktext.setText(item.getActivity());
        }else {
            worktext.setVisibility(View.GONE);
        }
        // When worktype is null the label is hidden, the same as for an empty worktype.
        if (item.getWorktype()!=null){
            if (!item.getWorktype().equals("")){
                helper.setVisible(R.id.text_title_home_nov_title_four,true);
                helper.setText(R.id.text_title_home_nov_title_four,item.getWorktype());
            }else {
                helper.setVisible(R.id.text_title_home_nov_title_four,false);
            }
        }else {
            helper.setVisible(R.id.text_title_home_nov_title_four,false);
        }

        // The following texts are copied as they come from the item; only city gets a separator
        // appended.
        helper.setText(R.id.tv_home_item_status, item.getUpdate_time());
        helper.setText(R.id.tv_home_item_price, item.getZhgongzi());
        helper.setText(R.id.tv_home_item_count, item.getZhfanfei());
        helper.setText(R.id.tv_home_item_claim, item.getSex_age());
        helper.setText(R.id.tv_home_item_type, item.getZhfanfei_content());
        helper.setText(R.id.tv_home_item_local, item.getCity() + " | ");
        //未使用的标签用INVISIBLE占位，保持标签位置
        List<String> tagsformat = item.getTagsformat();
        ImageView lvImg = helper.getView(R.id.img_home_item_label);
        View lvOne = helper.getView(R.id.tv_home_item_second);
        View lvTwo = helper.getView(R.id.tv_home_item_first);
        // Each branch hides the tag views it does not use. Example: one tag fills
        // tv_home_item_first and leaves tv_home_item_second INVISIBLE. Three or more tags show
        // only the first two.
        if (tagsformat.size() == 1) {
            helper.setText(R.id.tv_home_item_first, item.getTagsformat().get(0));
            lvTwo.setVisibility(View.VISIBLE);
            lvOne.setVisibility(View.INVISIBLE);
        } else if (tagsformat.size() == 2) {
            helper.setText(R.id.tv_home_item_first, item.getTagsformat().get(0));
            helper.setText(R.id.tv_home_item_second, item.getTagsformat().get(1));
            lvOne.setVisibility(View.VISIBLE);
            lvTwo.setVisibility(View.VISIBLE);
        } else if (tagsformat.size() == 0) {
            lvOne.setVisibility(View.INVISIBLE);
            lvTwo.setVisibility(View.INVISIBLE);
        } else if (tagsformat.size() > 2) {
            helper.setText(R.id.tv_home_item_first, item.getTagsformat().get(0));
            helper.setText(R.id.tv_home_item_second, item.getTagsformat().get(1));
            lvOne.setVisibility(View.VISIBLE);
            lvTwo.setVisibility(View.VISIBLE);
        }
        View tvCount = helper.getView(R.id.tv_home_item_count);
        View tvType = helper.getView(R.id.tv_home_item_type);
        // Any ext_isfanfei other than 1 or 2, including 0, hides both the count and the type
        // labels.
        if (ext_isfanfei==1||ext_isfanfei==2){
            tvCount.setVisibility(View.VISIBLE);
            tvType.setVisibility(View.VISIBLE);
        }else {
            tvCount.setVisibility(View.GONE);
            tvType.setVisibility(View.GONE);
        }
        TextView subsidyText = helper.getView(R.id.tv_home_item_subsidy);
        // An empty, missing or non-numeric subsidy counts as 0; "0" and "0.00" both hide the
        // label.
        if (Util.parseOrZero(item.getSubsidy())==0){
            subsidyText.setVisibility(View.GONE);
        }else {
            subsidyText.setVisibility(View.VISIBLE);
            // The subsidy label shows the raw string, so "5.0" is displayed as 补贴￥5.0.
            subsidyText.setText("补贴￥"+item.getSubsidy());
        }
        TextView applyText = helper.getView(R.id.tv_home_item_apply);
        if (dispalyOrders){
            applyText.setVisibility(View.VISIBLE);
            // getIsjiedan equal to 1 makes the button offer cancel. The text set here is the exact
            // string onClick later compares to choose between cancelling and taking the order.
            if (item.getIsjiedan()==1){
                //已接单
                applyText.setText("取消接单");
                applyText.setBackgroundResource(R.drawable.orders_cancel_bk);
                applyText.setTextColor(mContext.getResources().getColor(R.color.text_usual_color));
            }else {
                applyText.setText("接单");
                applyText.setBackgroundResource(R.drawable.success_baoming_back);
                applyText.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        }else {
            applyText.setVisibility(View.GONE);
        }
        // The tag is found by an equality search in the current data, not taken from the holder
        // position. If several items compare equal, all of them get the index of the first match.
        applyText.setTag(getData().indexOf(item));
        applyText.setOnClickListener(this);

        View tvTitle = helper.getView(R.id.rl_home_item_top);
        View imgShare = helper.getView(R.id.img_home_item_share);
        // The share icon shows only when logged in; the share case in onClick checks isLogin
        // again.
        if (isLogin) {
            imgShare.setVisibility(View.VISIBLE);
        } else {
            imgShare.setVisibility(View.GONE);
        }
        imgShare.setTag(getData().indexOf(item));
        tvTitle.setTag(getData().indexOf(item));
        tvTitle.setOnClickListener(this);
        imgShare.setOnClickListener(this);
    }

    /**
     * Set once in the constructor; false hides the apply button in every row.
     */
    private boolean dispalyOrders;

    @Override
    public void onClick(View v) {
        // Reads the data index that convert stored as the view's tag, then picks the action by
        // view id.
        int position = (int) v.getTag();
        switch (v.getId()) {
            case R.id.img_home_item_share:
                if (isLogin) {
                    // A NullPointerException anywhere in the share path is caught, logged and
                    // reported as an analytics event, so the click then shows nothing to the user.
                    try {
                        MobclickAgent.onEvent(activity,"Index_List_FenXiang");
                        String shareimg = getData().get(position).getShareimg();
                        String title = getData().get(position).getTitle();
                        // Both ids come from SpUtils and fall back to 0 when the key has never
                        // been saved.
                        int mendid = SpUtils.getInstance(mContext).getInt("mendianid",0);
                        int mendianuserid = SpUtils.getInstance(mContext).getInt("mendianuserid",0);
                        Util.ShareWeiChatMendian(mendid,mendianuserid,getData().get(position).getZhaopinid(),1,title,shareimg, mContext, Util.getApi(mContext));
                    }catch (NullPointerException e){
                        Log.e(TAG, "onClick: "+app.mContext.getPackageName() );
                        MobclickAgent.onEvent(mContext,"crash");
                    }

                }
                break;
            case R.id.rl_home_item_top:
                // Title and price are sent as attributes of the analytics event.
                Map<String,String> params = new HashMap<>();
                params.put("title",getData().get(position).getTitle());
                params.put("price",getData().get(position).getZhgongzi());
                MobclickAgent.onEvent(activity,"Index_List_BiaoTi", params);
                Intent intent = new Intent();
                intent.setClass(activity, InfoActivity.class);
                // Example: zhaopinid 42 opens
                // /android_asset/zhaopin/detail.html?id=42&source=index in InfoActivity.
                intent.putExtra("url", "/android_asset/zhaopin/detail.html?id="+getData().get(position).getZhaopinid()+"&source=index");
                activity.startActivity(intent);
                break;
            case  R.id.tv_home_item_apply:
                if (isLogin) {
                    // The action depends on the button's current text, not on getIsjiedan, so this
                    // literal must match the text set in convert; trim drops surrounding spaces.
                    String status = ((TextView)v).getText().toString().trim();
                    if (status.equals("取消接单")){
                        // Cancelling passes false and taking passes true to the presenter, each
                        // together with the row index.
                        presenter.cancelOrders(Util.getToken(mContext),getData().get(position).getZhaopinid(),false,position);
                    }else {
                        presenter.orders(Util.getToken(mContext),getData().get(position).getZhaopinid(),true,position);
                    }
                }else {
                    // When not logged in, no presenter call is made; the login screen opens and a
                    // prompt is shown.
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                    Toast.makeText(activity,"请先进行登录",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_home_popup_cancel:
                popupWindow.dismiss();
                break;
            case R.id.tv_home_popup_sure:
                //点击确定查看是否有选择的返利模式
                /**
                 *  判断返费类型
                 *  跳转到报名
                 */
                HomeDataBean.DataDTO.DataBean dataBean = getData().get(position);
                Intent intent1 = new Intent(mContext, InfoActivity.class);
                // Category 2 requires a choice in the popup list. positionChoose 0 means nothing
                // is chosen, so break leaves the popup open and shows a toast.
                if(dataBean.getFanfeicategory() == 2){
                    int positionChoose = adapter.positionChoose();
                    if(positionChoose==0){
                        Toast.makeText(mContext,"请选择返费模式",Toast.LENGTH_SHORT).show();
                        break;
                    }
                    MobclickAgent.onEvent(activity,"Index_List_BaoMing");
                    // Example: zhaopinid 7, category 2 and choice 3 give
                    // ...userid=0&zhaopinid=7&fanfeicate=2&fanfeinum=3&companyname=... with the
                    // company name appended as is.
                    intent1.putExtra("url","/android_asset/gongyou/Compal_a.html?userid=" + 0 + "&zhaopinid=" + dataBean.getZhaopinid() + "&fanfeicate=" + dataBean.getFanfeicategory() + "&fanfeinum=" + positionChoose + "&companyname=" + dataBean.getCompanyname());
                }else {
                    MobclickAgent.onEvent(activity,"Index_List_BaoMing");
                    // For any other category, fanfeicate and fanfeinum are sent as empty values.
                    intent1.putExtra("url","/android_asset/gongyou/Compal_a.html?userid=" + 0 + "&zhaopinid=" + dataBean.getZhaopinid() + "&fanfeicate=" + "" + "&companyname=" + dataBean.getCompanyname() + "&fanfeinum=" + "");
                }
                mContext.startActivity(intent1);
                // Dismissing after starting the page also fires the dismiss listener, which clears
                // the popup list adapter.
                if(popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
                break;
        }
    }
    //更新数据
    public void updateRes(List<HomeDataBean.DataDTO.DataBean> zhaopins,int ext_type){
        // The new value is set first, so rows rebound after this call see it in convert.
        this.ext_isfanfei = ext_type;
        Log.e(TAG, "updateRes: "+ext_type );
        replaceData(zhaopins);
        notifyDataSetChanged();
    }
}
