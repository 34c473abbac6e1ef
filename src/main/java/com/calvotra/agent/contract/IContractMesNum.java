/*
 * Declares MesNum, a request that takes only oldMobile and no token; its view methods onSuccessN
 * and onErrorN are also IContractUnBind.IView's.
 */
package com.calvotra.agent.contract;

import com.calvotra.agent.units.IContract;

public interface IContractMesNum {
    interface IView{
        // 成功
        void onSuccessN(String data);
        // 失败
        void onErrorN(String erroe);
    }
    // 2.IPesenter
    interface IPresenter{
        void MesNum(String oldMobile);

    }

    // 3.IModel
    interface IModel{
        void MesNum(String oldMobile, IContract.Callback callback);

    }
}
