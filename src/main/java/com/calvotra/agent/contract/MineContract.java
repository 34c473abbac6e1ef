/*
 * Declares one request, getMineData(token), passed from Presenter to a Model that takes no
 * callback. The outcome reaches the View as a MineBean in onSuccess or as a message in onFail;
 * both methods are also declared on Presenter.
 */
package com.calvotra.agent.contract;

import com.calvotra.agent.bean.MineBean;

public interface MineContract {

    interface Model {
        void getMineData(String token);
    }

    interface View {
        void onSuccess(MineBean bean);
        void onFail(String message);
    }

    interface Presenter {
        void getMineData(String token);
        void onSuccess(MineBean bean);
        void onFail(String message);
    }
}
