/*
 * Fetches ambassador and recommended-company data through RxHttpUtils and hands every result to
 * AmbassadorPresenter. Each method builds the RequestInterface API, applies
 * Transformer.switchSchedulers and subscribes a CommonObserver. A response whose status equals "y"
 * goes to that request's success callback; any other status sends its info text to getDataFail,
 * and transport errors also go to getDataFail with their message. isLoadMore is never sent to the
 * server; it is only handed on to the presenter's success callback. Both send-data requests report
 * through the same getSendDataSuccess.
 */
package com.calvotra.agent.model;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.calvotra.agent.RequestInterface;
import com.calvotra.agent.bean.AmbassadorBean;
import com.calvotra.agent.bean.AmbassadorDetailBean;
import com.calvotra.agent.bean.RecommendCompanyBean;
import com.calvotra.agent.bean.SendBean;
import com.calvotra.agent.contract.AmbassadorContract;
import com.calvotra.agent.presenter.AmbassadorPresenter;

public class AmbassadorModel implements AmbassadorContract.Model {
    /**
     * Receives every callback from this model; it is set once in the constructor and never
     * replaced.
     */
    private AmbassadorPresenter presenter;

    public AmbassadorModel(AmbassadorPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void getAmbassadorInfo(String token) {
        // The API is built from RequestInterface on every call, and each call starts its own
        // independent request.
        RxHttpUtils
                .createApi(RequestInterface.class)
                .getAmbassadorInfo(token)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<AmbassadorBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        presenter.getDataFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(AmbassadorBean infoBean) {
                        // "y" is the receiver of equals, so a null status does not throw; it
                        // counts as failure and its info text goes to getDataFail.
                        if ("y".equals(infoBean.getStatus())) {
                            presenter.getAmbassadorInfoSuccess(infoBean);
                        } else {
                            presenter.getDataFail(infoBean.getInfo());
                        }

                    }
                });
    }

    @Override
    public void getDetailData(String token, int status, String order_by, String order, String start_date, String end_date, boolean isLoadMore) {
        RxHttpUtils
                .createApi(RequestInterface.class)
                .getAmbassadorDetail(token, status, order_by, order, start_date, end_date)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<AmbassadorDetailBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        presenter.getDataFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(AmbassadorDetailBean infoBean) {
                        if ("y".equals(infoBean.getStatus())) {
                            // The isLoadMore captured from this call is returned with the bean, so
                            // the presenter can tell a first load from a further page.
                            presenter.getDetailSuccess(infoBean, isLoadMore);
                        } else {
                            presenter.getDataFail(infoBean.getInfo());
                        }
                    }
                });
    }

    @Override
    public void getSendData(String token) {
        RxHttpUtils
                .createApi(RequestInterface.class)
                .getSendData(token)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<SendBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        presenter.getDataFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(SendBean infoBean) {
                        if ("y".equals(infoBean.getStatus())) {
                            presenter.getSendDataSuccess(infoBean);
                        } else {
                            presenter.getDataFail(infoBean.getInfo());
                        }
                    }
                });
    }

    @Override
    public void getCompanyData(String token) {
        // Only the token is sent; a successful response goes to getCompanyDataSuccess.
        RxHttpUtils
                .createApi(RequestInterface.class)
                .getCompanyData(token)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<RecommendCompanyBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        presenter.getDataFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(RecommendCompanyBean infoBean) {
                        if ("y".equals(infoBean.getStatus())) {
                            presenter.getCompanyDataSuccess(infoBean);
                        } else {
                            presenter.getDataFail(infoBean.getInfo());
                        }
                    }
                });
    }

    @Override
    public void getCompanyDetail(String token, int status, String order_by, String order, String start_date, String end_date, boolean isLoadMore) {
        // Uses the same AmbassadorDetailBean type as getDetailData but reports to
        // getCompanyDetailSuccess, so the presenter can tell the two detail lists apart.
        RxHttpUtils
                .createApi(RequestInterface.class)
                .getCompanyDetail(token, status, order_by, order, start_date, end_date)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<AmbassadorDetailBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        presenter.getDataFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(AmbassadorDetailBean infoBean) {
                        if ("y".equals(infoBean.getStatus())) {
                            presenter.getCompanyDetailSuccess(infoBean, isLoadMore);
                        } else {
                            presenter.getDataFail(infoBean.getInfo());
                        }
                    }
                });
    }

    @Override
    public void getCompanySendData(String token) {
        RxHttpUtils
                .createApi(RequestInterface.class)
                .getCompanySendData(token)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<SendBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        presenter.getDataFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(SendBean infoBean) {
                        if ("y".equals(infoBean.getStatus())) {
                            // Company send data arrives through the same getSendDataSuccess as
                            // getSendData, so the presenter cannot tell which of the two requests
                            // produced it.
                            presenter.getSendDataSuccess(infoBean);
                        } else {
                            presenter.getDataFail(infoBean.getInfo());
                        }
                    }
                });
    }
}
