/*
 * Declares the login flow across View, Presenter and Model. The Model's four requests take no
 * callback and return nothing. Presenter pairs those same requests with the View's five result
 * methods, so outcomes reach the View through those Presenter methods. loginSuccess carries a
 * LoginBean, loginFail a message and noRegister the phone, while getCodeSuccess and isregister
 * carry nothing. getCode is the only call that needs an Android Context.
 */
package com.calvotra.agent.contract;

import android.content.Context;

import com.calvotra.agent.bean.LoginBean;

public interface LoginContract {

    interface View {
        void noRegister(String phone);
        void loginSuccess(LoginBean bean);
        void getCodeSuccess();
        void loginFail(String message);
        void isregister();
    }

    interface Presenter {
        void noRegister(String phone);
        void alreadyRegister(String phone);
        void loginSuccess(LoginBean bean);
        void getCodeSuccess();
        void loginFail(String message);
        void isregister();
        void loginOfPhone(String phone, String code, String user_id);
        void getCode(String phone,String areaCode,String token,Context context);
        void login(String account, String pwd, String code);
    }

    interface Model {
        void loginOfPhone(String phone, String code, String user_id);
        void getCode(String phone,String areaCode,String token,Context context);
        void login(String account, String pwd, String code);
        void alreadyRegister(String  phone);

    }
}
