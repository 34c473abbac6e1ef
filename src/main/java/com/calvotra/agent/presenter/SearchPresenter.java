/*
 * Routes three kinds of search from the view to the model: a general search plus database and
 * record searches. It also routes the results, failures and the order actions on found items back
 * the other way. Each result method hands the view a page number, and the general search also
 * passes a load-more flag. This presenter keeps no paging or result state itself, and the model is
 * built with a reference to it.
 */
package com.calvotra.agent.presenter;

import com.calvotra.agent.bean.HomeDataBean;
import com.calvotra.agent.bean.WorkerRecordBean;
import com.calvotra.agent.bean.WorkerRecyclerBean;
import com.calvotra.agent.contract.SearchContract;
import com.calvotra.agent.model.SearchModel;

public class SearchPresenter implements SearchContract.Presenter {

    private SearchContract.View view;
    private SearchModel model;

    public SearchPresenter(SearchContract.View view) {
        this.view = view;
        model = new SearchModel(this);
    }

    @Override
    public void getSearchData(String keyword, String keyType, int page, int pagesize,
                              String startTime, String endTime, boolean loadMore) {

        // pagesize and the start/end time pair are accepted only by this general search. The
        // database and record searches below take a single startTime plus a filter date and label
        // instead.
        model.getSearchData(keyword, keyType, page, pagesize, startTime, endTime, loadMore);
    }

    @Override
    public void getDatabaseSearchData(String keyword, String startTime, int page,
                                      String filterDate, String filterlable, String keyType) {
        model.getDatabaseSearchData(keyword, startTime, page, filterDate, filterlable, keyType);
    }

    @Override
    public void getRecordSearchData(String keyword, String startTime, int page,
                                    String filterDate, String filterlable, String keyType) {
        model.getRecordSearchData(keyword, startTime, page, filterDate, filterlable, keyType);
    }

    @Override
    public void searchSuccess(HomeDataBean bean, int page, boolean loadmore) {
        view.searchSuccess(bean, page, loadmore);
    }

    @Override
    public void searchFail(String msg) {
        view.searchFail(msg);
    }

    @Override
    public void getDatabaseSuccess(WorkerRecyclerBean bean, int page) {
        view.getDatabaseSuccess(bean, page);
    }

    @Override
    public void getDatabaseFail(String msg) {
        view.getDatabaseFail(msg);
    }

    @Override
    public void getRecordSuccess(WorkerRecordBean bean, int page) {
        view.getRecordSuccess(bean, page);
    }

    @Override
    public void getRecordFail(String msg) {
        view.getRecordFail(msg);
    }

    @Override
    public void cancelOrders(String orderId, int eRecordId, boolean status, int event) {
        // eRecordId, status and event are forwarded unchanged. On the view-facing side,
        // cancelSuccess and ordersSuccess each carry only one int position.
        model.cancelOrders(orderId, eRecordId, status, event);
    }

    @Override
    public void cancelSuccess(int workerPosition) {
        view.cancelSuccess(workerPosition);
    }

    @Override
    public void orders(String eRequestId, int fromPosition, boolean statusFromType, int event) {
        model.orders(eRequestId, fromPosition, statusFromType, event);
    }

    @Override
    public void ordersSuccess(int workerPosition) {
        view.ordersSuccess(workerPosition);
    }

}
