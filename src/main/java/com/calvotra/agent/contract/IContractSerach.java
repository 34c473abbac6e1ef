/*
 * Declares SerachCommon(token, keyword). onSuccessi and onErrori are also the view methods of
 * IContractUpdata and IContractOnlinev, so an implementer of several of these cannot tell the
 * replies apart by method.
 */
package com.calvotra.agent.contract;

import com.calvotra.agent.units.IContract;

public interface IContractSerach {
    interface IView{
        // 成功
        void onSuccessi(String data);
        // 失败
        void onErrori(String erroe);
    }
    // 2.IPesenter
    interface IPresenter{
        void SerachCommon(String token,String keyword);

    }

    // 3.IModel
    interface IModel{
        void SerachCommon(String token,String keyword, IContract.Callback callback);

    }
}
