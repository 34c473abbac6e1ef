/*
 * Declares RobotSetTime, a token-only request whose model form adds the units IContract.Callback;
 * replies arrive at onSuccesst or onErrort.
 */
package com.calvotra.agent.contract;

import com.calvotra.agent.units.IContract;

public interface IContractRobotSetTime {
    interface IView{
        // 成功
        void onSuccesst(String data);
        // 失败
        void onErrort(String erroe);
    }
    // 2.IPesenter
    interface IPresenter{
        void RobotSetTime(String token);

    }

    // 3.IModel
    interface IModel{
        void RobotSetTime(String token, IContract.Callback callback);

    }
}
