/*
 * Relays two requests to units.HttpUtils unchanged. GEtceshi goes to getceshi with authorization,
 * token and a boxed Long timestamp, and AlertBlockD goes to BlockUser with a token and id.
 */
package com.calvotra.agent.model;

import com.calvotra.agent.contract.IContractBlock;
import com.calvotra.agent.units.HttpUtils;
import com.calvotra.agent.units.IContract;

public class ModelBlockUser implements IContractBlock.IModel {
    @Override
    public void GEtceshi(String authorization, String token, Long timestamp, IContract.Callback callback) {
        HttpUtils.getInstance().getceshi(authorization, token, timestamp, callback);
    }

    @Override
    public void AlertBlockD(String token, int id, IContract.Callback callback) {
        HttpUtils.getInstance().BlockUser(token,id,callback);
    }
}
