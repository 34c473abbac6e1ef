/*
 * Binds DataBean rows into a list and drives a fee-option popup from each row's apply button.
 * convert fills each row's text, up to three tag labels and a subsidy label, and tags the apply
 * button with the row's index. onClick handles three views by id: apply sends a user with no
 * stored token to LoginActivity, or else builds that row's fee options into a new HomePopupAdapter
 * and shows the popup; cancel closes the popup; sure needs a chosen option and then starts
 * SignUpActivity for a result. The popup view, its buttons and the option list are created once
 * and reused on every opening.
 */
package com.calvotra.agent.adatper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvotra.agent.R;
import com.calvotra.agent.activity.LoginActivity;
import com.calvotra.agent.activity.SignUpActivity;
import com.calvotra.agent.bean.HomeDataBean;
import com.calvotra.agent.bean.HomePopupBean;
import com.calvotra.agent.units.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is its own click listener for the row apply buttons and both popup buttons, and
 * onClick casts the view's tag to int before it checks the id, so every view routed here needs an
 * Integer tag.
 */
public class ChooseAdapter extends BaseQuickAdapter<HomeDataBean.DataDTO.DataBean, BaseViewHolder> implements View.OnClickListener{
    /**
     * Display setting handed, together with isHide, to each new HomePopupAdapter.
     */
    private int ext_fanfei;
    private int isHide;
    /**
     * Built once in the constructor over inflateView, then refilled and shown again on each apply
     * click.
     */
    private PopupWindow popupWindow;
    /**
     * Replaced on every apply click; the sure handler reads the selected option from the most
     * recent instance.
     */
    private HomePopupAdapter adapter;
    private int userId;
    /**
     * Anchor for showAtLocation: the popup opens in this view's window, centered.
     */
    private View parentView;
    private View inflateView;
    private Activity activity;
    private TextView mTextCancel;
    private TextView mTextSure;
    private String title;
    private String updatatime;
    /**
     * Option rows for the open popup, cleared and rebuilt on every apply click so options from an
     * earlier row don't carry over.
     */
    private List<HomePopupBean> list;
    private RecyclerView popupRecycler;
    /**
     * Header inside the popup, shown only for rows whose fee category is 2.
     */
    private final View mLlTitle;

    public ChooseAdapter( Activity activity,List<HomeDataBean.DataDTO.DataBean> data,int userId,View v,int isHide,int ext_fanfei) {
        super(R.layout.choose_recycler_item_layout,data);
        this.userId = userId;
        parentView = v;
        this.isHide = isHide;
        this.activity = activity;
        this.ext_fanfei = ext_fanfei;
         // Inflated without a parent because the PopupWindow hosts this view, not a view group.
         inflateView = LayoutInflater.from(activity).inflate(R.layout.popup_home_layout, null, false);
         popupRecycler = inflateView.findViewById(R.id.rv_home_popup);
         mTextCancel = inflateView.findViewById(R.id.tv_home_popup_cancel);
         mTextSure = inflateView.findViewById(R.id.tv_home_popup_sure);
         mLlTitle = inflateView.findViewById(R.id.ll_home_item);
        //TODO 给popup加宽高
        popupWindow = new PopupWindow(inflateView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //TODO 给popup加背景颜色
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#35000000")));
        popupWindow.setOnDismissListener(() -> {
        });

        //TODO 设置popup外部是否可点击
        popupWindow.setOutsideTouchable(false);
        //TODO 设置popup可以接收点击事件
        popupWindow.setTouchable(true);
        //TODO 让popup获取焦点
        popupWindow.setFocusable(true);
        //TODO 给两个textView加点击事件
        mTextSure.setOnClickListener(this);
        // Both popup buttons share this adapter's onClick, but they get their row tags only when
        // the popup is shown.
        mTextCancel.setOnClickListener(this);
        list = new ArrayList<>();
    }


    /**
     * Row views are recycled, so every visibility this method touches is set again on each bind
     * instead of being left from the previous item.
     */
    @Override
    protected void convert(BaseViewHolder helper, HomeDataBean.DataDTO.DataBean item) {
        // These fields keep the last row bound; the sure handler sends the tapped row's own title
        // and time on to SignUpActivity.
        title = item.getTitle();
        updatatime = item.getUpdate_time();
        helper.setText(R.id.tv_choose_item_title,item.getTitle());
        helper.setText(R.id.tv_choose_item_status,item.getUpdate_time());
        helper.setText(R.id.tv_choose_item_price,item.getZhgongzi());
        helper.setText(R.id.tv_choose_item_count,item.getZhfanfei());
        helper.setText(R.id.tv_choose_item_claim,item.getSex_age());
        helper.setText(R.id.tv_choose_item_type,item.getZhfanfei_content());
        helper.setText(R.id.tv_choose_item_local,item.getCity());
        //TODO tags条件
        List<String> tagsformat = item.getTagsformat();
        TextView textView2 = helper.getView(R.id.tv_choose_item_second);
        TextView textView3 = helper.getView(R.id.tv_choose_item_third);
        TextView textView = helper.getView(R.id.tv_choose_item_first);
        TextView textView4 = helper.getView(R.id.tv_choose_item_third_kjthkjjh);
        // All three tag labels are made visible first, because a recycled row may still have some
        // hidden from an earlier item; the branches below then hide the ones not needed.
        textView.setVisibility(View.VISIBLE);
        textView2.setVisibility(View.VISIBLE);
        textView3.setVisibility(View.VISIBLE);
        // Example: tags ["a","b"] fill the first and second labels and hide the third; with four
        // or more tags only the first three show; an empty list hides all three labels and
        // textView4 as well.
        if (tagsformat.size()==1){
            //todo条件1个的时候
            textView4.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_choose_item_first,item.getTagsformat().get(0));
            textView2.setVisibility(View.GONE);
            textView3.setVisibility(View.GONE);
        }else if (tagsformat.size()==2){
            //todo条件2个的时候
            textView4.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_choose_item_first,item.getTagsformat().get(0));
            helper.setText(R.id.tv_choose_item_second,item.getTagsformat().get(1));
            textView3.setVisibility(View.GONE);
        }else if (tagsformat.size()>=3){
            //TODO 条件3个的时候
            textView4.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_choose_item_first,item.getTagsformat().get(0));
            textView2.setText(tagsformat.get(1));
            textView3.setText(tagsformat.get(2));
        }else {
            //TODO 条件一个都没有的时候
            textView4.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
            textView2.setVisibility(View.GONE);
            textView3.setVisibility(View.GONE);
        }
        //TODO 补贴
        TextView tvBuTie = helper.getView(R.id.tv_choose_item_subsidy);
        // A null, empty or non-numeric subsidy counts as 0. The subsidy label shows only when the
        // value is not zero, so "0" and "0.00" both hide it.
        double buTie = Util.parseOrZero(item.getSubsidy());
        if (buTie==0){
            tvBuTie.setVisibility(View.GONE);
        }else {
            tvBuTie.setVisibility(View.VISIBLE);
            // The raw subsidy string is shown after the prefix, not the parsed double, so "15.50"
            // appears as "15.50".
            tvBuTie.setText("补贴￥"+item.getSubsidy());
        }
        //TODO 给点击事件添加tag，记录条目位置
        View viewById = helper.getView(R.id.tv_choose_item_apply);
        // The tag is this item's index in getData(); onClick uses it to find the row and later
        // copies it onto the popup's buttons.
        viewById.setTag(getData().indexOf(item));
        viewById.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The apply button gets its tag in convert; cancel and sure get theirs when the popup
        // opens, which happens before either of them can be tapped.
        int nPosition = (int) v.getTag();
        switch (v.getId()){
            case R.id.tv_choose_item_apply:
                //TODO 未登录跳转登录页，否则展示popup
                String token = Util.getToken(mContext).trim();
                boolean isToken;
                // A token that is empty after trimming counts as logged out, and the user goes to
                // LoginActivity instead of seeing the popup.
                if (TextUtils.isEmpty(token)){
                    isToken=true;
                }else{
                    isToken=false;
                }
                if (isToken){
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }else {
                    list.clear();
                    List<HomeDataBean.DataDTO.DataBean> data = getData();
                    // A fee slot becomes an option only when its type is non-zero. Example: types
                    // 1, 0, 3 give two options, from slots 1 and 3, with slot 1 preselected; if
                    // slot 1's type is 0, no option starts selected.
                    if (data.get(nPosition).getFanfeitype1()!= 0) {
                        HomePopupBean homePopupBean = new HomePopupBean();
                        homePopupBean.setType(data.get(nPosition).getFanfeitype1());
                        homePopupBean.setFanfeitype1alias(data.get(nPosition).getFanfeitype1alias());
                        homePopupBean.setFanfeimoney1(data.get(nPosition).getFanfeimoney1());
                        homePopupBean.setFanfeiunit1(data.get(nPosition).getFanfeiunit1());
                        homePopupBean.setFanfeides1(data.get(nPosition).getFanfeides1());
                        homePopupBean.setChoose(true);
                        list.add(homePopupBean);
                    }
                    if (data.get(nPosition).getFanfeitype2()!= 0) {
                        HomePopupBean homePopupBean1 = new HomePopupBean();
                        homePopupBean1.setType(data.get(nPosition).getFanfeitype2());
                        // Values from slots 2 and 3 are stored through the same ...1 setters of
                        // HomePopupBean that slot 1 uses.
                        homePopupBean1.setFanfeitype1alias(data.get(nPosition).getFanfeitype2alias());
                        homePopupBean1.setFanfeimoney1(data.get(nPosition).getFanfeimoney2());
                        homePopupBean1.setFanfeiunit1(data.get(nPosition).getFanfeiunit2());
                        homePopupBean1.setFanfeides1(data.get(nPosition).getFanfeides2());
                        homePopupBean1.setChoose(false);
                        list.add(homePopupBean1);
                    }
                    if (data.get(nPosition).getFanfeitype3() != 0) {
                        HomePopupBean homePopupBean2 = new HomePopupBean();
                        homePopupBean2.setType(data.get(nPosition).getFanfeitype3());
                        homePopupBean2.setFanfeitype1alias(data.get(nPosition).getFanfeitype3alias());
                        homePopupBean2.setFanfeimoney1(data.get(nPosition).getFanfeimoney3());
                        homePopupBean2.setFanfeiunit1(data.get(nPosition).getFanfeiunit3());
                        homePopupBean2.setFanfeides1(data.get(nPosition).getFanfeides3());
                        homePopupBean2.setChoose(false);
                        list.add(homePopupBean2);
                    }
                    //TODO 给popup的recylcer加manager，这样recycler才能展示
                    popupRecycler.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
                    //TODO 给popup展示的信息设置适配器
                    adapter = new HomePopupAdapter(list,data.get(nPosition).getFanfeicategory(),isHide,ext_fanfei);
                    popupRecycler.setAdapter(adapter);
                    int fanfeicategory = data.get(nPosition).getFanfeicategory();
                    if (fanfeicategory != 2){
                        mLlTitle.setVisibility(View.GONE);
                    }else {
                        mLlTitle.setVisibility(View.VISIBLE);
                    }
                    //TODO 展示popup并且让popup居中
                    popupWindow.showAtLocation(parentView, Gravity.CENTER,0,0);
                    // The tags are set in the same handler that shows the popup, so they are in
                    // place before the user can tap either button.
                    mTextCancel.setTag(nPosition);
                    mTextSure.setTag(nPosition);

                }
                break;
            case R.id.tv_home_popup_cancel:
                popupWindow.dismiss();
                break;
            case R.id.tv_home_popup_sure:
                // nPosition here is the tag set when the popup opened, so this is the row whose
                // apply button was tapped.
                HomeDataBean.DataDTO.DataBean dataBean = getData().get(nPosition);
                // positionChoose() returning 0 means nothing is chosen: a toast asks for a choice
                // and the popup stays open. Any other value is sent on as fanfeinum.
                if (adapter.positionChoose()==0){
                    Toast.makeText(mContext, "请选择返费模式", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(mContext, SignUpActivity.class);
                intent.putExtra("gongyouuser_id", dataBean.getZhaopinid());
                intent.putExtra("fanfeicate",dataBean.getFanfeicategory());
                intent.putExtra("fanfeinum",adapter.positionChoose());
                intent.putExtra("title",dataBean.getTitle());
                intent.putExtra("updatetime",dataBean.getUpdate_time());
                intent.putExtra("isMs_temporaryidcard",dataBean.isMs_temporaryidcard());
                // Request code 28 identifies this result in the activity's onActivityResult; the
                // popup is closed only after the launch.
                activity.startActivityForResult(intent,28);
                if (popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
                break;
        }
    }

    /**
     * Replaces the rows in the adapter's data list and redraws them all. The new isHide and
     * ext_fanfei reach the popup only at its next opening, when a new HomePopupAdapter is made.
     */
    public void updateRes(List<HomeDataBean.DataDTO.DataBean> mData, int isHide,int ext_fanfei) {
        this.isHide = isHide;
        this.ext_fanfei = ext_fanfei;
        getData().clear();
        getData().addAll(mData);
        this.notifyDataSetChanged();
    }
}
