/*
 * Defines the MVP contract for a fee request on one order: token, order id and money go in, and a
 * ResultBean or an error message comes back.
 */
package com.calvotra.agent.contract;

import com.calvotra.agent.bean.ResultBean;

public interface FeeContract {
    interface View {
        void feeOrderSuccess(ResultBean bean);

        void feeOrderFail(String msg);
    }

    interface Presenter {
        void feeOrder(String token, String orderId, String money);

        void feeOrderSuccess(ResultBean bean);

        void feeOrderFail(String msg);
    }

    interface Model {
        void feeOrder(String token, String orderId, String money);
    }
}
