/*
 * Single relay for IContractOnlinev. Robotautoanswer sends token, id and state to
 * HttpUtils.UpdataOnlinev, not to the Robotautoanswer request ModelImpl uses.
 */
package com.calvotra.agent.model;

import com.calvotra.agent.contract.IContractOnlinev;
import com.calvotra.agent.units.HttpUtils;
import com.calvotra.agent.units.IContract;

public class ModelImplOnlinev implements IContractOnlinev.IModel {
    @Override
    public void Robotautoanswer(String token, int id, int state, IContract.Callback callback) {
        HttpUtils.getInstance().UpdataOnlinev(token, id, state, callback);
    }


}
