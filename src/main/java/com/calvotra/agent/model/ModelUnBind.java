package com.calvotra.agent.model;

import com.calvotra.agent.contract.IContractUnBind;
import com.calvotra.agent.units.HttpUtils;
import com.calvotra.agent.units.IContract;

/**
 * This sends a token and a type to UnBindWZ; the result comes back only through the callback.
 */
public class ModelUnBind implements IContractUnBind.IModel {
    @Override
    public void UnBindWZ(String token, String type, IContract.Callback callback) {
        HttpUtils.getInstance().UnBindWZ(token, type, callback);
    }
}
