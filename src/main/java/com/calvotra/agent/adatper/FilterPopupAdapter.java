/*
 * Binds filter options into text_item_layout rows, showing each name and coloring checked options
 * with xiaoer_text and the rest with text_usual_color.
 */
package com.calvotra.agent.adatper;

import android.util.Log;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvotra.agent.R;
import com.calvotra.agent.bean.HomeFilterUsualBean;

import java.util.List;

public class FilterPopupAdapter extends BaseQuickAdapter<HomeFilterUsualBean, BaseViewHolder> {
    public FilterPopupAdapter(List<HomeFilterUsualBean> data) {
        super(R.layout.text_item_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeFilterUsualBean item) {
        TextView textView = helper.getView(R.id.tv_text);
        textView.setText(item.getName());
        Log.e(TAG, "convert: "+item.getName() );
        // Both branches set the color so a recycled row never keeps the last item's state; the
        // checked flag comes from the item, so the data must change and the adapter be notified
        // for the color to change.
        if (item.isChecked()){
            textView.setTextColor(mContext.getResources().getColor(R.color.xiaoer_text));
        }else {
            textView.setTextColor(mContext.getResources().getColor(R.color.text_usual_color));
        }
    }
}
