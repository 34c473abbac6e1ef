/*
 * Shows a list of talent entries in a RecyclerView, one striving_talent_item row per list element.
 * onBindViewHolder loads the avatar with Glide and fills the name, a combined sex/age/city line,
 * the add time in two views and the intended post. It then wires the grab image to the listener
 * stored by setOnItemClickListener. The click handler calls that listener directly, so
 * setOnItemClickListener has to be called before any grab image can be tapped.
 */
package com.calvotra.agent.adatper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calvotra.agent.R;
import com.calvotra.agent.bean.StrivingTalentNBean;

import java.util.List;

/**
 * 抢人才列表适配器
 */
public class StrivingTalentNAdapter extends RecyclerView.Adapter<StrivingTalentNAdapter.Holder> {

    /**
     * Used both to inflate the rows and as the scope of each Glide request.
     */
    private Context context;
    /**
     * Held by reference, not copied, so the row count and contents follow later changes the caller
     * makes to this list once the adapter is notified.
     */
    private List<StrivingTalentNBean.DataDTO.ListDTO> list;

    public StrivingTalentNAdapter(Context context, List<StrivingTalentNBean.DataDTO.ListDTO> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public StrivingTalentNAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the row's XML layout params
        // and leaves attaching to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.striving_talent_item,parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StrivingTalentNAdapter.Holder holder, @SuppressLint("RecyclerView") int position) {
        Glide.with(context).load(list.get(position).getHeadimg()).into(holder.image_title_striving_talent);
        holder.striving_talentn_item_title.setText(list.get(position).getTruename());
        StringBuilder sb = new StringBuilder();

        // Non-empty parts are joined with " | ". For example, sex "男", age "25" and city "北京" give
        // "男 | 25 | 北京", while sex "", age "25" and city "" give "25".
        if(!list.get(position).getSexName().equals("")) {
            sb.append(list.get(position).getSexName());
        }
        if(!list.get(position).getAgeNum().equals("")){
            if(!list.get(position).getSexName().equals("")){
                sb.append(" | ");
                sb.append(list.get(position).getAgeNum());
            }else {
                sb.append(list.get(position).getAgeNum());
            }
        }
        // Whether a separator goes before the city depends on whether the age is empty, not on
        // whether anything was appended before it.
        if(!list.get(position).getCityname().equals("")){
            if(!list.get(position).getAgeNum().equals("")){
                sb.append(" | ");
                sb.append(list.get(position).getCityname());
            }else {
                sb.append(list.get(position).getCityname());
            }
        }
        holder.striving_talentn_item_sex_age_city.setText(sb.toString());
        holder.striving_talentn_item_time.setText(list.get(position).getAddTime());
        // The same add time as the view above, here behind the "时间：" label in the second-row view.
        holder.striving_talentn_item_time_next.setText("时间："+list.get(position).getAddTime());
        holder.striving_talentn_item_job.setText("意向："+list.get(position).getIntendedPost());

        // The listener is replaced on every bind, and the position it reports is the one this row
        // was bound with.
        holder.striving_talentn_item_qiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemClick(position,v);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's views once per inflated row, so binding does no view searches.
     */
    public class Holder extends RecyclerView.ViewHolder{

        //头像
        private final ImageView image_title_striving_talent;
        //标题
        private final TextView striving_talentn_item_title;
        //性别年龄城市
        private final TextView striving_talentn_item_sex_age_city;
        //时间
        private final TextView striving_talentn_item_time;
        //时间(第二行)
        private final TextView striving_talentn_item_time_next;

        private final TextView striving_talentn_item_job;
        //抢按钮
        private final ImageView striving_talentn_item_qiang;


        public Holder(View itemView) {
            super(itemView);

            striving_talentn_item_qiang =  ((ImageView) itemView.findViewById(R.id.striving_talentn_item_qiang));
            //头像
             image_title_striving_talent =((ImageView) itemView.findViewById(R.id.image_title_striving_talent));
            //标题
             striving_talentn_item_title = ((TextView) itemView.findViewById(R.id.striving_talentn_item_title));
            //求职意向
             striving_talentn_item_job = ((TextView) itemView.findViewById(R.id.striving_talentn_item_job));
            //时间
             striving_talentn_item_time =  ((TextView) itemView.findViewById(R.id.striving_talentn_item_time));
            //时间下面的
             striving_talentn_item_time_next =  ((TextView) itemView.findViewById(R.id.striving_talentn_item_time_next));
             //性别年龄 城市
             striving_talentn_item_sex_age_city =((TextView) itemView.findViewById(R.id.striving_talentn_item_sex_age_city));

        }
    }
    /**
     * Set through setOnItemClickListener and null until then.
     */
    private OnItemClickListener mItemClickListener;
    public interface OnItemClickListener {
        /**
         * Receives the bound position and the tapped grab view.
         */
        void onItemClick(int position, View v );
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        this.mItemClickListener = listener;
    }


}
