/*
 * Binds Salary entries into listitem_salary rows through the BaseListAdapter hooks. getLayoutResId
 * names the row layout, getViewHolder supplies a holder whose fields carry view ids, and
 * fillContent writes one entry into it. A tap hands the entry to the hosting SarlayActivity.
 */
package com.calvotra.agent.adatper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvotra.agent.R;
import com.calvotra.agent.activity.SarlayActivity;
import com.calvotra.agent.adatper.annotation.Id;
import com.calvotra.agent.bean.Salary;
import com.calvotra.agent.units.EmptyUtil;

import java.util.List;

public class SalaryAdapter extends BaseListAdapter<Salary> {

    public SalaryAdapter(Context mContext, List<Salary> city){
        super(mContext,city);
    }


    @Override
    protected Object getViewHolder() {
        return new ViewHolder();
    }

    @Override
    protected void fillContent(ViewGroup parent, View convertView, Object viewHolder, final Salary entity, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;

        holder.mTvContent.setText(entity.getName());
        if(EmptyUtil.isEmpty(entity.getSons())){
            // INVISIBLE rather than GONE keeps the arrow's space, so rows with and without
            // children line up.
            holder.mIvArrow.setVisibility(View.INVISIBLE);
        }else{
            holder.mIvArrow.setVisibility(View.VISIBLE);
        }
        // The constructor's context must be a SarlayActivity, because the click casts it. The
        // listener is replaced on every fill, so a recycled row reports its current entry.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SarlayActivity)mContext).click(entity);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.listitem_salary;
    }

    class ViewHolder{

        @Id(id = R.id.listitem_city_tv_content)
        TextView mTvContent;
        @Id(id = R.id.listitem_city_iv_arrow)
        ImageView mIvArrow;

    }
}
