/*
 * Maps the enrollment-log answer: result and msg form the envelope, data.count holds four header
 * counters and data.list.data the page of sign-up records. Records are reached as
 * getData().getList().getData(), and every level can be null when the server omits it. Counters
 * and ids are boxed Integers, so absent values stay null instead of turning into 0.
 */
package com.calvotra.agent.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The enrollment log: four header counters and one page of sign-up records.
 */
public class WorkerRecordNewBean {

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
         * Counters and list are separate objects under data; either stays null when its key is
         * missing.
         */
        private CountDTO count;
        private ListDTO list;

        public CountDTO getCount() {
            return count;
        }

        public ListDTO getList() {
            return list;
        }

        public static class CountDTO {

            /**
             * Boxed, so each counter is null when its key is missing; unboxing one into an int or
             * doing arithmetic on it then throws NullPointerException.
             */
            private Integer num1;
            private Integer num2;
            private Integer num3;
            private Integer num4;

            public Integer getNum1() {
                return num1;
            }

            public Integer getNum2() {
                return num2;
            }

            public Integer getNum3() {
                return num3;
            }

            public Integer getNum4() {
                return num4;
            }
        }

        public static class ListDTO {

            private List<DataDTO> data;

            public List<DataDTO> getData() {
                return data;
            }

            /**
             * One sign-up record. status_name is the text the row colours by (e.g. "入职").
             */
            public static class DataDTO {

                /**
                 * Integer, so a record without id leaves null.
                 */
                private Integer id;
                private String headimg;
                private String truename;
                private String mobile;
                private String city;
                /**
                 * Amount kept as text exactly as the server sends it.
                 */
                private String fanfeimoney;
                private String zhaopinname;
                private String sex_name;
                @SerializedName("update_time")
                private String updateTime;
                /**
                 * Plain text; a record without status_name leaves null.
                 */
                @SerializedName("status_name")
                private String statusName;
                /**
                 * The key is age_num here, without the v7_ prefix used by WorkerPersonnelBean's
                 * rows.
                 */
                @SerializedName("age_num")
                private String ageNum;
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

                public String getFanfeimoney() {
                    return fanfeimoney;
                }

                public String getZhaopinname() {
                    return zhaopinname;
                }

                public String getSex_name() {
                    return sex_name;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public String getStatusName() {
                    return statusName;
                }

                public String getAgeNum() {
                    return ageNum;
                }

                public List<String> getV10GongyouServiceTag() {
                    return v10GongyouServiceTag;
                }
            }
        }
    }
}
