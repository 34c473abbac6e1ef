/*
 * Maps a recharge-history page in the result/msg envelope; the JSON nests data inside data, so the
 * page list is reached as getData().getData().
 */
package com.calvotra.agent.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the store's recharges.
 */
public class RechargeNextBean {

    private boolean result;
    private String msg;
    private DataDTOX data;

    public boolean isResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTOX getData() {
        return data;
    }

    public static class DataDTOX {

        private List<DataDTO> data;

        public List<DataDTO> getData() {
            return data;
        }

        public static class DataDTO {

            private String money;
            /**
             * Kept as int, so Gson needs a number or numeric text under zhixiaojin; other text
             * fails the whole parse, and a missing key reads as 0.
             */
            private int zhixiaojin;
            /**
             * The time arrives as text and is kept unparsed.
             */
            @SerializedName("add_time")
            private String addTime;

            public String getMoney() {
                return money;
            }

            public int getZhixiaojin() {
                return zhixiaojin;
            }

            public String getAddTime() {
                return addTime;
            }
        }
    }
}
