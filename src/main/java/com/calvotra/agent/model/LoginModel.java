/*
 * Handles login by account and password, login by phone and verification code, sending a
 * verification code, and checking whether a phone number is registered. Each method builds the
 * RequestInterface API through RxHttpUtils, switches threads with Transformer.switchSchedulers,
 * and reports to the LoginPresenter given at construction. getCode also shows toasts with a
 * Context supplied by the caller. The two login paths treat replies identically, so the presenter
 * cannot tell from its callbacks which path succeeded.
 */
package com.calvotra.agent.model;

import android.content.Context;
import android.widget.Toast;

import androidx.media2.exoplayer.external.util.Log;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.calvotra.agent.RequestInterface;
import com.calvotra.agent.bean.CodeBean;
import com.calvotra.agent.bean.LoginBean;
import com.calvotra.agent.bean.PhoneRegisterBean;
import com.calvotra.agent.contract.LoginContract;
import com.calvotra.agent.presenter.LoginPresenter;

public class LoginModel implements LoginContract.Model {

    /**
     * The presenter that all login and registration results are reported to.
     */
    private LoginPresenter loginPresenter;

    public LoginModel(LoginPresenter presenter) {
        loginPresenter = presenter;
    }

    @Override
    public void login(String account, String pwd, String deviceId) {
        // Sends account, password and device id; the reply decides between loginSuccess and
        // loginFail.
        RxHttpUtils.createApi(RequestInterface.class)
                .login(account, pwd, deviceId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<LoginBean>() {
                    @Override
                    protected void onError(String msg) {
                        // A network error is reported as a login failure carrying the error text.
                        loginPresenter.loginFail( msg);
                    }

                    @Override
                    protected void onSuccess(LoginBean bean) {
                        // A true result hands the whole LoginBean to the presenter; a false one
                        // forwards only the server's msg.
                        if (bean.isResult()){
                            loginPresenter.loginSuccess(bean);
                        }else {
                            loginPresenter.loginFail(bean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void loginOfPhone(String tel, String code, String deviceId) {
        // Same flow as login, but identifies the user by phone number and verification code
        // instead of a password.
        RxHttpUtils.createApi(RequestInterface.class)
                .loginOfPhone(tel,code,deviceId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<LoginBean>() {
                    // As in login, a network error is passed on as login failure with the error text.
                    @Override
                    protected void onError(String msg) {
                        loginPresenter.loginFail(msg);
                    }

                    @Override
                    protected void onSuccess(LoginBean bean) {
                        if (bean.isResult()){
                            loginPresenter.loginSuccess(bean);
                        }else {
                            loginPresenter.loginFail(bean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getCode(String phone, String area, String type, Context context) {
        // Requests a verification code for the phone, area and type; the context is kept by the
        // observer and used after this method returns, when the reply arrives on the main thread.
        RxHttpUtils.createApi(RequestInterface.class)
                .getCode(phone,area,type)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<CodeBean>() {
                    @Override
                    protected void onError(String msg) {
                        // A network error is only logged under the tag "getCode"; the presenter
                        // and the user receive nothing.
                        Log.i("getCode",msg);
                    }

                    @Override
                    protected void onSuccess(CodeBean bean) {
                        // On success, a toast with fixed text is shown before getCodeSuccess is
                        // called; on failure, the server's msg is shown as a toast and the
                        // presenter is not called.
                        if (bean.isResult()){
                            Toast.makeText(context,"验证码发送成功",Toast.LENGTH_SHORT).show();
                            loginPresenter.getCodeSuccess();
                        }else {
                            Toast.makeText(context,bean.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void alreadyRegister(String tel) {
        // Asks the server whether the phone number is already registered.
        RxHttpUtils.createApi(RequestInterface.class)
                .alreadyRegister(tel)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<PhoneRegisterBean>() {
                    @Override
                    protected void onError(String msg) {
                        loginPresenter.loginFail(msg);
                    }

                    @Override
                    protected void onSuccess(PhoneRegisterBean bean) {
                        // Status "y" means the number is registered; any other status passes the
                        // server's info text to noRegister.
                        if ("y".equals(bean.getStatus())){
                            loginPresenter.isregister();
                        }else {
                            loginPresenter.noRegister(bean.getInfo());
                        }
                    }
                });
    }
}
