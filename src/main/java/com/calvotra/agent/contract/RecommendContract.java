/*
 * Declares the model, view and presenter roles for loading a paged personal recommendation list.
 * The presenter takes the request, and the result returns through its success or failure
 * callbacks, which the view mirrors.
 */
package com.calvotra.agent.contract;

import com.calvotra.agent.bean.RecommendPersonalBean;

public interface RecommendContract {
    interface Model {
        /**
         * The page number and the isRefresh flag go in with the request, and isRefresh is handed
         * back unchanged to getPersonalDataSuccess so the view can tell a reload from an appended
         * page.
         */
        void getPersonalData(String token, int page, boolean isRefresh);

    }

    interface View {
        void getPersonalDataSuccess(RecommendPersonalBean bean, boolean isRefresh);
        void getDataFail(String error);

    }

    interface Presenter{
        void getPersonalData(String token, int page, boolean isRefresh);

        void getPersonalDataSuccess(RecommendPersonalBean bean, boolean isRefresh);
        void getDataFail(String error);
    }
}
