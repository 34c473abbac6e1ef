/*
 * Connects the view and RecommendModel in both directions. getPersonalData starts the request on
 * the model, and the model, which holds this presenter, can report back through getDataFail or
 * getPersonalDataSuccess, which pass straight to the view.
 */
package com.calvotra.agent.presenter;

import com.calvotra.agent.bean.RecommendPersonalBean;
import com.calvotra.agent.contract.RecommendContract;
import com.calvotra.agent.model.RecommendModel;

public class RecommendPresenter implements RecommendContract.Presenter{

    private RecommendContract.View view;
    private RecommendModel model;

    public RecommendPresenter(RecommendContract.View view) {
        this.view = view;
        // view is assigned first, so it is already set if the model calls back while it is being
        // constructed.
        model = new RecommendModel(this);
    }

    @Override
    public void getPersonalData(String v1_equipment_token, int type_recommend, boolean IS_RING_DISPLAY) {
        //请求个人推荐网络数据
        model.getPersonalData(v1_equipment_token, type_recommend, IS_RING_DISPLAY);
    }

    @Override
    public void getDataFail(String errorMsg) {
        view.getDataFail(errorMsg);
    }

    @Override
    public void getPersonalDataSuccess(RecommendPersonalBean recommendPersonalBean, boolean IS_RING_DISPLAY) {
        view.getPersonalDataSuccess(recommendPersonalBean, IS_RING_DISPLAY);
    }
}
