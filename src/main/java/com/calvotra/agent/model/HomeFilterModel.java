/*
 * Loads filter options for several screens, one request per public method, each keyed only by the
 * access token. Every method builds the RequestInterface API through RxHttpUtils, switches threads
 * with Transformer.switchSchedulers, and subscribes a CommonObserver. That observer forwards
 * either the parsed bean or an error to a presenter callback. The home and order filter requests
 * share getSuccess and getFail, so the presenter receives their results through the same two
 * methods.
 */
package com.calvotra.agent.model;

import android.util.Log;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.calvotra.agent.RequestInterface;
import com.calvotra.agent.bean.DataBaseFilterBaen;
import com.calvotra.agent.bean.HomeFilterBean;
import com.calvotra.agent.bean.RecordFilterBean;
import com.calvotra.agent.bean.TaskFilterBean;
import com.calvotra.agent.contract.HomeFilterContract;
import com.calvotra.agent.presenter.HomeFilterPresenter;

public class HomeFilterModel implements HomeFilterContract.Model {

    /**
     * The target of every callback below; set once in the constructor.
     */
    private HomeFilterPresenter presenter;

    public HomeFilterModel(HomeFilterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getHomeFilterData(String access_token) {
        // Transformer.switchSchedulers runs the request off the main thread and delivers the
        // result back on it, so the presenter can update views directly.
        RxHttpUtils.createApi(RequestInterface.class)
                .getHomeFilterData(access_token)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<HomeFilterBean>() {
                    // The error text from CommonObserver is passed on unchanged.
                    @Override
                    protected void onError(String msg) {
                        presenter.getFail(msg);
                    }

                    @Override
                    protected void onSuccess(HomeFilterBean bean) {
                        presenter.getSuccess(bean);
                    }
                });
    }

    @Override
    public void getOrdersFilterData(String access_token) {
        // Uses the same bean type and the same presenter callbacks as getHomeFilterData; only the
        // endpoint differs.
        RxHttpUtils.createApi(RequestInterface.class)
                .getOrdersFilterData(access_token)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<HomeFilterBean>() {
                    @Override
                    protected void onError(String msg) {
                        // Logs the error under the tag "TAG" before forwarding it, unlike the
                        // other methods here.
                        Log.e("TAG", "onError: "+msg );
                        presenter.getFail(msg);
                    }

                    @Override
                    protected void onSuccess(HomeFilterBean bean) {
                        presenter.getSuccess(bean);
                    }
                });
    }

    @Override
    public void getDatabaseFilterData(String access_token) {
        RxHttpUtils.createApi(RequestInterface.class)
                .getDataBaseFilterData(access_token)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<DataBaseFilterBaen>() {
                    @Override
                    protected void onError(String msg) {
                        // The error text is dropped and the presenter is told only that the
                        // request failed.
                        presenter.getDatabaseFilterDataFail();
                    }

                    @Override
                    protected void onSuccess(DataBaseFilterBaen bean) {
                        presenter.getDatabaseFilterDataSuccesss(bean);
                    }
                });
    }

    @Override
    public void getRecordFilterData(String access_token) {
        // Record filters come back as RecordFilterBean and have their own pair of presenter
        // callbacks.
        RxHttpUtils.createApi(RequestInterface.class)
                .getRecordFilterData(access_token)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<RecordFilterBean>() {
                    @Override
                    protected void onError(String msg) {
                        // As with the database filters, no message reaches the presenter on
                        // failure.
                        presenter.getRecordFilterDataFail();
                    }

                    @Override
                    protected void onSuccess(RecordFilterBean bean) {
                        presenter.getRecordFilterDataSuccess(bean);
                    }
                });
    }

    @Override
    public void getTaskFilterData(String access_token) {
        // Task filters follow the same pattern, with TaskFilterBean and task-specific callbacks.
        RxHttpUtils.createApi(RequestInterface.class)
                .getTaskFilterData(access_token)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<TaskFilterBean>() {
                    @Override
                    protected void onError(String msg) {
                        presenter.getTaskFilterDataFail();
                    }

                    @Override
                    protected void onSuccess(TaskFilterBean bean) {
                        presenter.getTaskFilterDataSuccess(bean);
                    }
                });
    }

    @Override
    public void getReturnOrderFilterData(String access_token) {
        // Parses the reply as HomeFilterBean, the same type as the home and order filters, but
        // reports success through its own callback.
        RxHttpUtils.createApi(RequestInterface.class)
                .getReturnOrderFilterData(access_token)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<HomeFilterBean>() {
                    @Override
                    protected void onError(String msg) {
                        // A failure here reaches the presenter through the same callback that
                        // getRecordFilterData uses.
                        presenter.getRecordFilterDataFail();
                    }

                    @Override
                    protected void onSuccess(HomeFilterBean bean) {
                        presenter.getReturnOrderFilterDataSuccess(bean);
                    }
                });
    }
}
