package com.calvotra.agent.contract;

import com.calvotra.agent.bean.OtherPondBean;
import com.calvotra.agent.bean.OtherRecordBean;
import com.calvotra.agent.bean.ResultBean;
import com.calvotra.agent.bean.TaskFilterBean;

/**
 * Declares five requests passed from Presenter to a Model that takes no callback, with replies
 * returned through Presenter methods that mirror the View's. getMineData and getPondData take the
 * same token, five filters, page and isRefresh, and both answer with an OtherPondBean.
 * getRecordData drops region, state and taskEndTime and adds commitTag. The View has one failure
 * method, getDataFile, for all five requests.
 */
public interface OtherContract {

    interface Model {
        void getMineData(String token,String keyWord, String region, String state, String taskStartTime,
                         String taskEndTime, int page,boolean isRefresh);
        void getPondData(String token,String keyWord, String region, String state, String taskStartTime,
                         String taskEndTime, int page,boolean isRefresh);
        void getRecordData(String token,String keyWord, String commitTag, String taskStartTime,
                         int page,boolean isRefresh);
        /**
         * dropReason is a String and isCommit an int; optionOrderSuccess returns a list position
         * that this request does not send.
         */
        void optionOrder(String token, int id, String dropReason, int isCommit);
        void getFilterData(String token);
    }

    interface View {
        void getMineDataSuccess(OtherPondBean bean,boolean isRefresh);
        void getPondDataSuccess(OtherPondBean bean,boolean isRefresh);
        /**
         * Record results come back as an OtherRecordBean, unlike the mine and pond lists, with
         * isRefresh echoed from getRecordData.
         */
        void getRecordDataSuccess(OtherRecordBean bean,boolean isRefresh);
        void optionOrderSuccess(ResultBean bean,int position);
        void getCFilterDataSuccess(TaskFilterBean bean);
        void getDataFile(String message);
    }

    interface Presenter {
        void getMineData(String token,String keyWord, String region, String state, String taskStartTime,
                         String taskEndTime, int page,boolean isRefresh);
        void getMineDataSuccess(OtherPondBean bean,boolean isRefresh);
        void getPondData(String token,String keyWord, String region, String state, String taskStartTime,
                         String taskEndTime, int page,boolean isRefresh);
        void getPondDataSuccess(OtherPondBean bean,boolean isRefresh);
        void getRecordData(String token,String keyWord, String commitTag, String taskStartTime,
                           int page,boolean isRefresh);
        void getRecordDataSuccess(OtherRecordBean bean,boolean isRefresh);
        void optionOrder(String token, int id, String dropReason, int isCommit);
        void optionOrderSuccess(ResultBean bean,int position);
        void getFilterData(String token);
        /**
         * The View's counterpart is named getCFilterDataSuccess, so a presenter relaying this
         * result calls that name.
         */
        void getFilterDataSuccess(TaskFilterBean bean);
        /**
         * Declared with a parameter named token, while the View's getDataFile names its String
         * message.
         */
        void getDataFile(String token);
    }
}
