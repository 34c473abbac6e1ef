/*
 * Declares nine requests; each takes a token and, except peoplelistfilter, one or two ints. The
 * model form of each adds this file's own Callback instead of the units IContract one. Callback
 * and IView both declare onSucceM and onError with String parameters, so one object can implement
 * both. onError is also the name IContract.IView uses, so a screen implementing both views gets
 * both kinds of failure in the same method.
 */
package com.calvotra.agent.contract;

public interface IContractM {

    interface IView{
        // 成功
        void onSucceM(String data);
        // 失败
        void onError(String erroe);
    }

    // 2.IPesenter
    interface IPresenter{
        void enrollinfo(String token,int id); // 人才报名某个公司的ID

        void peoplelistfilter(String token); // 人才添加筛选条件

        void followuplog(String token,int base_gongyou_userid); // 跟进记录

        void getv1cusers(String token,int id);

        void dropjiedan(String token,int id);

        void setdefault(String token,int bankid);

        void delectbank(String token,int bankid);

        /**
         * Two ints are passed in this order and must not be swapped.
         */
        void recharge_status(String token,int package_id,int recharge_status);

        void snatchingpeople(String token,int v25_talent_id);


    }

    // 3.IModel
    interface Callback{
        // 成功
        void onSucceM(String data );
        // 失败
        void onError(String erroe);
    }

    /**
     * Each method repeats its IPresenter namesake's arguments and appends an IContractM.Callback.
     */
    interface IModel{
        void enrollinfo(String token,int id,IContractM.Callback callback);

        void peoplelistfilter(String token,IContractM.Callback callback);

        void followuplog(String token,int base_gongyou_userid,IContractM.Callback callback);

        void getv1cusers(String token,int id,IContractM.Callback callback);

        void dropjiedan(String token,int id,IContractM.Callback callback);

        void setdefault(String token,int bankid,IContractM.Callback callback);

        void delectbank(String token,int bankid,IContractM.Callback callback);

        void recharge_status(String token,int package_id,int recharge_status,IContractM.Callback callback);

        void snatchingpeople(String token,int v25_talent_id,IContractM.Callback callback);
    }
}
