/*
 * Shows one group's city entries as selectable chips whose look follows each entry's active flag.
 * A click flips the flags in place under single- or multi-select rules and redraws the chips. It
 * reports the entry name, the group position given at construction and the new state through
 * ChangeGroupState.change, and on some paths also sends a "Filter-keyword" analytics event. The
 * row index travels from convert to onClick in the item view's tag.
 */
package com.calvotra.agent.adatper;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;
import com.calvotra.agent.R;
import com.calvotra.agent.bean.HomeFilterBean;
import com.calvotra.agent.units.ChangeGroupState;

import java.util.List;

public class ChildRecyclerAdapter extends BaseQuickAdapter<HomeFilterBean.AreaDTO.CitysDTO, BaseViewHolder> implements View.OnClickListener {

    /**
     * When true, each tap toggles its own entry; when false, choosing one entry clears the others.
     */
    private boolean canMulti;
    private int groupPosition;
    private ChangeGroupState state;

    /**
     * @param data         数据源
     * @param canMulti     是否支持多选（false单选，true多选）
     * @param groupPostion 所属分组位置
     * @param state        选中状态变化回调
     */
    public ChildRecyclerAdapter(List<HomeFilterBean.AreaDTO.CitysDTO> data, boolean canMulti, int groupPostion, ChangeGroupState state) {
        super(R.layout.child_item_layout, data);
        this.canMulti = canMulti;
        this.groupPosition = groupPostion;
        this.state = state;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeFilterBean.AreaDTO.CitysDTO item) {
        final View rlayoutView = helper.getView(R.id.rl_filter_child);
        final TextView textView = helper.getView(R.id.tv_filter_child);
        // A null flag leaves the background and text color as they were on this recycled view.
        if (item.getActive() != null) {
            if (item.getActive()) {
                rlayoutView.setBackgroundResource(R.drawable.select_delect_biaoqian);
                textView.setTextColor(mContext.getResources().getColor(R.color.xiaoer_text));
            } else {
                rlayoutView.setBackgroundResource(R.drawable.select_delect_biaoqian_false);
                textView.setTextColor(mContext.getResources().getColor(R.color.xiaoer_biaoqian));
            }
        }
        helper.setText(R.id.tv_filter_child, item.getName());
        // indexOf gives the first position whose element equals item; onClick reads that number
        // back from the tag.
        helper.itemView.setTag(getData().indexOf(item));
        helper.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        int position = (int) view.getTag();
        List<HomeFilterBean.AreaDTO.CitysDTO> data = getData();
        // Multi-select: a set flag is inverted and reported along with an analytics event; an
        // unset flag becomes true and is reported without an event.
        if (canMulti) {
            if (data.get(position).getActive() != null) {
                //选择和反选
                data.get(position).setActive(!getData().get(position).getActive());
                notifyDataSetChanged();
                //传递数据给父组label
                state.change(data.get(position).getName(), groupPosition, getData().get(position).getActive());
                MobclickAgent.onEvent(mContext,"Filter-keyword",data.get(position).getName());
            } else {
                //未设置选中状态时置为选中
                data.get(position).setActive(true);
                notifyDataSetChanged();
                state.change(data.get(position).getName(), groupPosition, true);
            }

        } else {
            //只能有一个被选中
            if (data.get(position).getActive() != null) {
                // Tapping the chosen entry unselects it and reports false, without an event.
                if (data.get(position).getActive()) {
                    data.get(position).setActive(false);
                    notifyDataSetChanged();
                    state.change(data.get(position).getName(), groupPosition, false);
                } else {
                    // Clears every entry before selecting this one. With A chosen and B tapped, A
                    // becomes false and B true, and only B's change is passed to state.change.
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setActive(false);
                    }

                    data.get(position).setActive(true);
                    MobclickAgent.onEvent(mContext,"Filter-keyword",data.get(position).getName());
                    notifyDataSetChanged();
                    state.change(data.get(position).getName(), groupPosition, true);
                }
            } else {
                // There is no redraw here; the change shows on the next bind.
                data.get(position).setActive(false);
            }
        }
    }
}
