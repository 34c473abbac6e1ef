/*
 * Declares one request, AlertBlockAM, whose model form adds the Callback from
 * com.calvotra.agent.units.IContract rather than this package's IContract; the view hears back
 * through onSuccessAM or onErrorAM.
 */
package com.calvotra.agent.contract;

import com.calvotra.agent.units.IContract;

public interface IContractAddMember {
    interface IView{
        // 成功
        void onSuccessAM(String data);
        // 失败
        void onErrorAM(String erroe);
    }
    // 2.IPesenter
    interface IPresenter{
        void AlertBlockAM(String token,int id,String name,String phone,String status);

    }

    // 3.IModel
    interface IModel{
        void AlertBlockAM(String token,int id,String name,String phone,String status, IContract.Callback callback);

    }
}
