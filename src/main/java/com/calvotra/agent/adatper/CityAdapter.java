/*
 * Shows City entries in listitem_city rows with the name and an arrow that appears only when the
 * city has sub-entries. Tapping a row passes its City to CityActivity.click. The base adapter gets
 * its holder and row layout from getViewHolder and getLayoutResId.
 */
package com.calvotra.agent.adatper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvotra.agent.R;
import com.calvotra.agent.activity.CityActivity;
import com.calvotra.agent.adatper.annotation.Id;
import com.calvotra.agent.bean.City;
import com.calvotra.agent.units.EmptyUtil;

import java.util.List;

public class CityAdapter extends BaseListAdapter<City> {
	public CityAdapter(Context context, List<City> list) {
		super(context, list);
	}

	@Override
	protected Object getViewHolder() {
		return new ViewHolder();
	}

	@Override
	protected void fillContent(ViewGroup parent, View convertView, Object holder,
					   final City entity, int position) {
		// The holder must be the ViewHolder made by getViewHolder, or the cast fails.
		final ViewHolder vh = (ViewHolder) holder;
		vh.mTvContent.setText(entity.getName());
		if (EmptyUtil.isEmpty(entity.getSons())) {
			// INVISIBLE keeps the arrow's space in the row even for cities without sub-entries.
			vh.mIvArrow.setVisibility(View.INVISIBLE);
		} else {
			vh.mIvArrow.setVisibility(View.VISIBLE);
		}

		// This is set on every fill so a reused row view acts on its current City; mContext must
		// be a CityActivity.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((CityActivity) mContext).click(entity);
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
