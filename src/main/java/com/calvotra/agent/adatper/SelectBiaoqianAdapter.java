/*
 * Renders selectable filter labels from HomeFilterUsualBean items and reports taps on them.
 * convert colours each label by the item's checked flag and tags the row with its list index. A
 * tap passes the item's name to the listener registered through setOnItemClickListener. This class
 * only reads the checked flag and never changes it.
 */
package com.calvotra.agent.adatper;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvotra.agent.R;
import com.calvotra.agent.bean.HomeFilterUsualBean;

import java.util.List;

public class SelectBiaoqianAdapter extends BaseQuickAdapter<HomeFilterUsualBean, BaseViewHolder> {
    /**
     * Must be set before any row is tapped, because onClick calls it without a null check.
     */
    private OnItemClickListener mItemClickListener;

    public SelectBiaoqianAdapter(List<HomeFilterUsualBean> data) {
        super(R.layout.selsect_biaoqian_item_layout, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, final HomeFilterUsualBean item) {

        LinearLayout filter = helper.getView(R.id.rl_filter);
        TextView text = helper.getView(R.id.tv_filter);
        // Checked labels get orange #FF7D3F text on select_delect_biaoqian, and unchecked ones
        // grey #7F7F7F on the _false background. Both branches set colour and background, so a
        // recycled row drops its old look.
        if (item.isChecked()) {
            text.setTextColor(Color.parseColor("#FF7D3F"));
            text.setBackgroundResource(R.drawable.select_delect_biaoqian);
        } else {
            text.setTextColor(Color.parseColor("#7F7F7F"));
            text.setBackgroundResource(R.drawable.select_delect_biaoqian_false);
        }

        helper.setText(R.id.tv_filter, item.getName());
        helper.itemView.setTag(getData().indexOf(item));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the name is reported, together with the tapped row view, whose tag holds
                // the item's index.
                mItemClickListener.onItemClick(item.getName(), v);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String value_job, View view);
    }
}
