/*
 * Forwards one unbind request, made of a token and a type string, to ModelUnBind and reports the
 * outcome to the view. The anonymous callback passes the model's result string to onSuccessN, or
 * its error string to onErrorN, without change.
 */
package com.calvotra.agent.presenter;

import com.calvotra.agent.contract.IContractUnBind;
import com.calvotra.agent.model.ModelUnBind;
import com.calvotra.agent.units.IContract;

public class IPresenterUnBind implements IContractUnBind.IPresenter {

    private IContractUnBind.IView iView;
    private ModelUnBind modelUnBind;

    public IPresenterUnBind(IContractUnBind.IView iView) {
        this.iView = iView;
        this.modelUnBind = new ModelUnBind();
    }

    @Override
    public void UnBindWZ(String token, String type) {
        modelUnBind.UnBindWZ(token, type, new IContract.Callback() {
            @Override
            public void onSuccess(String data) {
                iView.onSuccessN(data);
            }

            @Override
            public void onError(String error) {
                iView.onErrorN(error);
            }
        });
    }
}
