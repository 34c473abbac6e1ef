/*
 * Binds course entries into class_item_layout rows: name, description, category name, update time
 * followed by a suffix, and a cover image that Glide loads with rounded corners. Which of two
 * icons shows depends on whether the category name equals "语音课程".
 */
package com.calvotra.agent.adatper;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvotra.agent.R;
import com.calvotra.agent.bean.ClassSetBean;

import java.util.List;

public class ClassAdapter extends BaseQuickAdapter<ClassSetBean.DataDTOX.DataDTO, BaseViewHolder> {
    public ClassAdapter(List<ClassSetBean.DataDTOX.DataDTO> data) {
        super(R.layout.class_item_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassSetBean.DataDTOX.DataDTO item) {
        helper.setText(R.id.tv_class_item_title,item.getName());
        helper.setText(R.id.tv_class_item_introduce,item.getDesc());
        helper.setText(R.id.tv_class_item_type,item.getClasscatename());
        // Both icons are set in each branch because rows are recycled. Example: category "语音课程"
        // shows image_music_money and hides image_music_money_two, and any other category does the
        // reverse; INVISIBLE keeps the hidden icon's space.
        if (item.getClasscatename().equals("语音课程")){
            ImageView imageView = helper.getView(R.id.image_music_money_two);
            imageView.setVisibility(View.INVISIBLE);
            ImageView imageVieww = helper.getView(R.id.image_music_money);
            imageVieww.setVisibility(View.VISIBLE);
        }else {
            ImageView imageView = helper.getView(R.id.image_music_money_two);
            imageView.setVisibility(View.VISIBLE);
            ImageView imageView2 = helper.getView(R.id.image_music_money);
            imageView2.setVisibility(View.INVISIBLE);
        }
        helper.setText(R.id.tv_class_item_time,item.getUpdatetime()+"更新");
        RequestOptions bitmapTransform = new RequestOptions();
        // bitmapTransform returns the options to use, hence the reassignment; RoundedCorners takes
        // its radius, here 30, in pixels.
        bitmapTransform = bitmapTransform.bitmapTransform(new RoundedCorners(30));
        // The image URL comes from getShowImgAll and is loaded into the row's logo view with the
        // rounded-corner options.
        Glide.with(mContext).load(item.getShowImgAll()).apply(bitmapTransform).into((ImageView) helper.getView(R.id.img_class_item_logo));
    }
}
