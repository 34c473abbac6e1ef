/*
 * Declares the model, view and presenter roles for worker management. It covers a paged worker
 * list, account info, record lists and their filter options. It also covers actions on single
 * orders and workers: delete, confirm arrival, remove a worker, cancel an application and change
 * arrival time. Almost every action has its own success and failure pair on the View. Each success
 * callback gets back the id it needs to update one row. The Presenter declares both the requests
 * and those callbacks, so it takes model results and passes them to the view.
 */
package com.calvotra.agent.contract;

import com.calvotra.agent.bean.DataBaseFilterBaen;
import com.calvotra.agent.bean.RecordFilterBean;
import com.calvotra.agent.bean.WorkerInfoBean;
import com.calvotra.agent.bean.WorkerRecordBean;
import com.calvotra.agent.bean.WorkerRecyclerBean;

public interface WorkerContract {
    interface Model {
        /**
         * The isMore value goes back to getRecyclerDataSuccess, which lets the view append a page
         * instead of replacing the list.
         */
        void getRecyclerData(String token, String orderNo, String status, String start, String end, String order,
                             String payOrgan, String arriveOrgan, String payType, String phone, String status1,
                             boolean isMore);

        void getInfoData(String token);

        /**
         * The view's deleteSuccess receives the same oid that was passed in here, and deleteFail
         * receives a message.
         */
        void deleteItem(String token, int oid, int status);

        /**
         * The view's makesureSuccess takes only the oid. The date, time, name and phone are not
         * echoed back.
         */
        void goMakeSure(String token, String arriveDate, String arriveTime, String name, String phone,
                        int oid);

        /**
         * The ismore value goes back to getRecordDataSuccess unchanged, and failures arrive in
         * getRecordFail.
         */
        void getRecordData(String token, String key, String clazz, String start, String end, String status,
                           String name, String mobile, String orderType, String city, String openColorType, String workerId,
                           String area, boolean ismore);

        /**
         * The filter loads here and in getRecordFilterData have success callbacks only, with no
         * failure callback declared.
         */
        void getFilterData(String t);

        void getRecordFilterData(String token);

        /**
         * The view's deleteRecordSuccess receives an int named workerId, so the view finds the row
         * by worker rather than by oid.
         */
        void deleteWorker(String token, int oid, int workerId);

        /**
         * The view's cancelSuccess receives an int named orderId, and cancelFail receives a
         * message.
         */
        void cancelApply(String token, int oid, int workerId);

        /**
         * The view's changeSuccess receives time, oid and arrieTime, so it can update the row
         * without reloading. The name, mobile and remake values are not returned.
         */
        void changeArriveTime(String token, String time, String arriveRime, String name, String mobile,
                              int oid, String remake);
    }

    interface View {
        void getRecyclerDataSuccess(WorkerRecyclerBean bean, boolean isMore);

        void getRecyclerDataFail(String errror);

        void getInfoDataSuccess(WorkerInfoBean bean);

        void getInfoDataFail(String error);

        void deleteSuccess(int oid);

        void deleteFail(String msg);

        void getRecordDataSuccess(WorkerRecordBean bean, boolean ismore);

        void getRecordFail(String errorMsg);

        void getFilterSuccess(DataBaseFilterBaen bean);

        void getRecordFilterDataSuccess(RecordFilterBean bean);

        void deleteRecordSuccess(int workerId);

        void deleteRecordFail(String msg);

        void cancelSuccess(int orderId);

        void cancelFail(String msg);

        void changeSuccess(String time, int oid, String arrieTime);

        void changeFail(String msg);

        void makesureSuccess(int oid);

        void makesureFail(String msg);
    }

    interface Presenter {
        void getRecyclerData(String token, String orderNo, String status, String start, String end, String order,
                             String payOrgan, String arriveOrgan, String payType, String phone, String status1,
                             boolean isMore);

        void getRecyclerDataSuccess(WorkerRecyclerBean bean, boolean ismore);

        void getRecyclerDataFail(String errror);

        void getInfoData(String token);

        void getInfoDataSuccess(WorkerInfoBean bean);

        void getInfoDataFail(String error);

        void deleteItem(String token, int oid, int status);

        void deleteSuccess(int oid);

        void deleteFail(String msg);

        void goMakeSure(String token, String arriveDate, String arriveTime, String name, String phone,
                        int oid);

        void getRecordData(String token, String key, String clazz, String start, String end, String status,
                           String name, String mobile, String orderType, String city, String openColorType, String workerId,
                           String area, boolean ismore);

        void getRecordDataSuccess(WorkerRecordBean bean, boolean ismore);

        void getRecordFail(String errorMsg);

        void getFilterData(String t);

        void getFilterSuccess(DataBaseFilterBaen bean);

        void getRecordFilterData(String token);

        void getRecordFilterDataSuccess(RecordFilterBean bean);

        void deleteWorker(String token, int oid, int workerId);

        void deleteRecordSuccess(int workerId);

        void deleteRecordFail(String msg);

        void cancelApply(String token, int oid, int workerId);

        void cancelSuccess(int orderId);

        void cancelFail(String msg);

        void changeArriveTime(String token, String time, String arriveRime, String name, String mobile,
                              int oid, String remake);

        void changeSuccess(String time, int oid, String arrieTime);

        void changeFail(String msg);

        void makesureSuccess(int oid);

        void makesureFail(String msg);
    }
}
