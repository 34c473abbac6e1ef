/*
 * Loads the bill screen's summary info, bill list, task data and recommendations, and reports each
 * to BillPresenter through its own pair of success and fail callbacks. Three of the methods use
 * RxHttpUtils with a CommonObserver. getBillTaskData instead goes through Net's service API, with
 * subscribeOn and observeOn set explicitly. In every method, only a delivered response whose
 * status equals "y" reaches the success callback. Any other status, null included, sends the
 * response's info text to the matching fail callback.
 */
package com.calvotra.agent.model;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.calvotra.agent.RequestInterface;
import com.calvotra.agent.bean.BIllTaskBean;
import com.calvotra.agent.bean.BillInfoBean;
import com.calvotra.agent.bean.BillRecommendBean;
import com.calvotra.agent.bean.BillRecyclerBean;
import com.calvotra.agent.contract.BillContract;
import com.calvotra.agent.presenter.BillPresenter;
import com.calvotra.agent.units.Net;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BillModel implements BillContract.Model {
    /**
     * Target of all success and fail callbacks; it is set once by the constructor.
     */
    private BillPresenter presenter;

    public BillModel(BillPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void getInfoData(String token) {
        RxHttpUtils
                .createApi(RequestInterface.class)
                .getBillInfoData(token)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BillInfoBean>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(BillInfoBean infoBean) {
                        // A status other than "y", null included, sends the info text to
                        // getInfoFail rather than getInfoSuccess.
                        if ("y".equals(infoBean.getStatus())) {
                            presenter.getInfoSuccess(infoBean);
                        } else {
                            presenter.getInfoFail(infoBean.getInfo());
                        }
                    }
                });
    }

    @Override
    public void getBillRecyclerData(String token, String type) {
        RxHttpUtils
                .createApi(RequestInterface.class)
                .getBillRecyclerData(token, type)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BillRecyclerBean>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(BillRecyclerBean billRecyclerBean) {
                        if ("y".equals(billRecyclerBean.getStatus())) {
                            presenter.getRecyclerSuccess(billRecyclerBean);
                        } else {
                            presenter.getRecyclerFail(billRecyclerBean.getInfo());
                        }
                    }
                });
    }

    @Override
    public void getBillTaskData(String token, String type) {
        // Uses the Net singleton's service API instead of RxHttpUtils, so the scheduler switch has
        // to be written out below.
        Net.getInstance()
                .getServiceApi()
                .getBillTaskData(token, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BIllTaskBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BIllTaskBean taskBean) {
                        // The same "y" status rule as the other requests: anything else sends the
                        // info text to getTaskFail.
                        if ("y".equals(taskBean.getStatus())) {
                            presenter.getTaskSuccess(taskBean);
                        } else {
                            presenter.getTaskFail(taskBean.getInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getBillRecommendData(String token, String type) {
        RxHttpUtils
                .createApi(RequestInterface.class)
                .getBillRecommendData(token, type)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BillRecommendBean>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(BillRecommendBean bean) {
                        if ("y".equals(bean.getStatus())) {
                            presenter.getRecommendSuccess(bean);
                        } else {
                            presenter.getRecommendFail(bean.getInfo());
                        }
                    }
                });
    }
}
