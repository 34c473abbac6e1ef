/*
 * Describes the JSON reply to a sign-up request, for Gson to fill in: an outer envelope with a
 * result flag, a message and a data object, plus a nested type whose fields each match one JSON
 * key through @SerializedName. Gson writes the fields directly by reflection and never calls the
 * getters or setters here; those exist for the rest of the app. Each field is a boxed or reference
 * type with no initializer. A key that is missing or null therefore leaves its field null. JSON
 * keys with no matching annotation are ignored when reading.
 */
package com.calvotra.agent.activity;

import com.google.gson.annotations.SerializedName;

/**
 * Outer envelope of the reply. Gson builds it through the implicit no-argument constructor, so
 * every field starts null and stays null unless the matching key is present with a non-null value.
 */
public class SignUpSBean {

    /**
     * Boxed so a reply without a result key can be told apart from false. With Gson's default
     * adapter, a JSON string such as "true" is also accepted and read through
     * Boolean.parseBoolean, so "1" becomes false; a bare number such as 1 makes the whole parse
     * throw instead.
     */
    @SerializedName("result")
    private Boolean result;
    /**
     * Kept as the raw message text with no lookup or translation. If the server sends a number or
     * boolean here, Gson stores its text form, so 0 arrives as "0" and true as "true".
     */
    @SerializedName("msg")
    private String msg;
    /**
     * Null both when the key is absent and when the server sends data as null, for example on a
     * failed sign-up. Code that chains getData().getId() must check for null first or it will
     * throw NullPointerException.
     */
    @SerializedName("data")
    private DataDTO data;

    /**
     * Returns the boxed Boolean, not a primitive. Writing if (bean.isResult()) unboxes it and
     * throws NullPointerException when the reply had no result key;
     * Boolean.TRUE.equals(bean.isResult()) treats null as false instead. Because the return type
     * is the wrapper, standard JavaBeans introspection does not treat an "is" method as the
     * property getter, which matters only to tools that use that convention, not to Gson.
     */
    public Boolean isResult() {
        return result;
    }

    /**
     * Gson does not call this when reading JSON, so logic placed in this setter would not run for
     * parsed replies. The same holds for every setter in this file.
     */
    public void setResult(Boolean result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Hands back the stored DataDTO itself rather than a copy, so changing fields on the returned
     * object changes what this envelope holds.
     */
    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static so Gson can create it without an enclosing SignUpSBean instance; it uses the implicit
     * no-argument constructor and then fills in fields by key. Field types follow a pattern:
     * Integer for values read as whole numbers, String for values kept as text, and Object for
     * values whose JSON type is not fixed by the declaration, which Gson then fills with whatever
     * the JSON holds.
     */
    public static class DataDTO {

        /**
         * An Integer field accepts a JSON number or a numeric string. For example 7, "7" and 7.0
         * all become 7, while 7.5, "abc" or 2147483648, which is beyond int range, make Gson throw
         * JsonSyntaxException and abandon the whole reply, not just this field.
         */
        @SerializedName("id")
        private Integer id;
        /**
         * Kept as text, so the bean never turns the value into a number. That avoids int overflow
         * for long digit strings: something like 13000000000 would not fit an Integer. A JSON
         * number sent here is stored as its literal text.
         */
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("truename")
        private String truename;
        /**
         * Declared as Object, so with Gson's default settings the runtime type follows the JSON. A
         * string arrives as String, a number as Double, true or false as Boolean, an object as a
         * LinkedTreeMap, an array as an ArrayList, and null as null. Every Object-typed field in
         * this class follows this rule, so callers need an instanceof check before casting.
         */
        @SerializedName("nickname")
        private Object nickname;
        @SerializedName("avatarurl")
        private Object avatarurl;
        /**
         * Gender is held as text here, while the v7_sex key further down maps to an Integer. They
         * are separate keys, and neither field is derived from the other.
         */
        @SerializedName("gender")
        private String gender;
        @SerializedName("country")
        private Object country;
        @SerializedName("province")
        private Object province;
        @SerializedName("city")
        private Object city;
        @SerializedName("language")
        private Object language;
        /**
         * Timestamps typed as String are stored exactly as sent; this class does no date parsing
         * or time-zone handling, so any parsing and its format rules belong to the caller.
         */
        @SerializedName("add_time")
        private String addTime;
        /**
         * Boxed, so a missing store id stays null rather than becoming 0. Code that needs an int
         * must decide what null means before unboxing it.
         */
        @SerializedName("mendianid")
        private Integer mendianid;
        @SerializedName("mendianuserid")
        private Integer mendianuserid;
        /**
         * Status is a bare Integer with no named constants here, so the meaning of each value is
         * not enforced by this class. Any value in int range is accepted as is.
         */
        @SerializedName("status")
        private Integer status;
        /**
         * One of the v6 fields, which hold JSON keys with a v6_ prefix. The Java names drop the
         * underscore, so v6_baoming maps to v6Baoming; the annotation string, not the field name,
         * decides which key is read.
         */
        @SerializedName("v6_baoming")
        private Integer v6Baoming;
        /**
         * Amount fields are kept as String, so the bean performs no floating-point conversion. A
         * value sent as "10.10" keeps both digits after the point, whereas parsing it into a
         * double could introduce rounding. Converting it, for example with BigDecimal, is left to
         * callers.
         */
        @SerializedName("v6_balanceamount")
        private String v6Balanceamount;
        @SerializedName("v6_totalamount")
        private String v6Totalamount;
        @SerializedName("v6_tuanzhang_totalamount")
        private String v6TuanzhangTotalamount;
        @SerializedName("dealwords")
        private Object dealwords;
        /**
         * Read as text like the other string-typed times, while the matching dealwords and
         * dealoperator keys are typed as Object, so their runtime types can differ from this one.
         */
        @SerializedName("dealtime")
        private String dealtime;
        @SerializedName("dealoperator")
        private Object dealoperator;
        /**
         * Partner ids in the v7 group are Integers. Compare two of them with equals, not ==: == on
         * boxed values compares references, which only happen to match for cached small values
         * such as 127, and for values such as 1000 it can return false even when the numbers are
         * equal.
         */
        @SerializedName("v7_partnerid")
        private Integer v7Partnerid;
        @SerializedName("v7_partneruserid")
        private Integer v7Partneruserid;
        @SerializedName("v7_source")
        private Integer v7Source;
        /**
         * v7_sex is numeric, so a JSON string such as "1" is still accepted and stored as 1, but a
         * string such as "M" makes the whole parse fail.
         */
        @SerializedName("v7_sex")
        private Integer v7Sex;
        /**
         * Age is kept as text even though it sits next to numeric fields, so a non-numeric value
         * does not fail the parse; turning it into a number is left to the caller.
         */
        @SerializedName("v7_age")
        private String v7Age;
        /**
         * Object-typed ids that arrive as JSON numbers become Double, so an id of 15 is read back
         * as 15.0 and toString gives "15.0", not "15". Use ((Number) value).intValue() or
         * longValue() to get the whole number. A value above 2^53 also loses precision:
         * 9007199254740993 is stored as 9007199254740992.
         */
        @SerializedName("v10_commend_gongyou_userid")
        private Object v10CommendGongyouUserid;
        @SerializedName("v10_service_mendianid")
        private Object v10ServiceMendianid;
        /**
         * Unlike the two Object-typed v10 ids above it, this one is an Integer, so it takes the
         * strict numeric parsing rules and arrives as a whole number, not a Double.
         */
        @SerializedName("v10_partner_userid")
        private Integer v10PartnerUserid;
        /**
         * Money value stored as text, following the same rule as the v6 amount fields.
         */
        @SerializedName("v10_commend_gongyou_money")
        private String v10CommendGongyouMoney;
        @SerializedName("v11_jobsource_id")
        private Object v11JobsourceId;
        @SerializedName("v11_jobsource_name")
        private Object v11JobsourceName;
        /**
         * The v11 intention, next date and minzu values are all plain strings with no checks on
         * format or length.
         */
        @SerializedName("v11_intention")
        private String v11Intention;
        @SerializedName("v11_next_date")
        private String v11NextDate;
        @SerializedName("v11_minzu")
        private String v11Minzu;
        @SerializedName("v12_delivery_position")
        private String v12DeliveryPosition;
        @SerializedName("v12_delivery_time")
        private String v12DeliveryTime;
        /**
         * The v12 connection and follow-up values are Integers with no fixed set of allowed values
         * in this class. A JSON true or false sent here makes Gson throw instead of converting it
         * to 1 or 0.
         */
        @SerializedName("v12_phone_connected")
        private Integer v12PhoneConnected;
        @SerializedName("v12_follow_info")
        private Integer v12FollowInfo;
        @SerializedName("v12_add_wechat")
        private Integer v12AddWechat;
        /**
         * Object-typed, so a live record id sent as a number comes back as a Double and one sent
         * as a string comes back as a String; callers must handle both.
         */
        @SerializedName("v12_live_record_id")
        private Object v12LiveRecordId;
        @SerializedName("input_mobile_time")
        private Object inputMobileTime;
        /**
         * Boxed count: null means the key was absent, which is different from a count of 0. Adding
         * to it without a null check throws NullPointerException when the key was missing.
         */
        @SerializedName("follow_num")
        private Integer followNum;
        @SerializedName("intention_type1")
        private Object intentionType1;
        @SerializedName("intention_type2")
        private Object intentionType2;
        @SerializedName("intention_desc")
        private Object intentionDesc;
        /**
         * Paired with high_seas_time below, which is typed as Object; this flag's Integer type
         * means it is strictly parsed, while the timestamp is not.
         */
        @SerializedName("high_seas")
        private Integer highSeas;
        @SerializedName("user_source1")
        private Object userSource1;
        @SerializedName("user_source2")
        private Object userSource2;
        @SerializedName("high_seas_time")
        private Object highSeasTime;
        @SerializedName("init_service_mendianid")
        private Object initServiceMendianid;
        @SerializedName("init_partner_userid")
        private Object initPartnerUserid;
        /**
         * Integer-typed, so a value such as 2.0 is accepted as 2 and 2.5 fails the whole parse, as
         * described for id.
         */
        @SerializedName("service_status")
        private Integer serviceStatus;
        /**
         * The baoming time is a String, while ruzhi_time, lizhi_time and mianshi_time below are
         * Object. A caller formatting all four together must allow for the last three being
         * Double, String or null.
         */
        @SerializedName("baoming_time")
        private String baomingTime;
        @SerializedName("ruzhi_time")
        private Object ruzhiTime;
        @SerializedName("lizhi_time")
        private Object lizhiTime;
        @SerializedName("mianshi_time")
        private Object mianshiTime;
        @SerializedName("applicationid")
        private Object applicationid;
        /**
         * Distinct key from v7_partneruserid even though both hold a partner user id; setting one
         * never changes the other.
         */
        @SerializedName("init_v7_partneruserid")
        private Integer initV7Partneruserid;
        /**
         * Both promotion values are Integers, so each is null when absent and 0 only when the
         * server sent 0.
         */
        @SerializedName("promotion_ambassador")
        private Integer promotionAmbassador;
        @SerializedName("promotion_identity_switch")
        private Integer promotionIdentitySwitch;
        /**
         * The *_new_time keys below are all Object, so their runtime types depend on what the
         * server sends for each key.
         */
        @SerializedName("share_new_time")
        private Object shareNewTime;
        @SerializedName("baoming_new_time")
        private Object baomingNewTime;
        @SerializedName("mianshi_new_time")
        private Object mianshiNewTime;
        @SerializedName("ruzhi_new_time")
        private Object ruzhiNewTime;
        @SerializedName("ruzhishibai_new_time")
        private Object ruzhishibaiNewTime;
        /**
         * intended_post and intended_city are separate keys from intention_post and intention_city
         * further down, which are typed as Object. Reading the wrong one returns null, not a
         * fallback to the other.
         */
        @SerializedName("intended_post")
        private String intendedPost;
        @SerializedName("intended_city")
        private String intendedCity;
        @SerializedName("active_status")
        private Integer activeStatus;
        @SerializedName("post_mark")
        private Integer postMark;
        @SerializedName("red_packet_status")
        private Integer redPacketStatus;
        @SerializedName("outbound_ai_connected")
        private Object outboundAiConnected;
        @SerializedName("outbound_ai_intended_class")
        private Object outboundAiIntendedClass;
        /**
         * outbound_ai_sum is numeric while its neighbouring outbound_ai_* values are Object or
         * String, so only this one is guaranteed to be an Integer or null after parsing.
         */
        @SerializedName("outbound_ai_sum")
        private Integer outboundAiSum;
        @SerializedName("outbound_ai_intended_name")
        private Object outboundAiIntendedName;
        /**
         * Stored as text like the other String-typed times; this class does not compare it with
         * update_time or any other field.
         */
        @SerializedName("outbound_ai_call_time")
        private String outboundAiCallTime;
        @SerializedName("msg_time")
        private Object msgTime;
        @SerializedName("last_time")
        private Object lastTime;
        @SerializedName("v10_commend_base_gongyou_userid")
        private Object v10CommendBaseGongyouUserid;
        /**
         * The intention province, city and post values are Object-typed. A nested JSON object here
         * arrives as a LinkedTreeMap keyed by strings, not as any class of this app.
         */
        @SerializedName("intention_province")
        private Object intentionProvince;
        @SerializedName("intention_city")
        private Object intentionCity;
        @SerializedName("intention_post")
        private Object intentionPost;
        /**
         * Salary values are Object, so a numeric salary of 5000 arrives as 5000.0 as a Double, and
         * a text salary arrives unchanged as a String.
         */
        @SerializedName("current_salary")
        private Object currentSalary;
        @SerializedName("expect_salary")
        private Object expectSalary;
        /**
         * Gson matches keys case-sensitively and character for character, so this annotation only
         * reads a key spelled exactly recent_recent_post. Changing the Java field name is
         * harmless, but changing this string changes which key is read.
         */
        @SerializedName("recent_recent_post")
        private Object recentRecentPost;
        @SerializedName("criminal_record")
        private Object criminalRecord;
        @SerializedName("tattoo")
        private Object tattoo;
        @SerializedName("deformity")
        private Object deformity;
        @SerializedName("mianshi_remarks")
        private Object mianshiRemarks;
        @SerializedName("resume_status")
        private Object resumeStatus;
        /**
         * Three separate Object fields for the first, second and third post ids; nothing in this
         * class checks that they agree with each other.
         */
        @SerializedName("intention_post_firstid")
        private Object intentionPostFirstid;
        @SerializedName("intention_post_secondid")
        private Object intentionPostSecondid;
        @SerializedName("intention_post_thirdid")
        private Object intentionPostThirdid;
        @SerializedName("trafficsources")
        private Object trafficsources;
        @SerializedName("platform")
        private Object platform;
        @SerializedName("mobile_mod")
        private Object mobileMod;
        @SerializedName("work_way")
        private Object workWay;
        @SerializedName("highest_degree")
        private Object highestDegree;
        @SerializedName("work_experience")
        private Object workExperience;
        @SerializedName("drive_experience")
        private Object driveExperience;
        @SerializedName("basic_situation")
        private Object basicSituation;
        @SerializedName("skill")
        private Object skill;
        @SerializedName("certificate")
        private Object certificate;
        /**
         * As with recent_recent_post, only the exact key job_unting_status is read here; any other
         * spelling from the server is silently ignored and leaves the field null.
         */
        @SerializedName("job_unting_status")
        private Object jobUntingStatus;
        @SerializedName("high_seas_replay")
        private Integer highSeasReplay;
        @SerializedName("first_call_intention")
        private Integer firstCallIntention;
        @SerializedName("kuaishou_user_city")
        private Object kuaishouUserCity;
        /**
         * The key mixes snake case and camel case, and it must match the server's key exactly,
         * including the capital I. A reply sending kuaishou_resumeid would leave this field null.
         */
        @SerializedName("kuaishou_resumeId")
        private String kuaishouResumeId;
        @SerializedName("user_type")
        private Integer userType;
        /**
         * The URL and its expiry time are stored independently as Object; this class does not
         * check the expiry time before returning the URL.
         */
        @SerializedName("webcallurl")
        private Object webcallurl;
        @SerializedName("webcallurl_expire_time")
        private Object webcallurlExpireTime;
        @SerializedName("kwai_open_tenant_id")
        private Object kwaiOpenTenantId;
        @SerializedName("province_id")
        private Object provinceId;
        @SerializedName("city_id")
        private Object cityId;
        /**
         * A numeric flag rather than a Boolean, so a JSON true or false sent here fails the whole
         * parse, while 0 and 1 are stored as numbers.
         */
        @SerializedName("is_lizhi")
        private Integer isLizhi;
        @SerializedName("resume_source")
        private Integer resumeSource;
        @SerializedName("v10_gongyou_service_tag")
        private Object v10GongyouServiceTag;
        /**
         * Boxed flag: null when absent. Code testing it with == 1 after unboxing must handle null
         * first.
         */
        @SerializedName("connected_tag")
        private Integer connectedTag;
        @SerializedName("live_type")
        private Integer liveType;
        @SerializedName("douyin_clue_id")
        private Object douyinClueId;
        /**
         * Text timestamp. Comparing two such strings orders them correctly only if the server uses
         * a fixed-width, zero-padded format.
         */
        @SerializedName("update_time")
        private String updateTime;
        /**
         * Declared last, while its accessors come first in the class. Neither order matters to
         * Gson, which matches by key name, not by position.
         */
        @SerializedName("idcard")
        private String idcard;
        /**
         * Last field of the payload. Like the other Integers it is null when the reply omits the
         * key.
         */
        @SerializedName("talent_type")
        private Integer talentType;

        /**
         * Returns the stored text unchanged; no masking or format check is applied here.
         */
        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        /**
         * Returns the boxed id. Unboxing into an int with no null check throws
         * NullPointerException for a reply whose data had no id key.
         */
        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getTruename() {
            return truename;
        }

        public void setTruename(String truename) {
            this.truename = truename;
        }

        /**
         * Returns the raw parsed value. Because the field is Object, this can be a String, Double,
         * Boolean, map, list or null depending on the reply, so callers must test its type before
         * casting.
         */
        public Object getNickname() {
            return nickname;
        }

        public void setNickname(Object nickname) {
            this.nickname = nickname;
        }

        public Object getAvatarurl() {
            return avatarurl;
        }

        public void setAvatarurl(Object avatarurl) {
            this.avatarurl = avatarurl;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public Object getCountry() {
            return country;
        }

        public void setCountry(Object country) {
            this.country = country;
        }

        public Object getProvince() {
            return province;
        }

        public void setProvince(Object province) {
            this.province = province;
        }

        public Object getCity() {
            return city;
        }

        public void setCity(Object city) {
            this.city = city;
        }

        public Object getLanguage() {
            return language;
        }

        public void setLanguage(Object language) {
            this.language = language;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public Integer getMendianid() {
            return mendianid;
        }

        public void setMendianid(Integer mendianid) {
            this.mendianid = mendianid;
        }

        public Integer getMendianuserid() {
            return mendianuserid;
        }

        public void setMendianuserid(Integer mendianuserid) {
            this.mendianuserid = mendianuserid;
        }

        /**
         * Returns null when the key was absent. Switching on the unboxed value throws
         * NullPointerException in that case.
         */
        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public Integer getV6Baoming() {
            return v6Baoming;
        }

        public void setV6Baoming(Integer v6Baoming) {
            this.v6Baoming = v6Baoming;
        }

        /**
         * Returns the amount text as sent, for example "10.10". Parsing it with Double.parseDouble
         * loses exactness, and an empty string makes that parse throw NumberFormatException.
         */
        public String getV6Balanceamount() {
            return v6Balanceamount;
        }

        public void setV6Balanceamount(String v6Balanceamount) {
            this.v6Balanceamount = v6Balanceamount;
        }

        public String getV6Totalamount() {
            return v6Totalamount;
        }

        public void setV6Totalamount(String v6Totalamount) {
            this.v6Totalamount = v6Totalamount;
        }

        public String getV6TuanzhangTotalamount() {
            return v6TuanzhangTotalamount;
        }

        public void setV6TuanzhangTotalamount(String v6TuanzhangTotalamount) {
            this.v6TuanzhangTotalamount = v6TuanzhangTotalamount;
        }

        public Object getDealwords() {
            return dealwords;
        }

        public void setDealwords(Object dealwords) {
            this.dealwords = dealwords;
        }

        public String getDealtime() {
            return dealtime;
        }

        public void setDealtime(String dealtime) {
            this.dealtime = dealtime;
        }

        public Object getDealoperator() {
            return dealoperator;
        }

        public void setDealoperator(Object dealoperator) {
            this.dealoperator = dealoperator;
        }

        public Integer getV7Partnerid() {
            return v7Partnerid;
        }

        public void setV7Partnerid(Integer v7Partnerid) {
            this.v7Partnerid = v7Partnerid;
        }

        public Integer getV7Partneruserid() {
            return v7Partneruserid;
        }

        public void setV7Partneruserid(Integer v7Partneruserid) {
            this.v7Partneruserid = v7Partneruserid;
        }

        public Integer getV7Source() {
            return v7Source;
        }

        public void setV7Source(Integer v7Source) {
            this.v7Source = v7Source;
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

        /**
         * Returns a Double for a numeric id under Gson's default settings, so String.valueOf on
         * the result gives text ending in ".0".
         */
        public Object getV10CommendGongyouUserid() {
            return v10CommendGongyouUserid;
        }

        public void setV10CommendGongyouUserid(Object v10CommendGongyouUserid) {
            this.v10CommendGongyouUserid = v10CommendGongyouUserid;
        }

        public Object getV10ServiceMendianid() {
            return v10ServiceMendianid;
        }

        public void setV10ServiceMendianid(Object v10ServiceMendianid) {
            this.v10ServiceMendianid = v10ServiceMendianid;
        }

        public Integer getV10PartnerUserid() {
            return v10PartnerUserid;
        }

        public void setV10PartnerUserid(Integer v10PartnerUserid) {
            this.v10PartnerUserid = v10PartnerUserid;
        }

        public String getV10CommendGongyouMoney() {
            return v10CommendGongyouMoney;
        }

        public void setV10CommendGongyouMoney(String v10CommendGongyouMoney) {
            this.v10CommendGongyouMoney = v10CommendGongyouMoney;
        }

        public Object getV11JobsourceId() {
            return v11JobsourceId;
        }

        public void setV11JobsourceId(Object v11JobsourceId) {
            this.v11JobsourceId = v11JobsourceId;
        }

        public Object getV11JobsourceName() {
            return v11JobsourceName;
        }

        public void setV11JobsourceName(Object v11JobsourceName) {
            this.v11JobsourceName = v11JobsourceName;
        }

        public String getV11Intention() {
            return v11Intention;
        }

        public void setV11Intention(String v11Intention) {
            this.v11Intention = v11Intention;
        }

        public String getV11NextDate() {
            return v11NextDate;
        }

        public void setV11NextDate(String v11NextDate) {
            this.v11NextDate = v11NextDate;
        }

        public String getV11Minzu() {
            return v11Minzu;
        }

        public void setV11Minzu(String v11Minzu) {
            this.v11Minzu = v11Minzu;
        }

        public String getV12DeliveryPosition() {
            return v12DeliveryPosition;
        }

        public void setV12DeliveryPosition(String v12DeliveryPosition) {
            this.v12DeliveryPosition = v12DeliveryPosition;
        }

        public String getV12DeliveryTime() {
            return v12DeliveryTime;
        }

        public void setV12DeliveryTime(String v12DeliveryTime) {
            this.v12DeliveryTime = v12DeliveryTime;
        }

        public Integer getV12PhoneConnected() {
            return v12PhoneConnected;
        }

        public void setV12PhoneConnected(Integer v12PhoneConnected) {
            this.v12PhoneConnected = v12PhoneConnected;
        }

        public Integer getV12FollowInfo() {
            return v12FollowInfo;
        }

        public void setV12FollowInfo(Integer v12FollowInfo) {
            this.v12FollowInfo = v12FollowInfo;
        }

        public Integer getV12AddWechat() {
            return v12AddWechat;
        }

        public void setV12AddWechat(Integer v12AddWechat) {
            this.v12AddWechat = v12AddWechat;
        }

        public Object getV12LiveRecordId() {
            return v12LiveRecordId;
        }

        public void setV12LiveRecordId(Object v12LiveRecordId) {
            this.v12LiveRecordId = v12LiveRecordId;
        }

        public Object getInputMobileTime() {
            return inputMobileTime;
        }

        public void setInputMobileTime(Object inputMobileTime) {
            this.inputMobileTime = inputMobileTime;
        }

        /**
         * May return null; treat that as "not sent" and not as zero unless the caller decides so.
         */
        public Integer getFollowNum() {
            return followNum;
        }

        public void setFollowNum(Integer followNum) {
            this.followNum = followNum;
        }

        public Object getIntentionType1() {
            return intentionType1;
        }

        public void setIntentionType1(Object intentionType1) {
            this.intentionType1 = intentionType1;
        }

        public Object getIntentionType2() {
            return intentionType2;
        }

        public void setIntentionType2(Object intentionType2) {
            this.intentionType2 = intentionType2;
        }

        public Object getIntentionDesc() {
            return intentionDesc;
        }

        public void setIntentionDesc(Object intentionDesc) {
            this.intentionDesc = intentionDesc;
        }

        public Integer getHighSeas() {
            return highSeas;
        }

        public void setHighSeas(Integer highSeas) {
            this.highSeas = highSeas;
        }

        public Object getUserSource1() {
            return userSource1;
        }

        public void setUserSource1(Object userSource1) {
            this.userSource1 = userSource1;
        }

        public Object getUserSource2() {
            return userSource2;
        }

        public void setUserSource2(Object userSource2) {
            this.userSource2 = userSource2;
        }

        public Object getHighSeasTime() {
            return highSeasTime;
        }

        public void setHighSeasTime(Object highSeasTime) {
            this.highSeasTime = highSeasTime;
        }

        public Object getInitServiceMendianid() {
            return initServiceMendianid;
        }

        public void setInitServiceMendianid(Object initServiceMendianid) {
            this.initServiceMendianid = initServiceMendianid;
        }

        public Object getInitPartnerUserid() {
            return initPartnerUserid;
        }

        public void setInitPartnerUserid(Object initPartnerUserid) {
            this.initPartnerUserid = initPartnerUserid;
        }

        public Integer getServiceStatus() {
            return serviceStatus;
        }

        public void setServiceStatus(Integer serviceStatus) {
            this.serviceStatus = serviceStatus;
        }

        public String getBaomingTime() {
            return baomingTime;
        }

        public void setBaomingTime(String baomingTime) {
            this.baomingTime = baomingTime;
        }

        public Object getRuzhiTime() {
            return ruzhiTime;
        }

        public void setRuzhiTime(Object ruzhiTime) {
            this.ruzhiTime = ruzhiTime;
        }

        public Object getLizhiTime() {
            return lizhiTime;
        }

        public void setLizhiTime(Object lizhiTime) {
            this.lizhiTime = lizhiTime;
        }

        public Object getMianshiTime() {
            return mianshiTime;
        }

        public void setMianshiTime(Object mianshiTime) {
            this.mianshiTime = mianshiTime;
        }

        public Object getApplicationid() {
            return applicationid;
        }

        public void setApplicationid(Object applicationid) {
            this.applicationid = applicationid;
        }

        public Integer getInitV7Partneruserid() {
            return initV7Partneruserid;
        }

        public void setInitV7Partneruserid(Integer initV7Partneruserid) {
            this.initV7Partneruserid = initV7Partneruserid;
        }

        public Integer getPromotionAmbassador() {
            return promotionAmbassador;
        }

        public void setPromotionAmbassador(Integer promotionAmbassador) {
            this.promotionAmbassador = promotionAmbassador;
        }

        public Integer getPromotionIdentitySwitch() {
            return promotionIdentitySwitch;
        }

        public void setPromotionIdentitySwitch(Integer promotionIdentitySwitch) {
            this.promotionIdentitySwitch = promotionIdentitySwitch;
        }

        public Object getShareNewTime() {
            return shareNewTime;
        }

        public void setShareNewTime(Object shareNewTime) {
            this.shareNewTime = shareNewTime;
        }

        public Object getBaomingNewTime() {
            return baomingNewTime;
        }

        public void setBaomingNewTime(Object baomingNewTime) {
            this.baomingNewTime = baomingNewTime;
        }

        public Object getMianshiNewTime() {
            return mianshiNewTime;
        }

        public void setMianshiNewTime(Object mianshiNewTime) {
            this.mianshiNewTime = mianshiNewTime;
        }

        public Object getRuzhiNewTime() {
            return ruzhiNewTime;
        }

        public void setRuzhiNewTime(Object ruzhiNewTime) {
            this.ruzhiNewTime = ruzhiNewTime;
        }

        public Object getRuzhishibaiNewTime() {
            return ruzhishibaiNewTime;
        }

        public void setRuzhishibaiNewTime(Object ruzhishibaiNewTime) {
            this.ruzhishibaiNewTime = ruzhishibaiNewTime;
        }

        public String getIntendedPost() {
            return intendedPost;
        }

        public void setIntendedPost(String intendedPost) {
            this.intendedPost = intendedPost;
        }

        public String getIntendedCity() {
            return intendedCity;
        }

        public void setIntendedCity(String intendedCity) {
            this.intendedCity = intendedCity;
        }

        public Integer getActiveStatus() {
            return activeStatus;
        }

        public void setActiveStatus(Integer activeStatus) {
            this.activeStatus = activeStatus;
        }

        public Integer getPostMark() {
            return postMark;
        }

        public void setPostMark(Integer postMark) {
            this.postMark = postMark;
        }

        public Integer getRedPacketStatus() {
            return redPacketStatus;
        }

        public void setRedPacketStatus(Integer redPacketStatus) {
            this.redPacketStatus = redPacketStatus;
        }

        public Object getOutboundAiConnected() {
            return outboundAiConnected;
        }

        public void setOutboundAiConnected(Object outboundAiConnected) {
            this.outboundAiConnected = outboundAiConnected;
        }

        public Object getOutboundAiIntendedClass() {
            return outboundAiIntendedClass;
        }

        public void setOutboundAiIntendedClass(Object outboundAiIntendedClass) {
            this.outboundAiIntendedClass = outboundAiIntendedClass;
        }

        public Integer getOutboundAiSum() {
            return outboundAiSum;
        }

        public void setOutboundAiSum(Integer outboundAiSum) {
            this.outboundAiSum = outboundAiSum;
        }

        public Object getOutboundAiIntendedName() {
            return outboundAiIntendedName;
        }

        public void setOutboundAiIntendedName(Object outboundAiIntendedName) {
            this.outboundAiIntendedName = outboundAiIntendedName;
        }

        public String getOutboundAiCallTime() {
            return outboundAiCallTime;
        }

        public void setOutboundAiCallTime(String outboundAiCallTime) {
            this.outboundAiCallTime = outboundAiCallTime;
        }

        public Object getMsgTime() {
            return msgTime;
        }

        public void setMsgTime(Object msgTime) {
            this.msgTime = msgTime;
        }

        public Object getLastTime() {
            return lastTime;
        }

        public void setLastTime(Object lastTime) {
            this.lastTime = lastTime;
        }

        public Object getV10CommendBaseGongyouUserid() {
            return v10CommendBaseGongyouUserid;
        }

        public void setV10CommendBaseGongyouUserid(Object v10CommendBaseGongyouUserid) {
            this.v10CommendBaseGongyouUserid = v10CommendBaseGongyouUserid;
        }

        public Object getIntentionProvince() {
            return intentionProvince;
        }

        public void setIntentionProvince(Object intentionProvince) {
            this.intentionProvince = intentionProvince;
        }

        public Object getIntentionCity() {
            return intentionCity;
        }

        public void setIntentionCity(Object intentionCity) {
            this.intentionCity = intentionCity;
        }

        public Object getIntentionPost() {
            return intentionPost;
        }

        public void setIntentionPost(Object intentionPost) {
            this.intentionPost = intentionPost;
        }

        public Object getCurrentSalary() {
            return currentSalary;
        }

        public void setCurrentSalary(Object currentSalary) {
            this.currentSalary = currentSalary;
        }

        public Object getExpectSalary() {
            return expectSalary;
        }

        public void setExpectSalary(Object expectSalary) {
            this.expectSalary = expectSalary;
        }

        public Object getRecentRecentPost() {
            return recentRecentPost;
        }

        public void setRecentRecentPost(Object recentRecentPost) {
            this.recentRecentPost = recentRecentPost;
        }

        public Object getCriminalRecord() {
            return criminalRecord;
        }

        public void setCriminalRecord(Object criminalRecord) {
            this.criminalRecord = criminalRecord;
        }

        public Object getTattoo() {
            return tattoo;
        }

        public void setTattoo(Object tattoo) {
            this.tattoo = tattoo;
        }

        public Object getDeformity() {
            return deformity;
        }

        public void setDeformity(Object deformity) {
            this.deformity = deformity;
        }

        public Object getMianshiRemarks() {
            return mianshiRemarks;
        }

        public void setMianshiRemarks(Object mianshiRemarks) {
            this.mianshiRemarks = mianshiRemarks;
        }

        public Object getResumeStatus() {
            return resumeStatus;
        }

        public void setResumeStatus(Object resumeStatus) {
            this.resumeStatus = resumeStatus;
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

        public Object getTrafficsources() {
            return trafficsources;
        }

        public void setTrafficsources(Object trafficsources) {
            this.trafficsources = trafficsources;
        }

        public Object getPlatform() {
            return platform;
        }

        public void setPlatform(Object platform) {
            this.platform = platform;
        }

        public Object getMobileMod() {
            return mobileMod;
        }

        public void setMobileMod(Object mobileMod) {
            this.mobileMod = mobileMod;
        }

        public Object getWorkWay() {
            return workWay;
        }

        public void setWorkWay(Object workWay) {
            this.workWay = workWay;
        }

        public Object getHighestDegree() {
            return highestDegree;
        }

        public void setHighestDegree(Object highestDegree) {
            this.highestDegree = highestDegree;
        }

        public Object getWorkExperience() {
            return workExperience;
        }

        public void setWorkExperience(Object workExperience) {
            this.workExperience = workExperience;
        }

        public Object getDriveExperience() {
            return driveExperience;
        }

        public void setDriveExperience(Object driveExperience) {
            this.driveExperience = driveExperience;
        }

        public Object getBasicSituation() {
            return basicSituation;
        }

        public void setBasicSituation(Object basicSituation) {
            this.basicSituation = basicSituation;
        }

        public Object getSkill() {
            return skill;
        }

        public void setSkill(Object skill) {
            this.skill = skill;
        }

        public Object getCertificate() {
            return certificate;
        }

        public void setCertificate(Object certificate) {
            this.certificate = certificate;
        }

        public Object getJobUntingStatus() {
            return jobUntingStatus;
        }

        public void setJobUntingStatus(Object jobUntingStatus) {
            this.jobUntingStatus = jobUntingStatus;
        }

        /**
         * Returns the boxed flag, which is null when the key was missing. Compare it with
         * Integer.valueOf(1).equals(...) to avoid unboxing a null.
         */
        public Integer getHighSeasReplay() {
            return highSeasReplay;
        }

        public void setHighSeasReplay(Integer highSeasReplay) {
            this.highSeasReplay = highSeasReplay;
        }

        public Integer getFirstCallIntention() {
            return firstCallIntention;
        }

        public void setFirstCallIntention(Integer firstCallIntention) {
            this.firstCallIntention = firstCallIntention;
        }

        public Object getKuaishouUserCity() {
            return kuaishouUserCity;
        }

        public void setKuaishouUserCity(Object kuaishouUserCity) {
            this.kuaishouUserCity = kuaishouUserCity;
        }

        /**
         * Returns the value read from the key spelled exactly kuaishou_resumeId; it stays null if
         * the reply used a different spelling.
         */
        public String getKuaishouResumeId() {
            return kuaishouResumeId;
        }

        public void setKuaishouResumeId(String kuaishouResumeId) {
            this.kuaishouResumeId = kuaishouResumeId;
        }

        public Integer getUserType() {
            return userType;
        }

        public void setUserType(Integer userType) {
            this.userType = userType;
        }

        public Object getWebcallurl() {
            return webcallurl;
        }

        public void setWebcallurl(Object webcallurl) {
            this.webcallurl = webcallurl;
        }

        public Object getWebcallurlExpireTime() {
            return webcallurlExpireTime;
        }

        public void setWebcallurlExpireTime(Object webcallurlExpireTime) {
            this.webcallurlExpireTime = webcallurlExpireTime;
        }

        public Object getKwaiOpenTenantId() {
            return kwaiOpenTenantId;
        }

        public void setKwaiOpenTenantId(Object kwaiOpenTenantId) {
            this.kwaiOpenTenantId = kwaiOpenTenantId;
        }

        public Object getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(Object provinceId) {
            this.provinceId = provinceId;
        }

        public Object getCityId() {
            return cityId;
        }

        public void setCityId(Object cityId) {
            this.cityId = cityId;
        }

        /**
         * Returns an Integer, not a Boolean, so callers must choose which numbers count as true;
         * this class defines no such rule.
         */
        public Integer getIsLizhi() {
            return isLizhi;
        }

        public void setIsLizhi(Integer isLizhi) {
            this.isLizhi = isLizhi;
        }

        public Integer getResumeSource() {
            return resumeSource;
        }

        public void setResumeSource(Integer resumeSource) {
            this.resumeSource = resumeSource;
        }

        public Object getV10GongyouServiceTag() {
            return v10GongyouServiceTag;
        }

        public void setV10GongyouServiceTag(Object v10GongyouServiceTag) {
            this.v10GongyouServiceTag = v10GongyouServiceTag;
        }

        public Integer getConnectedTag() {
            return connectedTag;
        }

        public void setConnectedTag(Integer connectedTag) {
            this.connectedTag = connectedTag;
        }

        public Integer getLiveType() {
            return liveType;
        }

        public void setLiveType(Integer liveType) {
            this.liveType = liveType;
        }

        public Object getDouyinClueId() {
            return douyinClueId;
        }

        public void setDouyinClueId(Object douyinClueId) {
            this.douyinClueId = douyinClueId;
        }

        /**
         * Returns the timestamp text unparsed; callers that need a date must parse it and handle a
         * null or malformed value themselves.
         */
        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Returns the boxed type code, which is null when the key was missing. Calling
         * setTalentType(null) and later serializing with Gson's defaults leaves the key out of the
         * output entirely.
         */
        public Integer getTalentType() {
            return talentType;
        }

        public void setTalentType(Integer talentType) {
            this.talentType = talentType;
        }
    }
}
