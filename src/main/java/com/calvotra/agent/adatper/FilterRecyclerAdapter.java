/*
 * Drives a province-and-city picker in an expandable list: each province is a group whose single
 * child row holds a three-column grid of its cities, bound to a ChildRecyclerAdapter that is
 * handed this adapter as its ChangeGroupState. A province's choose flag and its cities' active
 * flags live in the shared data list and are changed in place. Touching a header toggles every
 * city in it. change() recomputes the group flags from the cities, and updateRes() selects one
 * city by name. Each of these paths ends in notifyDataSetChanged so the headers and grids redraw,
 * and getIds() reads the result back as a comma-joined id string.
 */
package com.calvotra.agent.adatper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvotra.agent.R;
import com.calvotra.agent.bean.HomeFilterBean;
import com.calvotra.agent.units.ChangeGroupState;

import java.util.List;

/**
 * 城市选择适配器
 */
public class FilterRecyclerAdapter extends BaseExpandableListAdapter  implements ChangeGroupState {
    /**
     * Province list, changed in place by the touch handlers, change and updateRes; getAllData
     * hands out this same list, so callers see every edit.
     */
    private List<HomeFilterBean.AreaDTO> data;
    private Context context;
    /**
     * Rebuilt from an empty string on each getIds call, so the constructor value only matters
     * until the first call.
     */
    private String ids;
    /**
     * Replaced on every getChildView call, so it refers only to the most recently bound city grid.
     */
    private ChildRecyclerAdapter adapter;
    /**
     * Kept so getGroupView can expand a group once it becomes chosen.
     */
    private ExpandableListView expandableListView;

    public FilterRecyclerAdapter( List<HomeFilterBean.AreaDTO> data, Context context,ExpandableListView expandableListView) {
        this.data = data;
        this.context = context;
        this.ids="";
        this.expandableListView=expandableListView;
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // One child per group: a single row that holds the whole city grid, not one row per city.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // childPosition is always 0 here because each group has one child, so this returns the
        // group's first city.
        return data.get(groupPosition).getCitys().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they are not stable across data changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.filter_group_item_layout, parent, false);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        groupViewHolder.province.setText(data.get(groupPosition).getName());
        // Only groups whose letterIndex is 0 show the letter label; GONE removes its space for all
        // other groups.
        if (data.get(groupPosition).getLetterIndex() == 0) {
            groupViewHolder.letter.setVisibility(View.VISIBLE);
            groupViewHolder.letter.setText(data.get(groupPosition).getLetter());
        } else {
            groupViewHolder.letter.setVisibility(View.GONE);
        }
        if (isExpanded) {
            groupViewHolder.indicator.setImageResource(R.drawable.filter_indicator_close);
        } else {
            groupViewHolder.indicator.setImageResource(R.drawable.filter_indicator_open);
        }
        // On ACTION_DOWN every city is set to the opposite of the current choose flag, then the
        // flag flips; the cities must be set first because the loop reads the old flag. Example:
        // choose false makes all cities active true and then choose true. Returning true consumes
        // the touch sequence on this view.
        groupViewHolder.mRl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction()==MotionEvent.ACTION_DOWN){
                   List<HomeFilterBean.AreaDTO.CitysDTO> citys=data.get(groupPosition).getCitys();
                    for (int i = 0; i <citys.size() ; i++) {
                       citys.get(i).setActive(!data.get(groupPosition).isChoose());
                    }
                    data.get(groupPosition).setChoose(!data.get(groupPosition).isChoose());
                    notifyDataSetChanged();
                }

                return  true;
            }
        });
        // Same toggle on the indicator icon, so touching either the header row or the icon gives
        // the same result.
        groupViewHolder.indicator.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction()==MotionEvent.ACTION_DOWN){
                    List<HomeFilterBean.AreaDTO.CitysDTO> citys=data.get(groupPosition).getCitys();
                    for (int i = 0; i <citys.size() ; i++) {
                        citys.get(i).setActive(!data.get(groupPosition).isChoose());
                    }
                    data.get(groupPosition).setChoose(!data.get(groupPosition).isChoose());
                    notifyDataSetChanged();
                }

                return true;
            }
        });
        // This only expands; un-choosing a group leaves it open.
        if (data.get(groupPosition).isChoose()&&!isExpanded){//选中的时候强制把该省展开。
            expandableListView.expandGroup(groupPosition);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.child_filter_item_layout, parent, false);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // A fresh ChildRecyclerAdapter is built on each bind over the group's live city list, so
        // changes made in the grid land directly in data.
        adapter = new ChildRecyclerAdapter(data.get(groupPosition).getCitys(), true, groupPosition,FilterRecyclerAdapter.this);
        childViewHolder.recyclerView.setAdapter(adapter);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returns false so the child row is not selectable; interaction happens inside the grid.
        return false;
    }

    class GroupViewHolder {
        TextView province;
        TextView letter;
        RelativeLayout mRl;
        ImageView indicator;
        public GroupViewHolder(View convertView) {
            this.province = (TextView) convertView.findViewById(R.id.tv_group_province);
            this.letter = (TextView) convertView.findViewById(R.id.tv_group_letter);
            this.mRl = (RelativeLayout) convertView.findViewById(R.id.rl_filter_group);
            this.indicator = (ImageView) convertView.findViewById(R.id.img_group_indicator);
        }
    }

    class ChildViewHolder {
        RecyclerView recyclerView;
        public ChildViewHolder(View convertView) {
            this.recyclerView = (RecyclerView) convertView.findViewById(R.id.rv_filter_child);
            // The layout manager is set once, when a row is inflated; recycled rows keep it
            // through the reused holder.
            this.recyclerView.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
        }
    }
    /**
     * Walks every group's cities in order and appends each active id followed by a comma. Example:
     * active ids 3 and 7 give "3,7,"; no active city gives "".
     */
    public String getIds() {
        ids="";
        for (int i = 0; i < data.size(); i++) {
            List<HomeFilterBean.AreaDTO.CitysDTO> citys=data.get(i).getCitys();
            for (int j=0;j<citys.size();j++){
                if (citys.get(j).getActive()){
                    ids=ids+citys.get(j).getId()+",";
                }
            }
        }
        return  ids;
    }



    @Override
    public void change(String name, int groupPosition,boolean active) {//选中时把含有选中城市的组设为选中；取消时把不再含有选中城市的组取消选中
        // Each call rescans all groups, so the flags of groups other than the touched one are also
        // brought in line.
        if (active){
            for (int i = 0; i < data.size(); i++) {
                for (int j = 0; j <data.get(i).getCitys().size() ; j++) {
                if (data.get(i).getCitys().get(j).getActive()!=null&&data.get(i).getCitys().get(j).getActive()){
                    data.get(i).setChoose(true);
                }}
            }
        }else {
            for (int i = 0; i < data.size(); i++) {
                boolean hasActive=false;
                for (int j = 0; j <data.get(i).getCitys().size() ; j++) {
                    if (data.get(i).getCitys().get(j).getActive()!=null&&data.get(i).getCitys().get(j).getActive()){
                       // In the deselect branch a group keeps its choose flag while any of its
                       // cities is still active; groups with no active city are cleared.
                       hasActive=true;
                       break;
                    }
                }
                if (!hasActive){
                    data.get(i).setChoose(false);
                }
            }
        }
        notifyDataSetChanged();
    }
    //获得所有的城市列表
    public List<HomeFilterBean.AreaDTO> getAllData() {
        // Returns the field itself, not a copy.
        return data;
    }
    /**
     * Matches cities by exact name across all groups. Each match gets the given active value, and
     * its group's choose flag gets the same value. The return value is the index of the last
     * matching group, or -1 when nothing matches. Example: matches in groups 2 and 5 return 5.
     */
    public int updateRes(String name, boolean active,TextView tv) {
        int group=-1;
        for (int i = 0; i < data.size(); i++) {
            List<HomeFilterBean.AreaDTO.CitysDTO> cityDetailses=data.get(i).getCitys();
            for (int j = 0; j <cityDetailses.size(); j++) {
                if (name.equals(cityDetailses.get(j).getName())){
                    cityDetailses.get(j).setActive(active);
                    data.get(i).setChoose(active);
                    group=i;
                }
            }
        }
        // If no city matched, the data is left untouched, the caller's TextView is reset to the
        // unchecked style and a toast is shown.
        if (group!=-1){
            notifyDataSetChanged();
        }else{
            tv.setBackgroundResource(R.drawable.filter_checked_false_bk);
            tv.setTextColor(context.getResources().getColor(R.color.text_usual_color));
            Toast.makeText(context,"抱歉，当前城市没有订单",Toast.LENGTH_SHORT).show();
        }

        return group;
    }
}
