/*
 * Model for IContractMore that relays six requests to units.HttpUtils. querywordcard,
 * GetWithdrawalMore and GetWalletMore reach the same request methods ModelImpl calls
 * (querywordcard, GetWithdrawal, GetWallet). For equal arguments, both models therefore send
 * identical requests.
 */
package com.calvotra.agent.model;

import com.calvotra.agent.units.HttpUtils;
import com.calvotra.agent.units.IContract;
import com.calvotra.agent.units.IContractMore;

public class ModelImplMore implements IContractMore.IModel {
    @Override
    public void querychoujiang(String token, IContract.Callback callback) {
        HttpUtils.getInstance().querychoujiang(token, callback);
    }

    @Override
    public void jiedan_home(String token, IContract.Callback callback) {
        HttpUtils.getInstance().jiedan_home(token, callback);
    }

    @Override
    public void querywordcard(String token, int cate, IContract.Callback callback) {
        HttpUtils.getInstance().querywordcard(token, cate, callback);
    }

    @Override
    public void Exchangeredenvelopes(String token, IContract.Callback callback) {
        HttpUtils.getInstance().Exchangeredenvelopes(token, callback);
    }

    @Override
    public void GetWithdrawalMore(String token, String page, String month, IContract.Callback callback) {
        // page and month stay Strings; nothing here converts or validates them.
        HttpUtils.getInstance().GetWithdrawal(token, page, month, callback);
    }

    @Override
    public void GetWalletMore(String token, String page, String month, IContract.Callback callback) {
        HttpUtils.getInstance().GetWallet(token, page, month, callback);
    }


}
