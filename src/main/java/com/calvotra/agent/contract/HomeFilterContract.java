/*
 * Defines the MVP contract for filter options: home, return orders, database, records, tasks and
 * orders. The home and orders requests take a token; the rest take a type String. Presenter
 * mirrors every Model request, but getOrdersFilterData has no result method of its own. Home and
 * return-order failures carry a message, while the database, record and task ones carry nothing.
 */
package com.calvotra.agent.contract;

import com.calvotra.agent.bean.DataBaseFilterBaen;
import com.calvotra.agent.bean.HomeFilterBean;
import com.calvotra.agent.bean.RecordFilterBean;
import com.calvotra.agent.bean.TaskFilterBean;

public interface HomeFilterContract {
    interface View {
        void getSuccess(HomeFilterBean bean);

        void getFail(String msg);

        void getReturnOrderFilterDataSuccess(HomeFilterBean bean);

        void getReturnOrderFilterDataFail(String msg);

        void getDatabaseFilterDataSuccesss(DataBaseFilterBaen bean);

        /**
         * No message is passed, so the view must supply its own error text.
         */
        void getDatabaseFilterDataFail();

        void getRecordFilterDataSuccess(RecordFilterBean bean);

        void getRecordFilterDataFail();

        void getTaskFilterDataSuccess(TaskFilterBean bean);

        void getTaskFilterDataFail();
    }

    interface Presenter {
        void getHomeFilterData(String token);

        void getSuccess(HomeFilterBean bean);

        void getFail(String msg);

        void getReturnOrderFilterData(String type);

        void getReturnOrderFilterDataSuccess(HomeFilterBean bean);

        void getReturnOrderFilterDataFail(String msg);

        void getDatabaseFilterData(String type);

        void getDatabaseFilterDataSuccesss(DataBaseFilterBaen bean);

        void getDatabaseFilterDataFail();

        void getRecordFilterData(String type);

        void getRecordFilterDataSuccess(RecordFilterBean bean);

        void getRecordFilterDataFail();

        void getTaskFilterData(String type);

        void getTaskFilterDataSuccess(TaskFilterBean bean);

        void getTaskFilterDataFail();

        void getOrdersFilterData(String token);
    }

    interface Model {
        void getHomeFilterData(String token);

        void getReturnOrderFilterData(String type);

        void getDatabaseFilterData(String type);

        void getRecordFilterData(String type);

        void getTaskFilterData(String type);

        void getOrdersFilterData(String token);
    }
}
