/*
 * Declares UpdataCommon, whose parameters match IContractUpdateC.UpdataCommonCall exactly and
 * whose view methods onSuccessU and onErrorU match that contract's too, so only the request name
 * tells the two apart.
 */
package com.calvotra.agent.contract;

import com.calvotra.agent.units.IContract;

public interface IContractUpdataCommon {

    interface IView{
        // 成功
        void onSuccessU(String data);
        // 失败
        void onErrorU(String erroe);
    }
    // 2.IPesenter
    interface IPresenter{
        void UpdataCommon(String token,int searchCondition,String filterRuleName,String replyContent);

    }

    // 3.IModel
    interface IModel{
        void UpdataCommon(String token,int searchCondition,String filterRuleName,String replyContent, IContract.Callback callback);

    }
}
