/*
 * Defines the MVP contract for ambassador data: ambassador info, a paged detail list, company
 * data, a paged company detail list and send data. Presenter repeats each Model request and each
 * View result method, so it can sit between the two. Model methods return void, so results cannot
 * come back as return values.
 */
package com.calvotra.agent.contract;

import com.calvotra.agent.bean.AmbassadorBean;
import com.calvotra.agent.bean.AmbassadorDetailBean;
import com.calvotra.agent.bean.RecommendCompanyBean;
import com.calvotra.agent.bean.SendBean;

public interface AmbassadorContract {
    interface View {
        void getAmbassadorInfoSuccess(AmbassadorBean bean);

        void getDataFail(String msg);

        void getDetailSuccess(AmbassadorDetailBean bean, boolean isRefresh);

        void getCompanyDataSuccess(RecommendCompanyBean bean);

        void getCompanyDetailSuccess(AmbassadorDetailBean bean, boolean isRefresh);

        void getSendDataSuccess(SendBean bean);
    }

    interface Presenter {
        void getAmbassadorInfo(String token);

        void getAmbassadorInfoSuccess(AmbassadorBean bean);

        /**
         * isRefresh is echoed as the second argument of getDetailSuccess, letting the view match a
         * result to the kind of request that produced it.
         */
        void getDetailData(String token, int page, String keywords, String follow_num, String v7_sex, String v7_age, boolean isRefresh);

        void getDetailSuccess(AmbassadorDetailBean bean, boolean isRefresh);

        void getDataFail(String msg);

        void getCompanyData(String token);

        void getCompanyDataSuccess(RecommendCompanyBean bean);

        void getCompanyDetail(String token, int page, String keywords, String status, String ageStart, String ageEnd, boolean isRefresh);

        void getCompanyDetailSuccess(AmbassadorDetailBean bean, boolean isRefresh);

        void getSendData(String token);

        void getSendDataSuccess(SendBean bean);

        /**
         * getCompanySendData has no result method of its own; only getSendDataSuccess carries send
         * data back.
         */
        void getCompanySendData(String token);
    }

    interface Model {
        void getAmbassadorInfo(String token);

        void getDetailData(String token, int page, String keywords, String follow_num, String v7_sex, String v7_age, boolean isRefresh);

        void getCompanyData(String token);

        void getCompanyDetail(String token, int page, String keywords, String status, String ageStart, String ageEnd, boolean isRefresh);

        void getSendData(String token);

        void getCompanySendData(String token);
    }
}
