/*
 * Connects the login screen to LoginModel for password login, phone-code login, sending a
 * verification code and checking whether a phone is registered. Requests go to the model with
 * their arguments unchanged. The model, which is given this presenter, reports back through
 * loginSuccess, loginFail, getCodeSuccess, isregister and noRegister, and each of these calls the
 * view method of the same name.
 */
package com.calvotra.agent.presenter;

import android.content.Context;

import com.calvotra.agent.bean.LoginBean;
import com.calvotra.agent.contract.LoginContract;
import com.calvotra.agent.model.LoginModel;

public class LoginPresenter implements LoginContract.Presenter{

    private LoginContract.View view;
    private LoginModel model;

    public LoginPresenter(LoginContract.View view) {
        this.view = view;
        model = new LoginModel(this);
    }

    @Override
    public void login(String name, String password,String roleCode) {
        model.login(name, password, roleCode);
    }

    @Override
    public void loginSuccess(LoginBean bean) {
        view.loginSuccess(bean);
    }

    @Override
    public void loginFail(String content) {
        view.loginFail(content);
    }

    @Override
    public void loginOfPhone(String phone, String code, String type) {
        model.loginOfPhone(phone, code, type);
    }

    /**
     * The Android Context is passed straight to the model; the presenter itself does not use it.
     */
    @Override
    public void getCode(String phone, String roleCode, String code, Context context) {
        model.getCode(phone, roleCode, code, context);
    }

    @Override
    public void getCodeSuccess() {
        view.getCodeSuccess();
    }

    @Override
    public void alreadyRegister(String phone) {
        model.alreadyRegister(phone);
    }

    @Override
    public void isregister() {
        view.isregister();
    }

    @Override
    public void noRegister(String msg) {
        view.noRegister(msg);
    }
}
