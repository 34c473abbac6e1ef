/*
 * Single relay for ContractMoreNext. peopleinfo sends the token and int base_gongyou_userid to
 * units.utils HttpUtils.peopleinfo with the caller's callback.
 */
package com.calvotra.agent.model;

import com.calvotra.agent.contract.ContractMoreNext;
import com.calvotra.agent.units.utils.HttpUtils;

public class ModelMoreNext implements ContractMoreNext.IModel {
    @Override
    public void peopleinfo(String token, int base_gongyou_userid, ContractMoreNext.Callback callback) {
        HttpUtils.getInstance().peopleinfo(token, base_gongyou_userid, callback);
    }
}
