/*
 * Binds lesson entries into class_detail_item_layout rows: serial number, name, update time, play
 * time with a minutes suffix, read and like counts, and a status label. The label's text,
 * background and color depend on whether the lesson has been watched.
 */
package com.calvotra.agent.adatper;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvotra.agent.R;
import com.calvotra.agent.bean.ClassDetailBean;

import java.util.List;

public class ClassDetailAdapter extends BaseQuickAdapter<ClassDetailBean.DataDTOX.DataDTO, BaseViewHolder> {
    public ClassDetailAdapter(List<ClassDetailBean.DataDTOX.DataDTO> data) {
        super(R.layout.class_detail_item_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassDetailBean.DataDTOX.DataDTO item) {
        // Appending "" turns the value into a String, so the CharSequence overload of setText is
        // used, not the one that takes a string resource id.
        helper.setText(R.id.tv_class_detail_num,item.getSernum()+"");
        helper.setText(R.id.tv_class_detail_item_title,item.getClassname());
        helper.setText(R.id.tv_class_detail_item_update,item.getUpdatetime());
        helper.setText(R.id.tv_class_detail_time,item.getPlaytime()+"分钟");
        helper.setText(R.id.tv_class_detail_watch,item.getReadNum()+"");
        helper.setText(R.id.tv_class_detail_zan,item.getZanNum()+"");
        TextView textView = helper.getView(R.id.tv_class_detail_status);
        Integer isview = item.getIsview();
        // Only 0 counts as not watched; any other value, such as 1 or 2, shows the watched text
        // and style.
        if (isview==0){
            //TODO 未观看
            helper.setText(R.id.tv_class_detail_status,"未观看");
            // Background and text color are set in both branches because a recycled row may still
            // carry the other state.
            textView.setBackgroundResource(R.drawable.worker_record_title_lizhi);
            textView.setTextColor(mContext.getResources().getColor(R.color.lizhi_worker));
        }else{
            textView.setBackgroundResource(R.drawable.worker_record_title_baoming);
            textView.setTextColor(mContext.getResources().getColor(R.color.baoming_worker));
            helper.setText(R.id.tv_class_detail_status,"已观看");
        }
    }
}
