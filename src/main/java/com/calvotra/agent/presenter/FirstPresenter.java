/*
 * Links its view to a FirstModel it creates. getBit, getCode and regist forward to the model,
 * while sendBit, sendCode, successful and fail forward replies to the view unchanged.
 */
package com.calvotra.agent.presenter;

import com.calvotra.agent.bean.OrderBean;
import com.calvotra.agent.contract.FirstContract;
import com.calvotra.agent.model.FirstModel;

public class FirstPresenter implements FirstContract.Presenter {
    private FirstContract.View view;
    private FirstModel model;

    public FirstPresenter(FirstContract.View view) {
        this.view = view;
        model = new FirstModel(this);
    }

    @Override
    public void getBit(String cid) {
        model.getBit(cid);
    }

    @Override
    public void getCode(String phone, String type, String cid) {
        model.getCode(phone,type,cid);
    }

    /**
     * All nine registration strings, including both password fields, are passed on in the same
     * order; no comparison or check happens here.
     */
    @Override
    public void regist(String type, String params, String password, String confirmPassword, String agent_code, String real_name, String phone, String area, String code) {
        model.regist(type,params,password,confirmPassword,agent_code,real_name,phone,area,code);
    }

    @Override
    public void sendBit(String cid) {
        view.sendBit(cid);
    }

    @Override
    public void sendCode(String msg) {
        view.sendCode(msg);
    }

    @Override
    public void successful(OrderBean bean) {
        view.successful(bean);
    }

    @Override
    public void fail(String msg) {
        view.fail(msg);
    }
}
