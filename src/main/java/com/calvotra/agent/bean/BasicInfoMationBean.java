/*
 * Holds one decoded JSON response made of a result flag, a message and a nested DataDTO with a
 * person's contact, intention and status details. Gson fills it by reflection. It matches each
 * JSON key to the field that carries the same @SerializedName value, so renaming a Java field does
 * no harm, but changing an annotation string breaks the mapping. Every field is a wrapper, a
 * String or an Object, so any key that is absent or sent as JSON null leaves its field null.
 * Nothing is validated or derived; getters return what was parsed or last set.
 */
package com.calvotra.agent.bean;

import com.google.gson.annotations.SerializedName;

public class BasicInfoMationBean {

    /**
     * Boxed, so it has three states: true, false, or null when the payload has no result key.
     * Unboxing it in a plain if throws NullPointerException on null.
     */
    @SerializedName("result")
    private Boolean result;
    @SerializedName("msg")
    private String msg;
    /**
     * Holds the whole nested object and stays null when data is missing or JSON null, so check
     * getData() for null before reading through it.
     */
    @SerializedName("data")
    private DataDTO data;

    /**
     * Returns the boxed field unchanged. Boolean.TRUE.equals(isResult()) yields false for both
     * false and null.
     */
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
     * Static, so Gson can build it through its implicit no-argument constructor without an outer
     * instance; each field stays null until a matching key is read.
     */
    public static class DataDTO {

        @SerializedName("id")
        private Integer id;
        @SerializedName("truename")
        private String truename;
        @SerializedName("mobile")
        private String mobile;
        /**
         * Numeric code that pairs with the display text in v7SexName; they are separate keys and
         * nothing here keeps them consistent.
         */
        @SerializedName("v7_sex")
        private Integer v7Sex;
        /**
         * Declared String, while v7AgeName is Integer. Gson's string reading also accepts a JSON
         * number, so "v7_age": 25 arrives as "25"; a JSON object in this key fails the whole
         * parse.
         */
        @SerializedName("v7_age")
        private String v7Age;
        @SerializedName("v11_minzu")
        private String v11Minzu;
        /**
         * The identity number and the mobile are kept as text, which keeps leading zeros and any
         * non-digit characters that a numeric type would drop or reject.
         */
        @SerializedName("idcard")
        private String idcard;
        @SerializedName("v10_gongyou_service_tag")
        private String v10GongyouServiceTag;
        /**
         * serviceStatus and status are numeric codes; their display text arrives on its own in
         * serviceStatusName and statusName.
         */
        @SerializedName("service_status")
        private Integer serviceStatus;
        @SerializedName("status")
        private Integer status;
        /**
         * Typed Object, so Gson picks the runtime type from the JSON token. A number such as 12
         * becomes Double 12.0, a string stays a String, an object becomes a map and an array
         * becomes a list. A direct cast to Integer throws ClassCastException; read numbers through
         * ((Number) value).intValue().
         */
        @SerializedName("intention_post_firstid")
        private Object intentionPostFirstid;
        @SerializedName("intention_post_secondid")
        private Object intentionPostSecondid;
        @SerializedName("intention_post_thirdid")
        private Object intentionPostThirdid;
        /**
         * The salary values and dealwords are plain strings. Nothing here parses them or does
         * arithmetic, so any numeric use needs its own conversion.
         */
        @SerializedName("expect_salary")
        private String expectSalary;
        @SerializedName("dealwords")
        private String dealwords;
        @SerializedName("current_salary")
        private String currentSalary;
        @SerializedName("recent_recent_post")
        private String recentRecentPost;
        /**
         * These three are free text as received; no allowed values are checked.
         */
        @SerializedName("criminal_record")
        private String criminalRecord;
        @SerializedName("tattoo")
        private String tattoo;
        @SerializedName("deformity")
        private String deformity;
        /**
         * Numeric ID with no matching name field in this DTO.
         */
        @SerializedName("v7_partnerid")
        private Integer v7Partnerid;
        /**
         * Numeric province and city codes. The matching names come from intention_provincename and
         * intention_cityname, which are separate keys, so either side can be null while the other
         * is set.
         */
        @SerializedName("intention_province")
        private Integer intentionProvince;
        @SerializedName("intention_city")
        private Integer intentionCity;
        @SerializedName("status_name")
        private String statusName;
        @SerializedName("v7_sex_name")
        private String v7SexName;
        /**
         * Integer, although the key ends in name. A JSON string of digits such as "30" still
         * parses to 30, but any non-numeric text makes Gson throw JsonSyntaxException for the
         * whole response.
         */
        @SerializedName("v7_age_name")
        private Integer v7AgeName;
        @SerializedName("service_status_name")
        private String serviceStatusName;
        /**
         * Names for the three Object-typed post IDs above. They are parsed separately, so a name
         * can be present while its ID is null, or the other way round.
         */
        @SerializedName("intention_post_firstname")
        private String intentionPostFirstname;
        @SerializedName("intention_post_secondname")
        private String intentionPostSecondname;
        @SerializedName("intention_post_thirdname")
        private String intentionPostThirdname;
        @SerializedName("intention_provincename")
        private String intentionProvincename;
        @SerializedName("intention_cityname")
        private String intentionCityname;

        /**
         * Each getter returns the boxed value as parsed, which may be null; unbox only after a
         * check.
         */
        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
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

        public String getV7Age() {
            return v7Age;
        }

        public void setV7Age(String v7Age) {
            this.v7Age = v7Age;
        }

        public String getV11Minzu() {
            return v11Minzu;
        }

        public void setV11Minzu(String v11Minzu) {
            this.v11Minzu = v11Minzu;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getV10GongyouServiceTag() {
            return v10GongyouServiceTag;
        }

        public void setV10GongyouServiceTag(String v10GongyouServiceTag) {
            this.v10GongyouServiceTag = v10GongyouServiceTag;
        }

        public Integer getServiceStatus() {
            return serviceStatus;
        }

        public void setServiceStatus(Integer serviceStatus) {
            this.serviceStatus = serviceStatus;
        }

        public Object getIntentionPostFirstid() {
            return intentionPostFirstid;
        }

        public void setIntentionPostFirstid(Object intentionPostFirstid) {
            this.intentionPostFirstid = intentionPostFirstid;
        }

        public Object getIntentionPostSecondid() {
            return intentionPostSecondid;
        }

        public void setIntentionPostSecondid(Object intentionPostSecondid) {
            this.intentionPostSecondid = intentionPostSecondid;
        }

        public Object getIntentionPostThirdid() {
            return intentionPostThirdid;
        }

        public void setIntentionPostThirdid(Object intentionPostThirdid) {
            this.intentionPostThirdid = intentionPostThirdid;
        }

        public String getExpectSalary() {
            return expectSalary;
        }

        public void setExpectSalary(String expectSalary) {
            this.expectSalary = expectSalary;
        }

        public String getDealwords() {
            return dealwords;
        }

        public void setDealwords(String dealwords) {
            this.dealwords = dealwords;
        }

        public String getCurrentSalary() {
            return currentSalary;
        }

        public void setCurrentSalary(String currentSalary) {
            this.currentSalary = currentSalary;
        }

        public String getRecentRecentPost() {
            return recentRecentPost;
        }

        public void setRecentRecentPost(String recentRecentPost) {
            this.recentRecentPost = recentRecentPost;
        }

        public String getCriminalRecord() {
            return criminalRecord;
        }

        public void setCriminalRecord(String criminalRecord) {
            this.criminalRecord = criminalRecord;
        }

        public String getTattoo() {
            return tattoo;
        }

        public void setTattoo(String tattoo) {
            this.tattoo = tattoo;
        }

        public String getDeformity() {
            return deformity;
        }

        public void setDeformity(String deformity) {
            this.deformity = deformity;
        }

        public Integer getV7Partnerid() {
            return v7Partnerid;
        }

        public void setV7Partnerid(Integer v7Partnerid) {
            this.v7Partnerid = v7Partnerid;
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

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getV7SexName() {
            return v7SexName;
        }

        public void setV7SexName(String v7SexName) {
            this.v7SexName = v7SexName;
        }

        public Integer getV7AgeName() {
            return v7AgeName;
        }

        public void setV7AgeName(Integer v7AgeName) {
            this.v7AgeName = v7AgeName;
        }

        public String getServiceStatusName() {
            return serviceStatusName;
        }

        public void setServiceStatusName(String serviceStatusName) {
            this.serviceStatusName = serviceStatusName;
        }

        public String getIntentionPostFirstname() {
            return intentionPostFirstname;
        }

        public void setIntentionPostFirstname(String intentionPostFirstname) {
            this.intentionPostFirstname = intentionPostFirstname;
        }

        public String getIntentionPostSecondname() {
            return intentionPostSecondname;
        }

        public void setIntentionPostSecondname(String intentionPostSecondname) {
            this.intentionPostSecondname = intentionPostSecondname;
        }

        public String getIntentionPostThirdname() {
            return intentionPostThirdname;
        }

        public void setIntentionPostThirdname(String intentionPostThirdname) {
            this.intentionPostThirdname = intentionPostThirdname;
        }

        public String getIntentionProvincename() {
            return intentionProvincename;
        }

        public void setIntentionProvincename(String intentionProvincename) {
            this.intentionProvincename = intentionProvincename;
        }

        public String getIntentionCityname() {
            return intentionCityname;
        }

        public void setIntentionCityname(String intentionCityname) {
            this.intentionCityname = intentionCityname;
        }
    }
}
