/*
 * Maps the talent-pool answer: result and msg form the envelope, data.count holds three header
 * counters and data.list.data one page of talents. Rows are reached as
 * getData().getList().getData(), and each nested level is null when its key is missing. The row
 * class mirrors StrivingTalentBean's but adds status_name, and binds every snake_case key, the tag
 * list included, through @SerializedName.
 */
package com.calvotra.agent.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The talent pool: header counters and one page of talents.
 */
public class WorkerPersonnelBean {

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

        private CountDTO count;
        private ListDTO list;

        public CountDTO getCount() {
            return count;
        }

        public ListDTO getList() {
            return list;
        }

        /**
         * Counters are plain int, so any missing num key reads as 0 rather than null, unlike the
         * Integer counters of WorkerRecordNewBean.
         */
        public static class CountDTO {

            private int num1;
            private int num2;
            private int num3;

            public int getNum1() {
                return num1;
            }

            public int getNum2() {
                return num2;
            }

            public int getNum3() {
                return num3;
            }
        }

        public static class ListDTO {

            private List<DataDTO> data;

            public List<DataDTO> getData() {
                return data;
            }

            public static class DataDTO {

                /**
                 * Integer rather than int, so a row without id leaves null, and unboxing it into
                 * an int throws NullPointerException.
                 */
                private Integer id;
                private String headimg;
                private String truename;
                private String mobile;
                private String city;
                @SerializedName("update_time")
                private String updateTime;
                @SerializedName("add_time")
                private String addTime;
                /**
                 * status_name appears only in this list, not in the follow-up list of
                 * StrivingTalentBean.
                 */
                @SerializedName("status_name")
                private String statusName;
                @SerializedName("intended_post")
                private String intendedPost;
                /**
                 * Sex and age keep the v7_ prefix in their keys; age is text, not a number.
                 */
                @SerializedName("v7_sex_name")
                private String v7SexName;
                @SerializedName("v7_age_num")
                private String v7AgeNum;
                /**
                 * Annotated here, so the getter drops the underscores that StrivingTalentBean
                 * keeps for the same key.
                 */
                @SerializedName("v10_gongyou_service_tag")
                private List<String> v10GongyouServiceTag;

                public Integer getId() {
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

                public String getStatusName() {
                    return statusName;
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

                public List<String> getV10GongyouServiceTag() {
                    return v10GongyouServiceTag;
                }
            }
        }
    }
}
