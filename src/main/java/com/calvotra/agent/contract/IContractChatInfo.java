/*
 * Declares the ChatInfo request, which takes a token and an int id; the model form adds the units
 * IContract.Callback, and the view gets onSuccessCI or onErrorCI.
 */
package com.calvotra.agent.contract;

import com.calvotra.agent.units.IContract;

public interface IContractChatInfo {
    interface IView{
        // 成功
        void onSuccessCI(String data);
        // 失败
        void onErrorCI(String erroe);
    }
    // 2.IPesenter
    interface IPresenter{
        void ChatInfo(String token,int id);

    }

    // 3.IModel
    interface IModel{
        void ChatInfo(String token,int id, IContract.Callback callback);

    }
}
