/*
 * Passes filter-option requests from a screen to HomeFilterModel, and passes the model's results
 * back to that screen. Each of the six request methods hands its type string unchanged to the
 * model method of the same name. Each success or failure method hands its bean or message
 * unchanged to the view method of the same name. Apart from the view and model references, the
 * class keeps no state, so it does not track which request is outstanding.
 */
package com.calvotra.agent.presenter;

import com.calvotra.agent.bean.DataBaseFilterBaen;
import com.calvotra.agent.bean.HomeFilterBean;
import com.calvotra.agent.bean.RecordFilterBean;
import com.calvotra.agent.bean.TaskFilterBean;
import com.calvotra.agent.contract.HomeFilterContract;
import com.calvotra.agent.model.HomeFilterModel;

public class HomeFilterPresenter implements HomeFilterContract.Presenter{

    private HomeFilterContract.View view;
    private HomeFilterModel model;

    /**
     * The view is stored before the model is built because the model receives this presenter. Any
     * result the model reports is then forwarded through the view field.
     */
    public HomeFilterPresenter(HomeFilterContract.View view) {
        this.view = view;
        model  = new HomeFilterModel(this);
    }

    @Override
    public void getHomeFilterData(String type) {
        model.getHomeFilterData(type);
    }

    @Override
    public void getOrdersFilterData(String type) {
        model.getOrdersFilterData(type);
    }

    @Override
    public void getSuccess(HomeFilterBean bean) {
        view.getSuccess(bean);
    }

    @Override
    public void getFail(String content) {
        view.getFail(content);
    }

    @Override
    public void getDatabaseFilterData(String type) {
        model.getDatabaseFilterData(type);
    }

    /**
     * Database results have their own success method and a failure method with no message. The
     * shared getFail, by contrast, carries a text.
     */
    @Override
    public void getDatabaseFilterDataSuccesss(DataBaseFilterBaen bean) {
        view.getDatabaseFilterDataSuccesss(bean);
    }

    @Override
    public void getDatabaseFilterDataFail() {
        view.getDatabaseFilterDataFail();
    }

    @Override
    public void getRecordFilterData(String type) {
        model.getRecordFilterData(type);
    }

    @Override
    public void getRecordFilterDataSuccess(RecordFilterBean bean) {
        view.getRecordFilterDataSuccess(bean);
    }

    @Override
    public void getRecordFilterDataFail() {
        view.getRecordFilterDataFail();
    }

    @Override
    public void getTaskFilterData(String type) {
        model.getTaskFilterData(type);
    }

    @Override
    public void getTaskFilterDataSuccess(TaskFilterBean bean) {
        view.getTaskFilterDataSuccess(bean);
    }

    @Override
    public void getTaskFilterDataFail() {
        view.getTaskFilterDataFail();
    }

    @Override
    public void getReturnOrderFilterData(String type) {
        model.getReturnOrderFilterData(type);
    }

    @Override
    public void getReturnOrderFilterDataSuccess(HomeFilterBean filterBean) {
        view.getReturnOrderFilterDataSuccess(filterBean);
    }

    @Override
    public void getReturnOrderFilterDataFail(String msg) {
        view.getReturnOrderFilterDataFail(msg);
    }


}
