/*
 * Hands the single peopleinfo request, a token and the int base_gongyou_userid, to a ModelMoreNext
 * created in the constructor, and passes the model's answer to the view's onSucceMN or onError
 * unchanged.
 */
package com.calvotra.agent.presenter;

import com.calvotra.agent.contract.ContractMoreNext;
import com.calvotra.agent.model.ModelMoreNext;

public class PresenterMoreNext implements ContractMoreNext.IPresenter {
    private ContractMoreNext.IView iView;
    private ModelMoreNext modelMoreNext;

    public PresenterMoreNext(ContractMoreNext.IView iView) {
        this.iView = iView;
        this.modelMoreNext = new ModelMoreNext();
    }

    @Override
    public void peopleinfo(String token,int base_gongyou_userid) {
        modelMoreNext.peopleinfo(token,base_gongyou_userid,new ContractMoreNext.Callback() {
            @Override
            public void onSucceMN(String result) {
                iView.onSucceMN(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }
}
