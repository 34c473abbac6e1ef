package com.calvotra.agent.model;

import com.calvotra.agent.contract.IContractWithdrawal;
import com.calvotra.agent.units.HttpUtils;
import com.calvotra.agent.units.IContract;

/**
 * Passes every argument and the callback straight to HttpUtils; the result comes back only through
 * the callback.
 */
public class IModelWithdrawal implements IContractWithdrawal.IModel {
    @Override
    public void Withdrawal(String cardnumber, String name, String token, String survivingTotal, String withdrawal, IContract.Callback callback) {
        HttpUtils.getInstance().GETWithdarwalSuccess(cardnumber,name,token,survivingTotal,withdrawal,callback);
    }
}
