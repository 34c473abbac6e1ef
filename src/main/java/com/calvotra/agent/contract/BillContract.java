/*
 * Defines the MVP contract for bill data: a token-only info request plus three month-scoped
 * requests for records, tasks and recommendations. Each request has its own success and fail pair
 * in both View and Presenter, so a failure always tells which section failed.
 */
package com.calvotra.agent.contract;

import com.calvotra.agent.bean.BIllTaskBean;
import com.calvotra.agent.bean.BillInfoBean;
import com.calvotra.agent.bean.BillRecommendBean;
import com.calvotra.agent.bean.BillRecyclerBean;

public interface BillContract {
    interface View {
        void getInfoSuccess(BillInfoBean bean);

        void getInfoFail(String msg);

        void getRecyclerSuccess(BillRecyclerBean bean);

        void getRecyclerFail(String msg);

        void getTaskSuccess(BIllTaskBean bean);

        void getTaskFail(String msg);

        void getRecommendSuccess(BillRecommendBean bean);

        void getRecommendFail(String msg);
    }

    interface Presenter {
        void getInfoData(String token);

        void getInfoSuccess(BillInfoBean bean);

        void getInfoFail(String msg);

        /**
         * month is passed as a String, so its format is set by the Model implementation, not by
         * this contract.
         */
        void getBillRecyclerData(String token, String month);

        void getRecyclerSuccess(BillRecyclerBean bean);

        void getRecyclerFail(String msg);

        void getBillTaskData(String token, String month);

        void getTaskSuccess(BIllTaskBean bean);

        void getTaskFail(String msg);

        void getBillRecommendData(String token, String month);

        void getRecommendSuccess(BillRecommendBean bean);

        void getRecommendFail(String msg);
    }

    interface Model {
        void getInfoData(String token);

        void getBillRecyclerData(String token, String month);

        void getBillTaskData(String token, String month);

        void getBillRecommendData(String token, String month);
    }
}
