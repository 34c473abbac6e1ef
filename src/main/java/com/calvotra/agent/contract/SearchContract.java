/*
 * Declares the model, view and presenter roles for three kinds of search: the home data search,
 * record search and database search. It also covers taking and cancelling an order from the search
 * results. Each search has its own failure callback. The Presenter has both the model requests and
 * the view callbacks, so it sits between them and relays each result.
 */
package com.calvotra.agent.contract;

import com.calvotra.agent.bean.HomeDataBean;
import com.calvotra.agent.bean.WorkerRecordBean;
import com.calvotra.agent.bean.WorkerRecyclerBean;

public interface SearchContract {
    interface Model {
        /**
         * The page and ismore values are handed back to searchSuccess, so the view can decide
         * whether to replace the list or append to it.
         */
        void getSearchData(String token, String key, int page, int type, String typeContext, String stlImgv,
                           boolean ismore);

        /**
         * The view's ordersSuccess and cancelSuccess take only an order id. No failure callback is
         * declared for orders or cancelOrders except searchFail.
         */
        void orders(String token, int id, boolean assigned, int workerId);

        void cancelOrders(String token, int oid, boolean cancel, int workerId);

        /**
         * Record search returns a WorkerRecordBean and database search returns a
         * WorkerRecyclerBean. Both take the same parameters, and each passes its page back to its
         * success callback.
         */
        void getRecordSearchData(String token, String key, int page, String clazz, String status, String openColorType);

        void getDatabaseSearchData(String token, String key, int page, String clazz, String status, String openColorType);
    }

    interface View {
        void searchSuccess(HomeDataBean bean, int page, boolean ismore);

        void ordersSuccess(int oid);

        void cancelSuccess(int oid);

        void searchFail(String errorMean);

        void getRecordSuccess(WorkerRecordBean bean, int page);

        void getRecordFail(String erroMsg);

        void getDatabaseSuccess(WorkerRecyclerBean bean, int page);

        void getDatabaseFail(String erroMsg);
    }

    interface Presenter {
        void getSearchData(String token, String key, int page, int type, String typeContext, String stlImgv,
                           boolean ismore);

        void searchSuccess(HomeDataBean bean, int page, boolean ismore);

        void ordersSuccess(int oid);

        void searchFail(String errorMean);

        void orders(String token, int id, boolean assigned, int workerId);

        void cancelOrders(String token, int oid, boolean cancel, int workerId);

        void getRecordSearchData(String token, String key, int page, String clazz, String status, String openColorType);

        void getRecordSuccess(WorkerRecordBean bean, int page);

        void getRecordFail(String erroMsg);

        void cancelSuccess(int oid);

        void getDatabaseSearchData(String token, String key, int page, String clazz, String status, String openColorType);

        void getDatabaseSuccess(WorkerRecyclerBean bean, int page);

        void getDatabaseFail(String erroMsg);
    }
}
