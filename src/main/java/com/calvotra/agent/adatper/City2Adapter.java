/*
 * Shows City entries in listitem_city rows, each with its name and an arrow that appears only when
 * the city has sub-entries. Tapping a row passes its City to City2Activity.click. getViewHolder
 * and getLayoutResId give the base adapter the holder and row layout that fillContent then fills.
 */
package com.calvotra.agent.adatper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvotra.agent.R;
import com.calvotra.agent.activity.City2Activity;
import com.calvotra.agent.adatper.annotation.Id;
import com.calvotra.agent.bean.City;
import com.calvotra.agent.units.EmptyUtil;

import java.util.List;

public class City2Adapter extends BaseListAdapter<City> {
	public City2Adapter(Context context, List<City> list) {
		super(context, list);
	}

	@Override
	protected Object getViewHolder() {
		return new ViewHolder();
	}

	@Override
	protected void fillContent(ViewGroup parent, View convertView, Object holder,
					   final City entity, int position) {
		// The cast only works on the object made by getViewHolder.
		final ViewHolder vh = (ViewHolder) holder;
		vh.mTvContent.setText(entity.getName());
		if (EmptyUtil.isEmpty(entity.getSons())) {
			// INVISIBLE rather than GONE keeps the arrow's space in the row even when there are no
			// sub-entries.
			vh.mIvArrow.setVisibility(View.INVISIBLE);
		} else {
			vh.mIvArrow.setVisibility(View.VISIBLE);
		}

		// The listener is set again on each fill so a reused row acts on the City it now shows;
		// mContext must be a City2Activity or the cast fails.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((City2Activity) mContext).click(entity);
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
