package com.calvotra.agent.contract;

import com.calvotra.agent.units.IContract;

/**
 * Uses the units IContract.Callback; it holds two unrelated requests.
 */
public interface IContractBlock {
    interface IView{
        // 成功
        void onSuccessBl(String data);
        // 失败
        void onErrorBl(String erroe);
    }

    // 2.IPesenter
    interface IPresenter{
        void AlertBlockD(String token,int id);

        /**
         * timestamp is a boxed Long here, unlike the int ids elsewhere, so it may be passed as
         * null.
         */
        void GEtceshi(String authorization,String token,Long timestamp);

    }

    // 3.IModel
    interface IModel{
        void AlertBlockD(String token,int id, IContract.Callback callback);

        void GEtceshi(String authorization,String token,Long timestamp, IContract.Callback callback);

    }
}
