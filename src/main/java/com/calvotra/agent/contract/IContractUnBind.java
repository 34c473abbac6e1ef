/*
 * Declares UnBindWZ(token, type), both Strings. The view's onSuccessN and onErrorN match
 * IContractMesNum.IView, so an implementer of both shares one handler.
 */
package com.calvotra.agent.contract;

import com.calvotra.agent.units.IContract;

/**
 * Uses the units IContract.Callback.
 */
public interface IContractUnBind {
    interface IView{
        // 成功
        void onSuccessN(String data);
        // 失败
        void onErrorN(String erroe);
    }
    // 2.IPesenter
    interface IPresenter{
        void UnBindWZ(String token,String type);

    }

    // 3.IModel
    interface IModel{
        void UnBindWZ(String token,String type, IContract.Callback callback);

    }
}
