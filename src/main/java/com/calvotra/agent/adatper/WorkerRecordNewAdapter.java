/*
 * Shows a scrolling list of worker records, one row per item of the list passed to the
 * constructor. onCreateViewHolder inflates the row layout, and the Holder looks up that row's
 * views once. onBindViewHolder then fills those views from the item at the given position: it
 * styles the status badge, builds a sex | age | city summary and shows up to three tags. Each bind
 * also attaches three click handlers, which open the follow-up dialog, open ChooseCompanyActivity
 * with the record id, or dial the record's mobile number. The Activity is used by every step for
 * image loading, inflation, colors and launching screens.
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
import com.calvotra.agent.bean.WorkerRecordNewBean;
import com.calvotra.agent.dialog.WorkerRecordDialog;
import com.calvotra.agent.units.Util;

import java.util.List;

public class WorkerRecordNewAdapter extends RecyclerView.Adapter<WorkerRecordNewAdapter.Holder> {
    /**
     * Every bind step needs this: Glide, inflation, color lookup, the follow-up dialog and
     * startActivity.
     */
    private Activity context ;
    /**
     * The adapter keeps the caller's list itself rather than a copy, so getItemCount and each bind
     * read the list as it is at that moment.
     */
    private List<WorkerRecordNewBean.DataDTOX.ListDTO.DataDTO> list;
    public WorkerRecordNewAdapter(Activity context, List<WorkerRecordNewBean.DataDTOX.ListDTO.DataDTO> list){
        this.context=context ;
        this.list=list ;
    }
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every viewType gets the same layout. attachToRoot is false because RecyclerView attaches
        // the row itself.
        View view= LayoutInflater.from(context).inflate(R.layout.worker_record_item_true,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
            // Holders are recycled, so each bind must rewrite every field; a view left untouched
            // would still show the previous row's data.
            Glide.with(context).load(list.get(position).getHeadimg()).into(holder.image_title_striving_talent_ture);
            holder.striving_talent_item_title.setText(list.get(position).getTruename());
            // Update time and status name are joined with no separator. For example, time T and
            // status 入职 give "T入职".
            holder.striving_talent_item_text_time.setText(list.get(position).getUpdateTime()+list.get(position).getStatusName());
            holder.text_dengji_status.setText(list.get(position).getStatusName());
            holder.striving_talent_item_text_money .setText(list.get(position).getFanfeimoney());

            // Each branch sets both the background and the text color, so a recycled badge never
            // keeps another status's look. Every comparison calls equals on getStatusName(), so a
            // null status throws here.
            if (list.get(position).getStatusName().equals("入职")){
                holder.text_dengji_status.setBackgroundResource(R.drawable.worker_record_title_baoming);
                holder.text_dengji_status.setTextColor(context.getResources().getColor(R.color.baoming_worker));
            }else if (list.get(position).getStatusName().equals("已报名")|| list.get(position).getStatusName().equals("面试通过")) {
                holder.text_dengji_status.setBackgroundResource(R.drawable.worker_record_title_mianshi);
                holder.text_dengji_status.setTextColor(context.getResources().getColor(R.color.mianshi_worker));
            }else if (list.get(position).getStatusName().equals("离职")||list.get(position).getStatusName().equals("入职失败")||list.get(position).getStatusName().equals("取消报名")||list.get(position).getStatusName().equals("面试未通过")||
                    list.get(position).getStatusName().equals("面试未参加")||list.get(position).getStatusName().equals("报名无效")){
                holder.text_dengji_status.setBackgroundResource(R.drawable.worker_record_title_lizhi);
                holder.text_dengji_status.setTextColor(context.getResources().getColor(R.color.lizhi_worker));
            }else {
                // Any status not listed above, including an empty one, gets the same lizhi
                // drawable and color as the third group.
                holder.text_dengji_status.setBackgroundResource(R.drawable.worker_record_title_lizhi);
                holder.text_dengji_status.setTextColor(context.getResources().getColor(R.color.lizhi_worker));
            }

            // The prefix is added by string concatenation, so a null job name would show as
            // "岗位：null".
            holder.worker_record_item_job.setText("岗位："+list.get(position).getZhaopinname());

            // The " | " separator before age and before city is added only when sex_name is
            // non-empty. For example, sex 男, age 25 and city X give "男 | 25 | X", while an empty
            // sex with age 25 and city X gives "25X". All three getters must return non-null,
            // because equals is called on their results.
            StringBuilder stringBuilder=new StringBuilder();
            if (!list.get(position).getSex_name().equals("")){
                stringBuilder.append(list.get(position).getSex_name());
            }
            if (!list.get(position).getAgeNum().equals("")){
                if (!list.get(position).getSex_name().equals("")){
                    stringBuilder.append(" | ");
                    stringBuilder.append(list.get(position).getAgeNum());
                }else {
                    stringBuilder.append(list.get(position).getAgeNum());
                }
            }
            if (!list.get(position).getCity().equals("")){
                if (!list.get(position).getSex_name().equals("")){
                    stringBuilder.append(" | ");
                    stringBuilder.append(list.get(position).getCity());

                }else {
                    stringBuilder.append(list.get(position).getCity());
                }
            }
            holder.sex_age_city_striving_talent.setText(stringBuilder.toString());
            // The tag area is made visible first, because a recycled holder may have been hidden
            // by an earlier row with no tags.
            holder.worker_record_item_layout.setVisibility(View.VISIBLE);
            // The tag count decides how many of the three tag views show. 0 hides the whole tag
            // area, 1 shows the first, 2 the first two, and 3 or more the first three, so tags
            // past the third are never displayed.
            if (list.get(position).getV10GongyouServiceTag().size()==0){
                holder.worker_record_item_layout.setVisibility(View.GONE);
            }else if (list.get(position).getV10GongyouServiceTag().size()==1){
                // A single tag with empty text hides the whole tag area instead of showing a blank
                // badge.
                if (!list.get(position).getV10GongyouServiceTag().get(0).toString().equals("")){
                    holder.text_biaoqian_striving_talent.setText(list.get(position).getV10GongyouServiceTag().get(0).toString());
                    holder.text_biaoqian_striving_talent.setVisibility(View.VISIBLE);
                    holder.text_biaoqian_striving_talent_two.setVisibility(View.GONE);
                    holder.text_biaoqian_striving_talent_three.setVisibility(View.GONE);
                }else {
                    holder.worker_record_item_layout.setVisibility(View.GONE);
                }

            }else if (list.get(position).getV10GongyouServiceTag().size()==2){
                holder.text_biaoqian_striving_talent.setText(list.get(position).getV10GongyouServiceTag().get(0).toString());
                holder.text_biaoqian_striving_talent_two.setText(list.get(position).getV10GongyouServiceTag().get(1).toString());
                holder.text_biaoqian_striving_talent.setVisibility(View.VISIBLE);
                holder.text_biaoqian_striving_talent_two.setVisibility(View.VISIBLE);
                holder.text_biaoqian_striving_talent_three.setVisibility(View.GONE);
            }else if (list.get(position).getV10GongyouServiceTag().size()==3){
                holder.text_biaoqian_striving_talent.setText(list.get(position).getV10GongyouServiceTag().get(0).toString());
                holder.text_biaoqian_striving_talent_two.setText(list.get(position).getV10GongyouServiceTag().get(1).toString());
                holder.text_biaoqian_striving_talent_three.setText(list.get(position).getV10GongyouServiceTag().get(2).toString());
                holder.text_biaoqian_striving_talent.setVisibility(View.VISIBLE);
                holder.text_biaoqian_striving_talent_two.setVisibility(View.VISIBLE);
                holder.text_biaoqian_striving_talent_three.setVisibility(View.VISIBLE);
            }else if (list.get(position).getV10GongyouServiceTag().size()>3){
                holder.text_biaoqian_striving_talent.setText(list.get(position).getV10GongyouServiceTag().get(0).toString());
                holder.text_biaoqian_striving_talent_two.setText(list.get(position).getV10GongyouServiceTag().get(1).toString());
                holder.text_biaoqian_striving_talent_three.setText(list.get(position).getV10GongyouServiceTag().get(2).toString());
                holder.text_biaoqian_striving_talent.setVisibility(View.VISIBLE);
                holder.text_biaoqian_striving_talent_two.setVisibility(View.VISIBLE);
                holder.text_biaoqian_striving_talent_three.setVisibility(View.VISIBLE);
            }
            // Listeners are set again on every bind so a recycled row acts on its current record.
            // Each one uses the position passed to this bind.
            holder.text_genjin_striving_talent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//跟进情况
                    // The dialog receives this adapter along with the context and the record id,
                    // so it holds a reference back to the list.
                    new WorkerRecordDialog(context, list.get(position).getId(),WorkerRecordNewAdapter.this).show();

                }
            });
            holder.text_baoming_striving_talent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//报名
                    Intent intent_company=new Intent(context, ChooseCompanyActivity.class);
                    // intValue() converts the id, so it is stored as an int extra under the key
                    // "id" and must be read as an int.
                    intent_company.putExtra("id",list.get(position).getId().intValue());
                    context.startActivity(intent_company);

                }
            });
        holder.text_bohao_striving_talent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//拨号
                // The mobile string and the Activity are passed to Util.callmobile unchanged.
                Util.callmobile(list.get(position).getMobile(),context);

            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count is the list's current size; a null list would throw here.
        return list.size();
    }

    /**
     * The views are found once when the row is created, so binding does not search the view tree
     * again.
     */
    public class Holder extends RecyclerView.ViewHolder{
        private  ImageView image_title_striving_talent_ture; //头像
        private TextView  striving_talent_item_title;//姓名
        private TextView  striving_talent_item_text_time;//跟进
        private  TextView text_biaoqian_striving_talent;//标签1
        private  TextView text_biaoqian_striving_talent_two;//标签2
        private  TextView text_biaoqian_striving_talent_three;//标签3
        private TextView  text_genjin_striving_talent;//跟进情况
        private TextView text_dengji_status;//登记状态
        private  TextView text_baoming_striving_talent;//报名
        private TextView  text_bohao_striving_talent ;//拨号
        private TextView sex_age_city_striving_talent;//性别、年龄、城市
        private TextView  worker_record_item_job;//岗位
        private TextView striving_talent_item_text_money;//报名得返费金额
        /**
         * onBindViewHolder shows or hides this tag area as a whole, depending on the tag list.
         */
        private LinearLayout worker_record_item_layout;
        public Holder(View view){
            super(view);
            image_title_striving_talent_ture= view.findViewById(R.id.image_title_striving_talent_ture);
            striving_talent_item_title= view.findViewById(R.id.striving_talent_item_title);
            striving_talent_item_text_time= view.findViewById(R.id.striving_talent_item_text_time);
            text_biaoqian_striving_talent= view.findViewById(R.id.text_biaoqian_striving_talent);
            text_biaoqian_striving_talent_two= view.findViewById(R.id.text_biaoqian_striving_talent_two);
            text_biaoqian_striving_talent_three= view.findViewById(R.id.text_biaoqian_striving_talent_three);
            text_genjin_striving_talent= view.findViewById(R.id.text_genjin_striving_talent);
            text_dengji_status= view.findViewById(R.id.text_dengji_status);
            text_baoming_striving_talent= view.findViewById(R.id.text_baoming_striving_talent);
            text_bohao_striving_talent= view.findViewById(R.id.text_bohao_striving_talent);
            sex_age_city_striving_talent= view.findViewById(R.id.sex_age_city_striving_talent);
            worker_record_item_job= view.findViewById(R.id.worker_record_item_job);
            striving_talent_item_text_money= view.findViewById(R.id.striving_talent_item_text_money);
            worker_record_item_layout= view.findViewById(R.id.worker_record_item_layout);
        }
    }

}
