/*
 * Passes a withdrawal request's token and bank details unchanged to the HttpUtils singleton, which
 * reports the result through the given IContract.Callback; this class holds no state.
 */
package com.calvotra.agent.model;

import com.calvotra.agent.contract.IContractWithdrawal;
import com.calvotra.agent.units.HttpUtils;
import com.calvotra.agent.units.IContract;

public class IModelWithdrawal implements IContractWithdrawal.IModel {
    @Override
    public void Withdrawal(String token, String bank_truename, String bank_card, String bank_name, String bank_idcard, IContract.Callback callback) {
        HttpUtils.getInstance().GETWithdarwalSuccess(token,bank_truename,bank_card,bank_name,bank_idcard,callback);
    }
}
