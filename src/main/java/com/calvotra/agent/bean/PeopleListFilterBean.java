/*
 * Gson-mapped reply of the talent list filters: data holds nine option groups, each a JSON array
 * of label/value objects. Every group has its own element type, but all extend OptionDTO and add
 * nothing, so they parse and behave alike and only keep each list's type distinct. Snake_case keys
 * are mapped with @SerializedName, while status uses its key as the field name.
 */
package com.calvotra.agent.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Filter options of the talent lists: each group is a list of label/value pairs, the value being
 * what the list request sends back.
 */
public class PeopleListFilterBean {

    /**
     * Success flag; false when the key is absent.
     */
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
         * Each group is null when its key is missing from the reply.
         */
        private List<StatusDTO> status;
        @SerializedName("v12_phone_connected")
        private List<V12PhoneConnectedDTO> v12PhoneConnected;
        @SerializedName("v11_intention")
        private List<V11IntentionDTO> v11Intention;
        @SerializedName("follow_num")
        private List<FollowNumDTO> followNum;
        @SerializedName("v7_age")
        private List<V7AgeDTO> v7Age;
        @SerializedName("v10_gongyou_service_tag")
        private List<V10GongyouServiceTagDTO> v10GongyouServiceTag;
        @SerializedName("follow_type")
        private List<FollowTypeDTO> followType;
        @SerializedName("expect_salary")
        private List<ExpectSalaryDTO> expectSalary;
        /**
         * The field and getter are named statusbaoming and getStatusbaoming, without the camel
         * case of the other groups; the JSON key is still status_baoming.
         */
        @SerializedName("status_baoming")
        private List<StatusBaomingDTO> statusbaoming;

        public List<StatusDTO> getStatus() {
            return status;
        }

        public List<V12PhoneConnectedDTO> getV12PhoneConnected() {
            return v12PhoneConnected;
        }

        public List<V11IntentionDTO> getV11Intention() {
            return v11Intention;
        }

        public List<FollowNumDTO> getFollowNum() {
            return followNum;
        }

        public List<V7AgeDTO> getV7Age() {
            return v7Age;
        }

        public List<V10GongyouServiceTagDTO> getV10GongyouServiceTag() {
            return v10GongyouServiceTag;
        }

        public List<FollowTypeDTO> getFollowType() {
            return followType;
        }

        public List<ExpectSalaryDTO> getExpectSalary() {
            return expectSalary;
        }

        public List<StatusBaomingDTO> getStatusbaoming() {
            return statusbaoming;
        }

        /** One option of a filter: the text shown and the value sent back. */
        public static class OptionDTO {

            private String label;
            /**
             * Kept as a String, so a numeric JSON value is read as its text.
             */
            private String value;

            public String getLabel() {
                return label;
            }

            public String getValue() {
                return value;
            }
        }

        /**
         * Gson also fills fields declared in superclasses, so these empty subclasses get label and
         * value from OptionDTO.
         */
        public static class StatusDTO extends OptionDTO {
        }

        public static class V12PhoneConnectedDTO extends OptionDTO {
        }

        public static class V11IntentionDTO extends OptionDTO {
        }

        public static class FollowNumDTO extends OptionDTO {
        }

        public static class V7AgeDTO extends OptionDTO {
        }

        public static class V10GongyouServiceTagDTO extends OptionDTO {
        }

        public static class FollowTypeDTO extends OptionDTO {
        }

        public static class ExpectSalaryDTO extends OptionDTO {
        }

        public static class StatusBaomingDTO extends OptionDTO {
        }
    }
}
