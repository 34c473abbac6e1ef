/*
 * Declares ModifysAnsult, whose model form ends with the units IContract.Callback. The view hears
 * back via onSuccessT or onErrorT, names that IContractFistModify.IView shares.
 */
package com.calvotra.agent.contract;

import com.calvotra.agent.units.IContract;

public interface IContractModifys {
    interface IView{
        // 成功
        void onSuccessT(String data);
        // 失败
        void onErrorT(String erroe);
    }
    // 2.IPesenter
    interface IPresenter{
        /**
         * Takes seven values: the token, the int id, three Strings, the int filterUserStatus, then
         * title.
         */
        void ModifysAnsult(String token,int id,String filterRuleName,String keyword,String replyContent,int filterUserStatus,String title);

    }

    // 3.IModel
    interface IModel{
        void ModifysAnsult(String token,int id,String filterRuleName,String keyword,String replyContent,int filterUserStatus,String title,IContract.Callback callback);

    }
}
