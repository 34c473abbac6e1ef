/*
 * Requests paged list data, for mine and for all, plus filter options through RxHttpUtils, and
 * reports the results to ChoosePresenter. A list response is judged by its boolean getResult(),
 * and its message comes from getMsg(). A filter response is not checked at all and always goes to
 * its success callback. Transport errors from all four methods end in the single getDataFail, so
 * the presenter cannot tell which request failed.
 */
package com.calvotra.agent.model;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.calvotra.agent.RequestInterface;
import com.calvotra.agent.bean.HomeDataBean;
import com.calvotra.agent.bean.HomeFilterBean;
import com.calvotra.agent.contract.ChooseContract;
import com.calvotra.agent.presenter.ChoosePresenter;

public class ChooseModel implements ChooseContract.Model {

    /**
     * Receives every result; it is set once by the constructor.
     */
    private ChoosePresenter presenter;

    public ChooseModel(ChoosePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getMineData(String token, int page, String city, String category, String area, String grade, String subject, String sort, String keyword, String max_fee, String min_fee, final boolean isLoadMore) {
        RxHttpUtils
                .createApi(RequestInterface.class)
                .getChooseMine(token, page, city, category, area, grade, subject, sort, keyword, max_fee, min_fee)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<HomeDataBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        presenter.getDataFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(HomeDataBean infoBean) {
                        // A false result sends the server's message to getDataFail instead of
                        // delivering the list.
                        if (infoBean.getResult()) {
                            presenter.getMineDataSuccess(infoBean, isLoadMore);
                        } else {
                            presenter.getDataFail(infoBean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getAllData(String token, int page, String city, String category, String area, String grade, String subject, String sort, String keyword, String max_fee, String min_fee, final boolean isLoadMore) {
        RxHttpUtils
                .createApi(RequestInterface.class)
                .getChooseAll(token, page, city, category, area, grade, subject, sort, keyword, max_fee, min_fee)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<HomeDataBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        presenter.getDataFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(HomeDataBean infoBean) {
                        if (infoBean.getResult()) {
                            presenter.getAllDataSuccess(infoBean, isLoadMore);
                        } else {
                            presenter.getDataFail(infoBean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getFilterData(String token, String data_type) {
        RxHttpUtils
                .createApi(RequestInterface.class)
                .getChooseFilterData(token, data_type)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<HomeFilterBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        presenter.getDataFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(HomeFilterBean filterBean) {
                        // No result or status check is made here: any delivered filter bean counts
                        // as success.
                        presenter.getFilterDataSuccess(filterBean);
                    }
                });
    }

    @Override
    public void getAllFilter(String token) {
        RxHttpUtils
                .createApi(RequestInterface.class)
                .getHomeFilterData(token)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<HomeFilterBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        presenter.getDataFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(HomeFilterBean filterBean) {
                        presenter.getAllFilterSuccess(filterBean);
                    }
                });
    }
}
