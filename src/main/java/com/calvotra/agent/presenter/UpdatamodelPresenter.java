/*
 * Turns one view request into a model call with an inline callback instead of handing the model
 * this presenter. The model is built with no arguments, and the callback passes a success string
 * or an error message on to the view.
 */
package com.calvotra.agent.presenter;

import com.calvotra.agent.contract.IContractUpdata;
import com.calvotra.agent.model.ModelImplUpdata;
import com.calvotra.agent.units.IContract;

public class UpdatamodelPresenter implements IContractUpdata.IPresenter {

    private IContractUpdata.IView iView;
    private ModelImplUpdata model;

    public UpdatamodelPresenter(IContractUpdata.IView iView) {
        this.iView = iView;
        this.model = new ModelImplUpdata();
    }

    @Override
    public void Robotautoanswer(int medalid, int state) {

        // The anonymous callback reads this presenter's iView field when it fires, so the
        // presenter stays reachable until the model answers.
        model.Robotautoanswer(medalid, state, new IContract.Callback() {


            @Override
            public void onSuccess(String success) {

                iView.onSuccessi(success);
            }

            @Override
            public void onError(String msg) {
                iView.onErrori(msg);
            }
        });

    }

}
