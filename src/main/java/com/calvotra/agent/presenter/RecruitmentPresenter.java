/*
 * Sits between a recruitment screen and its model as a two-way relay: the request methods for pond
 * data, mine data, filter options and order cancellation pass their arguments unchanged to the
 * model, and the result methods pass each bean, flag, position or message unchanged to the view.
 * The model is built with a reference to this presenter, which gives it a way to reach the result
 * methods. The presenter holds no data of its own, does no checking and does no thread switching,
 * so a result method calls the view on whatever thread invoked it.
 */
package com.calvotra.agent.presenter;

import com.calvotra.agent.bean.HomeDataBean;
import com.calvotra.agent.bean.HomeFilterBean;
import com.calvotra.agent.bean.RecruitmentMineBean;
import com.calvotra.agent.contract.RecruitmentContract;
import com.calvotra.agent.model.RecruitmentModel;

/**
 * 招聘 presenter
 */

public class RecruitmentPresenter implements RecruitmentContract.Presenter {

    /**
     * Set once in the constructor and never replaced; every result method calls through it, so a
     * null view fails only when a result arrives, not at construction.
     */
    private RecruitmentContract.View view;
    private RecruitmentModel model;

    public RecruitmentPresenter(RecruitmentContract.View view) {
        this.view = view;
        // Passing this before the constructor returns is still ordered correctly: the view field
        // is assigned on the line above, so the model receives a presenter whose view is already
        // set.
        model = new RecruitmentModel(this);
    }

    @Override
    public void getPondData(String date, String keyword) {

        model.getPondData(date, keyword);
    }

    @Override
    public void getPondLoadMore(String date, String keyword, String jobId,
                                String jobMinSalary, String jobMaxSalary, String jobMinAge,
                                String jobMaxAge, String community, String distance, int page,
                                String worker_id, int workerStatus, String refresh_time,
                                String filterDate, boolean isOnlineFirst) {
        // The fifteen arguments go through in the order they arrive; since most are Strings, two
        // swapped values in a caller would still compile and reach the model unnoticed.
        model.getPondLoadMore(date, keyword, jobId, jobMinSalary, jobMaxSalary, jobMinAge,
                jobMaxAge, community, distance, page, worker_id, workerStatus, refresh_time, filterDate, isOnlineFirst);

    }

    @Override
    public void getMineData(String date, String keyword, String jobId,
                            String jobMinSalary, String jobMaxSalary, String community, int page,
                            String refresh_time,int listening,String state,String order,
                            String filterDate, String jobAge, boolean isOnlineFirst) {

        model.getMineData(date, keyword, jobId, jobMinSalary, jobMaxSalary, community, page,
                refresh_time,listening,state,order,filterDate,jobAge,isOnlineFirst);

    }

    @Override
    public void getPondDataSuccess(HomeDataBean bean) {
        view.getPondDataSuccess(bean);
    }

    @Override
    public void getPondLoadMoreSuccess(HomeDataBean bean, boolean resetData) {
        view.getPondLoadMoreSuccess(bean, resetData);
    }

    @Override
    public void getMineDataSuccess(RecruitmentMineBean bean, boolean resetData) {
        view.getMineDataSuccess(bean, resetData);
    }

    @Override
    public void getDataFail(String msg) {
        view.getDataFail(msg);
    }

    @Override
    public void cancelOrder(String orderId, int dataPosition, boolean noble, int fromType) {
        // The presenter keeps no record of dataPosition, so the view learns which row to update
        // only from the value that cancelOrderSuccess is given.
        model.cancelOrder(orderId, dataPosition, noble, fromType);
    }

    @Override
    public void cancelOrderSuccess(int dataPosition) {
        view.cancelOrderSuccess(dataPosition);
    }

    @Override
    public void getPondFilterData(String date) {
        model.getPondFilterData(date);
    }

    @Override
    public void getPondFilterSuccess(HomeFilterBean bean) {
        view.getPondFilterSuccess(bean);
    }

    @Override
    public void getMineFilterData(String date) {
        model.getMineFilterData(date);
    }

    @Override
    public void getMineFilterSuccess(HomeFilterBean bean) {
        view.getMineFilterSuccess(bean);
    }

}
