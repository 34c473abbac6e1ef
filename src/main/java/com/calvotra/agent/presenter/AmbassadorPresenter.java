/*
 * Connects an ambassador screen's view to its model. The view calls the request methods, which
 * forward their arguments to the model unchanged. The model calls the success methods and
 * getDataFail, which forward to the view. The presenter creates its own model in the constructor,
 * passing itself as the callback target, and keeps no data between calls.
 */
package com.calvotra.agent.presenter;

import com.calvotra.agent.bean.AmbassadorBean;
import com.calvotra.agent.bean.AmbassadorDetailBean;
import com.calvotra.agent.bean.RecommendCompanyBean;
import com.calvotra.agent.bean.SendBean;
import com.calvotra.agent.contract.AmbassadorContract;
import com.calvotra.agent.model.AmbassadorModel;

public class AmbassadorPresenter implements AmbassadorContract.Presenter {
    private AmbassadorContract.View view;
    private AmbassadorModel model;

    public AmbassadorPresenter(AmbassadorContract.View view){
        this.view = view;
        // view is assigned first, so it is already set when the model is handed this presenter.
        this.model = new AmbassadorModel(this);
    }

    @Override
    public void getAmbassadorInfo(String token) {
        model.getAmbassadorInfo(token);
    }

    @Override
    public void getAmbassadorInfoSuccess(AmbassadorBean bean) {
        view.getAmbassadorInfoSuccess(bean);
    }

    /**
     * The only failure method here; the message reaches the view unchanged.
     */
    @Override
    public void getDataFail(String errorMsg) {
        view.getDataFail(errorMsg);
    }

    /**
     * isLoadMore goes to the model and comes back through getDetailSuccess with the bean; page and
     * the id and time strings pass through untouched.
     */
    @Override
    public void getDetailData(String token, int page, String angelId, String agentId, String startTime, String endTime, boolean isLoadMore) {
        model.getDetailData(token,page,angelId,agentId,startTime,endTime,isLoadMore);
    }

    @Override
    public void getDetailSuccess(AmbassadorDetailBean bean,boolean isLoadMore) {
        view.getDetailSuccess(bean,isLoadMore);
    }

    @Override
    public void getSendData(String token) {
        model.getSendData(token);
    }

    @Override
    public void getSendDataSuccess(SendBean bean) {
        view.getSendDataSuccess(bean);
    }

    @Override
    public void getCompanyData(String token) {
        model.getCompanyData(token);
    }

    @Override
    public void getCompanyDataSuccess(RecommendCompanyBean bean) {
        view.getCompanyDataSuccess(bean);
    }

    /**
     * Takes the same arguments as getDetailData but reports through getCompanyDetailSuccess, so
     * the view can tell the two detail lists apart.
     */
    @Override
    public void getCompanyDetail(String token, int page, String angelId, String agentId, String startTime, String endTime, boolean isLoadMore) {
        model.getCompanyDetail(token,page,angelId,agentId,startTime,endTime,isLoadMore);
    }

    @Override
    public void getCompanyDetailSuccess(AmbassadorDetailBean bean, boolean isLoadMore) {
        view.getCompanyDetailSuccess(bean,isLoadMore);
    }

    @Override
    public void getCompanySendData(String token) {
        model.getCompanySendData(token);
    }
}
