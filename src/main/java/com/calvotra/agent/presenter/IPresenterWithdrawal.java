/*
 * Forwards a withdrawal request to IModelWithdrawal and reports the outcome to the view. The
 * request carries the user's token and four bank-detail fields. The model is built without a
 * reference to the presenter, so results come back only through the callback passed with each
 * call. That callback hands the success data to onSuccessN and the error text to onErrorN.
 */
package com.calvotra.agent.presenter;

import com.calvotra.agent.contract.IContractWithdrawal;
import com.calvotra.agent.model.IModelWithdrawal;
import com.calvotra.agent.units.IContract;

public class IPresenterWithdrawal implements IContractWithdrawal.IPresenter {

    private IContractWithdrawal.IView iView;
    private IModelWithdrawal iModelWithdrawal;

    public IPresenterWithdrawal(IContractWithdrawal.IView iView) {
        this.iView = iView;
        this.iModelWithdrawal = new IModelWithdrawal();
    }

    @Override
    public void Withdrawal(String token, String bank_truename, String bank_card, String bank_name, String bank_idcard) {
        // Every value goes through as a string; no parsing or check happens here.
        iModelWithdrawal.Withdrawal(token, bank_truename, bank_card, bank_name, bank_idcard, new IContract.Callback() {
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
