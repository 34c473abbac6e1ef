/*
 * Sends a second group of view requests to a ModelImplMore and reports each answer to the view's
 * onSuccessM or onErrorM. Each method forwards its arguments unchanged together with an
 * IContract.Callback, the callback type of the first contract. The model therefore answers through
 * onSuccess and onError, and this class maps those to the view's M variants. The view and model
 * are set once in the constructor and shared by every request.
 */
package com.calvotra.agent.presenter;

import com.calvotra.agent.model.ModelImplMore;
import com.calvotra.agent.units.IContract;
import com.calvotra.agent.units.IContractMore;

public class PresenterImplMore implements IContractMore.IPresenter {
    private IContractMore.IView iView;
    private ModelImplMore model;

    public PresenterImplMore(IContractMore.IView iView) {
        this.iView = iView;
        // Each presenter creates its own ModelImplMore, separate from the ModelImpl that
        // PresenterImpl builds.
        this.model = new ModelImplMore();
    }
    @Override
    public void querywordcard(String token,int cate) {
        // This querywordcard reports to onSuccessM, whereas PresenterImpl.querywordcard reports to
        // onSuccess, so a view implementing both contracts can tell which presenter answered.
        model.querywordcard(token, cate, new IContract.Callback() {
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
    public void GetWithdrawalMore(String token, String page, String month) {
        model.GetWithdrawalMore(token, page, month, new IContract.Callback() {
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
    public void jiedan_home(String token) {
        model.jiedan_home(token, new IContract.Callback() {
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
    public void querychoujiang(String token) {
        model.querychoujiang(token, new IContract.Callback() {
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
    public void Exchangeredenvelopes(String token) {
        model.Exchangeredenvelopes(token, new IContract.Callback() {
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
    public void GetWalletMore(String token,String page, String month) {
        // Takes the same token, page and month strings as GetWithdrawalMore but sends them to
        // GetWalletMore instead.
        model.GetWalletMore(token, page, month, new IContract.Callback() {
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
