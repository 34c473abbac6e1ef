/*
 * Runs the worker screen's server calls and routes each reply to the WorkerPresenter given at
 * construction. Most methods go through RxHttpUtils with RequestInterface and
 * Transformer.switchSchedulers into a CommonObserver. goMakeSure and changeArriveTime instead use
 * the Net singleton's service API with explicit io and main-thread schedulers and a plain RxJava
 * Observer. No method returns its result: values needed afterwards, such as a list position or the
 * load-more flag, are captured by the anonymous observer and passed back to the presenter with the
 * reply. Success is judged either by isResult() or by a status of exactly "y", depending on the
 * bean.
 */
package com.calvotra.agent.model;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.calvotra.agent.RequestInterface;
import com.calvotra.agent.bean.BillResultBean;
import com.calvotra.agent.bean.DataBaseFilterBaen;
import com.calvotra.agent.bean.RecordFilterBean;
import com.calvotra.agent.bean.ResultBean;
import com.calvotra.agent.bean.WorkerInfoBean;
import com.calvotra.agent.bean.WorkerRecordBean;
import com.calvotra.agent.bean.WorkerRecyclerBean;
import com.calvotra.agent.bean.WorkerResultBean;
import com.calvotra.agent.contract.WorkerContract;
import com.calvotra.agent.presenter.WorkerPresenter;
import com.calvotra.agent.units.Net;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

public class WorkerModel implements WorkerContract.Model, Serializable {
    /**
     * Set once by the constructor and used by the observers below to report results.
     */
    private WorkerPresenter presenter;

    public WorkerModel(WorkerPresenter workerPresenter) {
        this.presenter = workerPresenter;
    }

    /**
     * Loads the worker's info. A reply with status "y" goes to getInfoDataSuccess; any other
     * status, null included, goes to getInfoDataFail with the server's getInfo() text.
     */
    @Override
    public void getInfoData(String token) {
        RxHttpUtils.createApi(RequestInterface.class)
                .getWorkerInfoData(token)
                .compose(Transformer.<WorkerInfoBean>switchSchedulers())
                .subscribe(new CommonObserver<WorkerInfoBean>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    // Overrides the observer's isHideToast hook to return true; the list request
                    // below has the same override.
                    @Override
                    protected boolean isHideToast() {
                        return true;
                    }

                    @Override
                    protected void onSuccess(WorkerInfoBean workerInfoBean) {
                        if ("y".equals(workerInfoBean.getStatus())) {
                            presenter.getInfoDataSuccess(workerInfoBean);
                        } else {
                            presenter.getInfoDataFail(workerInfoBean.getInfo());
                        }
                    }
                });
    }

    /**
     * Forwards the token and ten filter strings to getWorkerRecyclerData in the order received,
     * with no paging arguments, unlike getRecordData. Transport errors and non-"y" replies both
     * reach getRecyclerDataFail, so the presenter sees a single failure path.
     */
    @Override
    public void getRecyclerData(String token, String type, String keyWord, String state,
                                String startTime, String endTime, String area,
                                String repair_level, String startDate, String sortType,
                                String classify_id,final boolean isLoadMore) {
        RxHttpUtils.createApi(RequestInterface.class)
                .getWorkerRecyclerData(token,type,keyWord,state,startTime,endTime,area,
                        repair_level,startDate,sortType,classify_id)
                .compose(Transformer.<WorkerRecyclerBean>switchSchedulers())
                .subscribe(new CommonObserver<WorkerRecyclerBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        presenter.getRecyclerDataFail(errorMsg);
                    }

                    @Override
                    protected boolean isHideToast() {
                        return true;
                    }

                    @Override
                    protected void onSuccess(WorkerRecyclerBean workerRecyclerBean) {
                        if ("y".equals(workerRecyclerBean.getStatus())) {
                            // isLoadMore was captured when this request was made, so each reply
                            // carries the flag of its own request even if another call has started
                            // since.
                            presenter.getRecyclerDataSuccess(workerRecyclerBean,isLoadMore);
                        } else {
                            presenter.getRecyclerDataFail(workerRecyclerBean.getInfo());
                        }
                    }
                });
    }

    /**
     * Takes the same filters as getRecyclerData plus page_num and page_size, which are passed as
     * strings just as received.
     */
    @Override
    public void getRecordData(String token, String type, String keyWord, String state,
                              String startTime, String endTime, String area,
                              String repair_level, String startDate, String sortType,
                              String classify_id, String page_num, String page_size,final boolean isLoadMore) {
        RxHttpUtils.createApi(RequestInterface.class)
                .getWorkerRecordData(token,type,keyWord,state,startTime,endTime,
                        area,repair_level,startDate,sortType,classify_id,
                        page_num,page_size)
                .compose(Transformer.<WorkerRecordBean>switchSchedulers())
                .subscribe(new CommonObserver<WorkerRecordBean>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    // Transport errors are reported from the doOnError hook rather than onError.
                    // They reach getRecordFail, the same method a non-"y" status uses.
                    @Override
                    public void doOnError(String errorMsg) {
                        presenter.getRecordFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(WorkerRecordBean workerRecordBean) {
                        if ("y".equals(workerRecordBean.getStatus())) {
                            presenter.getRecordDataSuccess(workerRecordBean, isLoadMore);
                        } else {
                            presenter.getRecordFail(workerRecordBean.getInfo());
                        }
                    }
                });
    }

    /**
     * Sends entrust_code, select_company_code, num and price, all as strings. position is never
     * sent; it is only returned through makesureSuccess so the presenter knows which row the reply
     * concerns.
     */
    @Override
    public void goMakeSure(String token, String entrust_code, String select_company_code,
                           String num, String price, final int position) {
        // Uses the Net singleton rather than RxHttpUtils, so scheduling is set explicitly: the
        // request runs on the io scheduler and the observer's callbacks run on the Android main
        // thread.
        Net.getInstance()
                .getServiceApi()
                .goMakeSure(token,entrust_code,select_company_code,num,price)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BillResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BillResultBean billResult) {
                        // A reply with isResult() false goes to makesureFail with its getMsg()
                        // text, the same method used for transport errors.
                        if(billResult.isResult()){
                            presenter.makesureSuccess(position);
                        }else{
                            presenter.makesureFail(billResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Throwable.getMessage() may return null, so makesureFail can receive null
                        // for an error that carries no message.
                        presenter.makesureFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Only repair_time is sent to the server with the token and codes. free, position and remark
     * stay local and are handed back through changeSuccess once the server accepts the change.
     */
    @Override
    public void changeArriveTime(String token, String entrust_code, String select_company_code,
                                 final String repair_time, final String free, final int position,
                                 final String remark) {
        Net.getInstance()
                .getServiceApi()
                .changeArriveTime(token,entrust_code,select_company_code,repair_time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BillResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BillResultBean billResult) {
                        if(billResult.isResult()){
                            presenter.changeSuccess(free,position,remark);
                        }else{
                            presenter.changeFail(billResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        presenter.changeFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Removes the worker with the given code. On status "y" the list position goes back through
     * deleteSuccess; any other status sends getInfo() to deleteFail.
     */
    @Override
    public void deleteWorker(String token, int code, final int position) {
        RxHttpUtils.createApi(RequestInterface.class)
                .deleteWorker(token, code)
                .compose(Transformer.<WorkerResultBean>switchSchedulers())
                .subscribe(new CommonObserver<WorkerResultBean>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(WorkerResultBean workerResultBean) {
                        if ("y".equals(workerResultBean.getStatus())) {
                            presenter.deleteSuccess(position);
                        } else {
                            presenter.deleteFail(workerResultBean.getInfo());
                        }
                    }
                });
    }

    /**
     * Follows the deleteWorker pattern through canaelApply, reporting via cancelSuccess with the
     * position or cancelFail with the server text.
     */
    @Override
    public void cancelApply(String token, int id, final int position) {
        RxHttpUtils.createApi(RequestInterface.class)
                .canaelApply(token,id)
                .compose(Transformer.<WorkerResultBean>switchSchedulers())
                .subscribe(new CommonObserver<WorkerResultBean>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(WorkerResultBean workerResultBean) {
                        if ("y".equals(workerResultBean.getStatus())) {
                            presenter.cancelSuccess(position);
                        } else {
                            presenter.cancelFail(workerResultBean.getInfo());
                        }
                    }
                });
    }

    /**
     * Unlike the two calls above, judges success with ResultBean's isResult() and reports getMsg()
     * instead of a status string.
     */
    @Override
    public void deleteItem(String token, int id, final int position) {
        RxHttpUtils.createApi(RequestInterface.class)
                .deleteRecordItem(token,id)
                .compose(Transformer.<ResultBean>switchSchedulers())
                .subscribe(new CommonObserver<ResultBean>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(ResultBean resultBean) {
                        if(resultBean.isResult()){
                            presenter.deleteRecordSuccess(position);
                        }else{
                            presenter.deleteRecordFail(resultBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Hands the filter bean to getFilterSuccess whatever it contains; no status field is checked.
     */
    @Override
    public void getFilterData(String token) {
        RxHttpUtils.createApi(RequestInterface.class)
                .getDataBaseFilterData(token)
                .compose(Transformer.<DataBaseFilterBaen>switchSchedulers())
                .subscribe(new CommonObserver<DataBaseFilterBaen>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(DataBaseFilterBaen dataBaseFilterBaen) {
                        presenter.getFilterSuccess(dataBaseFilterBaen);
                    }
                });
    }

    /**
     * Like getFilterData, passes the record filter bean straight to the presenter with no status
     * check.
     */
    @Override
    public void getRecordFilterData(String token) {
        RxHttpUtils.createApi(RequestInterface.class)
                .getRecordFilterData(token)
                .compose(Transformer.<RecordFilterBean>switchSchedulers())
                .subscribe(new CommonObserver<RecordFilterBean>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(RecordFilterBean recordFilterBean) {
                        presenter.getRecordFilterDataSuccess(recordFilterBean);
                    }
                });
    }
}
