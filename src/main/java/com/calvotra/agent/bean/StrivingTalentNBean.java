/*
 * Maps the reserve-talent answer in the result/msg envelope; unlike StrivingTalentBean, data.list
 * is itself the array of talents, so a row is data.getList().get(i) with no further data level.
 */
package com.calvotra.agent.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reserve talents that can be taken: count is the server's total, list one page of them.
 */
public class StrivingTalentNBean {

    private boolean result;
    private String msg;
    private DataDTO data;

    public boolean isResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        /**
         * Total from the server, independent of how many rows this page carries in list.
         */
        private int count;
        private List<ListDTO> list;

        public int getCount() {
            return count;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public static class ListDTO {

            /**
             * An int id, so a row without the key reads as 0.
             */
            private int id;
            private String headimg;
            private String truename;
            /**
             * The key is cityname here, not city as in the follow-up list.
             */
            private String cityname;
            /**
             * These keys drop the v7_ prefix that StrivingTalentBean uses for sex and age; age
             * stays text.
             */
            @SerializedName("sex_name")
            private String sexName;
            @SerializedName("age_num")
            private String ageNum;
            @SerializedName("add_time")
            private String addTime;
            @SerializedName("intended_post")
            private String intendedPost;

            public int getId() {
                return id;
            }

            public String getHeadimg() {
                return headimg;
            }

            public String getTruename() {
                return truename;
            }

            public String getCityname() {
                return cityname;
            }

            public String getSexName() {
                return sexName;
            }

            public String getAgeNum() {
                return ageNum;
            }

            public String getAddTime() {
                return addTime;
            }

            public String getIntendedPost() {
                return intendedPost;
            }
        }
    }
}
