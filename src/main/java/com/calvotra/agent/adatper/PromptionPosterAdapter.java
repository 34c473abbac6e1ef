/*
 * Shows promotional posters as rounded images in a RecyclerView, and tapping a poster opens
 * PosterDetailActivity with that poster's id. Rows come from the list given to the constructor.
 * Each bind both loads the image through Glide and sets the click listener.
 */
package com.calvotra.agent.adatper;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.calvotra.agent.R;
import com.calvotra.agent.activity.PosterDetailActivity;
import com.calvotra.agent.bean.HomeFragmentBean;

import java.util.List;

public class PromptionPosterAdapter extends RecyclerView.Adapter<PromptionPosterAdapter.Holder> {



    private Context context;
    private List<HomeFragmentBean.DataDTO.PosterListDTO> list;



    public PromptionPosterAdapter(Context context, List<HomeFragmentBean.DataDTO.PosterListDTO> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing the parent with attachToRoot false keeps the item's layout params from the XML.
        View inflate = LayoutInflater.from(context).inflate(R.layout.promptionposter_item, parent, false);
        Holder holder = new Holder(inflate);


        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        // RoundedCorners takes its radius in pixels, so the rounding is 15 px at any screen
        // density. A new options object is built on every bind.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(15));
        // 通过Glide框架设置图片
        Glide.with(context).load(list.get(position).getShowImgAll()).apply(requestOptions).into(holder.image_promption_poster_home);

        holder.image_promption_poster_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The id is read at tap time, from the list entry at the position captured when
                // the row was bound.
                int id = list.get(position).getId();


                //要跳转了

                Intent intent = new Intent(context, PosterDetailActivity.class);
                // PosterDetailActivity receives the id as an int extra under the "id" key.
                intent.putExtra("id",id);
                context.startActivity(intent);





            }
        });



    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Holder extends RecyclerView.ViewHolder {


        private final ImageView image_promption_poster_home;


        public Holder(@NonNull View itemView) {
            super(itemView);

            image_promption_poster_home = itemView.findViewById(R.id.image_promption_poster_home);



        }
    }



}
