/*
 * Relays the phone-registration flow between its view and model: code requests, phone
 * registration, the already-registered check and profile supplementing go to the model, and each
 * success, fail or status callback goes straight to the view. The model receives this presenter at
 * construction. No state beyond the two references is kept, so this class places no rule on the
 * order of calls.
 */
package com.calvotra.agent.presenter;

import com.calvotra.agent.bean.OrderBean;
import com.calvotra.agent.bean.RegisterFirstBean;
import com.calvotra.agent.contract.RegisterContract;
import com.calvotra.agent.model.RegisterModel;

public class RegisterPresenter implements RegisterContract.Presenter {

    private RegisterContract.View view;
    private RegisterModel model;

    public RegisterPresenter(RegisterContract.View view) {
        this.view = view;
        model = new RegisterModel(this);
    }

    @Override
    public void getCode(String phone, String deviceId, String uid) {

        model.getCode(phone, deviceId, uid);
    }

    @Override
    public void registerOfPhone(String phone, String code) {

        model.registerOfPhone(phone, code);
    }

    @Override
    public void getCodeSuccess() {
        view.getCodeSuccess();
    }

    @Override
    public void registerSuccess(RegisterFirstBean bean) {
        view.registerSuccess(bean);
    }

    @Override
    public void registerFail(String msg) {
        view.registerFail(msg);
    }

    @Override
    public void alreadyRegister(String token) {
        // Takes only a token, unlike the other requests. isRegister and noRegiter below are the
        // two view-facing outcomes this presenter offers for the check, and neither carries any
        // data.
        model.alreadyRegister(token);
    }

    @Override
    public void isRegister() {
        view.isRegister();
    }

    @Override
    public void noRegiter() {
        view.noRegiter();
    }

    @Override
    public void supplementInfo(int gender, String avatar, int age, String sex, int interfav, int orientation) {

        model.supplementInfo(gender, avatar, age, sex, interfav, orientation);
    }

    @Override
    public void supplementSuccess(OrderBean bean) {
        view.supplementSuccess(bean);
    }

    @Override
    public void supplementFail(String msg) {
        view.supplementFail(msg);
    }

}
