/*
 * Declares the AnswerruleX request, whose model form ends with the units IContract.Callback, and
 * the view methods onSuccessx and onErrorx that take the reply.
 */
package com.calvotra.agent.contract;

import com.calvotra.agent.units.IContract;

public interface IContractAnswerrule {
    interface IView{
        // 成功
        void onSuccessx(String data);
        // 失败
        void onErrorx(String erroe);
    }
    // 2.IPesenter
    interface IPresenter{
        /**
         * The id comes last here, after filterUserStatus and filterRuleName, whereas AnswerruleD
         * and ChatInfo put id right after the token.
         */
        void AnswerruleX(String token,int filterUserStatus ,String filterRuleName ,int id);

    }

    // 3.IModel
    interface IModel{
        void AnswerruleX(String token,int filterUserStatus ,String filterRuleName,int id, IContract.Callback callback);

    }
}
