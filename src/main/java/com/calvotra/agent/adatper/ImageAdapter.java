/*
 * Shows each string in the list as an image in a poster-picker row, loaded by Glide from whatever
 * path or URL the string holds; the adapter adds no click handling of its own.
 */
package com.calvotra.agent.adatper;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvotra.agent.R;

import java.util.List;

/**
 * @功能: 海报选择
 */
public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageAdapter(List<String> data) {
        super(R.layout.image_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        //加载图片
        ImageView view = helper.getView(R.id.img_poster);
        Glide.with(mContext).load(item).into(view);
    }
}
