/*
 * Binds the user's own job postings into rows with title, update time, city pair, requirements,
 * monthly pay range, tags and a switch that reflects iszhutui. Each row and its offline label get
 * the item's data index as a tag. A tap on the row shows the shared LoadingDialog and calls
 * presenter.featured. A tap on the offline label shows the dialog and calls presenter.cancelOrder.
 * This adapter never hides the dialog.
 */
package com.calvotra.agent.adatper;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvotra.agent.R;
import com.calvotra.agent.bean.MinePageBean;
import com.calvotra.agent.dialog.LoadingDialog;
import com.calvotra.agent.presenter.MinePagePresenter;
import com.calvotra.agent.units.Util;

import java.util.List;

public class MinePageAdapter extends BaseQuickAdapter<MinePageBean.DataDTO.ZhaopinItemsDTO, BaseViewHolder> implements View.OnClickListener {

    private MinePagePresenter presenter;
    private LoadingDialog dialog;

    public MinePageAdapter(List<MinePageBean.DataDTO.ZhaopinItemsDTO> data,MinePagePresenter presenter, LoadingDialog dialog) {
        super(R.layout.mine_page_item_layout, data);
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    protected void convert(BaseViewHolder helper, MinePageBean.DataDTO.ZhaopinItemsDTO item) {
        helper.setText(R.id.tv_page_item_title,item.getTitle());
        helper.setText(R.id.tv_page_item_update,item.getUpdateTime());
        helper.setText(R.id.tv_page_item_position,item.getCityFirstname()+"-"+item.getCitySecondname());
        helper.setText(R.id.tv_page_item_condition,item.getSexAge());
        // Example: gongzi1 4000 and gongzi2 6000 are shown as 4000-6000元/月.
        helper.setText(R.id.tv_page_item_price,item.getGongzi1()+"-"+item.getGongzi2()+"元/月");

        // When worktype is null or empty the label is hidden.
        if (item.getWorktype()!=null){
            if (!item.getWorktype().equals("")){
                helper.setText(R.id.text_title_home_nov_title_five,item.getWorktype());
                helper.setVisible(R.id.text_title_home_nov_title_five, true);
            }else {
                helper.setVisible(R.id.text_title_home_nov_title_five, false);
            }
        }else {
            helper.setVisible(R.id.text_title_home_nov_title_five, false);
        }

        TextView localText = helper.getView(R.id.tv_page_item_local);
        // The location label is hidden in every row.
        localText.setVisibility(View.GONE);
        Switch sw_page = helper.getView(R.id.sw_page_item);
        // iszhutui 1 checks the switch and any other value unchecks it; no listener is attached
        // here, so toggling it is not reported by this adapter.
        if (item.getIszhutui()==1){
            sw_page.setChecked(true);
        }else {
            sw_page.setChecked(false);
        }
        TextView offlineText = helper.getView(R.id.tv_page_item_option);
        View viewFlag = helper.getView(R.id.view_page_item);
        if (item.getZhaopinType() == 1){
            //zhaopinType为1时显示下线
            offlineText.setVisibility(View.VISIBLE);
            viewFlag.setVisibility(View.VISIBLE);
        }else {
            offlineText.setVisibility(View.GONE);
            viewFlag.setVisibility(View.GONE);
        }
        TextView flag1 = helper.getView(R.id.tv_page_item_first);
        TextView flag2 = helper.getView(R.id.tv_page_item_second);
        TextView flag3 = helper.getView(R.id.tv_page_item_third);
        View flagContainer = helper.getView(R.id.ll_page_item_flag2);
        // The container and all three flags are reset to VISIBLE first, because a recycled row may
        // still carry INVISIBLE from an earlier bind. The branches below then hide what they do
        // not use.
        flagContainer.setVisibility(View.VISIBLE);
        List<String> tagsformat = item.getTagsformat();
        flag1.setVisibility(View.VISIBLE);
        flag2.setVisibility(View.VISIBLE);
        flag3.setVisibility(View.VISIBLE);
        // Example: four tags show the first three. Zero tags make the whole container INVISIBLE,
        // which keeps its space in the layout.
        if (tagsformat.size()==3){
            flag1.setText(tagsformat.get(0));
            flag2.setText(tagsformat.get(1));
            flag3.setText(tagsformat.get(2));
        }else if (tagsformat.size()==2){
            flag1.setText(tagsformat.get(0));
            flag2.setText(tagsformat.get(1));
            flag3.setVisibility(View.INVISIBLE);
        }else if (tagsformat.size() == 1){
            flag1.setText(tagsformat.get(0));
            flag2.setVisibility(View.INVISIBLE);
            flag3.setVisibility(View.INVISIBLE);
        }else if (tagsformat.size()>3){
            flag1.setText(tagsformat.get(0));
            flag2.setText(tagsformat.get(1));
            flag3.setText(tagsformat.get(2));
        }else {
            flagContainer.setVisibility(View.INVISIBLE);
        }
        View itemView = helper.getView(R.id.ll_page_item_main);
        // The index comes from an equality search in the current data, so items that compare equal
        // share the index of the first match.
        itemView.setTag(getData().indexOf(item));
        itemView.setOnClickListener(this);
        offlineText.setTag(getData().indexOf(item));
        offlineText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        switch (v.getId()){
            case R.id.ll_page_item_main:
                dialog.show();
                // featured receives getId, while cancelOrder below receives getZhaopinId; both
                // also receive the row index.
                presenter.featured(Util.getToken(mContext),getData().get(position).getId(),position);
                break;
            case R.id.tv_page_item_option:
                dialog.show();
                presenter.cancelOrder(Util.getToken(mContext),getData().get(position).getZhaopinId(),position);
                break;
        }
    }
}
