/*
 * Sends verification-code, phone registration, registration lookup and profile supplement
 * requests, reporting to the RegisterPresenter given at construction. Each method subscribes a
 * CommonObserver after the scheduler transformer, so callbacks run asynchronously. Registration
 * and supplement each have a fail callback that receives both refusals and transport errors, while
 * the code request and the lookup report only parsed responses.
 */
package com.calvotra.agent.model;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.calvotra.agent.RequestInterface;
import com.calvotra.agent.bean.CodeBean;
import com.calvotra.agent.bean.OrderBean;
import com.calvotra.agent.bean.PhoneRegisterBean;
import com.calvotra.agent.bean.RegisterFirstBean;
import com.calvotra.agent.contract.RegisterContract;
import com.calvotra.agent.presenter.RegisterPresenter;

public class RegisterModel implements RegisterContract.Model {
    private RegisterPresenter presenter;

    public RegisterModel(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getCode(String type, String phone, String key) {
        // Only a true result flag produces getCodeSuccess; a false flag or a transport error
        // leaves the presenter uncalled.
        RxHttpUtils.createApi(RequestInterface.class).getCode(type, phone, key)
                .compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<CodeBean>() {
            @Override
            protected void onSuccess(CodeBean bean) {
                if (bean.isResult()){
                    presenter.getCodeSuccess();
                }
            }

            @Override
            protected void onError(String errorMsg) {

            }
        });
    }

    @Override
    public void registerOfPhone(String phone, String password) {
        // The two literal 1 arguments are sent unchanged with every registration; phone and
        // password fill the slots between them.
        RxHttpUtils.createApi(RequestInterface.class).registerOfPhone(1, phone, password,1)
                .compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<RegisterFirstBean>() {
            @Override
            protected void onSuccess(RegisterFirstBean bean) {
                // Status "y" passes the bean to registerSuccess; otherwise getInfo goes to
                // registerFail, the same callback transport errors use.
                if ("y".equals(bean.getStatus())){
                    presenter.registerSuccess(bean);
                }else {
                    presenter.registerFail(bean.getInfo());
                }
            }

            @Override
            protected void onError(String errorMsg) {
                presenter.registerFail(errorMsg);
            }
        });
    }

    @Override
    public void alreadyRegister(String phone) {
        RxHttpUtils.createApi(RequestInterface.class).alreadyRegister(phone)
                .compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<PhoneRegisterBean>() {
            @Override
            protected void onSuccess(PhoneRegisterBean bean) {
                // Status here picks between two presenter paths rather than success and failure:
                // "y" calls isRegister, anything else, null included, calls noRegiter. Transport
                // errors call neither.
                if ("y".equals(bean.getStatus())){
                    presenter.isRegister();
                }else {
                    presenter.noRegiter();
                }
            }

            @Override
            protected void onError(String errorMsg) {

            }
        });
    }

    @Override
    public void supplementInfo(int type, String longPassword, int sex, String certificate, int provinceId, int cityId) {
        // All six values are forwarded in declaration order; status "y" passes the OrderBean to
        // supplementSuccess, otherwise getInfo or the transport message goes to supplementFail.
        RxHttpUtils.createApi(RequestInterface.class).supplementInfo(type,longPassword,sex,certificate,provinceId,cityId)
        .compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<OrderBean>() {
            @Override
            protected void onSuccess(OrderBean bean) {
                if ("y".equals(bean.getStatus())){
                    presenter.supplementSuccess(bean);
                }else {
                    presenter.supplementFail(bean.getInfo());
                }
            }

            @Override
            protected void onError(String errorMsg) {
                presenter.supplementFail(errorMsg);
            }
        });
    }


}
