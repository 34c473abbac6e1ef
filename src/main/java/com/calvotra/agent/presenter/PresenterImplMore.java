package com.calvotra.agent.presenter;

import com.calvotra.agent.model.ModelImplMore;
import com.calvotra.agent.units.IContract;
import com.calvotra.agent.units.IContractMore;

/**
 * Like PresenterImpl, but reports through onSuccessM and onErrorM, so one view can also act as a
 * PresenterImpl view without the callbacks clashing.
 */
public class PresenterImplMore implements IContractMore.IPresenter {
    private IContractMore.IView iView;
    private ModelImplMore model;

    public PresenterImplMore(IContractMore.IView iView) {
        this.iView = iView;
        this.model = new ModelImplMore();
    }
    @Override
    public void querywordcard(String v1_manager_token,int store_id) {
        model.querywordcard(v1_manager_token, store_id, new IContract.Callback() {
            @Override
            public void onSuccess(String result) {
                iView.onSuccessM(result);
            }

            @Override
            public void onError(String result) {
                iView.onErrorM(result);
            }
        });
    }

    @Override
    public void GetWithdrawalMore(String v1_manager_token, String item, String bankcard_id) {
        model.GetWithdrawalMore(v1_manager_token, item, bankcard_id, new IContract.Callback() {
            @Override
            public void onSuccess(String result) {
                iView.onSuccessM(result);
            }

            @Override
            public void onError(String result) {
                iView.onErrorM(result);
            }
        });
    }

    @Override
    public void jiedan_home(String v1_manager_token) {
        model.jiedan_home(v1_manager_token, new IContract.Callback() {
            @Override
            public void onSuccess(String result) {
                iView.onSuccessM(result);
            }

            @Override
            public void onError(String result) {
                iView.onErrorM(result);
            }
        });
    }

    @Override
    public void querychoujiang(String v1_manager_token) {
        model.querychoujiang(v1_manager_token, new IContract.Callback() {
            @Override
            public void onSuccess(String result) {
                iView.onSuccessM(result);
            }

            @Override
            public void onError(String result) {
                iView.onErrorM(result);
            }
        });

    }

    /**
     * Takes only point, with no token.
     */
    @Override
    public void Exchangeredenvelopes(String point) {
        model.Exchangeredenvelopes(point, new IContract.Callback() {
            @Override
            public void onSuccess(String result) {
                iView.onSuccessM(result);
            }

            @Override
            public void onError(String result) {
                iView.onErrorM(result);
            }
        });
    }
    @Override
    public void GetWalletMore(String v1_manager_token,String wallet, String v1_manager_password) {
        model.GetWalletMore(v1_manager_token, wallet, v1_manager_password, new IContract.Callback() {
            @Override
            public void onSuccess(String result) {
                iView.onSuccessM(result);
            }

            @Override
            public void onError(String result) {
                iView.onErrorM(result);
            }
        });
    }

}
