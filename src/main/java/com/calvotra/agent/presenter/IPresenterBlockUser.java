/*
 * Sends two block-related requests through ModelBlockUser and reports their outcome to the view.
 * Each call gives the model a new anonymous IContract.Callback. Both calls end in the same view
 * methods, onSuccessBl and onErrorBl, so the view receives the raw result string without knowing
 * which request produced it.
 */
package com.calvotra.agent.presenter;

import com.calvotra.agent.contract.IContractBlock;
import com.calvotra.agent.model.ModelBlockUser;
import com.calvotra.agent.units.IContract;

public class IPresenterBlockUser implements IContractBlock.IPresenter{

    private IContractBlock.IView iView;
    private ModelBlockUser modelBlockUser;

    public IPresenterBlockUser(IContractBlock.IView iView) {
        this.iView = iView;
        this.modelBlockUser = new ModelBlockUser();
    }


    /**
     * timestamp is a boxed Long, so null reaches the model unchanged.
     */
    @Override
    public void GEtceshi(final String authorization, String token, Long timestamp) {
        modelBlockUser.GEtceshi(authorization,token,timestamp, new IContract.Callback() {
            @Override
            public void onSuccess(String data) {

                iView.onSuccessBl(data);
            }

            @Override
            public void onError(String error) {

                iView.onErrorBl(error);
            }
        });
    }

    @Override
    public void AlertBlockD(String token, int id) {
        // Unlike GEtceshi, this call sends no authorization value; only the token and the int id
        // reach the model.
        modelBlockUser.AlertBlockD(token, id, new IContract.Callback() {
            @Override
            public void onSuccess(String data) {
                iView.onSuccessBl(data);
            }

            @Override
            public void onError(String error) {
                iView.onErrorBl(error);
            }
        });
    }


}
