/*
 * Shows saved search keywords, one per row, with a keyword view and a delete view that both carry
 * the row's position as a tag. Tapping the keyword passes the string to HistoryClickInterface.
 * Tapping delete, inside one Realm transaction, removes the object at that position from all
 * stored rows of cls, removes the same position from the shown list, and redraws. Deletion relies
 * on findAll() on cls returning rows in the same order as the shown list.
 */
package com.calvotra.agent.adatper;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvotra.agent.R;
import com.calvotra.agent.units.HistoryClickInterface;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.List;

public class HistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements View.OnClickListener {
    /**
     * Receives the keyword string when a row's keyword is tapped.
     */
    private HistoryClickInterface clickInterface;
    private Realm realm;
    /**
     * Realm model class whose stored rows mirror the shown keywords; deletes go through this
     * class.
     */
    private Class<? extends RealmObject> cls;

    public HistoryAdapter(List<String> list, HistoryClickInterface clickInterface, Realm realm, Class<? extends RealmObject> cls) {
        super(R.layout.history_search_popup_item_layout, list);
        this.clickInterface=clickInterface;
        this.realm=realm;
        this.cls=cls;
    }



    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_search_history_keyword,item);
        View view_biaoqian=helper.getView(R.id.tv_search_history_keyword);
        // indexOf returns the first equal string, so duplicate keywords share the first one's
        // position.
        view_biaoqian.setTag(Integer.valueOf(getData().indexOf(item)));//标签
        view_biaoqian.setOnClickListener(this);
        //第一条使用下边圆角背景，其余为白色背景
        View rl_bg=helper.getView(R.id.history_view);
        // Only the first row gets the bottom-rounded background; the rest get plain white.
        if (getData().indexOf(item)==0){//第一条显示下边圆角
            rl_bg.setBackgroundResource(R.drawable.corner_bottom_bk);
        }else{//其余显示白色背景
            rl_bg.setBackgroundResource(R.color.white);
        }
        View delect=helper.getView(R.id.tv_search_history_del);
        delect.setTag(Integer.valueOf(getData().indexOf(item)));//标签
        delect.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // Reads back the position tag set in convert; both clickable views carry it.
        int position= (int) v.getTag();
            switch (v.getId()){
                case R.id.tv_search_history_del:
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // Deletes by index from the unsorted findAll() results, so this index
                            // must line up with the shown list. The list removal and redraw run
                            // inside the same transaction block.
                            realm.where(cls).findAll().deleteFromRealm(position);
                                getData().remove(position);//数据
                                notifyDataSetChanged();//适配器
                        }
                    });
                    break;
                case R.id.tv_search_history_keyword:
                   // Passes the string itself, not its position, to the callback.
                   clickInterface.historyClick( getData().get( position));
                    break;
            }

    }
}
