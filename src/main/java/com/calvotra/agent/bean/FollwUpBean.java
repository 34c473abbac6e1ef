/*
 * Holds a decoded JSON response made of a result flag, a message and a DataDTO. The DataDTO has a
 * person's contact details, intention, next date, a phone-connection code and two sets of location
 * fields. Gson maps each key through @SerializedName onto boxed or String fields, so missing keys
 * and JSON nulls leave nulls rather than zeros. Nothing is computed or validated; the object only
 * carries what was parsed or set.
 */
package com.calvotra.agent.bean;

import com.google.gson.annotations.SerializedName;

public class FollwUpBean {

    /**
     * Boxed; it is null when the key is absent, so unboxing it without a check throws
     * NullPointerException.
     */
    @SerializedName("result")
    private Boolean result;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private DataDTO data;

    public Boolean isResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static nested DTO that Gson fills through its implicit no-argument constructor.
     */
    public static class DataDTO {

        @SerializedName("truename")
        private String truename;
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("v7_sex")
        private Integer v7Sex;
        /**
         * Integer here, unlike the String v7Age in BasicInfoMationBean. A JSON string of digits
         * such as "28" still parses to 28, but text that is not a number makes Gson throw
         * JsonSyntaxException for the whole response.
         */
        @SerializedName("v7_age")
        private Integer v7Age;
        @SerializedName("v11_intention")
        private String v11Intention;
        /**
         * The field name copies the JSON key. The date stays as the raw string, with no parsing or
         * format check.
         */
        @SerializedName("v11_next_date")
        private String v11_next_date;
        @SerializedName("v10_gongyou_service_tag")
        private String v10GongyouServiceTag;
        /**
         * Numeric code that is null when missing; no allowed values are enforced.
         */
        @SerializedName("v12_phone_connected")
        private Integer v12PhoneConnected;
        /**
         * province and city arrive as text, while province_id and city_id below carry numbers.
         * They are separate keys, and nothing ties a name to its ID.
         */
        @SerializedName("province")
        private String province;
        @SerializedName("city")
        private String city;
        /**
         * Names for the intention location. They are parsed apart from the numeric
         * intentionProvince and intentionCity, so either side can be null while the other is set.
         */
        @SerializedName("intention_province_name")
        private String intention_province_name;
        @SerializedName("intention_city_name")
        private String intention_city_name;
        @SerializedName("intention_province")
        private Integer intentionProvince;
        @SerializedName("intention_city")
        private Integer intentionCity;
        /**
         * Salary and dealwords are kept as the text received; callers must convert them if they
         * need numbers.
         */
        @SerializedName("expect_salary")
        private String expectSalary;
        @SerializedName("dealwords")
        private String dealwords;
        /**
         * Declared after the other fields, but Gson matches by key and not by order, so field
         * order has no effect on parsing.
         */
        @SerializedName("city_id")
        private Integer cityId;

        @SerializedName("province_id")
        private Integer provinceId;

        public String getDealwords() {
            return dealwords;
        }

        public void setDealwords(String dealwords) {
            this.dealwords = dealwords;
        }

        public String getV11_next_date() {
            return v11_next_date;
        }

        public void setV11_next_date(String v11_next_date) {
            this.v11_next_date = v11_next_date;
        }

        public String getIntention_province_name() {
            return intention_province_name;
        }

        public void setIntention_province_name(String intention_province_name) {
            this.intention_province_name = intention_province_name;
        }

        public String getIntention_city_name() {
            return intention_city_name;
        }

        public void setIntention_city_name(String intention_city_name) {
            this.intention_city_name = intention_city_name;
        }

        public Integer getV12PhoneConnected() {
            return v12PhoneConnected;
        }

        public void setV12PhoneConnected(Integer v12PhoneConnected) {
            this.v12PhoneConnected = v12PhoneConnected;
        }

        public String getV11Intention() {
            return v11Intention;
        }

        public void setV11Intention(String v11Intention) {
            this.v11Intention = v11Intention;
        }

        public String getTruename() {
            return truename;
        }

        public void setTruename(String truename) {
            this.truename = truename;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public Integer getV7Sex() {
            return v7Sex;
        }

        public void setV7Sex(Integer v7Sex) {
            this.v7Sex = v7Sex;
        }

        public Integer getV7Age() {
            return v7Age;
        }

        public void setV7Age(Integer v7Age) {
            this.v7Age = v7Age;
        }

        public String getV10GongyouServiceTag() {
            return v10GongyouServiceTag;
        }

        public void setV10GongyouServiceTag(String v10GongyouServiceTag) {
            this.v10GongyouServiceTag = v10GongyouServiceTag;
        }

        public Integer getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(Integer provinceId) {
            this.provinceId = provinceId;
        }

        public Integer getCityId() {
            return cityId;
        }

        public void setCityId(Integer cityId) {
            this.cityId = cityId;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public Integer getIntentionProvince() {
            return intentionProvince;
        }

        public void setIntentionProvince(Integer intentionProvince) {
            this.intentionProvince = intentionProvince;
        }

        public Integer getIntentionCity() {
            return intentionCity;
        }

        public void setIntentionCity(Integer intentionCity) {
            this.intentionCity = intentionCity;
        }

        public String getExpectSalary() {
            return expectSalary;
        }

        public void setExpectSalary(String expectSalary) {
            this.expectSalary = expectSalary;
        }
    }
}
