/*
 * Connects the home screen to HomeModel. Data loads, paged list loads, share counting and order
 * actions go to the model, and the model's results come back through this presenter to the view.
 * Requests pass their arguments in the same order and results pass through unchanged, so the
 * presenter adds no checks or defaults of its own.
 */
package com.calvotra.agent.presenter;

import com.calvotra.agent.bean.HomeDataBean;
import com.calvotra.agent.bean.HomeNewData;
import com.calvotra.agent.contract.HomeContract;
import com.calvotra.agent.model.HomeModel;

public class HomePresenter implements HomeContract.Presenter{
    private HomeModel model;
    private HomeContract.View view;

    public HomePresenter(HomeContract.View view) {
        this.view = view;
        model = new HomeModel(this);
    }

    @Override
    public void getData(String type) {
        model.getData(type);
    }

    @Override
    public void onSuccess(HomeNewData bean) {
        view.onSuccess(bean);
    }

    @Override
    public void fail(String content) {
        view.fail(content);
    }

    /**
     * All thirteen values reach the model in the order declared here. Since twelve of them are
     * strings, a swapped argument would compile without complaint. loadMoreSuccess also receives
     * an isFirst flag, which the view gets unchanged, so it can treat a first page differently
     * from later ones.
     */
    @Override
    public void loadMore(String type, String countyId, String townId, String orderStatus, String orderType, String keyword, String money, String sortValue, String pageNum, String pageSize, String isMy, String beginDate, boolean isFirst) {

        model.loadMore(type,countyId,townId,orderStatus,orderType,keyword,money,sortValue,pageNum,pageSize,isMy,beginDate,isFirst);
    }

    @Override
    public void loadMoreSuccess(HomeDataBean bean, boolean isFirst) {
        view.loadMoreSuccess(bean,isFirst);
    }

    @Override
    public void loadMoreFail(String content) {
        view.loadMoreFail(content);
    }

    @Override
    public void shareCount(String id) {
        model.shareCount(id);
    }

    /**
     * ordersSuccess and cancelSuccess give the view only a position. ordersFail instead gives it a
     * message and an isOrder flag, so the view can tell which kind of action failed.
     */
    @Override
    public void orders(String id, int type, boolean check, int position) {
        model.orders(id,type,check,position);
    }

    @Override
    public void cancelOrders(String id, int type, boolean orderNum, int position) {
        model.cancelOrders(id,type,orderNum,position);
    }

    @Override
    public void ordersSuccess(int position) {
        view.ordersSuccess(position);
    }

    @Override
    public void cancelSuccess(int position) {
        view.cancelSuccess(position);
    }

    @Override
    public void ordersFail(String msg, boolean isOrder) {
        view.ordersFail(msg,isOrder);
    }

    @Override
    public void getALGFail(String msg) {
        view.getALGFail(msg);
    }


}
