/*
 * Declares setRoobot(token, id, status), whose two ints in a row are told apart only by order. The
 * model side adds the units IContract.Callback, and the view receives onSuccessSR or onErroriSR.
 */
package com.calvotra.agent.contract;

import com.calvotra.agent.units.IContract;

public interface IContractSetRobot {
    interface IView{
        // 成功
        void onSuccessSR(String data);
        // 失败
        void onErroriSR(String erroe);
    }

    // 2.IPesenter
    interface IPresenter{
        void setRoobot(String token,int id,int status);

    }

    // 3.IModel
    interface IModel{
        void setRoobot(String token,int id,int status, IContract.Callback callback);

    }
}
