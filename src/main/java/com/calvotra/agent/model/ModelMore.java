/*
 * Model for IContractM that relays nine requests to the units.utils HttpUtils, the same helper
 * Model uses. Each carries a token, one or two int values and an IContractM.Callback. No fields
 * are kept, so the calls are independent.
 */
package com.calvotra.agent.model;

import com.calvotra.agent.contract.IContractM;
import com.calvotra.agent.units.utils.HttpUtils;

public class ModelMore implements IContractM.IModel {
    @Override
    public void getv1cusers(String token, int id, IContractM.Callback callback) {
        HttpUtils.getInstance().getv1cusers(token, id, callback);
    }

    @Override
    public void followuplog(String token, int base_gongyou_userid, IContractM.Callback callback) {
        HttpUtils.getInstance().followuplog(token, base_gongyou_userid, callback);
    }

    @Override
    public void setdefault(String token, int bankid, IContractM.Callback callback) {
        HttpUtils.getInstance().setdefault(token, bankid, callback);
    }

    @Override
    public void delectbank(String token, int bankid, IContractM.Callback callback) {
        // Only bankid identifies the card, and no existence or range check happens before the
        // request.
        HttpUtils.getInstance().delectbank(token, bankid, callback);
    }

    @Override
    public void dropjiedan(String token, int id, IContractM.Callback callback) {
        HttpUtils.getInstance().dropjiedan(token, id, callback);
    }

    @Override
    public void recharge_status(String token, int package_id, int recharge_status, IContractM.Callback callback) {
        // Both ints pass through as given; recharge_status is not restricted to particular values
        // here.
        HttpUtils.getInstance().recharge_status(token, package_id, recharge_status, callback);
    }

    @Override
    public void snatchingpeople(String token, int v25_talent_id, IContractM.Callback callback) {
        HttpUtils.getInstance().snatchingpeople(token, v25_talent_id, callback);
    }

    @Override
    public void peoplelistfilter(String token, IContractM.Callback callback) {
        HttpUtils.getInstance().peoplelistfilter(token, callback);
    }

    @Override
    public void enrollinfo(String token, int id, IContractM.Callback callback) {
        // The callee is Enrollinfo with a capital E, unlike this override.
        HttpUtils.getInstance().Enrollinfo(token, id, callback);
    }


}
