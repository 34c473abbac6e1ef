/*
 * Defines the MVP contract for the home screen: loading home data, the orders and cancelOrders
 * calls, paged filtered loading and shareCount. Presenter mirrors every Model request and every
 * View result method. shareCount has no result method, so its outcome is not reported to the view
 * through this contract.
 */
package com.calvotra.agent.contract;

import com.calvotra.agent.bean.HomeDataBean;
import com.calvotra.agent.bean.HomeNewData;

public interface HomeContract {
    interface View {
        void fail(String msg);

        void ordersSuccess(int position);

        void ordersFail(String msg, boolean isOrders);

        void loadMoreSuccess(HomeDataBean bean, boolean isrefresh);

        void loadMoreFail(String msg);

        void cancelSuccess(int position);

        void onSuccess(HomeNewData data);

        void getALGFail(String shelve_address_id);
    }

    interface Presenter {
        void fail(String msg);

        void getData(String token);

        /**
         * position is echoed in ordersSuccess so the view knows which item the result belongs to.
         */
        void orders(String token, int id, boolean isRefresh, int position);

        void ordersSuccess(int position);

        void ordersFail(String msg, boolean isOrders);

        /**
         * Twelve Strings, token first, come before isLoad; as they share one type, the compiler
         * cannot catch swapped filters, so callers must keep the declared order.
         */
        void loadMore(String token, String keywords, String state, String area, String time, String salary, String age1, String age2, String sex, String type, String company, String status, boolean isLoad);

        void loadMoreSuccess(HomeDataBean bean, boolean isrefresh);

        void loadMoreFail(String msg);

        void shareCount(String token);

        /**
         * As with orders, position comes back unchanged through cancelSuccess.
         */
        void cancelOrders(String token, int order_id, boolean isCancel, int position);

        void cancelSuccess(int position);

        void onSuccess(HomeNewData data);

        void getALGFail(String shelve_address_id);
    }

    interface Model {
        void getData(String token);

        void orders(String token, int id, boolean isRefresh, int position);

        void loadMore(String token, String keywords, String state, String area, String time, String salary, String age1, String age2, String sex, String type, String company, String status, boolean isLoad);

        void shareCount(String token);

        void cancelOrders(String token, int order_id, boolean isCancel, int position);
    }
}
