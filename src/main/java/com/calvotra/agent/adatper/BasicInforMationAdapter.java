/*
 * RecyclerView adapter showing one followuplog_item row per FollowUpLogBean entry. Each row shows
 * the creation time, phone-connected value, next date, intention and service mentor name. Holder
 * looks up the five TextViews once per row view, and onBindViewHolder copies the entry's values
 * into them by position.
 */
package com.calvotra.agent.adatper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvotra.agent.R;
import com.calvotra.agent.bean.FollowUpLogBean;

import java.util.List;

public class BasicInforMationAdapter extends RecyclerView.Adapter<BasicInforMationAdapter.Holder> {

    private Context context;
    private List<FollowUpLogBean.DataDTOX.DataDTO> list;

    public BasicInforMationAdapter(Context context, List<FollowUpLogBean.DataDTOX.DataDTO> dataDTOList){
        this.context = context;
        this.list = dataDTOList;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the item take its layout params from
        // the RecyclerView, which then adds the view itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.followuplog_item, parent, false);
        return new Holder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Each text comes from the entry at position: mobeli takes getV12PhoneConnected, xiacitime
        // takes getV11NextDate and yixiangdu takes getV11Intention.
        holder.followup_log_title_time.setText(list.get(position).getCreateTime());
        holder.followup_log_title_mobeli.setText(list.get(position).getV12PhoneConnected());
        holder.followup_log_title_xiacitime.setText(list.get(position).getV11NextDate());
        holder.followup_log_title_yixiangdu.setText(list.get(position).getV11Intention());
        holder.followup_log_title_people.setText(list.get(position).getServiceMentorName());
    }

    @Override
    public int getItemCount() {
        // The row count follows the list reference stored by the constructor and is read again on
        // each call.
        return list.size();
    }


    /**
     * Keeps the TextView references so binding does not search the view tree each time.
     */
    public class Holder extends RecyclerView.ViewHolder {

        private TextView followup_log_title_time;
        private TextView followup_log_title_mobeli;
        private TextView followup_log_title_yixiangdu;
        private TextView followup_log_title_xiacitime;
        private TextView followup_log_title_people;

        public Holder(@NonNull View itemView) {
            super(itemView);
            followup_log_title_time = itemView.findViewById(R.id.followup_log_title_time);
            followup_log_title_mobeli = itemView.findViewById(R.id.followup_log_title_mobeli);
            followup_log_title_yixiangdu =  itemView.findViewById(R.id.followup_log_title_yixiangdu);
            followup_log_title_xiacitime = itemView.findViewById(R.id.followup_log_title_xiacitime);
            followup_log_title_people = itemView.findViewById(R.id.followup_log_title_people);
        }
    }
}
