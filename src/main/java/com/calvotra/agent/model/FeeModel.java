/*
 * Places a fee order through RxHttpUtils and reports the outcome to FeePresenter. A response whose
 * isResult() is true goes to feeOrderSuccess; false sends getMsg() to feeOrderFail.
 */
package com.calvotra.agent.model;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.calvotra.agent.RequestInterface;
import com.calvotra.agent.bean.ResultBean;
import com.calvotra.agent.contract.FeeContract;
import com.calvotra.agent.presenter.FeePresenter;

public class FeeModel implements FeeContract.Model {
    /**
     * Target of both order callbacks; it is set once by the constructor.
     */
    private FeePresenter presenter;

    public FeeModel(FeePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void feeOrder(String token, String feeId, String payType) {
        RxHttpUtils
                .createApi(RequestInterface.class)
                .feeOrder(token, feeId, payType)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<ResultBean>() {
                    // A transport error passes its message to feeOrderFail.
                    @Override
                    protected void onError(String errorMsg) {
                        presenter.feeOrderFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(ResultBean resultBean) {
                        // A delivered response with result false is treated like a transport
                        // error: its message goes to feeOrderFail.
                        if (resultBean.isResult()) {
                            presenter.feeOrderSuccess(resultBean);
                        } else {
                            presenter.feeOrderFail(resultBean.getMsg());
                        }
                    }
                });
    }
}
