/*
 * Defines a contract for loading one person's info by user id, where IModel reports its String
 * result or error through an explicit Callback that mirrors IView.
 */
package com.calvotra.agent.contract;

public interface ContractMoreNext {
    interface IView {
        void onSucceMN(String msg);
        void onError(String e);
    }
    //Presenter 必须要实现的方法，
    interface IPresenter {
        void peopleinfo(String token, int base_gongyou_userid);
    }
    interface IModel {
        void peopleinfo(String token, int base_gongyou_userid,Callback callback);
    }
    //数据请求的回调
    interface Callback{
        void onSucceMN(String msg);
        void onError(String e);
    }
}
