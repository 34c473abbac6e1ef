/*
 * Shows a list of rated entries in a RecyclerView. Each row gets an avatar, a nickname, a time, a
 * related title, the text, a read-only star rating and a switch that reflects the item's state.
 * Rows come from the list passed to the constructor, which the adapter reads but never changes. A
 * tap on a row's switch is handed, with the row position, to the callback registered through
 * commonCountryLicket, so that callback must be set before any switch can be tapped.
 */
package com.calvotra.agent.adatper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calvotra.agent.R;
import com.calvotra.agent.bean.OnlinevaluationBean;
import com.calvotra.agent.view.CircleImageView;

import java.util.List;

public class OnLinevaluationAdapter extends RecyclerView.Adapter<OnLinevaluationAdapter.Holder> {

    private Context context;
    private List<OnlinevaluationBean.ParamBean.ListBean> list;
    /**
     * Callback for switch taps. It is typed as MedalVisibleAdapter.OnItemClick, not as this
     * class's own OnItemClick, and only commonCountryLicket assigns it.
     */
    private MedalVisibleAdapter.OnItemClick mItemClick;


    public OnLinevaluationAdapter(Context context, List<OnlinevaluationBean.ParamBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View inflate = View.inflate(context, R.layout.onlinevaluation_item, null);
        Holder holder = new Holder(inflate);



        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        holder.name_time_ping.setText(list.get(position).getCreate_time());
        holder.name_title_ping.setText(list.get(position).getNick_name());
        holder.name_mendianid_ping.setText(list.get(position).getZhaopin_title());
        holder.name_ping_nei.setText(list.get(position).getContent());
        holder.name_more_xing.setRating(list.get(position).getGrade());
        // Disabling the bar and making it non-focusable keeps the rating display-only, so the user
        // cannot drag the stars away from getGrade().
        holder.name_more_xing.setEnabled(false);
        holder.name_more_xing.setFocusable(false);


        Glide.with(context).load(list.get(position).getHeadimgurl()).into(holder.image_title_ping);


        // Both branches set the checked state because holders are recycled. Without the else
        // branch, a row could keep the switch turned on from an earlier row.
        if (list.get(position).getState() == 1) {
            holder.aSwitch.setChecked(true);
        }else {
            holder.aSwitch.setChecked(false);
        }


        holder.aSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter does not change the item's state itself. The switch is derived again
                // from getState() only on the next bind.
                mItemClick.setOnItemClick(view,position);
            }
        });


    }





    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Holder extends RecyclerView.ViewHolder {


        private final Switch aSwitch;
        private final CircleImageView image_title_ping;
        private final TextView name_title_ping;
        private final TextView name_ping_nei;
        private final TextView name_time_ping;
        private final TextView name_mendianid_ping;
        private RatingBar name_more_xing;

        public Holder(@NonNull View itemView) {
            super(itemView);


            image_title_ping = itemView.findViewById(R.id.image_title_ping);
            name_title_ping = itemView.findViewById(R.id.name_title_ping);
            name_ping_nei = itemView.findViewById(R.id.name_ping_nei);
            name_time_ping = itemView.findViewById(R.id.name_time_ping);
            name_mendianid_ping = itemView.findViewById(R.id.name_mendianid_ping);
            name_more_xing = itemView.findViewById(R.id.name_more_xing);
            aSwitch = itemView.findViewById(R.id.switch_ping);




        }
    }

    public interface OnItemClick{
        void setOnItemClick(View view,int position);

    }

    /**
     * Registers the switch-tap callback. A later call replaces the earlier one.
     */
    public void commonCountryLicket(MedalVisibleAdapter.OnItemClick itemClick){
        this.mItemClick = itemClick;
    }


}
