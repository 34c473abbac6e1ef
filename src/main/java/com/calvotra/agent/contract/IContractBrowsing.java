/*
 * Declares one token-only request, BrowsingBr, answered through onSuccessBr or onErrorBr; the
 * model form adds the units IContract.Callback.
 */
package com.calvotra.agent.contract;

import com.calvotra.agent.units.IContract;

public interface IContractBrowsing {
    interface IView{
        // 成功
        void onSuccessBr(String data);
        // 失败
        void onErrorBr(String erroe);
    }
    // 2.IPesenter
    interface IPresenter{
        void BrowsingBr(String token);

    }

    // 3.IModel
    interface IModel{
        void BrowsingBr(String token, IContract.Callback callback);

    }
}
