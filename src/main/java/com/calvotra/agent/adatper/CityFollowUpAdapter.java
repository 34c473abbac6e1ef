/*
 * Shows City entries in listitem_city rows with the name and an arrow that appears only when the
 * city has sub-entries. Tapping a row passes its City to CityFollowUpActivity.click. getViewHolder
 * and getLayoutResId supply the holder and row layout that fillContent uses.
 */
package com.calvotra.agent.adatper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvotra.agent.R;
import com.calvotra.agent.activity.CityFollowUpActivity;
import com.calvotra.agent.adatper.annotation.Id;
import com.calvotra.agent.bean.City;
import com.calvotra.agent.units.EmptyUtil;

import java.util.List;

public class CityFollowUpAdapter extends BaseListAdapter<City> {
	public CityFollowUpAdapter(Context context, List<City> list) {
		super(context, list);
	}

	@Override
	protected Object getViewHolder() {
		return new ViewHolder();
	}

	@Override
	protected void fillContent(ViewGroup parent, View convertView, Object holder,
					   final City entity, int position) {
		// Casting only works on the ViewHolder made by getViewHolder.
		final ViewHolder vh = (ViewHolder) holder;
		vh.mTvContent.setText(entity.getName());
		if (EmptyUtil.isEmpty(entity.getSons())) {
			// INVISIBLE rather than GONE leaves the arrow's space in place when a city has no
			// sub-entries.
			vh.mIvArrow.setVisibility(View.INVISIBLE);
		} else {
			vh.mIvArrow.setVisibility(View.VISIBLE);
		}

		// The listener is replaced on every fill so a recycled row acts on the City it shows now;
		// the cast needs mContext to be a CityFollowUpActivity.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((CityFollowUpActivity) mContext).click(entity);
			}
		});
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.listitem_city;
	}

	class ViewHolder {
		@Id(id = R.id.listitem_city_tv_content)
		TextView mTvContent;

		@Id(id = R.id.listitem_city_iv_arrow)
		ImageView mIvArrow;
	}
}
