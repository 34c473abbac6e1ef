/*
 * Fetches the personal page data for an access token and forwards the result to the MinePresenter
 * given at construction. A true result delivers the bean through onSuccess, while onFail receives
 * either the network error text or the server's msg.
 */
package com.calvotra.agent.model;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.calvotra.agent.RequestInterface;
import com.calvotra.agent.bean.MineBean;
import com.calvotra.agent.contract.MineContract;
import com.calvotra.agent.presenter.MinePresenter;

public class MineModel implements MineContract.Model {
    /**
     * Set once in the constructor and used by both callbacks.
     */
    private MinePresenter presenter;

    public MineModel(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getMineData(String access_token) {
        RxHttpUtils.createApi(RequestInterface.class)
                .getMineData(access_token)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<MineBean>() {
                    @Override
                    protected void onError(String msg) {
                        presenter.onFail(msg);
                    }

                    @Override
                    protected void onSuccess(MineBean bean) {
                        // Both failure paths, a network error and a false result, share onFail, so
                        // the presenter sees only a message string.
                        if (bean.isResult()) {
                            presenter.onSuccess(bean);
                        }else {
                            presenter.onFail(bean.getMsg());
                        }
                    }
                });
    }
}
