/*
 * Relays a bill screen's requests to a BillModel it creates and relays the model's replies back to
 * the view. Each of the four loads (info, recycler list, task and recommend) has its own success
 * and failure pair, so the view can tell which one failed. Values are not changed or cached on the
 * way.
 */
package com.calvotra.agent.presenter;

import com.calvotra.agent.bean.BIllTaskBean;
import com.calvotra.agent.bean.BillInfoBean;
import com.calvotra.agent.bean.BillRecommendBean;
import com.calvotra.agent.bean.BillRecyclerBean;
import com.calvotra.agent.contract.BillContract;
import com.calvotra.agent.model.BillModel;

public class BillPresenter implements BillContract.Presenter {
    private BillContract.View view;
    private BillModel model;

    public BillPresenter(BillContract.View view) {
        this.view = view;
        // The model receives this presenter as its callback target, so its replies land on the
        // success and failure methods below.
        model = new BillModel(this);
    }

    @Override
    public void getInfoData(String token) {
        model.getInfoData(token);
    }

    @Override
    public void getBillRecyclerData(String token, String billId) {
        model.getBillRecyclerData(token,billId);
    }

    @Override
    public void getInfoSuccess(BillInfoBean billInfoBean) {
        view.getInfoSuccess(billInfoBean);
    }

    @Override
    public void getInfoFail(String msg) {
        view.getInfoFail(msg);
    }

    @Override
    public void getRecyclerSuccess(BillRecyclerBean billRecyclerBean) {
        view.getRecyclerSuccess(billRecyclerBean);
    }

    @Override
    public void getRecyclerFail(String msg) {
        view.getRecyclerFail(msg);
    }

    /**
     * select_company_code goes to the task load, while getBillRecommendData below takes
     * entrust_code instead.
     */
    @Override
    public void getBillTaskData(String token, String select_company_code) {
        model.getBillTaskData(token,select_company_code);
    }

    @Override
    public void getBillRecommendData(String token, String entrust_code) {
        model.getBillRecommendData(token,entrust_code);
    }

    @Override
    public void getTaskSuccess(BIllTaskBean bean) {
        view.getTaskSuccess(bean);
    }

    @Override
    public void getTaskFail(String msg) {
        view.getTaskFail(msg);
    }

    @Override
    public void getRecommendSuccess(BillRecommendBean bean) {
        view.getRecommendSuccess(bean);
    }

    @Override
    public void getRecommendFail(String msg) {
        view.getRecommendFail(msg);
    }
}
