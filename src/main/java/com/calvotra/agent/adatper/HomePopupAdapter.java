/*
 * Binds popup entries through BaseQuickAdapter, one row layout each, showing a form name and a
 * price, and makes the rows' checkboxes act as a single choice. When ext_fanfei is 0, the price
 * and description are masked with asterisks. When isHide is 1, the description and flag are shown,
 * and any other value hides them. A checkbox click clears every entry's choose flag, sets the
 * clicked one if it is now checked, and redraws the list; positionChoose then reports the result.
 */
package com.calvotra.agent.adatper;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvotra.agent.R;
import com.calvotra.agent.bean.HomePopupBean;

import java.util.List;

public class HomePopupAdapter extends BaseQuickAdapter<HomePopupBean, BaseViewHolder> implements View.OnClickListener{
    private int type;
    private int isHide;
    private int ext_fanfei;

    public HomePopupAdapter(List<HomePopupBean> data,int type,int isHide , int ext_fanfei) {
        super(R.layout.home_recycler_popup_item_layout, data);
        this.type=type;
        this.isHide = isHide;
        this.ext_fanfei=ext_fanfei;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomePopupBean item) {
        String hintPrice="***";

        holder.setText(R.id.tv_home_popup_item_form,item.getFanfeitype1alias());
        holder.setText(R.id.tv_home_popup_item_price,ext_fanfei==0 ? hintPrice : item.getFanfeimoney1()+item.getFanfeiunit1());
        CheckBox cbHomePopupItemChoose=holder.getView(R.id.cb_home_popup_item_choose);
        cbHomePopupItemChoose.setVisibility(View.VISIBLE);
        TextView tvHomePopupItemIntroduce=holder.getView(R.id.tv_home_popup_item_introduce);
        TextView tvPopupFlag=holder.getView(R.id.tv_home_popup_item_flag4);
        // Shown on every bind before the isHide check because a recycled row may have been hidden
        // by an earlier bind.
        tvPopupFlag.setVisibility(View.VISIBLE);
        tvHomePopupItemIntroduce.setVisibility(View.VISIBLE);
        if (isHide==1){
            tvHomePopupItemIntroduce.setText(ext_fanfei==0 ? hintPrice : item.getFanfeides1());
        }else {
            tvPopupFlag.setVisibility(View.GONE);
            tvHomePopupItemIntroduce.setVisibility(View.GONE);
        }

        cbHomePopupItemChoose.setChecked(item.isChoose());
        // The tag is the index of the first element equal to item, and onClick reads it back to
        // find which entry was tapped.
        cbHomePopupItemChoose.setTag(getData().indexOf(item));
        cbHomePopupItemChoose.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();

        if(((CheckBox)view).isChecked()) {
            for(int i = 0; i < getData().size(); i ++) {
                getData().get(i).setChoose(false);
            }
            getData().get(position).setChoose(true);
        }else {
            for(int i = 0; i < getData().size(); i ++) {
                getData().get(i).setChoose(false);
            }
        }
        // Rebinds every row so the other checkboxes show the cleared flags.
        notifyDataSetChanged();
    }

    /**
     * Returns a 1-based index so that 0 can mean nothing chosen; a choice on the third entry gives
     * 3.
     */
    public int positionChoose() {
        for(int i = 0; i < getData().size(); i ++) {
            if(getData().get(i).isChoose()) {
                return i + 1;
            }
        }
        return 0;
    }
}
