/*
 * Sends a fee order for an entrust_code to a FeeModel it creates and relays the resulting
 * ResultBean or failure message to the view. money travels as a String and is not parsed here.
 */
package com.calvotra.agent.presenter;

import com.calvotra.agent.bean.ResultBean;
import com.calvotra.agent.contract.FeeContract;
import com.calvotra.agent.model.FeeModel;

public class FeePresenter implements FeeContract.Presenter {
    private FeeContract.View view;
    private FeeModel model;

    public FeePresenter(FeeContract.View view) {
        this.view = view;
        model = new FeeModel(this);
    }

    @Override
    public void feeOrder(String token, String entrust_code, String money) {
        model.feeOrder(token,entrust_code,money);
    }

    @Override
    public void feeOrderSuccess(ResultBean bean) {
        view.feeOrderSuccess(bean);
    }

    @Override
    public void feeOrderFail(String msg) {
        view.feeOrderFail(msg);
    }
}
