/*
 * Lists saved bank cards, one row per entry of the given list. Each row shows the bank, the
 * holder's name with an ID-card suffix, the masked card number and whether the card is the
 * default. Each row has three actions. The default label and the delete label pass the tapped
 * position to two separate callbacks. The edit label opens UpdataBankCardActivity directly, with
 * the card's fields as extras. The two callbacks are registered through overloads of
 * setOnItemClickListener, and Java picks the overload by the listener's interface type.
 */
package com.calvotra.agent.adatper;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calvotra.agent.R;
import com.calvotra.agent.activity.UpdataBankCardActivity;
import com.calvotra.agent.bean.PaymentMethodBean;

import java.util.List;

public class PaymentMethodAdapter extends RecyclerView.Adapter<PaymentMethodAdapter.Holder> {

    private Context context;
    private List<PaymentMethodBean.DataDTO> list;

    public PaymentMethodAdapter(Context context, List<PaymentMethodBean.DataDTO> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflating against the parent without attaching lets the item root take its layout params
        // from the RecyclerView, while the RecyclerView still handles the attaching.
        View inflate = LayoutInflater.from(context).inflate(R.layout.payment_method_item, parent, false);


        Holder holder = new Holder(inflate);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        // Only isDefault == 1 counts as default; any other value gets the plain "设为默认" label. The
        // else branch clears the left icon explicitly, because a recycled holder may still carry
        // it from a default row.
        if (list.get(position).getIsDefault() == 1) {
            Drawable left_look_home = ContextCompat.getDrawable(context, R.drawable.select_payment_method);
            holder.moren_payment_item_moren.setText("默认");
            holder.moren_payment_item_moren.setCompoundDrawablesWithIntrinsicBounds(left_look_home, null, null, null);
        }else  {
            holder.moren_payment_item_moren.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            holder.moren_payment_item_moren.setText("设为默认");
        }


        holder.bank_card_title.setText(list.get(position).getBank());
        // For a name "A" and an idcardXcx of "1234", this line reads "A (身份证尾号1234)".
        holder.bank_card_title_name.setText(list.get(position).getName() + " (身份证尾号" + list.get(position).getIdcardXcx() + ")");
        // The card number shown is four asterisks followed by getCardXcx(), for example
        // "****5678".
        holder.tv_payment_method_item.setText("****" + list.get(position).getCardXcx());



        holder.moren_payment_item_moren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The default label reports the position to the OnItemClickListener callback, and
                // the caller decides what to do with it.
                mItemClickListener.onItemClick(position,view);


            }
        });

        holder.delect_payment_method.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The delete label goes to the separate OnItemClickListeners callback, which is
                // set through the other setOnItemClickListener overload.
                ItemClickListenesr.onItemClick(position,view);

            }
        });

        holder.bianji_oarment_method.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //跳转编辑页面

                Intent intent = new Intent(context, UpdataBankCardActivity.class);
                // The edit screen gets these five keys. No new-task flag is added, so the context
                // must be one that can start activities directly, such as an Activity.
                intent.putExtra("bankid",list.get(position).getId());
                intent.putExtra("name",list.get(position).getName());
                intent.putExtra("idcard",list.get(position).getIdcard());
                intent.putExtra("bank",list.get(position).getBank());
                intent.putExtra("card_number",list.get(position).getCardNumber());

                context.startActivity(intent);



            }
        });



    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class Holder extends RecyclerView.ViewHolder {



        private TextView tv_payment_method_item;

        private TextView bank_card_title;

        private TextView bank_card_title_name;

        private TextView bianji_oarment_method;

        private TextView moren_payment_item_moren;

        private TextView delect_payment_method;


        public Holder(@NonNull View itemView) {
            super(itemView);

            delect_payment_method = itemView.findViewById(R.id.delect_payment_method);
            bank_card_title = itemView.findViewById(R.id.bank_card_title);
            bianji_oarment_method = itemView.findViewById(R.id.bianji_oarment_method);
            bank_card_title_name = itemView.findViewById(R.id.bank_card_title_name);
            tv_payment_method_item = itemView.findViewById(R.id.tv_payment_method_item);
            moren_payment_item_moren = itemView.findViewById(R.id.moren_payment_item_moren);


        }
    }

    private PaymentMethodAdapter.OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(PaymentMethodAdapter.OnItemClickListener listener){
          mItemClickListener=listener;
    }
    //自定义接口
    public interface OnItemClickListener{
        void onItemClick(int pos,View view);
    }


    private OnItemClickListeners ItemClickListenesr;

    /**
     * This method has the same name as the overload above, and Java picks between them by the
     * argument's type. Both interfaces have the same single-method shape, so a bare lambda would
     * match both and fail to compile; callers need a listener whose type is explicit.
     */
    public void setOnItemClickListener(PaymentMethodAdapter.OnItemClickListeners listener){
        ItemClickListenesr=listener;
    }
    //自定义接口
    public interface OnItemClickListeners{
        void onItemClick(int pos,View view);
    }


}
