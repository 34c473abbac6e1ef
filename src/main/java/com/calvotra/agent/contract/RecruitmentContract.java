/*
 * Declares the model, view and presenter roles for two recruitment lists, a pond list and a mine
 * list, each with its own filter options. It also covers cancelling an order. Every Model method
 * returns void, so results come back through the Presenter's success callbacks, which have the
 * same shape as the View's. The Presenter therefore stands on both sides: callers ask it for data,
 * and it relays the outcome to the view. All requests share a single getDataFail callback, so a
 * failure message does not say which request it belongs to.
 */
package com.calvotra.agent.contract;

import com.calvotra.agent.bean.HomeDataBean;
import com.calvotra.agent.bean.HomeFilterBean;
import com.calvotra.agent.bean.RecruitmentMineBean;

public interface RecruitmentContract {
    interface Model {
        void getPondFilterData(String token);

        void getMineFilterData(String token);

        /**
         * The filter strings, the page and pageSize, and the sort field and order make up one
         * paged query. Only isRefresh is passed back to getMineDataSuccess, so any other request
         * state has to be kept by the caller.
         */
        void getMineData(String token, String keyword, String status, String startDate, String endDate, String city,
                         int page, String area, int pageSize, String sortField, String sortOrder, String name, String phone,
                         boolean isRefresh);

        /**
         * Takes only a token and a name, and its result arrives in getPondDataSuccess without a
         * refresh flag. In getPondLoadMore the same HomeDataBean comes back paged, together with
         * isRefresh.
         */
        void getPondData(String token, String name);

        void getPondLoadMore(String token, String keyword, String status, String startDate, String endDate,
                             String city, String area, String sortField, String sortOrder, int page, String name,
                             int pageSize, String phone, String type, boolean isRefresh);

        /**
         * The view's cancelOrderSuccess receives only the orderId, which it can use to find the
         * affected row. The isCancel and workerId values are not echoed back.
         */
        void cancelOrder(String token, int orderId, boolean isCancel, int workerId);
    }

    interface View {

        void getPondFilterSuccess(HomeFilterBean bean);

        void getMineFilterSuccess(HomeFilterBean bean);

        void getMineDataSuccess(RecruitmentMineBean bean, boolean isRefresh);

        void getDataFail(String error);

        void getPondDataSuccess(HomeDataBean bean);

        void getPondLoadMoreSuccess(HomeDataBean bean, boolean isRefresh);

        void cancelOrderSuccess(int orderId);
    }

    interface Presenter {
        void getPondFilterData(String token);

        void getPondFilterSuccess(HomeFilterBean bean);

        void getMineFilterData(String token);

        void getMineFilterSuccess(HomeFilterBean bean);

        void getPondData(String token, String name);

        void getPondDataSuccess(HomeDataBean bean);

        void getPondLoadMore(String token, String keyword, String status, String startDate, String endDate,
                             String city, String area, String sortField, String sortOrder, int page, String name,
                             int pageSize, String phone, String type, boolean isRefresh);

        void getPondLoadMoreSuccess(HomeDataBean bean, boolean isRefresh);

        void getMineData(String token, String keyword, String status, String startDate, String endDate, String city,
                         int page, String area, int pageSize, String sortField, String sortOrder, String name, String phone,
                         boolean isRefresh);

        void getMineDataSuccess(RecruitmentMineBean bean, boolean isRefresh);

        void getDataFail(String error);

        void cancelOrder(String token, int orderId, boolean isCancel, int workerId);

        void cancelOrderSuccess(int orderId);
    }
}
