package com.calvotra.agent.presenter;

import com.calvotra.agent.contract.IContractM;
import com.calvotra.agent.model.ModelMore;

/**
 * Presenter for ModelMore; results go to iView.onSucceM and failures to iView.onError, with no
 * filtering or retry.
 */
public class PresenterMore implements IContractM.IPresenter {
    private IContractM.IView iView;
    private ModelMore modelMore;

    /**
     * A fresh ModelMore is created per presenter.
     */
    public PresenterMore(IContractM.IView iView) {
        this.iView = iView;
        this.modelMore = new ModelMore();
    }

    @Override
    public void getv1cusers(String v1_manager_token,int staff_type) {
        modelMore.getv1cusers(v1_manager_token,staff_type,new IContractM.Callback() {
            @Override
            public void onSucceM(String result) {
                iView.onSucceM(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }

    @Override
    public void followuplog(String v1_manager_token, int allocate_staff_id) {
        modelMore.followuplog(v1_manager_token, allocate_staff_id, new IContractM.Callback() {
            @Override
            public void onSucceM(String result) {
                iView.onSucceM(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }

    /**
     * setdefault and delectbank take the same id type; make sure each call site uses the intended
     * one.
     */
    @Override
    public void setdefault(String v1_manager_token, int id_withdraw_from_store) {
        modelMore.setdefault(v1_manager_token, id_withdraw_from_store, new IContractM.Callback() {
            @Override
            public void onSucceM(String result) {
                iView.onSucceM(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }

    @Override
    public void delectbank(String v1_manager_token, int id_withdraw_from_store) {
        modelMore.delectbank(v1_manager_token, id_withdraw_from_store, new IContractM.Callback() {
            @Override
            public void onSucceM(String result) {
                iView.onSucceM(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }

    @Override
    public void dropjiedan(String v1_manager_token, int id_order) {
        modelMore.dropjiedan(v1_manager_token, id_order, new IContractM.Callback() {
            @Override
            public void onSucceM(String result) {
                iView.onSucceM(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }

    /**
     * loadtype is passed after id_order as an int.
     */
    @Override
    public void recharge_status(String v1_manager_token, int id_order, int loadtype) {
        modelMore.recharge_status(v1_manager_token, id_order, loadtype, new IContractM.Callback() {
            @Override
            public void onSucceM(String result) {
                iView.onSucceM(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }

    /**
     * Uses the todayplan token rather than the manager token, like the other enroll calls below.
     */
    @Override
    public void enrollinfo(String v1_todayplan_token, int id_enroll) {
        modelMore.enrollinfo(v1_todayplan_token, id_enroll, new IContractM.Callback() {
            @Override
            public void onSucceM(String result) {
                iView.onSucceM(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }

    @Override
    public void snatchingpeople(String v1_todayplan_token, int id_enroll) {
        modelMore.snatchingpeople(v1_todayplan_token, id_enroll, new IContractM.Callback() {
            @Override
            public void onSucceM(String result) {
                iView.onSucceM(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }

    @Override
    public void peoplelistfilter(String v1_todayplan_token) {
        modelMore.peoplelistfilter(v1_todayplan_token, new IContractM.Callback() {
            @Override
            public void onSucceM(String result) {
                iView.onSucceM(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }
}
