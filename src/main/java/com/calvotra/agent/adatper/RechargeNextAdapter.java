/*
 * Lists recharge records. Each row shows three labelled lines built from one entry of the given
 * list: the amount, the 职小金 received in exchange, and the time. The adapter only displays data,
 * and rows have no click handling.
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
import com.calvotra.agent.bean.RechargeNextBean;

import java.util.List;

public class RechargeNextAdapter extends RecyclerView.Adapter<RechargeNextAdapter.Holder> {



    private Context context;
    private List<RechargeNextBean.DataDTOX.DataDTO> list;

    public RechargeNextAdapter(Context context, List<RechargeNextBean.DataDTOX.DataDTO> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The item is inflated against the parent without attaching, so its root keeps the layout
        // params from the XML.
        View inflate = LayoutInflater.from(context).inflate(R.layout.recharge_next_item, parent, false);
        RechargeNextAdapter.Holder holder = new RechargeNextAdapter.Holder(inflate);



        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        // Each label is fixed text joined to the raw getter value with no formatting; for example,
        // a money value of 100 gives "充值金额:100".
        holder.recharge_next_item_money.setText("充值金额:"+list.get(position).getMoney());
        holder.recharge_next_item_zhixiaojin.setText("兑换职小金:"+list.get(position).getZhixiaojin());
        holder.recharge_next_item_time.setText("充值时间:"+list.get(position).getAddTime());

    }

    @Override
    public int getItemCount() {
        // The count follows the list given to the constructor. If that list changes later, the
        // caller must notify the adapter.
        return list.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        private TextView recharge_next_item_money;
        private TextView recharge_next_item_zhixiaojin;
        private TextView recharge_next_item_time;



        public Holder(@NonNull View itemView) {
            super(itemView);


            recharge_next_item_time = itemView.findViewById(R.id.recharge_next_item_time);
            recharge_next_item_money = itemView.findViewById(R.id.recharge_next_item_money);
            recharge_next_item_zhixiaojin = itemView.findViewById(R.id.recharge_next_item_zhixiaojin);





        }
    }
}
