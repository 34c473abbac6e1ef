/*
 * Declares LabelDel with the same arguments as IContractLabel.LabelAdd, but its view uses
 * onSuccessD and onErrorD, names that IContractCommon.IView also declares.
 */
package com.calvotra.agent.contract;

import com.calvotra.agent.units.IContract;

public interface IContractLabelDel {
    interface IView{
        // 成功
        void onSuccessD(String data);
        // 失败
        void onErrorD(String erroe);
    }
    // 2.IPesenter
    interface IPresenter{
        void LabelDel(String token,int id,String label);
    }

    // 3.IModel
    interface IModel{
        void LabelDel(String token,int id,String label, IContract.Callback callback);
    }
}
