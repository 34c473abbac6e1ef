/*
 * Fetches two paged lists, a record list, a filter set and an order action from the server through
 * RequestInterface, and reports each outcome to the OtherPresenter given at construction. Each
 * method builds its request, applies the library's scheduler transformer and subscribes an
 * anonymous CommonObserver, so results arrive after the method has returned. Transport errors and
 * server-side refusals both go to the presenter's getDataFile, while accepted responses go to a
 * method-specific success callback. The list responses count as accepted when their status equals
 * "y"; the order action checks a boolean result flag instead.
 */
package com.calvotra.agent.model;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.calvotra.agent.RequestInterface;
import com.calvotra.agent.bean.OtherPondBean;
import com.calvotra.agent.bean.OtherRecordBean;
import com.calvotra.agent.bean.ResultBean;
import com.calvotra.agent.bean.TaskFilterBean;
import com.calvotra.agent.contract.OtherContract;
import com.calvotra.agent.presenter.OtherPresenter;

public class OtherModel implements OtherContract.Model {
    /**
     * The only state, shared by every callback and never replaced, so the presenter must stay
     * usable while requests are still in flight.
     */
    private OtherPresenter presenter;

    public OtherModel(OtherPresenter presenter) {
        this.presenter = presenter;
    }


    /**
     * Every filter and pageNo go to the server; isLoadMore is never sent, only captured by the
     * observer and handed back with the bean to getPondDataSuccess.
     */
    @Override
    public void getPondData(String key, String param, String jobTitleName, String category,
            String province, String city, int pageNo, boolean isLoadMore) {
        RxHttpUtils.createApi(RequestInterface.class).getOtherPondData(key, param,
                jobTitleName, category, province, city, pageNo).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<OtherPondBean>() {
            @Override
            protected void onError(String errorMsg) {
                presenter.getDataFile(errorMsg);
            }

            @Override
            protected void onSuccess(OtherPondBean bean) {
                // Comparing from the literal side sends a null status to the failure branch
                // instead of throwing; a status of "n" with info "no data" calls getDataFile("no
                // data").
                if ("y".equals(bean.getStatus())){
                    presenter.getPondDataSuccess(bean,isLoadMore);
                }else {
                    presenter.getDataFile(bean.getInfo());
                }
            }
        });
    }

    /**
     * Same flow as getPondData against the mine endpoint, ending in getMineDataSuccess.
     */
    @Override
    public void getMineData(String key, String param, String jobTitleName, String category,
            String province, String city, int pageNo, boolean isLoadMore) {
        RxHttpUtils.createApi(RequestInterface.class).getOtherMineData(key, param,
                jobTitleName, category, province, city, pageNo).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<OtherPondBean>() {
            @Override
            protected void onError(String errorMsg) {
                presenter.getDataFile(errorMsg);
            }

            @Override
            protected void onSuccess(OtherPondBean bean) {
                if ("y".equals(bean.getStatus())){
                    presenter.getMineDataSuccess(bean,isLoadMore);
                }else {
                    presenter.getDataFile(bean.getInfo());
                }
            }
        });
    }

    /**
     * Here the record bean type is parsed; sortBy and pageNo are forwarded, and isLoadMore again
     * stays local for the callback.
     */
    @Override
    public void getRecordData(String key, String category, String param, String sortBy,
            int pageNo, boolean isLoadMore) {
        RxHttpUtils.createApi(RequestInterface.class).getOtherRecordData(key, category, param, sortBy, pageNo)
                .compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<OtherRecordBean>() {
            @Override
            protected void onError(String errorMsg) {
                presenter.getDataFile(errorMsg);
            }

            @Override
            protected void onSuccess(OtherRecordBean bean) {
                if ("y".equals(bean.getStatus())){
                    presenter.getRecordDataSuccess(bean,isLoadMore);
                }else {
                    presenter.getDataFile(bean.getInfo());
                }
            }
        });
    }

    @Override
    public void getFilterData(String key) {
        RxHttpUtils.createApi(RequestInterface.class).getTaskFilterData(key)
                .compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<TaskFilterBean>() {
            @Override
            protected void onError(String errorMsg) {
                presenter.getDataFile(errorMsg);
            }

            @Override
            protected void onSuccess(TaskFilterBean bean) {
                // No status check happens here, so any response that parses reaches
                // getFilterDataSuccess.
                presenter.getFilterDataSuccess(bean);
            }
        });
    }

    /**
     * orderId and reason go to the server; position is not sent, only echoed to optionOrderSuccess
     * with the bean on success.
     */
    @Override
    public void optionOrder(String key, int orderId, String reason, int position) {
        RxHttpUtils.createApi(RequestInterface.class).optionOtherOrder(key,orderId,reason).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<ResultBean>() {
            @Override
            protected void onError(String errorMsg) {
                presenter.getDataFile(errorMsg);
            }

            @Override
            protected void onSuccess(ResultBean bean) {
                // Acceptance is a boolean flag here, and the refusal text comes from getMsg rather
                // than getInfo.
                if (bean.isResult()){
                    presenter.optionOrderSuccess(bean,position);
                }else {
                    presenter.getDataFile(bean.getMsg());
                }
            }
        });
    }
}
