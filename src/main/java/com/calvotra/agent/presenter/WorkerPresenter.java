/*
 * Connects worker screens to their model for worker info, the worker list, activity records and
 * their filter options. It also handles item actions: confirming, changing arrival time, deleting
 * and cancelling. Requests pass to the model with their arguments in the same order, and each
 * success or fail method passes its bean, position or message straight to the view. The model is
 * constructed with this presenter. Positions sent with actions are not kept here, so the view
 * learns which row changed only from the position a success method receives.
 */
package com.calvotra.agent.presenter;

import com.calvotra.agent.bean.DataBaseFilterBaen;
import com.calvotra.agent.bean.RecordFilterBean;
import com.calvotra.agent.bean.WorkerInfoBean;
import com.calvotra.agent.bean.WorkerRecordBean;
import com.calvotra.agent.bean.WorkerRecyclerBean;
import com.calvotra.agent.contract.WorkerContract;
import com.calvotra.agent.model.WorkerModel;

import java.io.Serializable;

/**
 * Marked Serializable with no custom hooks and no transient fields, so Java's default
 * serialization would also try to write the view and model references.
 */
public class WorkerPresenter implements WorkerContract.Presenter, Serializable {

    private WorkerContract.View view;
    private WorkerModel model;

    public WorkerPresenter(WorkerContract.View view) {
        this.view = view;
        model = new WorkerModel(this);
    }

    @Override
    public void getInfoData(String workerId) {
        model.getInfoData(workerId);
    }

    @Override
    public void getRecyclerData(String orderId, String page, String longitude, String latitude,
                                String distance, String title, String sexIndex, String age, String region,
                                String time, String workerCategory, boolean loadmore) {
        // All twelve values, page included, go through as given. page is a String here rather than
        // an int as in the other presenters, so no numeric check happens at this layer.
        model.getRecyclerData(orderId, page, longitude, latitude, distance, title, sexIndex,
                age, region, time, workerCategory, loadmore);
    }

    @Override
    public void getInfoDataSuccess(WorkerInfoBean bean) {
        view.getInfoDataSuccess(bean);
    }

    @Override
    public void getInfoDataFail(String msg) {
        view.getInfoDataFail(msg);
    }

    @Override
    public void getRecyclerDataSuccess(WorkerRecyclerBean bean, boolean loadmore) {
        view.getRecyclerDataSuccess(bean, loadmore);
    }

    @Override
    public void getRecyclerDataFail(String msg) {
        view.getRecyclerDataFail(msg);
    }

    @Override
    public void getRecordData(String event, String frequency, String longitude, String latitude,
                              String distance, String filterDate, String sexIndex, String age,
                              String industry, String workerStatus, String keyword,
                              String refresh_time, String filterlable, boolean loadmore) {
        // Fourteen arguments are relayed in order, and loadmore is the only one that is not a
        // String, so two misordered Strings would compile without notice.
        model.getRecordData(event, frequency, longitude, latitude, distance, filterDate, sexIndex,
                age, industry, workerStatus, keyword, refresh_time, filterlable, loadmore);
    }

    @Override
    public void getRecordDataSuccess(WorkerRecordBean bean, boolean loadmore) {
        view.getRecordDataSuccess(bean, loadmore);
    }

    @Override
    public void getRecordFail(String msg) {
        view.getRecordFail(msg);
    }

    @Override
    public void goMakeSure(String orderId, String startTime, String endTime, String lat,
                           String lng, int position) {
        // position is forwarded with the confirm request, and makesureSuccess takes a position
        // too. The presenter stores neither, so the view relies only on the value it is handed.
        model.goMakeSure(orderId, startTime, endTime, lat, lng, position);
    }

    @Override
    public void changeArriveTime(String orderId, String startTime, String endTime,
                                 String title, String id, int position, String time) {
        // Seven values pass through unchanged. The matching changeSuccess has a different shape (a
        // worker id, an item position and a type), so the view cannot assume it echoes these
        // arguments.
        model.changeArriveTime(orderId, startTime, endTime, title, id, position, time);
    }

    @Override
    public void makesureSuccess(int position) {
        view.makesureSuccess(position);
    }

    @Override
    public void makesureFail(String msg) {
        view.makesureFail(msg);
    }

    @Override
    public void changeSuccess(String workerId, int workerItemPosition, String type) {
        view.changeSuccess(workerId, workerItemPosition, type);
    }

    @Override
    public void changeFail(String msg) {
        view.changeFail(msg);
    }

    @Override
    public void deleteWorker(String orderId, int deletePosition, int deleteEvent) {
        // deleteWorker and cancelApply below reach the view through separate success paths,
        // deleteSuccess and cancelSuccess, although both report only a position.
        model.deleteWorker(orderId, deletePosition, deleteEvent);
    }

    @Override
    public void cancelApply(String orderId, int fromType, int fromPosition) {
        model.cancelApply(orderId, fromType, fromPosition);
    }

    @Override
    public void deleteSuccess(int deletePosition) {
        view.deleteSuccess(deletePosition);
    }

    @Override
    public void deleteFail(String msg) {
        view.deleteFail(msg);
    }

    @Override
    public void cancelSuccess(int position) {
        view.cancelSuccess(position);
    }

    @Override
    public void cancelFail(String msg) {
        view.cancelFail(msg);
    }

    @Override
    public void deleteItem(String eRecordId, int position, int event) {
        // Record deletion has its own success and fail pair, apart from worker deletion. A view
        // that handles both lists can therefore tell which list a reported position belongs to.
        model.deleteItem(eRecordId, position, event);
    }

    @Override
    public void deleteRecordSuccess(int deleteRecordPosition) {
        view.deleteRecordSuccess(deleteRecordPosition);
    }

    @Override
    public void deleteRecordFail(String msg) {
        view.deleteRecordFail(msg);
    }

    @Override
    public void getFilterData(String time) {
        // Both filter requests take only a time string but return different bean types,
        // DataBaseFilterBaen and RecordFilterBean; neither has a fail method on this presenter.
        model.getFilterData(time);
    }

    @Override
    public void getFilterSuccess(DataBaseFilterBaen dataBaseFilterBaen) {
        view.getFilterSuccess(dataBaseFilterBaen);
    }

    @Override
    public void getRecordFilterData(String time) {
        model.getRecordFilterData(time);
    }

    @Override
    public void getRecordFilterDataSuccess(RecordFilterBean recordFilterBean) {
        view.getRecordFilterDataSuccess(recordFilterBean);
    }

}
