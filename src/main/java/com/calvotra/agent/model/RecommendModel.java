/*
 * Requests one page of personal recommendations and reports it to the RecommendPresenter given at
 * construction. The observer treats a status of "y" as success and passes the bean and the
 * caller's isLoadMore flag on; any other status sends its getInfo text, and transport errors send
 * their message, to getDataFail.
 */
package com.calvotra.agent.model;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.calvotra.agent.RequestInterface;
import com.calvotra.agent.bean.RecommendPersonalBean;
import com.calvotra.agent.contract.RecommendContract;
import com.calvotra.agent.presenter.RecommendPresenter;

public class RecommendModel implements RecommendContract.Model {
    private RecommendPresenter presenter;

    public RecommendModel(RecommendPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void getPersonalData(String key, int page, boolean isLoadMore) {
        // page goes to the server; isLoadMore never does, it is only captured for the callback.
        RxHttpUtils.createApi(RequestInterface.class).getPersonalRecommend(key, page)
                .compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<RecommendPersonalBean>() {
            @Override
            protected void onError(String errorMsg) {
                presenter.getDataFail(errorMsg);
            }

            @Override
            protected void onSuccess(RecommendPersonalBean bean) {
                if ("y".equals(bean.getStatus())){
                    presenter.getPersonalDataSuccess(bean, isLoadMore);
                }else {
                    presenter.getDataFail(bean.getInfo());
                }
            }
        });
    }
}
