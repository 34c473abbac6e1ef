/*
 * Maps a month's withdrawal answer with no result/msg envelope; data carries totalmoney as text
 * and the page of withdrawals under a nested data key.
 */
package com.calvotra.agent.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Withdrawals of a month: their total and one page of them.
 */
public class WithdrawalBean {

    private DataDTOX data;

    public DataDTOX getData() {
        return data;
    }

    public static class DataDTOX {

        private String totalmoney;
        private List<DataDTO> data;

        public String getTotalmoney() {
            return totalmoney;
        }

        public List<DataDTO> getData() {
            return data;
        }

        /**
         * One withdrawal. status 1 applied, 2 paid (finish_time set), 3 refused.
         */
        public static class DataDTO {

            /**
             * An int, so a missing status reads as 0, which none of the listed states uses.
             */
            private int status;
            /**
             * Amount kept as text exactly as received.
             */
            private String money;
            private String createtime;
            /**
             * Null whenever finish_time is absent from the row.
             */
            @SerializedName("finish_time")
            private String finishTime;

            public int getStatus() {
                return status;
            }

            public String getMoney() {
                return money;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getFinishTime() {
                return finishTime;
            }
        }
    }
}
