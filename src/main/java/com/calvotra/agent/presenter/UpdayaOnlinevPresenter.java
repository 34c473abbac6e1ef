/*
 * Sends one request, a token with an id and a state, to a model built with no arguments. A fresh
 * callback relays the answer: a success string goes to the view's onSuccessi and an error message
 * to onErrori.
 */
package com.calvotra.agent.presenter;

import com.calvotra.agent.contract.IContractOnlinev;
import com.calvotra.agent.model.ModelImplOnlinev;
import com.calvotra.agent.units.IContract;

public class UpdayaOnlinevPresenter implements IContractOnlinev.IPresenter {

    private IContractOnlinev.IView iView;
    private ModelImplOnlinev model;

    public UpdayaOnlinevPresenter(IContractOnlinev.IView iView) {
        this.iView = iView;
        this.model = new ModelImplOnlinev();
    }

    @Override
    public void Robotautoanswer(String token, int id, int state) {

        // The token is passed through untouched; this presenter neither stores nor checks it.
        model.Robotautoanswer(token, id, state, new IContract.Callback() {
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
