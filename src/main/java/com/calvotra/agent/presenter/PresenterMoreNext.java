package com.calvotra.agent.presenter;

import com.calvotra.agent.contract.ContractMoreNext;
import com.calvotra.agent.model.ModelMoreNext;

/**
 * Single-call presenter; success goes to onSucceMN and failure to onError.
 */
public class PresenterMoreNext implements ContractMoreNext.IPresenter {
    private ContractMoreNext.IView iView;
    private ModelMoreNext modelMoreNext;

    public PresenterMoreNext(ContractMoreNext.IView iView) {
        this.iView = iView;
        this.modelMoreNext = new ModelMoreNext();
    }

    @Override
    public void peopleinfo(String v1_todayplan_token,int id_enroll) {
        modelMoreNext.peopleinfo(v1_todayplan_token,id_enroll,new ContractMoreNext.Callback() {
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
