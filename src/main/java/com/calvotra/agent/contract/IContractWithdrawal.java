package com.calvotra.agent.contract;

import com.calvotra.agent.units.IContract;

/**
 * Uses the units IContract.Callback; every value is a String, including amount.
 */
public interface IContractWithdrawal {
    interface IView{
        // 成功
        void onSuccessN(String data);
        // 失败
        void onErrorN(String erroe);
    }
    // 2.IPesenter
    interface IPresenter{
        /**
         * The amount travels as a String and the transaction password as plain text in this
         * contract.
         */
        void Withdrawal(String token,String accountType,String amount,String bankcardId,String transPwd);

    }

    // 3.IModel
    interface IModel{
        void Withdrawal(String token,String accountType,String amount,String bankcardId,String transPwd, IContract.Callback callback);

    }
}
