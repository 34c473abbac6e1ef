/*
 * Declares the three roles of the choose screen as nested interfaces. The presenter takes the
 * screen's requests and passes them to the model. The model answers by calling the presenter's
 * success or failure methods, and the presenter relays each answer to the view method of the same
 * name. The mine and all list requests take the same twelve arguments, and isLoadMore travels
 * unchanged from the request to its success call.
 */
package com.calvotra.agent.contract;

import com.calvotra.agent.bean.HomeDataBean;
import com.calvotra.agent.bean.HomeFilterBean;

/**
 * Choose screen: the mine list, the all list and their filters. The model reports back through
 * the presenter, and every failure goes to the one getDataFail.
 */
public interface ChooseContract {

    interface View {
        void getDataFail(String errorMsg);

        void getMineDataSuccess(HomeDataBean bean, boolean isLoadMore);

        void getAllDataSuccess(HomeDataBean bean, boolean isLoadMore);

        void getFilterDataSuccess(HomeFilterBean bean);

        void getAllFilterSuccess(HomeFilterBean bean);
    }

    /**
     * An implementation sits between the other two roles, so each callback here mirrors one in
     * View.
     */
    interface Presenter {
        void getMineData(String token, int page, String keyword, String sex, String age, String timeslot,
                         String fanfei, String orderlight, String area, String order, String fcate,
                         boolean isLoadMore);

        void getAllData(String token, int page, String keyword, String sex, String age, String timeslot,
                        String fanfei, String orderlight, String area, String order, String fcate,
                        boolean isLoadMore);

        void getDataFail(String errorMsg);

        void getMineDataSuccess(HomeDataBean bean, boolean isLoadMore);

        void getAllDataSuccess(HomeDataBean bean, boolean isLoadMore);

        /**
         * The filter of one type answers through getFilterDataSuccess, and getAllFilter answers
         * through getAllFilterSuccess.
         */
        void getFilterData(String token, String type);

        void getFilterDataSuccess(HomeFilterBean bean);

        void getAllFilter(String token);

        void getAllFilterSuccess(HomeFilterBean bean);
    }

    interface Model {
        void getMineData(String token, int page, String keyword, String sex, String age, String timeslot,
                         String fanfei, String orderlight, String area, String order, String fcate,
                         boolean isLoadMore);

        void getAllData(String token, int page, String keyword, String sex, String age, String timeslot,
                        String fanfei, String orderlight, String area, String order, String fcate,
                        boolean isLoadMore);

        void getFilterData(String token, String type);

        void getAllFilter(String token);
    }
}
