/*
 * Lists GangWei entries on top of BaseListAdapter, which takes the layout from getLayoutResId and
 * a holder from getViewHolder, with view ids given by the @Id annotations on the holder fields.
 * fillContent shows each entry's name, shows the arrow only when the entry has sons, and on tap
 * passes the entry to GangweiActivity.click. The adapter's context must therefore be a
 * GangweiActivity, or the cast in the click handler fails.
 */
package com.calvotra.agent.adatper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvotra.agent.R;
import com.calvotra.agent.activity.GangweiActivity;
import com.calvotra.agent.adatper.annotation.Id;
import com.calvotra.agent.bean.GangWei;
import com.calvotra.agent.units.EmptyUtil;

import java.util.List;

public class GangWeiAdapter extends BaseListAdapter<GangWei> {

	public GangWeiAdapter(Context context, List<GangWei> datalist) {
		super(context, datalist);
	}

	@Override
	protected Object getViewHolder() {
		return new ViewHolder();
	}

	@Override
	protected void fillContent(ViewGroup parent, View convertView, Object holder, final GangWei entity, int position) {
		ViewHolder viewHolder= (ViewHolder) holder;
		viewHolder.mTvContent.setText(entity.getName());
		// INVISIBLE, not GONE, keeps the arrow's space so names line up whether or not an arrow is
		// shown.
		if (EmptyUtil.isEmpty(entity.getSons())){
			viewHolder.mIvArrow.setVisibility(View.INVISIBLE);
		}else {
			viewHolder.mIvArrow.setVisibility(View.VISIBLE);
		}
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				((GangweiActivity)mContext).click(entity);
			}
		});
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.listitem_gangwei;
	}

	class ViewHolder {
		@Id(id = R.id.listitem_city_tv_content)
		TextView mTvContent;
		@Id(id = R.id.listitem_city_iv_arrow)
		ImageView mIvArrow;

	}
}
