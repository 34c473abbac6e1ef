/*
 * Shows a list of worker records in a RecyclerView, one worker_personnel_item_true row each.
 * onBindViewHolder fills the name, the update time with the status, a status badge, the avatar,
 * the intended post, a sex/age/city line and up to three tag labels, then attaches four click
 * handlers. The row area opens BasicInformationActivity. The follow-up and sign-up labels first
 * save the worker id in SpUtils under "id_getv1cusers", then open FollowUpActivity or
 * ChooseCompanyActivity. The dial label passes the mobile number to Util.callmobile. Each handler
 * reads the list at the position captured when the row was bound.
 */
package com.calvotra.agent.adatper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calvotra.agent.R;
import com.calvotra.agent.activity.BasicInformationActivity;
import com.calvotra.agent.activity.ChooseCompanyActivity;
import com.calvotra.agent.activity.FollowUpActivity;
import com.calvotra.agent.bean.WorkerPersonnelBean;
import com.calvotra.agent.units.SpUtils;
import com.calvotra.agent.units.Util;

import java.util.List;

/**
 * 我的工友 管理的人员
 */
public class WorkerPersonnelAdapter extends RecyclerView.Adapter<WorkerPersonnelAdapter.Holder> {

    /**
     * An Activity, so the click handlers can call startActivity on it directly without adding a
     * new-task flag to their intents.
     */
    private Activity context;
    /**
     * Held by reference. The click handlers read ids, names and numbers from it at tap time, not
     * at bind time.
     */
    private List<WorkerPersonnelBean.DataDTOX.ListDTO.DataDTO> list;

    public WorkerPersonnelAdapter( Activity context, List<WorkerPersonnelBean.DataDTOX.ListDTO.DataDTO> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public WorkerPersonnelAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the row keeps its XML layout
        // params and RecyclerView does the attaching.
        View view = LayoutInflater.from(context).inflate(R.layout.worker_personnel_item_true, parent, false);

        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WorkerPersonnelAdapter.Holder holder, @SuppressLint("RecyclerView") int position) {
        holder.striving_talent_item_title.setText(list.get(position).getTruename());
         //时间状态
        holder.striving_talent_item_text_time.setText(list.get(position).getUpdateTime()+ list.get(position).getStatusName());
        // An empty status name hides the badge. Otherwise the badge repeats the status name that
        // is also appended to the time text.
        if(list.get(position).getStatusName().equals("")) {
            holder.text_dengji_status.setVisibility(View.GONE);
        }else {
            holder.text_dengji_status.setVisibility(View.VISIBLE);
            holder.text_dengji_status.setText(list.get(position).getStatusName());
        }
        //头像
        Glide.with(context).load(list.get(position).getHeadimg()).into(holder.image_title_striving_talent_ture);
        //职业意向
        if(list.get(position).getIntendedPost() != null){
            // The intended-post row is hidden only for a null post; an empty string still shows it
            // with just the "意向：" prefix.
            holder.striving_talentn_item_job.setText("意向："+list.get(position).getIntendedPost());
            holder.worker_personnel_item.setVisibility(View.VISIBLE);
        }else {
            holder.worker_personnel_item.setVisibility(View.GONE);
        }

        //性别 年龄 城市 数据填充
        if (list != null && position >= 0 && position < list.size()) {
            // Read once into a local, so the checks below all use the same element.
            WorkerPersonnelBean.DataDTOX.ListDTO.DataDTO userProfileData = list.get(position);

            StringBuilder userProfileBuilder = new StringBuilder();

            // Each non-null, non-empty part is appended, with " | " placed before the age and
            // before the city whether or not the sex was appended. For example, sex "男", age "30"
            // and city "深圳" give "男 | 30 | 深圳".
            if (userProfileData.getV7SexName() != null && !userProfileData.getV7SexName().isEmpty()) {
                userProfileBuilder.append(userProfileData.getV7SexName());
            }
            if (userProfileData.getV7AgeNum() != null && !userProfileData.getV7AgeNum().isEmpty()) {
                userProfileBuilder.append(" | ").append(userProfileData.getV7AgeNum());
            }
            if (userProfileData.getCity() != null && !userProfileData.getCity().isEmpty()) {
                userProfileBuilder.append(" | ").append(userProfileData.getCity());
            }
            holder.sex_age_city_striving_talent.setText(userProfileBuilder.toString());

        }

        //动态添加标签
        holder.worker_personnel_item_biaoqian.setVisibility(View.VISIBLE);
        // The tag container is made visible just before this, so a row recycled from one with no
        // tags shows again; a count of 0 hides it.
        if(list.get(position).getV10GongyouServiceTag().size() == 0) {
            holder.worker_personnel_item_biaoqian.setVisibility(View.GONE);
        }else if(list.get(position).getV10GongyouServiceTag().size() == 1){
            // With a single tag, an empty string hides the whole container instead of showing an
            // empty label. The two-tag and three-tag branches show their labels without this
            // check.
            if(!list.get(position).getV10GongyouServiceTag().get(0).toString().equals("")){
                holder.text_biaoqian_striving_talent.setText(list.get(position).getV10GongyouServiceTag().get(0).toString());
                holder.text_biaoqian_striving_talent.setVisibility(View.VISIBLE);
                holder.text_biaoqian_striving_talent_two.setVisibility(View.GONE);
                holder.text_biaoqian_striving_talent_three.setVisibility(View.GONE);
            }else {
                holder.worker_personnel_item_biaoqian.setVisibility(View.GONE);
            }
        }else if(list.get(position).getV10GongyouServiceTag().size() == 2){
            // Two tags fill the first two labels and hide the third, which a recycled three-tag
            // row may have left visible.
            holder.text_biaoqian_striving_talent.setText(list.get(position).getV10GongyouServiceTag().get(0).toString());
            holder.text_biaoqian_striving_talent_two.setText(list.get(position).getV10GongyouServiceTag().get(1).toString());
            holder.text_biaoqian_striving_talent.setVisibility(View.VISIBLE);
            holder.text_biaoqian_striving_talent_two.setVisibility(View.VISIBLE);
            holder.text_biaoqian_striving_talent_three.setVisibility(View.GONE);
        }else if(list.get(position).getV10GongyouServiceTag().size() == 3){
            holder.text_biaoqian_striving_talent.setText(list.get(position).getV10GongyouServiceTag().get(0).toString());
            holder.text_biaoqian_striving_talent_two.setText(list.get(position).getV10GongyouServiceTag().get(1).toString());
            holder.text_biaoqian_striving_talent_three.setText(list.get(position).getV10GongyouServiceTag().get(2).toString());
            holder.text_biaoqian_striving_talent.setVisibility(View.VISIBLE);
            holder.text_biaoqian_striving_talent_two.setVisibility(View.VISIBLE);
            holder.text_biaoqian_striving_talent_three.setVisibility(View.VISIBLE);
        }else if(list.get(position).getV10GongyouServiceTag().size() > 3){
            // More than three tags show the first three only; five tags, for example, show those
            // at indexes 0, 1 and 2.
            holder.text_biaoqian_striving_talent.setText(list.get(position).getV10GongyouServiceTag().get(0).toString());
            holder.text_biaoqian_striving_talent_two.setText(list.get(position).getV10GongyouServiceTag().get(1).toString());
            holder.text_biaoqian_striving_talent_three.setText(list.get(position).getV10GongyouServiceTag().get(2).toString());
            holder.text_biaoqian_striving_talent.setVisibility(View.VISIBLE);
            holder.text_biaoqian_striving_talent_two.setVisibility(View.VISIBLE);
            holder.text_biaoqian_striving_talent_three.setVisibility(View.VISIBLE);
        }

        // Listeners are set anew on each bind, replacing the ones tied to the row's previous
        // position.
        holder.woker_personnel_updata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BasicInformationActivity.class);
                // getId() is passed as returned here, while the handlers below pass
                // getId().intValue() as an int, so a receiver must read each extra with the type
                // its sender used.
                intent.putExtra("base_gongyou_userid",list.get(position).getId());
                context.startActivity(intent);
            }
        });


        holder.text_genjin_striving_talent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is both stored in SpUtils under "id_getv1cusers" and sent as the
                // "gongyouuser_id" extra.
                SpUtils.getInstance(context).setInt("id_getv1cusers",list.get(position).getId().intValue());
                Intent intentFollow = new Intent(context, FollowUpActivity.class);
                intentFollow.putExtra("gongyouuser_id",list.get(position).getId().intValue());
                intentFollow.putExtra("job_name",list.get(position).getTruename());
                // Sends the add time, which differs from the update time shown in the row.
                intentFollow.putExtra("add_time",list.get(position).getAddTime());
                context.startActivity(intentFollow);
            }
        });

        holder.text_baoming_striving_talent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same SpUtils write as in the follow-up handler, with the id then sent to
                // ChooseCompanyActivity under the key "id".
                SpUtils.getInstance(context).setInt("id_getv1cusers",list.get(position).getId().intValue());
                Intent intentEnrollm = new Intent(context, ChooseCompanyActivity.class);
                intentEnrollm.putExtra("id",list.get(position).getId().intValue());
                context.startActivity(intentEnrollm);
            }
        });

        holder.text_bohao_striving_talent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read from the list when tapped and handed to Util.callmobile
                // together with the activity.
                Util.callmobile(list.get(position).getMobile(),context);
            }
        });

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's views, looked up once per inflated row.
     */
    public class Holder extends RecyclerView.ViewHolder{

        private RelativeLayout woker_personnel_updata;
        private ImageView image_title_striving_talent_ture;
        private  TextView striving_talent_item_title;
        private TextView striving_talent_item_text_time;
        private  TextView  text_biaoqian_striving_talent;
        private TextView text_biaoqian_striving_talent_two;
        private TextView text_biaoqian_striving_talent_three;
        private TextView text_genjin_striving_talent;
        private TextView text_dengji_status;
        private TextView text_baoming_striving_talent;
        private TextView text_bohao_striving_talent;
        //性别年龄城市
        private TextView sex_age_city_striving_talent;
        //意向
        private TextView striving_talentn_item_job;
        /**
         * Wraps the intended-post text and is hidden as a whole when the post is null.
         */
        private RelativeLayout worker_personnel_item;
        /**
         * Contains the three tag labels and is hidden when there is no tag to show.
         */
        private LinearLayout worker_personnel_item_biaoqian;
        public Holder(@NonNull View itemView) {
            super(itemView);
            woker_personnel_updata = ((RelativeLayout) itemView.findViewById(R.id.woker_personnel_updata));
            image_title_striving_talent_ture =((ImageView)itemView.findViewById(R.id.image_title_striving_talent_ture));
            striving_talent_item_title =((TextView)itemView.findViewById(R.id.striving_talent_item_title));
            striving_talent_item_text_time =((TextView)itemView.findViewById(R.id.striving_talent_item_text_time));
             text_biaoqian_striving_talent =((TextView)itemView.findViewById(R.id.text_biaoqian_striving_talent));
             text_biaoqian_striving_talent_two =((TextView)itemView.findViewById(R.id.text_biaoqian_striving_talent_two));
             text_biaoqian_striving_talent_three =((TextView)itemView.findViewById(R.id.text_biaoqian_striving_talent_three));
             text_genjin_striving_talent =((TextView)itemView.findViewById(R.id.text_genjin_striving_talent));
            text_dengji_status =((TextView)itemView.findViewById(R.id.text_dengji_status));
            text_baoming_striving_talent =((TextView)itemView.findViewById(R.id.text_baoming_striving_talent));
            text_bohao_striving_talent =((TextView)itemView.findViewById(R.id.text_bohao_striving_talent));
            sex_age_city_striving_talent =((TextView)itemView.findViewById(R.id.sex_age_city_striving_talent));
            striving_talentn_item_job =(TextView)itemView.findViewById(R.id.striving_talentn_item_job);
            worker_personnel_item = (RelativeLayout)itemView.findViewById(R.id.worker_personnel_item);
            worker_personnel_item_biaoqian = (LinearLayout)itemView.findViewById(R.id.worker_personnel_item_biaoqian);
        }
    }
}
