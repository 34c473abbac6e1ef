/*
 * Lists wallet transactions in a RecyclerView, rendering each list element into a
 * wallet_money_item row. onBindViewHolder decides everything from the element's numeric type: the
 * title, which of the city and month views show, the sign and colour of the amount, and which
 * fields fill the month, name/phone and city lines. Types 1 to 6 each get a title, and type 1 is
 * the only one shown as an outgoing amount.
 */
package com.calvotra.agent.adatper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvotra.agent.R;
import com.calvotra.agent.bean.WalletBean;

import java.util.List;

/**
 * 交易记录
 */
public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.Holder> {

    /**
     * Supplies the resources for the amount colours and the context for inflating rows.
     */
    private Activity context;
    /**
     * Held by reference, and getItemCount reads its current size.
     */
    private List<WalletBean.DataDTOX.DataDTO> list;

    public TransactionAdapter(Activity context, List<WalletBean.DataDTOX.DataDTO> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public TransactionAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null root, so the layout_ attributes on the row's root element are not
        // turned into layout params at this point.
        View view = View.inflate(context,R.layout.wallet_money_item,null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionAdapter.Holder holder, int position) {

        // The city and month views are first made visible again, then types 1, 5 and 6 hide them,
        // so a recycled row does not carry them hidden into types 2, 3 and 4.
        // Any other type leaves the title as the previous row's text.
        holder.tv_wallet_city.setVisibility(View.VISIBLE);
        holder.tv_wallet_month.setVisibility(View.VISIBLE);
        if (list.get(position).getType() == 1) {
            holder.tv_wallet_title.setText("提现");
            holder.tv_wallet_city.setVisibility(View.GONE);
            holder.tv_wallet_month.setVisibility(View.GONE);
        }else if (list.get(position).getType() == 2||list.get(position).getType() == 4){
            holder.tv_wallet_title.setText("招聘任务返费");
        }else if(list.get(position).getType() == 3){
            holder.tv_wallet_title.setText("其他任务");
            // INVISIBLE rather than GONE, so type 3 keeps the month line's space reserved in the
            // layout while its city stays visible.
            holder.tv_wallet_month.setVisibility(View.INVISIBLE);
        }else if(list.get(position).getType() == 5){
            holder.tv_wallet_title.setText("集字卡，抢红包");
            holder.tv_wallet_city.setVisibility(View.GONE);
            holder.tv_wallet_month.setVisibility(View.GONE);
        }else if(list.get(position).getType() == 6){
            holder.tv_wallet_title.setText("入职抽红包");
            holder.tv_wallet_city.setVisibility(View.GONE);
            holder.tv_wallet_month.setVisibility(View.GONE);
        }
        // Only type 1 shows a minus sign in xiaoer_text. Every other type, unknown ones included,
        // shows a plus in transa. For example, type 1 with money 50 gives "-50元", and type 4 with
        // money 50 gives "+50元".
        if(list.get(position).getType() == 1){
            holder.tv_wallet_money.setText("-"+list.get(position).getMoney()+"元");
            holder.tv_wallet_money.setTextColor(context.getResources().getColor(R.color.xiaoer_text));
        }else {
            holder.tv_wallet_money.setText("+"+list.get(position).getMoney()+"元");
            holder.tv_wallet_money.setTextColor(context.getResources().getColor(R.color.transa));
        }

        // Type 2 puts its description in the month line. Every other type writes "<month>月份返费"
        // (month 3 gives "3月份返费"), even on rows where that line is hidden.
        if (list.get(position).getType() == 2) {
            holder.tv_wallet_month.setText(list.get(position).getDesc());
        }else {
            holder.tv_wallet_month.setText(list.get(position).getMonth()+"月份返费");
        }


        // Types 3, 5 and 6 show the description here. Types 2 and 4 show the bank account's name
        // and the getLastBankIdCard value inside "尾号(...)". Type 1 and any other type fall through
        // to the bank name and the getHideBankCard value.
        if (list.get(position).getType() == 3){
            holder.tv_wallet_name_phone.setText(list.get(position).getDesc());
        }else if (list.get(position).getType() == 2||list.get(position).getType() == 4){
            holder.tv_wallet_name_phone.setText(list.get(position).getBankTruename()+" | 尾号("+list.get(position).getLastBankIdCard()+")");
        }
        else if (list.get(position).getType() == 5){
            // Concatenating with "" turns the description into a String before setText, whatever
            // its declared type.
            holder.tv_wallet_name_phone.setText(""+list.get(position).getDesc());
        }
        else if (list.get(position).getType() == 6){
            holder.tv_wallet_name_phone.setText(""+list.get(position).getDesc());
        }else {
            holder.tv_wallet_name_phone.setText(list.get(position).getBankName()+" : "+"("+list.get(position).getHideBankCard()+")");
        }

        // Only types 2, 3 and 4 set the city text. Types 1, 5 and 6 hide that view, and any other
        // type keeps whatever text the recycled row had.
        if (list.get(position).getType() == 2||list.get(position).getType() == 4){
            holder.tv_wallet_city.setText(list.get(position).getCompanyname());
        }else if(list.get(position).getType() == 3){
            holder.tv_wallet_city.setText(list.get(position).getTitle());
        }
        // The same "" concatenation shows the creation time as its string form.
        holder.tv_wallet_ymd_time.setText(""+list.get(position).getCreateTime());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the six text views once per inflated row.
     */
    public class Holder extends RecyclerView.ViewHolder{

        private final TextView tv_wallet_title;
        private final TextView tv_wallet_name_phone;
        private final TextView tv_wallet_city;
        private final TextView tv_wallet_money;
        private final TextView tv_wallet_month;
        private final TextView tv_wallet_ymd_time;

        public Holder(View itemView) {
            super(itemView);
            tv_wallet_title = ((TextView) itemView.findViewById(R.id.tv_wallet_title));
            tv_wallet_name_phone = ((TextView) itemView.findViewById(R.id.tv_wallet_name_phone));
            tv_wallet_city = ((TextView) itemView.findViewById(R.id.tv_wallet_city));
            tv_wallet_money = ((TextView) itemView.findViewById(R.id.tv_wallet_money));
            tv_wallet_month = ((TextView) itemView.findViewById(R.id.tv_wallet_month));
            tv_wallet_ymd_time = ((TextView) itemView.findViewById(R.id.tv_wallet_ymd_time));

        }
    }
}
