/*
 * Binds a list of order entries into a RecyclerView where each row carries two entries: the one at
 * the row's position in the first half and the next one in the second half. getItemCount and
 * onBindViewHolder depend on each other: with n entries, where n is above one, there are n-1 rows,
 * so row p shows entries p and p+1, and every entry except the first and last appears in two rows.
 * Both halves fill title, amount, sex text, city and up to three tags the same way. A click on
 * either half opens InfoActivity for that half's entry. The list is held by reference and read by
 * index on every bind and every click.
 */
package com.calvotra.agent.adatper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvotra.agent.InfoActivity;
import com.calvotra.agent.R;
import com.calvotra.agent.bean.HomeFragmentBean;
import com.calvotra.agent.units.Util;

import java.util.List;

public class HomeCityNumAdapter extends RecyclerView.Adapter<HomeCityNumAdapter.Holder> {
    private Context context;
    /**
     * Held by reference, not copied; each bind reads index position and position+1 from it, and
     * each click reads it again at tap time.
     */
    private List<HomeFragmentBean.DataDTO.OrderListDTO> list;
    public HomeCityNumAdapter(Context context, List<HomeFragmentBean.DataDTO.OrderListDTO> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent so its layout params apply, with attachToRoot false because
        // RecyclerView attaches the view itself; one inflated row holds both halves.
        View cityNumView = LayoutInflater.from(context).inflate(R.layout.home_city_item_more,parent,false);
        return new Holder(cityNumView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        // Index of the entry shown in the second half. Example: 5 entries give 4 rows, and row 3
        // binds entries 3 and 4, the last one; with 1 entry, row 0 gets positiontwo 1, which fails
        // the check below.
        int positiontwo= position+1;
        // Guards the second half so it is bound only when a following entry exists; a single
        // entry's row has none, and its second half is hidden.
        if(positiontwo<list.size()){
            // Set back to visible on every bind because a recycled holder may have hidden this
            // half in the else branch below.
            holder.relative_item_home_xiangqing_two.setVisibility(View.VISIBLE);
            // Three title cases: a non-empty worktype goes to Util.addTagToTextView together with
            // the title, and an empty one sets the plain title. Both of these thicken the text by
            // stroking the glyphs with width 0.3. A null worktype sets the plain title and leaves
            // the paint as it was.
            if (list.get(positiontwo).getWorktype() != null) {
                if (!(list.get(positiontwo).getWorktype().equals(""))) {
                    holder.text_title_home_nov_item_two.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
                    holder.text_title_home_nov_item_two.getPaint().setStrokeWidth(0.3f);
                    //利用textView 添加有边框的text
                    Util.addTagToTextView(context,holder.text_title_home_nov_item_two,list.get(positiontwo).getTitle(),list.get(positiontwo).getWorktype());

                } else {
                    holder.text_title_home_nov_item_two.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
                    holder.text_title_home_nov_item_two.getPaint().setStrokeWidth(0.3f);
                    holder.text_title_home_nov_item_two.setText(list.get(positiontwo).getTitle());
                }

            } else {
                holder.text_title_home_nov_item_two.setText(list.get(positiontwo).getTitle());
            }
            holder.text_money_home_nov_item_two.setText(list.get(positiontwo).getFanfeimoney());
            holder.text_age_sex_city_item_two.setText(list.get(positiontwo).getSexText());
            holder.text_city_home_nov_item_two.setText(list.get(positiontwo).getCity());
            // Only 0 to 3 tags are laid out. One tag hides the other two slots with GONE, two show
            // the first two slots, and three show all of them. No tags hides all three with
            // INVISIBLE, so they keep their space. Each branch that shows a slot sets it visible
            // again, since a recycled holder may carry slots hidden by an earlier bind.
            List<String> tagList2=list.get(positiontwo).getTags();
            if(tagList2.size()==1){
                holder.text_mores_home_nov_item_two.setVisibility(View.GONE);
                holder.text_morest_home_nov_item_two.setVisibility(View.GONE);
                holder.text_more_home_nov_item_two.setText(tagList2.get(0));
                holder.text_more_home_nov_item_two.setVisibility(View.VISIBLE);
            }else if(tagList2.size()==2){
                holder.text_mores_home_nov_item_two.setVisibility(View.VISIBLE);
                holder.text_morest_home_nov_item_two.setVisibility(View.GONE);
                holder.text_more_home_nov_item_two.setText(tagList2.get(0));
                holder.text_more_home_nov_item_two.setVisibility(View.VISIBLE);
                holder.text_mores_home_nov_item_two.setText(tagList2.get(1));
            }else if(tagList2.size()==3){
                holder.text_mores_home_nov_item_two.setVisibility(View.VISIBLE);
                holder.text_morest_home_nov_item_two.setVisibility(View.VISIBLE);
                holder.text_more_home_nov_item_two.setText(tagList2.get(0));
                holder.text_more_home_nov_item_two.setVisibility(View.VISIBLE);
                holder.text_mores_home_nov_item_two.setText(tagList2.get(1));
                holder.text_morest_home_nov_item_two.setText(tagList2.get(2));
            }else if(tagList2.size()==0){
                holder.text_mores_home_nov_item_two.setVisibility(View.INVISIBLE);
                holder.text_morest_home_nov_item_two.setVisibility(View.INVISIBLE);
                holder.text_more_home_nov_item_two.setVisibility(View.INVISIBLE);
            }
            // The anonymous listener captures positiontwo, so the entry is looked up at that index
            // when tapped. The id goes out twice: as a string extra and inside the url of a
            // bundled asset page; for an id such as 42 the url is
            // /android_asset/zhaopin/detail.html?id=42&source=index.
            holder.relative_item_home_xiangqing_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent_homecity_two=new Intent();
                    intent_homecity_two.setClass(context, InfoActivity.class);
                    Log.i("homecity",""+list.get(positiontwo).getZhaopinid());
                    intent_homecity_two.putExtra("zhaopinidinfo" , ""+list.get(positiontwo).getZhaopinid());
                    Log.i("tagsuccess", "" + list.get(positiontwo).getZhaopinid());
                    intent_homecity_two.putExtra("url", "/android_asset/zhaopin/detail.html?id=" + list.get(positiontwo).getZhaopinid() + "&source=index");
                    context.startActivity(intent_homecity_two);
                }
            });
        }else{
            // INVISIBLE rather than GONE keeps the second half's space in the row layout instead
            // of removing it.
            holder.relative_item_home_xiangqing_two.setVisibility(View.INVISIBLE);
        }

        // The first half uses the same three title cases as the second, but with a thicker stroke
        // width of 0.7.
        if(list.get(position).getWorktype()!=null){
            if(!(list.get(position).getWorktype().equals(""))){
                holder.text_title_home_nov_item.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
                holder.text_title_home_nov_item.getPaint().setStrokeWidth(0.7f);
                Util.addTagToTextView(context,holder.text_title_home_nov_item,list.get(position).getTitle(),list.get(position).getWorktype());

            }else{
                holder.text_title_home_nov_item.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
                holder.text_title_home_nov_item.getPaint().setStrokeWidth(0.7f);
                holder.text_title_home_nov_item.setText(list.get(position).getTitle());
            }

        }else{
            holder.text_title_home_nov_item.setText(list.get(position).getTitle());
        }

        holder.text_money_home_nov_item.setText(list.get(position).getFanfeimoney());

        holder.text_age_sex_city_item.setText(list.get(position).getSexText());
        holder.text_city_home_nov_item.setText(list.get(position).getCity());
        // Same tag layout as the second half; a list longer than three matches no branch and
        // leaves the slots as they were.
        List<String> tagList=list.get(position).getTags();
        if(tagList.size()==1){
            holder.text_mores_home_nov_item.setVisibility(View.GONE);
            holder.text_morest_home_nov_item.setVisibility(View.GONE);
            holder.text_more_home_nov_item.setText(tagList.get(0));
            holder.text_more_home_nov_item.setVisibility(View.VISIBLE);
        }else if(tagList.size()==2) {
            holder.text_mores_home_nov_item.setVisibility(View.VISIBLE);
            holder.text_morest_home_nov_item.setVisibility(View.GONE);
            holder.text_more_home_nov_item.setText(tagList.get(0));
            holder.text_more_home_nov_item.setVisibility(View.VISIBLE);
            holder.text_mores_home_nov_item.setText(tagList.get(1));
        }else if(tagList.size()==3){
            holder.text_mores_home_nov_item.setVisibility(View.VISIBLE);
            holder.text_morest_home_nov_item.setVisibility(View.VISIBLE);
            holder.text_more_home_nov_item.setText(tagList.get(0));
            holder.text_more_home_nov_item.setVisibility(View.VISIBLE);
            holder.text_mores_home_nov_item.setText(tagList.get(1));
            holder.text_morest_home_nov_item.setText(tagList.get(2));
        }else if(tagList.size()==0){
            holder.text_mores_home_nov_item.setVisibility(View.INVISIBLE);
            holder.text_morest_home_nov_item.setVisibility(View.INVISIBLE);
            holder.text_more_home_nov_item.setVisibility(View.INVISIBLE);
        }

        // Same launch as the second half but with the row's own position, so the two halves of one
        // row open different entries.
        holder.relative_item_home_xiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_homecity=new Intent();
                intent_homecity.setClass(context, InfoActivity.class);
                Log.i("homecity",""+list.get(position).getZhaopinid());
                intent_homecity.putExtra("zhaopinidinfo" , ""+list.get(position).getZhaopinid());
                Log.i("tagsuccess", "" + list.get(position).getZhaopinid());
                intent_homecity.putExtra("url", "/android_asset/zhaopin/detail.html?id=" + list.get(position).getZhaopinid() + "&source=index");
                context.startActivity(intent_homecity);
            }
        });
    }

    /**
     * Examples: 0 entries give 0 rows, 1 gives 1, 2 give 1, and 4 give 3.
     */
    @Override
    public int getItemCount() {

        // each row also shows the entry after its own position; a single entry gets one row

        return list.size() > 1 ? list.size()-1 : list.size();
    }

    /**
     * Caches every view of both halves once per inflated row so binding does no lookups; fields
     * ending in _two belong to the half that shows the next entry.
     */
    public class Holder extends RecyclerView.ViewHolder {
        private final TextView text_title_home_nov_item;
        private final TextView text_money_home_nov_item;
        private final TextView text_age_sex_city_item;
        private final TextView text_more_home_nov_item;
        private final TextView text_morest_home_nov_item;
        private final TextView text_mores_home_nov_item;
        private final TextView text_city_home_nov_item;
        private final RelativeLayout relative_item_home_xiangqing;
        private final TextView text_title_home_nov_item_two;
        private final TextView text_money_home_nov_item_two;
        private final TextView text_age_sex_city_item_two;
        private final TextView text_more_home_nov_item_two;
        private final TextView text_morest_home_nov_item_two;
        private final TextView text_mores_home_nov_item_two;
        private final TextView text_city_home_nov_item_two;
        private final RelativeLayout relative_item_home_xiangqing_two;


        /**
         * Looks up all sixteen views by id in the inflated row; an id absent from the layout
         * leaves its field null, and the later bind that uses it fails.
         */
        public Holder(@NonNull View itemView) {
            super(itemView);

            text_title_home_nov_item = itemView.findViewById(R.id.text_title_home_nov_item);
            text_money_home_nov_item = itemView.findViewById(R.id.text_money_home_nov_item);
            text_age_sex_city_item = itemView.findViewById(R.id.text_age_sex_city_item);
            text_more_home_nov_item = itemView.findViewById(R.id.text_more_home_nov_item);
            text_morest_home_nov_item = itemView.findViewById(R.id.text_morest_home_nov_item);
            text_mores_home_nov_item = itemView.findViewById(R.id.text_mores_home_nov_item);
            text_city_home_nov_item = itemView.findViewById(R.id.text_city_home_nov_item);
            relative_item_home_xiangqing = itemView.findViewById(R.id.relative_item_home_xiangqing);
            text_title_home_nov_item_two = itemView.findViewById(R.id.text_title_home_nov_item_two);
            text_money_home_nov_item_two = itemView.findViewById(R.id.text_money_home_nov_item_two);
            text_age_sex_city_item_two = itemView.findViewById(R.id.text_age_sex_city_item_two);
            text_more_home_nov_item_two = itemView.findViewById(R.id.text_more_home_nov_item_two);
            text_morest_home_nov_item_two = itemView.findViewById(R.id.text_morest_home_nov_item_two);
            text_mores_home_nov_item_two = itemView.findViewById(R.id.text_mores_home_nov_item_two);
            text_city_home_nov_item_two = itemView.findViewById(R.id.text_city_home_nov_item_two);
            relative_item_home_xiangqing_two = itemView.findViewById(R.id.relative_item_home_xiangqing_two);

        }
    }
}
