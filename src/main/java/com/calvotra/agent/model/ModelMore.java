package com.calvotra.agent.model;

import com.calvotra.agent.contract.IContractM;
import com.calvotra.agent.units.utils.HttpUtils;

/**
 * This takes IContractM.Callback rather than IContract.Callback and uses units.utils.HttpUtils;
 * callbacks from the two contracts cannot be swapped.
 */
public class ModelMore implements IContractM.IModel {
    @Override
    public void getv1cusers(String token, int page, IContractM.Callback callback) {
        HttpUtils.getInstance().getv1cusers(token, page, callback);
    }

    @Override
    public void followuplog(String token, int id, IContractM.Callback callback) {
        HttpUtils.getInstance().followuplog(token, id, callback);
    }

    @Override
    public void setdefault(String token, int id, IContractM.Callback callback) {
        HttpUtils.getInstance().setdefault(token, id, callback);
    }

    @Override
    public void delectbank(String token, int id, IContractM.Callback callback) {
        HttpUtils.getInstance().delectbank(token, id, callback);
    }

    @Override
    public void dropjiedan(String token, int id, IContractM.Callback callback) {
        HttpUtils.getInstance().dropjiedan(token, id, callback);
    }

    @Override
    public void recharge_status(String token, int job_id, int id, IContractM.Callback callback) {
        HttpUtils.getInstance().recharge_status(token, job_id, id, callback);
    }

    @Override
    public void snatchingpeople(String token, int job_id, IContractM.Callback callback) {
        HttpUtils.getInstance().snatchingpeople(token, job_id, callback);
    }

    @Override
    public void peoplelistfilter(String token, IContractM.Callback callback) {
        HttpUtils.getInstance().peoplelistfilter(token, callback);
    }

    @Override
    public void enrollinfo(String token, int id, IContractM.Callback callback) {
        HttpUtils.getInstance().Enrollinfo(token, id, callback);
    }


}
