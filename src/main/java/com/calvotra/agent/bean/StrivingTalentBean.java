/*
 * Maps the talents-under-follow-up answer: result and msg form the envelope, and data holds a
 * count plus a list object whose own data array is the page. A row is therefore reached as
 * getData().getList().getData().get(i), and any level can be null if the server leaves it out. All
 * talent fields are kept as received text, with no parsing into dates or numbers.
 */
package com.calvotra.agent.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Talents under follow-up: count is the number taken so far, list.data one page of them.
 */
public class StrivingTalentBean {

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

        /**
         * An int, so a missing count reads as 0 instead of null.
         */
        private int count;
        private ListDTO list;

        public int getCount() {
            return count;
        }

        public ListDTO getList() {
            return list;
        }

        public static class ListDTO {

            private List<DataDTO> data;

            public List<DataDTO> getData() {
                return data;
            }

            /**
             * One talent. id is a numeric string; v10_gongyou_service_tag holds the tag texts.
             */
            public static class DataDTO {

                /**
                 * Kept as a String, unlike the int id of StrivingTalentNBean and the Integer id of
                 * WorkerPersonnelBean, so it needs converting wherever a number is required.
                 */
                private String id;
                private String headimg;
                private String truename;
                private String mobile;
                private String city;
                @SerializedName("update_time")
                private String updateTime;
                @SerializedName("add_time")
                private String addTime;
                @SerializedName("v12_delivery_position")
                private String v12DeliveryPosition;
                @SerializedName("intended_post")
                private String intendedPost;
                @SerializedName("v7_sex_name")
                private String v7SexName;
                @SerializedName("v7_age_num")
                private String v7AgeNum;
                private List<String> v10_gongyou_service_tag;

                public String getId() {
                    return id;
                }

                public String getHeadimg() {
                    return headimg;
                }

                public String getTruename() {
                    return truename;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getCity() {
                    return city;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public String getAddTime() {
                    return addTime;
                }

                public String getV12DeliveryPosition() {
                    return v12DeliveryPosition;
                }

                public String getIntendedPost() {
                    return intendedPost;
                }

                public String getV7SexName() {
                    return v7SexName;
                }

                public String getV7AgeNum() {
                    return v7AgeNum;
                }

                public List<String> getV10_gongyou_service_tag() {
                    return v10_gongyou_service_tag;
                }
            }
        }
    }
}
