/*
 * Connects a screen to MinePageModel for loading page data, cancelling an order, featuring an item
 * and fetching a share image. Each request is forwarded with its arguments unchanged, and each
 * result method forwards its bean to the view.
 */
package com.calvotra.agent.presenter;

import com.calvotra.agent.bean.FeatBean;
import com.calvotra.agent.bean.MinePageBean;
import com.calvotra.agent.bean.MineShareBean;
import com.calvotra.agent.bean.ResultBean;
import com.calvotra.agent.contract.MinePageContract;
import com.calvotra.agent.model.MinePageModel;

public class MinePagePresenter implements MinePageContract.Presenter{

    private MinePageContract.View view;
    private MinePageModel model;

    public MinePagePresenter(MinePageContract.View view) {
        this.view = view;
        model = new MinePageModel(this);
    }

    /**
     * getDataSuccess also receives an isFirst flag, which lets the view treat the first load
     * differently from later ones.
     */
    @Override
    public void getData(String id, int type, boolean isFirst) {
        model.getData(id,type,isFirst);
    }

    @Override
    public void getDataSuccess(MinePageBean bean, boolean isFirst) {
        view.getDataSuccess(bean,isFirst);
    }

    @Override
    public void getDataFail(String content) {
        view.getDataFail(content);
    }

    /**
     * The position is handed to the model. cancelSuccess and featSuccess each receive a position
     * along with their bean, and the view gets both unchanged.
     */
    @Override
    public void cancelOrder(String id, int type, int position) {
        model.cancelOrder(id, type, position);
    }

    @Override
    public void featured(String id, int type, int position) {
        model.featured(id,type,position);
    }

    @Override
    public void cancelSuccess(ResultBean bean, int position) {
        view.cancelSuccess(bean,position);
    }

    @Override
    public void featSuccess(FeatBean bean, int position) {
        view.featSuccess(bean,position);
    }

    @Override
    public void getShareImg(String id) {
        model.getShareImg(id);
    }

    @Override
    public void getShareImgSuccess(MineShareBean bean) {
        view.getShareImgSuccess(bean);
    }
}
