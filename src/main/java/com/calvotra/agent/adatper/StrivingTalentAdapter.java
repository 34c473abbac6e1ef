/*
 * Shows candidate profiles in a RecyclerView, one striving_talent_item_true row each.
 * onCreateViewHolder inflates a row and Holder looks up its views once. onBindViewHolder fills
 * avatar, name, update time, intended post, a sex/age/city line and up to three service tags, then
 * attaches follow-up, sign-up and call listeners. The adapter keeps the caller's list by reference
 * and reads its size on every count, so changes to that list appear once the adapter is notified.
 */
package com.calvotra.agent.adatper;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calvotra.agent.R;
import com.calvotra.agent.activity.ChooseCompanyActivity;
import com.calvotra.agent.activity.FollowUpActivity;
import com.calvotra.agent.bean.StrivingTalentBean;
import com.calvotra.agent.units.SpUtils;
import com.calvotra.agent.units.Util;

import java.util.List;

public class StrivingTalentAdapter extends RecyclerView.Adapter<StrivingTalentAdapter.Holder> {
    private Activity context;
    /**
     * The caller's own list, not a copy; getItemCount and every bind read it directly.
     */
    private List<StrivingTalentBean.DataDTOX.ListDTO.DataDTO> list;

    public StrivingTalentAdapter(Activity context, List<StrivingTalentBean.DataDTOX.ListDTO.DataDTO> list){
        this.context=context;
        this.list=list;
    }
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView attaches the row itself while the parent still
        // supplies its layout params.
        View view= LayoutInflater.from(context).inflate(R.layout.striving_talent_item_true,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Glide loads the avatar URL into this row's image view without blocking the bind.
        Glide.with(context).load(list.get(position).getHeadimg()).into(holder.image_title_striving_talent_ture);
        holder.striving_talent_item_title.setText(list.get(position).getTruename());
        holder.striving_talent_item_text_time.setText(list.get(position).getUpdateTime());
        // The null check is on the delivery position but the text shows the intended post. The
        // true branch makes the views visible again, so a recycled row shows them.
        if(list.get(position).getV12DeliveryPosition()!=null){
            holder.striving_talentn_item_job.setText("意向："+list.get(position).getIntendedPost());
            holder.image_job.setVisibility(View.VISIBLE);
            holder.striving_talentn_item_job.setVisibility(View.VISIBLE);
        }else{
            holder.image_job.setVisibility(View.GONE);
            holder.striving_talentn_item_job.setVisibility(View.GONE);
        }
        // Joins non-empty sex, age and city with " | ": sex "男", age "30" and city "广州" give "男 |
        // 30 | 广州", and empty sex gives "30 | 广州". All three values are compared with equals, so
        // each must be non-null.
        StringBuilder builder = new StringBuilder();
        if (!list.get(position).getV7SexName().equals("")){
            builder.append(list.get(position).getV7SexName());
        }
        if (!list.get(position).getV7AgeNum().equals("")){
            if (!list.get(position).getV7SexName().equals("")){
                builder.append(" | ");
                builder.append(list.get(position).getV7AgeNum());
            }else builder.append(list.get(position).getV7AgeNum());
        }
        if (!list.get(position).getCity().equals("")){
            if (!list.get(position).getV7AgeNum().equals("")){
                builder.append(" | ");
                builder.append(list.get(position).getCity());
            }else builder.append(list.get(position).getCity());
        }
        holder.sex_age_city_striving_talent.setText(builder.toString());
        // The container is shown first; the empty cases below hide it again.
        holder.striving_talent_item_biaoqian.setVisibility(View.VISIBLE);
        // The tag list must be non-null because size() is called on it. One tag hides the
        // container when that tag's text is empty. Two tags hide the third view, and more than
        // three tags show only the first three. Each tag is shown through toString.
        if(list.get(position).getV10_gongyou_service_tag().size() == 0){
            holder.striving_talent_item_biaoqian.setVisibility(View.GONE);
        }else if(list.get(position).getV10_gongyou_service_tag().size() == 1){
            if(!list.get(position).getV10_gongyou_service_tag().get(0).toString().equals("")) {
                holder.striving_talent_item_biaoqian.setVisibility(View.VISIBLE);
                holder.text_biaoqian_striving_talent.setText(list.get(position).getV10_gongyou_service_tag().get(0).toString());
                holder.text_biaoqian_striving_talent.setVisibility(View.VISIBLE);
                holder.text_biaoqian_striving_talent_two.setVisibility(View.GONE);
                holder.text_biaoqian_striving_talent_three.setVisibility(View.GONE);
            }else{
                holder.striving_talent_item_biaoqian.setVisibility(View.GONE);
            }
        }else if(list.get(position).getV10_gongyou_service_tag().size() == 2){
            holder.text_biaoqian_striving_talent.setText(list.get(position).getV10_gongyou_service_tag().get(0).toString());
            holder.text_biaoqian_striving_talent_two.setText(list.get(position).getV10_gongyou_service_tag().get(1).toString());
            holder.text_biaoqian_striving_talent.setVisibility(View.VISIBLE);
            holder.text_biaoqian_striving_talent_two.setVisibility(View.VISIBLE);
            holder.text_biaoqian_striving_talent_three.setVisibility(View.GONE);
        }else if(list.get(position).getV10_gongyou_service_tag().size() == 3){
            holder.text_biaoqian_striving_talent.setText(list.get(position).getV10_gongyou_service_tag().get(0).toString());
            holder.text_biaoqian_striving_talent_two.setText(list.get(position).getV10_gongyou_service_tag().get(1).toString());
            holder.text_biaoqian_striving_talent_three.setText(list.get(position).getV10_gongyou_service_tag().get(2).toString());
            holder.text_biaoqian_striving_talent.setVisibility(View.VISIBLE);
            holder.text_biaoqian_striving_talent_two.setVisibility(View.VISIBLE);
            holder.text_biaoqian_striving_talent_three.setVisibility(View.VISIBLE);
        }else if(list.get(position).getV10_gongyou_service_tag().size() > 3){
            holder.text_biaoqian_striving_talent.setText(list.get(position).getV10_gongyou_service_tag().get(0).toString());
            holder.text_biaoqian_striving_talent_two.setText(list.get(position).getV10_gongyou_service_tag().get(1).toString());
            holder.text_biaoqian_striving_talent_three.setText(list.get(position).getV10_gongyou_service_tag().get(2).toString());
            holder.text_biaoqian_striving_talent.setVisibility(View.VISIBLE);
            holder.text_biaoqian_striving_talent_two.setVisibility(View.VISIBLE);
            holder.text_biaoqian_striving_talent_three.setVisibility(View.VISIBLE);
        }

        // All three listeners are set again on every bind, so a recycled row's buttons act on its
        // current position rather than the one it was first bound to.
        holder.text_genjin_striving_talent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, FollowUpActivity.class);
                // The id string is parsed to int for FollowUpActivity, so a non-numeric id throws
                // NumberFormatException on tap. The name and add time go along as extras.
                intent.putExtra("gongyouuser_id",Integer.parseInt(list.get(position).getId()));
                intent.putExtra("job_name",list.get(position).getTruename());
                intent.putExtra("add_time",list.get(position).getAddTime());
                context.startActivity(intent);
            }
        });

        holder.text_baoming_striving_talent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name and mobile are saved in SpUtils under truename_follow and mobile_follow
                // before ChooseCompanyActivity starts. Here the id is passed as the raw string,
                // unlike the int sent to FollowUpActivity.
                SpUtils.getInstance(context).setString("truename_follow", list.get(position).getTruename());
                SpUtils.getInstance(context).setString("mobile_follow",list.get(position).getMobile());
                Intent intent=new Intent(context, ChooseCompanyActivity.class);
                intent.putExtra("id", list.get(position).getId());
                context.startActivity(intent);
            }
        });
        holder.text_bohao_striving_talent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the row's mobile number and this activity to Util.callmobile.
                Util.callmobile(list.get(position).getMobile(),context);
            }
        });


    }

    @Override
    public int getItemCount() {
        // Row count is the live size of the shared list.
        return list.size();
    }

    /**
     * Caches each row's views once, so binding does not search the view tree again. The fields
     * keep their layout id names.
     */
    public class Holder extends RecyclerView.ViewHolder {
        private ImageView image_title_striving_talent_ture;
        private TextView striving_talent_item_title;
        private TextView striving_talent_item_text_time;
        private TextView text_biaoqian_striving_talent;
        private TextView text_biaoqian_striving_talent_two;
        private TextView text_biaoqian_striving_talent_three;
        private TextView text_genjin_striving_talent;
        private LinearLayout striving_talent_item_biaoqian;
        private TextView text_baoming_striving_talent;
        private TextView text_bohao_striving_talent;
        private TextView sex_age_city_striving_talent;
        private TextView striving_talentn_item_job;
        private ImageView image_job;
        public Holder(View itemView) {
            super(itemView);
            image_title_striving_talent_ture=itemView.findViewById(R.id.image_title_striving_talent_ture);
            striving_talent_item_title=itemView.findViewById(R.id.striving_talent_item_title);
            striving_talent_item_text_time=itemView.findViewById(R.id.striving_talent_item_text_time);
            text_biaoqian_striving_talent=itemView.findViewById(R.id.text_biaoqian_striving_talent);
            text_biaoqian_striving_talent_two=itemView.findViewById(R.id.text_biaoqian_striving_talent_two);
            text_biaoqian_striving_talent_three=itemView.findViewById(R.id.text_biaoqian_striving_talent_three);
            text_genjin_striving_talent=itemView.findViewById(R.id.text_genjin_striving_talent);
            striving_talent_item_biaoqian=itemView.findViewById(R.id.striving_talent_item_biaoqian);
            text_baoming_striving_talent=itemView.findViewById(R.id.text_baoming_striving_talent);
            text_bohao_striving_talent=itemView.findViewById(R.id.text_bohao_striving_talent);
            sex_age_city_striving_talent=itemView.findViewById(R.id.sex_age_city_striving_talent);
            striving_talentn_item_job=itemView.findViewById(R.id.striving_talentn_item_job);
            image_job=itemView.findViewById(R.id.image_job);
        }
    }
}
