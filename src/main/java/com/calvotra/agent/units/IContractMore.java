package com.calvotra.agent.units;

/**
 * Second contract served by PresenterImplMore and ModelImplMore. Its view methods carry an M suffix
 * so that one screen can implement both this IView and IContract.IView; the model answers through
 * IContract.Callback.
 */
public interface IContractMore {
    /**
     * A screen that implements both views gets separate success and error calls for each contract.
     */
    interface IView {
        // 成功
        void onSuccessM(String result);
        // 失败
        void onErrorM(String result);
    }

    // 2.IPesenter
    interface IPresenter {
        /**
         * Same parameters as IContract.IPresenter.querywordcard, but the answer arrives at
         * onSuccessM or onErrorM.
         */
        void querywordcard(String token, int cate);

        void GetWithdrawalMore(String token, String page, String month);

        void jiedan_home(String token);

        void querychoujiang(String token);

        void Exchangeredenvelopes(String token);

        void GetWalletMore(String token, String page, String month);
    }

    // 3.IModel
    interface IModel {
        /**
         * Answers through IContract.Callback; this contract has no Callback of its own.
         */
        void querychoujiang(String token, IContract.Callback callback);

        void jiedan_home(String token, IContract.Callback callback);

        void querywordcard(String token, int cate, IContract.Callback callback);

        void Exchangeredenvelopes(String token, IContract.Callback callback);

        void GetWithdrawalMore(String token, String page, String month, IContract.Callback callback);

        void GetWalletMore(String token, String page, String month, IContract.Callback callback);
    }
}
