/*
 * Shows hot-search keyword tags whose checked flag picks their background and text colour. A
 * single click listener, the adapter itself, handles every row: in multi mode it toggles the
 * tapped tag, and in single mode it keeps at most one tag checked. A Umeng analytics event
 * carrying the item's key is sent whenever a tag is toggled in multi mode, and in single mode only
 * when a tag becomes checked.
 */
package com.calvotra.agent.adatper;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;
import com.calvotra.agent.R;
import com.calvotra.agent.bean.HomeFilterUsualBean;

import java.util.List;

/**
 * 筛选页面热搜关键字
 */
public class FilterUsualAdapter extends BaseQuickAdapter<HomeFilterUsualBean, BaseViewHolder> implements View.OnClickListener {
    /**
     * Chosen at construction and never changed; it decides between toggle and single-choice
     * behaviour in onClick.
     */
    private boolean canMulti;

    public FilterUsualAdapter(List<HomeFilterUsualBean> list, boolean canMulti) {
        super(R.layout.selsect_biaoqian_item_layout, list);
        this.canMulti = canMulti;
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeFilterUsualBean item) {
        //查找到控件
        View rlFilter = helper.getView(R.id.rl_filter);
        TextView tvFilter = (TextView) helper.getView(R.id.tv_filter);
        if (item.isChecked()) {
            tvFilter.setBackgroundResource(R.drawable.select_delect_biaoqian);
            tvFilter.setTextColor(mContext.getResources().getColor(R.color.xiaoer_text));
        } else {
            tvFilter.setBackgroundResource(R.drawable.select_delect_biaoqian_false);
            tvFilter.setTextColor(mContext.getResources().getColor(R.color.xiaoer_biaoqian));
        }

        helper.setText(R.id.tv_filter, item.getName());

        //设置item的tag标记为当前项的position
        helper.itemView.setTag(Integer.valueOf(getData().indexOf(item)));
        // The position tag stored just above is read back in onClick; indexOf gives the first
        // equal item's index.
        helper.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        //取出每项的position属性值
        int position = (Integer) v.getTag();
        List<HomeFilterUsualBean> list = getData();

        //如果是多选 则不用重置别项和重复点击
        if (canMulti) {
            // Multi mode flips just this tag and sends the event on both check and uncheck.
            list.get(position).setChecked(!getData().get(position).isChecked());
            MobclickAgent.onEvent(mContext, "Filter-keyword",list.get(position).getKey());

            notifyDataSetChanged();
        } else {
            // Tapping the already checked tag in single mode unchecks it, leaving none checked,
            // and sends no event.
            if (list.get(position).isChecked()) {
                list.get(position).setChecked(false);
                notifyDataSetChanged();
            } else {//清除全部的选择值
                //清除所有项的选择状态
                for (int i = 0; i < list.size(); i++) {
                    // Clearing every tag first keeps at most one checked in single mode.
                    list.get(i).setChecked(false);
                }
                //设置选中项的selected
                list.get(position).setChecked(true);
                MobclickAgent.onEvent(mContext, "Filter-keyword",list.get(position).getKey());

                //刷新整个列表
                notifyDataSetChanged();
            }
        }
    }
}
