/*
 * Lists medal items with name, description, icon, an on/off switch and an obtained or not-obtained
 * badge, all driven by each item's state value. Tapping the switch does not change any data here;
 * it only passes the view and row position to the callback registered through commonCountryLicket.
 */
package com.calvotra.agent.adatper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calvotra.agent.R;
import com.calvotra.agent.bean.MedalVisibleBean;

import java.util.List;

public class MedalVisibleAdapter extends RecyclerView.Adapter<MedalVisibleAdapter.Holder> {

    private Context context;
    private List<MedalVisibleBean.ParamBean> list;

    public MedalVisibleAdapter(Context context,List<MedalVisibleBean.ParamBean> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the item root's layout params are not resolved
        // against the RecyclerView.
        View v = View.inflate(context, R.layout.medalvisible_item, null);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.country_name.setText(list.get(position).getName());
        holder.medalvisible_message.setText(list.get(position).getDesc());

        // Only state 1 checks the switch; 2 and every other value uncheck it.
        if(list.get(position).getState() == 1){
            holder.aSwitch.setChecked(true);
        }else{
            holder.aSwitch.setChecked(false);
        }

        // Only states 1 and 2 update the badge, so any other state keeps whatever a recycled
        // holder showed last. State 2 restores the text color captured when the holder was
        // created.
        if(list.get(position).getState() ==1){
            holder.country_num.setText("已获得");
            holder.country_num.setBackgroundResource(R.drawable.medalvisible);
            holder.linearlayout_jinpai.setVisibility(View.VISIBLE);
        }else if (list.get(position).getState() == 2){
            holder.country_num.setText("未获得");
            holder.country_num.setTextColor(holder.defaultNumColors);
            holder.country_num.setBackgroundResource(R.drawable.medalgone);
            holder.linearlayout_jinpai.setVisibility(View.INVISIBLE);
        }

        Glide.with(context).load(list.get(position).getIcon()).into(holder.image_one);

        //实现一个开关监听点击事件
        holder.aSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //触发关于勋章上下架
                mItemClick.setOnItemClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private OnItemClick mItemClick;

    //回调接口
    public interface OnItemClick{
        public void setOnItemClick(View v,int p);
    }

    public void commonCountryLicket(OnItemClick itemClick){
        this.mItemClick = itemClick;
    }

    public class Holder extends RecyclerView.ViewHolder {

        private final Switch aSwitch;
        private  ImageView image_one;
        //金牌
        private final LinearLayout linearlayout_jinpai;
        private  TextView country_name,country_num;
        private final TextView medalvisible_message;
        /**
         * Captured once from the freshly inflated layout so that a state-2 bind can restore the
         * original color.
         */
        private final ColorStateList defaultNumColors;

        public Holder(View itemView) {
            super(itemView);

            image_one = itemView.findViewById(R.id.image_one);
            //金牌
            linearlayout_jinpai = itemView.findViewById(R.id.linearlayout_jinpai);
            country_name = itemView.findViewById(R.id.text_one_jinpai);
            country_num = itemView.findViewById(R.id.text_jinpai_old);
            defaultNumColors = country_num.getTextColors();
            //开关
            aSwitch = itemView.findViewById(R.id.switch_jinpai);

            medalvisible_message = itemView.findViewById(R.id.medalvisible_message);

        }
    }
}
