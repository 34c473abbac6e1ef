/*
 * Declares UpdataCommonCall(token, int searchCondition, filterRuleName, replyContent), with the
 * units IContract.Callback appended on the model side; replies reach onSuccessU or onErrorU,
 * shared with IContractUpdataCommon.
 */
package com.calvotra.agent.contract;

import com.calvotra.agent.units.IContract;

public interface IContractUpdateC {
    interface IView{
        // 成功
        void onSuccessU(String data);
        // 失败
        void onErrorU(String erroe);
    }
    // 2.IPesenter
    interface IPresenter{
        void UpdataCommonCall(String token,int searchCondition,String filterRuleName,String replyContent);

    }

    // 3.IModel
    interface IModel{
        void UpdataCommonCall(String token,int searchCondition,String filterRuleName,String replyContent, IContract.Callback callback);

    }
}
