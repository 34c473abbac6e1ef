package com.calvotra.agent.contract;

import com.calvotra.agent.units.IContract;

/**
 * Uses the units IContract.Callback; every value is a String.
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
         * The bank card and identity card numbers travel as plain Strings in this contract.
         */
        void Withdrawal(String token,String bank_truename,String bank_card,String bank_name,String bank_idcard);

    }

    // 3.IModel
    interface IModel{
        void Withdrawal(String token,String bank_truename,String bank_card,String bank_name,String bank_idcard, IContract.Callback callback);

    }
}
