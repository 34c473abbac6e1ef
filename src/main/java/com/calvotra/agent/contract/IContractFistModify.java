/*
 * Declares Modifysfirst, which sends a token, the old and new mobile and an SMS code, all as
 * Strings. Its view methods onSuccessT and onErrorT are also IContractModifys.IView's, so one
 * implementer cannot tell the two replies apart by method.
 */
package com.calvotra.agent.contract;

import com.calvotra.agent.units.IContract;

public interface IContractFistModify {

    interface IView{
        // 成功
        void onSuccessT(String data);
        // 失败
        void onErrorT(String erroe);
    }
    // 2.IPesenter
    interface IPresenter{
        void Modifysfirst(String token,String oldMobile,String newMobile,String authSmsCode);
    }

    // 3.IModel
    interface IModel{
        void Modifysfirst(String token,String oldMobile,String newMobile,String authSmsCode, IContract.Callback callback);
    }
}
