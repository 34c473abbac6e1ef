/*
 * Single relay for IContractUpdata. Robotautoanswer sends medalid and state, with no token, to
 * HttpUtils.UpdataMedal.
 */
package com.calvotra.agent.model;

import com.calvotra.agent.contract.IContractUpdata;
import com.calvotra.agent.units.HttpUtils;
import com.calvotra.agent.units.IContract;

public class ModelImplUpdata implements IContractUpdata.IModel {
    @Override
    public void Robotautoanswer(int medalid, int state, IContract.Callback callback) {
        HttpUtils.getInstance().UpdataMedal(medalid, state, callback);
    }


}
