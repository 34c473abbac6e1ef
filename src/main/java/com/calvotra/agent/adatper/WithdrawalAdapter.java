/*
 * Lists withdrawal requests in a RecyclerView using withdrawal_money_item rows. Each bind writes
 * the request time and the amount, shows the arrival time only for status 2, and maps statuses 1,
 * 2 and 3 to a label and colour.
 */
package com.calvotra.agent.adatper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvotra.agent.R;
import com.calvotra.agent.bean.WithdrawalBean;

import java.util.List;

/**
 * 提现适配器
 */
public class WithdrawalAdapter extends RecyclerView.Adapter<WithdrawalAdapter.Holder> {

    /**
     * Held by reference, and its current size is the item count.
     */
    private List<WithdrawalBean.DataDTOX.DataDTO> list;
    private Context context;

    public WithdrawalAdapter(List<WithdrawalBean.DataDTOX.DataDTO> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public WithdrawalAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null root, so the root element's layout_ attributes are not turned into
        // layout params here.
        View view = View.inflate(context,R.layout.withdrawal_money_item,null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WithdrawalAdapter.Holder holder, int position) {
        holder.time_item.setText("提现时间："+list.get(position).getCreatetime());
        // The arrival line is set and shown only for status 2. It is hidden for any other status,
        // so a recycled row does not show an arrival time from its previous item.
        if (list.get(position).getStatus() == 2) {
            holder.arrival_item.setText("到账时间："+list.get(position).getFinishTime());

            holder.arrival_item.setVisibility(View.VISIBLE);
        }else {
            holder.arrival_item.setVisibility(View.GONE);
        }
        // For example, money 100 is shown as "¥100元".
        holder.money_item.setText("¥"+list.get(position).getMoney()+"元");
        // Statuses other than 1, 2 and 3 leave the label text and colour as they were last bound
        // on this row.
        if (list.get(position).getStatus()  == 1) {
            holder.state_item.setText("申请中");
            holder.state_item.setTextColor(context.getResources().getColor(R.color.black));
        }else if(list.get(position).getStatus() == 2){
            holder.state_item.setText("已到账");
            holder.state_item.setTextColor(context.getResources().getColor(R.color.transa));
        }else if(list.get(position).getStatus() == 3){
            holder.state_item.setText("已拒绝");
            holder.state_item.setTextColor(context.getResources().getColor(R.color.money_color));
        }



    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the row's views once per inflated row.
     */
    public class Holder extends RecyclerView.ViewHolder{

        private final TextView arrival_item;
        private final TextView money_item;
        private final TextView state_item;
        private final TextView time_item;

        private RelativeLayout rela_withdrawal_money_item;

        public Holder(View itemView) {
            super(itemView);
           rela_withdrawal_money_item = ((RelativeLayout) itemView.findViewById(R.id.rela_withdrawal_money_item));

           arrival_item = ((TextView) itemView.findViewById(R.id.withdrawal_arrival_item));
           money_item = ((TextView) itemView.findViewById(R.id.withdrawal_money_item));
            state_item = ((TextView) itemView.findViewById(R.id.withdrawal_state_item));
            time_item = ((TextView) itemView.findViewById(R.id.withdrawal_time_item));
        }
    }
}
