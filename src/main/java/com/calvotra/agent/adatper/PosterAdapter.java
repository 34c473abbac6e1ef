/*
 * Binds poster images into a BaseQuickAdapter list. Each row inflates poster_item_lyout, and Glide
 * loads the item's getShowImgAll() address into img_poster using the base adapter's mContext.
 */
package com.calvotra.agent.adatper;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvotra.agent.R;
import com.calvotra.agent.bean.PosterBean;

import java.util.List;

public class PosterAdapter extends BaseQuickAdapter<PosterBean.DataDTOX.DataDTO, BaseViewHolder> {

    public PosterAdapter(@Nullable List<PosterBean.DataDTOX.DataDTO> data) {
        super(R.layout.poster_item_lyout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PosterBean.DataDTOX.DataDTO item) {
        ImageView imageView = helper.getView(R.id.img_poster);
        // When Glide loads into a recycled view, it replaces any request still pending for that
        // view.
        Glide.with(mContext).load(item.getShowImgAll()).into(imageView);

    }

}
