package com.calvotra.agent.presenter;

import com.calvotra.agent.bean.MineBean;
import com.calvotra.agent.contract.MineContract;
import com.calvotra.agent.model.MineModel;

/**
 * Mine presenter; the request goes to MineModel, and its result is forwarded to the view.
 */
public class MinePresenter implements MineContract.Presenter {

    private MineContract.View view;
    private MineModel model;

    public MinePresenter(MineContract.View view) {
        this.view = view;
        // The model gets this presenter, not the view, so its results come back through onSuccess
        // and onFail below.
        model = new MineModel(this);
    }

    @Override
    public void getMineData(String token) {
        model.getMineData(token);
    }

    @Override
    public void onSuccess(MineBean bean) {
        // Passed to the view on whatever thread the model calls from; no thread switch happens
        // here.
        view.onSuccess(bean);
    }

    @Override
    public void onFail(String message) {
        view.onFail(message);
    }
}
