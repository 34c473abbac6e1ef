/*
 * Declares LabelAdd(token, id, label), mirrored by the model with a units IContract.Callback, and
 * the view methods onSuccessL and onErrorL that receive the reply.
 */
package com.calvotra.agent.contract;

import com.calvotra.agent.units.IContract;

public interface IContractLabel {

    interface IView{
        // 成功
        void onSuccessL(String data);
        // 失败
        void onErrorL(String erroe);
    }

    // 2.IPesenter
    interface IPresenter{
        void LabelAdd(String token,int id,String label);
    }

    // 3.IModel
    interface IModel{
        void LabelAdd(String token,int id, String label,IContract.Callback callback);
    }
}
