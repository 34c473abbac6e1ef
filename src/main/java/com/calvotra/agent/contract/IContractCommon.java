/*
 * Declares AnswerruleD(token, id) with a units IContract.Callback on the model side. Its view
 * methods onSuccessD and onErrorD share their names with IContractLabelDel.IView, so a class
 * implementing both gets both replies in one method.
 */
package com.calvotra.agent.contract;

import com.calvotra.agent.units.IContract;

public interface IContractCommon {
    interface IView{
        // 成功
        void onSuccessD(String data);
        // 失败
        void onErrorD(String erroe);
    }
    // 2.IPesenter
    interface IPresenter{
        void AnswerruleD(String token,int id);

    }

    // 3.IModel
    interface IModel{
        void AnswerruleD(String token,int id, IContract.Callback callback);

    }
}
