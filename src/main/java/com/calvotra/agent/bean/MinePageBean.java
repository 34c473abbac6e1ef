/*
 * Holds the decoded reply of one JSON request as a tree of mutable beans. The top object carries a
 * success Boolean, a message string and a data object, and the data object in turn holds one large
 * detail record, one five-field record, two paging numbers, one more number and a list of item
 * records. Every field is bound to its JSON key by @SerializedName, so Gson matches keys by those
 * names instead of the Java field names and fills the fields directly by reflection, without
 * calling the setters. The getters and setters only read and assign the same fields, so beans
 * built by hand and beans built by Gson behave alike. Nothing is checked, converted or defaulted:
 * any key absent from the JSON stays null, and callers must test for null before unboxing or
 * dereferencing.
 */
package com.calvotra.agent.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top level of the reply. It relies on the implicit no-argument constructor and has no field
 * initializers, so a fresh instance, or one parsed from "{}", has data, msg and result all null.
 * It does not override equals, hashCode or toString, so two beans parsed from the same text
 * compare unequal, act as distinct keys in a HashSet, and print only the class name and identity
 * hash. Keys Gson does not know are skipped, so extra server keys do not break parsing.
 */
public class MinePageBean {
    /**
     * Filled from the JSON object under "data". A JSON null or a missing key leaves it null, so
     * getData() must be null-checked before any nested getter is reached. A JSON array or string
     * under this key does not fit the object shape and makes Gson throw for the whole reply.
     */
    @SerializedName("data")
    private DataDTO data;
    /**
     * Kept as the exact text sent under "msg". Gson's String adapter also accepts a JSON number or
     * boolean here and stores its text, so "msg": 0 arrives as "0", not as an error.
     */
    @SerializedName("msg")
    private String msg;
    /**
     * Boxed so that a missing "result" key can be told apart from false. Gson reads JSON true and
     * false directly, and for a quoted value it applies Boolean.parseBoolean, so "true" gives true
     * while "1" or "yes" give false. An unquoted number such as 1 is not a boolean token, and Gson
     * rejects the whole reply instead.
     */
    @SerializedName("result")
    private Boolean result;

    /**
     * Returns the boxed field as-is, null included. Writing if (bean.isResult()) unboxes it and
     * throws NullPointerException when the key was missing; Boolean.TRUE.equals(bean.isResult())
     * treats null as not true.
     */
    public Boolean isResult() {
        return result;
    }

    /**
     * Assigns the given Boolean, null allowed. When the bean is written back out with a default
     * Gson instance, a null field is left out of the JSON entirely rather than written as null.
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
     * Returns the stored reference itself, so changes made through it show up in this bean. It
     * yields null both when "data" was absent and when it was JSON null; the two cases cannot be
     * told apart afterwards.
     */
    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Payload of the reply. It is a static nested class, so it can be created without an enclosing
     * MinePageBean, which lets Gson build it through its no-argument constructor. All six fields
     * are independent; nothing here keeps the list, the paging numbers and the nested records
     * consistent with one another.
     */
    public static class DataDTO {
        /**
         * Nested detail record read from the "mendian_info" object. Like every object field here
         * it is null when the key is absent, so callers must check it before calling any of its
         * many getters.
         */
        @SerializedName("mendian_info")
        private MendianInfoDTO mendianInfo;
        /**
         * Nested five-field record read from "share_info". Several of its keys, such as "userid",
         * "truename", "mendianid" and "mobile", also exist in the detail record, but the two
         * objects are filled separately and nothing copies or compares values between them.
         */
        @SerializedName("share_info")
        private ShareInfoDTO shareInfo;
        /**
         * Integer read from "page_next". Gson's integer reading accepts a whole number, a quoted
         * whole number such as "3", and a value like 3.0 that equals a whole number; 3.5, an empty
         * string or a number past 2147483647 make the whole parse fail.
         */
        @SerializedName("page_next")
        private Integer pageNext;
        /**
         * Integer read from "islast", not a boolean. The value is stored unchanged, so any integer
         * the server sends is kept and this class does not restrict it to 0 or 1; a JSON true or
         * false here cannot be read as an integer and makes Gson reject the reply.
         */
        @SerializedName("islast")
        private Integer islast;
        /**
         * Bound to "ext_orderrole" at the data level. The detail record has its own field with the
         * same key; Gson fills each one only from the key inside its own JSON object, so the two
         * can hold different values or one can be null while the other is set.
         */
        @SerializedName("ext_orderrole")
        private Integer extOrderrole;
        /**
         * List of item records read from the "zhaopin_items" array. Gson takes the element type
         * from the field's generic signature and builds a new list of ZhaopinItemsDTO. An empty
         * array gives an empty list, while a missing key or JSON null gives null, so both cases
         * need handling before iterating.
         */
        @SerializedName("zhaopin_items")
        private List<ZhaopinItemsDTO> zhaopinItems;

        public MendianInfoDTO getMendianInfo() {
            return mendianInfo;
        }

        public void setMendianInfo(MendianInfoDTO mendianInfo) {
            this.mendianInfo = mendianInfo;
        }

        public ShareInfoDTO getShareInfo() {
            return shareInfo;
        }

        public void setShareInfo(ShareInfoDTO shareInfo) {
            this.shareInfo = shareInfo;
        }

        public Integer getPageNext() {
            return pageNext;
        }

        public void setPageNext(Integer pageNext) {
            this.pageNext = pageNext;
        }

        public Integer getIslast() {
            return islast;
        }

        public void setIslast(Integer islast) {
            this.islast = islast;
        }

        public Integer getExtOrderrole() {
            return extOrderrole;
        }

        public void setExtOrderrole(Integer extOrderrole) {
            this.extOrderrole = extOrderrole;
        }

        /**
         * Hands out the internal list reference, not a copy, so adding, removing or sorting
         * through the returned list changes this bean's contents too.
         */
        public List<ZhaopinItemsDTO> getZhaopinItems() {
            return zhaopinItems;
        }

        /**
         * Stores the caller's list reference directly; later edits the caller makes to that list
         * stay visible here. Passing null clears the field.
         */
        public void setZhaopinItems(List<ZhaopinItemsDTO> zhaopinItems) {
            this.zhaopinItems = zhaopinItems;
        }

        /**
         * Detail record with many loosely typed fields. Its types follow three patterns: Integer
         * for whole-number keys, String for keys kept as text, and Object for keys whose shape is
         * not fixed here. No field is validated, and no two fields are checked against each other.
         */
        public static class MendianInfoDTO {
            /**
             * Integer read from "id". A JSON value of 2147483648 or above, or below -2147483648,
             * does not fit int and makes Gson fail the entire reply instead of setting only this
             * field to null.
             */
            @SerializedName("id")
            private Integer id;
            @SerializedName("name")
            private String name;
            @SerializedName("userid")
            private Integer userid;
            /**
             * Typed as Object, so Gson picks the Java type from the JSON shape: a string stays a
             * String, a number becomes a Double, an object becomes a Map, an array becomes a List,
             * true or false a Boolean, null stays null. For example "bianhao": 12 arrives as
             * Double 12.0, whose toString gives "12.0", not "12".
             */
            @SerializedName("bianhao")
            private Object bianhao;
            @SerializedName("cityid")
            private Integer cityid;
            @SerializedName("address")
            private String address;
            /**
             * Kept as String even when the JSON sends a number: "mapx": 116.4 is stored as the
             * text "116.4". Callers that need a number must parse it themselves, and
             * Double.parseDouble throws NumberFormatException on an empty string or on null, which
             * arrives as a NullPointerException.
             */
            @SerializedName("mapx")
            private String mapx;
            @SerializedName("mapy")
            private String mapy;
            @SerializedName("logo")
            private String logo;
            /**
             * Same Object typing as "bianhao": the runtime class depends on what the JSON held, so
             * a cast to String works only if the server sent a quoted string; a number here would
             * be a Double and the cast would throw ClassCastException.
             */
            @SerializedName("description")
            private Object description;
            @SerializedName("passed")
            private Integer passed;
            /**
             * Stored under the field name bState with accessors getBState and setBState; Gson goes
             * by the annotation key "b_state", so the Java spelling can change without affecting
             * parsing.
             */
            @SerializedName("b_state")
            private Integer bState;
            @SerializedName("s_state")
            private Integer sState;
            /**
             * Time text stored exactly as received; no date parsing happens here, so the format,
             * time zone and empty-string case are left to whoever reads it.
             */
            @SerializedName("regtime")
            private String regtime;
            @SerializedName("regip")
            private String regip;
            /**
             * Amount kept as the server's text rather than a floating-point number, so "12.50"
             * keeps its trailing zero and no binary rounding happens during parsing. To do
             * arithmetic, a caller can build new BigDecimal(getBalanceamount()), which throws
             * NumberFormatException for empty or non-numeric text.
             */
            @SerializedName("balanceamount")
            private String balanceamount;
            @SerializedName("balanceblocked")
            private String balanceblocked;
            @SerializedName("virtualmoney")
            private String virtualmoney;
            @SerializedName("deposit")
            private String deposit;
            /**
             * Count read as Integer. A missing key gives null, not 0, so code that adds such
             * counts must treat null explicitly; unboxing it in an expression like getBaoming() +
             * 1 throws NullPointerException.
             */
            @SerializedName("baoming")
            private Integer baoming;
            @SerializedName("ruzhi")
            private Integer ruzhi;
            /**
             * Integer rather than Boolean, so whatever integer arrives is kept unchanged. A test
             * such as getIszhiying() == 1 compares by unboxing and throws when the key was
             * missing, whereas Integer.valueOf(1).equals(getIszhiying()) returns false for null.
             */
            @SerializedName("iszhiying")
            private Integer iszhiying;
            @SerializedName("iszhizhao")
            private Integer iszhizhao;
            @SerializedName("isidcard")
            private Integer isidcard;
            @SerializedName("ischengnuo")
            private Integer ischengnuo;
            @SerializedName("isxukezheng")
            private Integer isxukezheng;
            @SerializedName("recommendname")
            private String recommendname;
            @SerializedName("recommendtype")
            private Integer recommendtype;
            @SerializedName("source")
            private Integer source;
            @SerializedName("source_type")
            private Integer sourceType;
            @SerializedName("ding_mendianid")
            private Integer dingMendianid;
            @SerializedName("system_type")
            private Integer systemType;
            @SerializedName("type")
            private Integer type;
            @SerializedName("last_login_type")
            private Integer lastLoginType;
            @SerializedName("isxinyong")
            private Integer isxinyong;
            /**
             * Text field that may hold a numeric amount; a JSON number here is stored as its
             * decimal text, so 100 becomes "100" and 0.1 becomes "0.1".
             */
            @SerializedName("xinyongmoney")
            private String xinyongmoney;
            @SerializedName("xianjin")
            private String xianjin;
            @SerializedName("huodongmoney")
            private String huodongmoney;
            @SerializedName("yinghuankuan")
            private String yinghuankuan;
            @SerializedName("mychannel_yinghuankuan")
            private String mychannelYinghuankuan;
            @SerializedName("worker_yinghuankuan")
            private String workerYinghuankuan;
            @SerializedName("keyongmoney")
            private String keyongmoney;
            @SerializedName("zhanghumoney")
            private String zhanghumoney;
            @SerializedName("huodongmoney_sr")
            private String huodongmoneySr;
            @SerializedName("renzheng_time")
            private String renzhengTime;
            @SerializedName("jiedan_map")
            private String jiedanMap;
            @SerializedName("ismoney")
            private Integer ismoney;
            @SerializedName("isopen_c2b")
            private Integer isopenC2b;
            @SerializedName("validtime")
            private String validtime;
            @SerializedName("score")
            private String score;
            @SerializedName("toarea")
            private Integer toarea;
            /**
             * Object-typed like the other loose fields; a JSON object here turns into a Map of
             * String keys to values that are themselves typed by the same shape rule, so nested
             * numbers are Doubles.
             */
            @SerializedName("ext_category")
            private Object extCategory;
            @SerializedName("ext_lasttime_baoming")
            private String extLasttimeBaoming;
            @SerializedName("ext_create_name")
            private Object extCreateName;
            @SerializedName("ext_create_uid")
            private Object extCreateUid;
            @SerializedName("ext_update_time")
            private Object extUpdateTime;
            @SerializedName("ext_firstid")
            private Integer extFirstid;
            @SerializedName("ext_secondid")
            private Integer extSecondid;
            @SerializedName("ext_thirdid")
            private Integer extThirdid;
            @SerializedName("ext_fid")
            private Integer extFid;
            @SerializedName("ext_manageid")
            private Object extManageid;
            @SerializedName("ext_group")
            private Object extGroup;
            @SerializedName("ext_isfanfei")
            private Integer extIsfanfei;
            @SerializedName("ext_islookself")
            private Integer extIslookself;
            /**
             * Filled only from "ext_orderrole" inside "mendian_info"; it is independent of
             * DataDTO's field of the same key.
             */
            @SerializedName("ext_orderrole")
            private Integer extOrderrole;
            @SerializedName("ext_star")
            private Integer extStar;
            @SerializedName("ext_status")
            private Integer extStatus;
            /**
             * Text field whose content is not parsed here; since Gson converts JSON numbers to
             * their text, 3 and "3" both end up as the String "3".
             */
            @SerializedName("ext_gxpoint")
            private String extGxpoint;
            @SerializedName("ext_hypoint")
            private String extHypoint;
            @SerializedName("ext_ruzhi_ratio")
            private String extRuzhiRatio;
            @SerializedName("ext_mianshi_ratio")
            private String extMianshiRatio;
            @SerializedName("ext_totalpoint")
            private String extTotalpoint;
            @SerializedName("ext_ismuluser")
            private Integer extIsmuluser;
            @SerializedName("ext_totalview")
            private Integer extTotalview;
            @SerializedName("ext_qiuzhinum")
            private Integer extQiuzhinum;
            @SerializedName("ext_isdonenew")
            private Integer extIsdonenew;
            /**
             * Object-typed, so an id sent as a number comes back as a Double, for example 1001 as
             * 1001.0. Converting with ((Number) value).intValue() handles that case; a cast to
             * Integer would throw ClassCastException.
             */
            @SerializedName("commend_userid")
            private Object commendUserid;
            @SerializedName("commend_source")
            private Object commendSource;
            @SerializedName("agent_userid")
            private Integer agentUserid;
            @SerializedName("reg_source")
            private Object regSource;
            @SerializedName("reg_search")
            private Object regSearch;
            @SerializedName("reg_keyword")
            private Object regKeyword;
            @SerializedName("city_agent_userid")
            private Object cityAgentUserid;
            @SerializedName("commend_level")
            private Object commendLevel;
            @SerializedName("v3_tuiguang")
            private Integer v3Tuiguang;
            @SerializedName("v3_level")
            private Integer v3Level;
            @SerializedName("v3_servelevel")
            private Integer v3Servelevel;
            @SerializedName("v3_servemendianid")
            private Integer v3Servemendianid;
            /**
             * Same key family as v3_tjuserid and v3_up_tjmendianid, yet typed as Object while
             * those are Integer, so reading it needs the shape checks described for the other
             * Object fields.
             */
            @SerializedName("v3_tjmendianid")
            private Object v3Tjmendianid;
            @SerializedName("v3_tjuserid")
            private Integer v3Tjuserid;
            /**
             * Integer, unlike the Object-typed v3_tjmendianid above; a quoted whole number is
             * accepted and a fractional one rejects the reply.
             */
            @SerializedName("v3_up_tjmendianid")
            private Integer v3UpTjmendianid;
            @SerializedName("v3_up_tjuserid")
            private Integer v3UpTjuserid;
            @SerializedName("v3_servetime")
            private String v3Servetime;
            @SerializedName("v3_showtruename")
            private Integer v3Showtruename;
            @SerializedName("istest")
            private Integer istest;
            @SerializedName("v4_isjiesuan")
            private Integer v4Isjiesuan;
            @SerializedName("v4_idcard")
            private Object v4Idcard;
            @SerializedName("last_paytime")
            private Object lastPaytime;
            /**
             * Colour text stored as sent; this class does not check its format, so parsing it into
             * a colour value can fail on empty or malformed text.
             */
            @SerializedName("theme_color")
            private String themeColor;
            @SerializedName("v6_tuiguangusers")
            private Integer v6Tuiguangusers;
            @SerializedName("v6_baoming")
            private Integer v6Baoming;
            @SerializedName("v6_balanceamount")
            private String v6Balanceamount;
            @SerializedName("v6_totalamount")
            private String v6Totalamount;
            @SerializedName("businesstype")
            private Object businesstype;
            @SerializedName("followrecordtime")
            private Object followrecordtime;
            @SerializedName("v7_partnerid")
            private Integer v7Partnerid;
            @SerializedName("v7_partneruserid")
            private Integer v7Partneruserid;
            @SerializedName("istemp")
            private Integer istemp;
            @SerializedName("ext_singlefan")
            private String extSinglefan;
            @SerializedName("ext_lianxufan")
            private String extLianxufan;
            @SerializedName("ext_hourfan")
            private String extHourfan;
            /**
             * Field and accessor names keep the "balanceamout" spelling of the JSON key
             * "v8_balanceamout"; renaming the key would make Gson leave this field null without
             * any error, because unknown keys are skipped.
             */
            @SerializedName("v8_balanceamout")
            private String v8Balanceamout;
            @SerializedName("v8_totalamount")
            private String v8Totalamount;
            @SerializedName("v10_tuanzhang_type")
            private Integer v10TuanzhangType;
            /**
             * Device identifier text kept as received. Since toString is not overridden, logging
             * the bean prints no field values, but any serializer run over it, such as Gson's
             * toJson, writes this field out with the rest.
             */
            @SerializedName("v10_imei")
            private String v10Imei;
            @SerializedName("ext_lianxufan_shi")
            private String extLianxufanShi;
            @SerializedName("ext_lianxufan_tian")
            private String extLianxufanTian;
            @SerializedName("ext_lianxufan_yue")
            private String extLianxufanYue;
            @SerializedName("service_job_num")
            private Integer serviceJobNum;
            /**
             * Separate from the "logo" field; both are plain strings filled from their own keys,
             * and nothing here builds one from the other.
             */
            @SerializedName("logo_url")
            private String logoUrl;
            @SerializedName("region")
            private String region;
            /**
             * Read from the key "secondid", distinct from "ext_secondid" held in extSecondid; the
             * two are filled separately.
             */
            @SerializedName("secondid")
            private Integer secondid;
            @SerializedName("truename")
            private String truename;
            @SerializedName("mobile")
            private String mobile;
            /**
             * Kept as String although many sibling type fields are Integer; a JSON number here
             * becomes its text, so 2 arrives as "2" and must be compared as a string.
             */
            @SerializedName("usertype")
            private String usertype;
            @SerializedName("pichead")
            private String pichead;
            @SerializedName("pichead_url")
            private String picheadUrl;
            @SerializedName("sharetitle")
            private String sharetitle;
            @SerializedName("sharecontent")
            private String sharecontent;
            @SerializedName("shareurl")
            private String shareurl;
            @SerializedName("shareimg")
            private String shareimg;
            /**
             * Read from "mendianid" inside the detail record; the same key in ShareInfoDTO and in
             * each item record is filled separately per object.
             */
            @SerializedName("mendianid")
            private Integer mendianid;
            @SerializedName("iszhutui")
            private Integer iszhutui;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Integer getUserid() {
                return userid;
            }

            public void setUserid(Integer userid) {
                this.userid = userid;
            }

            /**
             * Returns whatever Java type Gson chose for the value; callers must check with
             * instanceof before casting.
             */
            public Object getBianhao() {
                return bianhao;
            }

            public void setBianhao(Object bianhao) {
                this.bianhao = bianhao;
            }

            public Integer getCityid() {
                return cityid;
            }

            public void setCityid(Integer cityid) {
                this.cityid = cityid;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getMapx() {
                return mapx;
            }

            public void setMapx(String mapx) {
                this.mapx = mapx;
            }

            public String getMapy() {
                return mapy;
            }

            public void setMapy(String mapy) {
                this.mapy = mapy;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            /**
             * May return a String, Double, Boolean, Map, List or null depending on the JSON, so a
             * plain cast to one of them can throw ClassCastException.
             */
            public Object getDescription() {
                return description;
            }

            public void setDescription(Object description) {
                this.description = description;
            }

            public Integer getPassed() {
                return passed;
            }

            public void setPassed(Integer passed) {
                this.passed = passed;
            }

            /**
             * Returns the boxed value, so callers comparing it with an int must handle null first.
             */
            public Integer getBState() {
                return bState;
            }

            public void setBState(Integer bState) {
                this.bState = bState;
            }

            public Integer getSState() {
                return sState;
            }

            public void setSState(Integer sState) {
                this.sState = sState;
            }

            public String getRegtime() {
                return regtime;
            }

            public void setRegtime(String regtime) {
                this.regtime = regtime;
            }

            public String getRegip() {
                return regip;
            }

            public void setRegip(String regip) {
                this.regip = regip;
            }

            /**
             * Returns the raw amount text; an empty string or null reaches the caller unchanged
             * because nothing here substitutes a default such as "0".
             */
            public String getBalanceamount() {
                return balanceamount;
            }

            public void setBalanceamount(String balanceamount) {
                this.balanceamount = balanceamount;
            }

            public String getBalanceblocked() {
                return balanceblocked;
            }

            public void setBalanceblocked(String balanceblocked) {
                this.balanceblocked = balanceblocked;
            }

            public String getVirtualmoney() {
                return virtualmoney;
            }

            public void setVirtualmoney(String virtualmoney) {
                this.virtualmoney = virtualmoney;
            }

            public String getDeposit() {
                return deposit;
            }

            public void setDeposit(String deposit) {
                this.deposit = deposit;
            }

            public Integer getBaoming() {
                return baoming;
            }

            public void setBaoming(Integer baoming) {
                this.baoming = baoming;
            }

            public Integer getRuzhi() {
                return ruzhi;
            }

            public void setRuzhi(Integer ruzhi) {
                this.ruzhi = ruzhi;
            }

            public Integer getIszhiying() {
                return iszhiying;
            }

            public void setIszhiying(Integer iszhiying) {
                this.iszhiying = iszhiying;
            }

            public Integer getIszhizhao() {
                return iszhizhao;
            }

            public void setIszhizhao(Integer iszhizhao) {
                this.iszhizhao = iszhizhao;
            }

            public Integer getIsidcard() {
                return isidcard;
            }

            public void setIsidcard(Integer isidcard) {
                this.isidcard = isidcard;
            }

            public Integer getIschengnuo() {
                return ischengnuo;
            }

            public void setIschengnuo(Integer ischengnuo) {
                this.ischengnuo = ischengnuo;
            }

            public Integer getIsxukezheng() {
                return isxukezheng;
            }

            public void setIsxukezheng(Integer isxukezheng) {
                this.isxukezheng = isxukezheng;
            }

            public String getRecommendname() {
                return recommendname;
            }

            public void setRecommendname(String recommendname) {
                this.recommendname = recommendname;
            }

            public Integer getRecommendtype() {
                return recommendtype;
            }

            public void setRecommendtype(Integer recommendtype) {
                this.recommendtype = recommendtype;
            }

            public Integer getSource() {
                return source;
            }

            public void setSource(Integer source) {
                this.source = source;
            }

            public Integer getSourceType() {
                return sourceType;
            }

            public void setSourceType(Integer sourceType) {
                this.sourceType = sourceType;
            }

            public Integer getDingMendianid() {
                return dingMendianid;
            }

            public void setDingMendianid(Integer dingMendianid) {
                this.dingMendianid = dingMendianid;
            }

            public Integer getSystemType() {
                return systemType;
            }

            public void setSystemType(Integer systemType) {
                this.systemType = systemType;
            }

            public Integer getType() {
                return type;
            }

            public void setType(Integer type) {
                this.type = type;
            }

            public Integer getLastLoginType() {
                return lastLoginType;
            }

            public void setLastLoginType(Integer lastLoginType) {
                this.lastLoginType = lastLoginType;
            }

            public Integer getIsxinyong() {
                return isxinyong;
            }

            public void setIsxinyong(Integer isxinyong) {
                this.isxinyong = isxinyong;
            }

            public String getXinyongmoney() {
                return xinyongmoney;
            }

            public void setXinyongmoney(String xinyongmoney) {
                this.xinyongmoney = xinyongmoney;
            }

            public String getXianjin() {
                return xianjin;
            }

            public void setXianjin(String xianjin) {
                this.xianjin = xianjin;
            }

            public String getHuodongmoney() {
                return huodongmoney;
            }

            public void setHuodongmoney(String huodongmoney) {
                this.huodongmoney = huodongmoney;
            }

            public String getYinghuankuan() {
                return yinghuankuan;
            }

            public void setYinghuankuan(String yinghuankuan) {
                this.yinghuankuan = yinghuankuan;
            }

            public String getMychannelYinghuankuan() {
                return mychannelYinghuankuan;
            }

            public void setMychannelYinghuankuan(String mychannelYinghuankuan) {
                this.mychannelYinghuankuan = mychannelYinghuankuan;
            }

            public String getWorkerYinghuankuan() {
                return workerYinghuankuan;
            }

            public void setWorkerYinghuankuan(String workerYinghuankuan) {
                this.workerYinghuankuan = workerYinghuankuan;
            }

            public String getKeyongmoney() {
                return keyongmoney;
            }

            public void setKeyongmoney(String keyongmoney) {
                this.keyongmoney = keyongmoney;
            }

            public String getZhanghumoney() {
                return zhanghumoney;
            }

            public void setZhanghumoney(String zhanghumoney) {
                this.zhanghumoney = zhanghumoney;
            }

            public String getHuodongmoneySr() {
                return huodongmoneySr;
            }

            public void setHuodongmoneySr(String huodongmoneySr) {
                this.huodongmoneySr = huodongmoneySr;
            }

            public String getRenzhengTime() {
                return renzhengTime;
            }

            public void setRenzhengTime(String renzhengTime) {
                this.renzhengTime = renzhengTime;
            }

            public String getJiedanMap() {
                return jiedanMap;
            }

            public void setJiedanMap(String jiedanMap) {
                this.jiedanMap = jiedanMap;
            }

            public Integer getIsmoney() {
                return ismoney;
            }

            public void setIsmoney(Integer ismoney) {
                this.ismoney = ismoney;
            }

            public Integer getIsopenC2b() {
                return isopenC2b;
            }

            public void setIsopenC2b(Integer isopenC2b) {
                this.isopenC2b = isopenC2b;
            }

            public String getValidtime() {
                return validtime;
            }

            public void setValidtime(String validtime) {
                this.validtime = validtime;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public Integer getToarea() {
                return toarea;
            }

            public void setToarea(Integer toarea) {
                this.toarea = toarea;
            }

            public Object getExtCategory() {
                return extCategory;
            }

            public void setExtCategory(Object extCategory) {
                this.extCategory = extCategory;
            }

            public String getExtLasttimeBaoming() {
                return extLasttimeBaoming;
            }

            public void setExtLasttimeBaoming(String extLasttimeBaoming) {
                this.extLasttimeBaoming = extLasttimeBaoming;
            }

            public Object getExtCreateName() {
                return extCreateName;
            }

            public void setExtCreateName(Object extCreateName) {
                this.extCreateName = extCreateName;
            }

            public Object getExtCreateUid() {
                return extCreateUid;
            }

            public void setExtCreateUid(Object extCreateUid) {
                this.extCreateUid = extCreateUid;
            }

            public Object getExtUpdateTime() {
                return extUpdateTime;
            }

            public void setExtUpdateTime(Object extUpdateTime) {
                this.extUpdateTime = extUpdateTime;
            }

            public Integer getExtFirstid() {
                return extFirstid;
            }

            public void setExtFirstid(Integer extFirstid) {
                this.extFirstid = extFirstid;
            }

            public Integer getExtSecondid() {
                return extSecondid;
            }

            public void setExtSecondid(Integer extSecondid) {
                this.extSecondid = extSecondid;
            }

            public Integer getExtThirdid() {
                return extThirdid;
            }

            public void setExtThirdid(Integer extThirdid) {
                this.extThirdid = extThirdid;
            }

            public Integer getExtFid() {
                return extFid;
            }

            public void setExtFid(Integer extFid) {
                this.extFid = extFid;
            }

            public Object getExtManageid() {
                return extManageid;
            }

            public void setExtManageid(Object extManageid) {
                this.extManageid = extManageid;
            }

            public Object getExtGroup() {
                return extGroup;
            }

            public void setExtGroup(Object extGroup) {
                this.extGroup = extGroup;
            }

            public Integer getExtIsfanfei() {
                return extIsfanfei;
            }

            public void setExtIsfanfei(Integer extIsfanfei) {
                this.extIsfanfei = extIsfanfei;
            }

            public Integer getExtIslookself() {
                return extIslookself;
            }

            public void setExtIslookself(Integer extIslookself) {
                this.extIslookself = extIslookself;
            }

            public Integer getExtOrderrole() {
                return extOrderrole;
            }

            public void setExtOrderrole(Integer extOrderrole) {
                this.extOrderrole = extOrderrole;
            }

            public Integer getExtStar() {
                return extStar;
            }

            public void setExtStar(Integer extStar) {
                this.extStar = extStar;
            }

            public Integer getExtStatus() {
                return extStatus;
            }

            public void setExtStatus(Integer extStatus) {
                this.extStatus = extStatus;
            }

            public String getExtGxpoint() {
                return extGxpoint;
            }

            public void setExtGxpoint(String extGxpoint) {
                this.extGxpoint = extGxpoint;
            }

            public String getExtHypoint() {
                return extHypoint;
            }

            public void setExtHypoint(String extHypoint) {
                this.extHypoint = extHypoint;
            }

            public String getExtRuzhiRatio() {
                return extRuzhiRatio;
            }

            public void setExtRuzhiRatio(String extRuzhiRatio) {
                this.extRuzhiRatio = extRuzhiRatio;
            }

            public String getExtMianshiRatio() {
                return extMianshiRatio;
            }

            public void setExtMianshiRatio(String extMianshiRatio) {
                this.extMianshiRatio = extMianshiRatio;
            }

            public String getExtTotalpoint() {
                return extTotalpoint;
            }

            public void setExtTotalpoint(String extTotalpoint) {
                this.extTotalpoint = extTotalpoint;
            }

            public Integer getExtIsmuluser() {
                return extIsmuluser;
            }

            public void setExtIsmuluser(Integer extIsmuluser) {
                this.extIsmuluser = extIsmuluser;
            }

            public Integer getExtTotalview() {
                return extTotalview;
            }

            public void setExtTotalview(Integer extTotalview) {
                this.extTotalview = extTotalview;
            }

            public Integer getExtQiuzhinum() {
                return extQiuzhinum;
            }

            public void setExtQiuzhinum(Integer extQiuzhinum) {
                this.extQiuzhinum = extQiuzhinum;
            }

            public Integer getExtIsdonenew() {
                return extIsdonenew;
            }

            public void setExtIsdonenew(Integer extIsdonenew) {
                this.extIsdonenew = extIsdonenew;
            }

            public Object getCommendUserid() {
                return commendUserid;
            }

            public void setCommendUserid(Object commendUserid) {
                this.commendUserid = commendUserid;
            }

            public Object getCommendSource() {
                return commendSource;
            }

            public void setCommendSource(Object commendSource) {
                this.commendSource = commendSource;
            }

            public Integer getAgentUserid() {
                return agentUserid;
            }

            public void setAgentUserid(Integer agentUserid) {
                this.agentUserid = agentUserid;
            }

            public Object getRegSource() {
                return regSource;
            }

            public void setRegSource(Object regSource) {
                this.regSource = regSource;
            }

            public Object getRegSearch() {
                return regSearch;
            }

            public void setRegSearch(Object regSearch) {
                this.regSearch = regSearch;
            }

            public Object getRegKeyword() {
                return regKeyword;
            }

            public void setRegKeyword(Object regKeyword) {
                this.regKeyword = regKeyword;
            }

            public Object getCityAgentUserid() {
                return cityAgentUserid;
            }

            public void setCityAgentUserid(Object cityAgentUserid) {
                this.cityAgentUserid = cityAgentUserid;
            }

            public Object getCommendLevel() {
                return commendLevel;
            }

            public void setCommendLevel(Object commendLevel) {
                this.commendLevel = commendLevel;
            }

            public Integer getV3Tuiguang() {
                return v3Tuiguang;
            }

            public void setV3Tuiguang(Integer v3Tuiguang) {
                this.v3Tuiguang = v3Tuiguang;
            }

            public Integer getV3Level() {
                return v3Level;
            }

            public void setV3Level(Integer v3Level) {
                this.v3Level = v3Level;
            }

            public Integer getV3Servelevel() {
                return v3Servelevel;
            }

            public void setV3Servelevel(Integer v3Servelevel) {
                this.v3Servelevel = v3Servelevel;
            }

            public Integer getV3Servemendianid() {
                return v3Servemendianid;
            }

            public void setV3Servemendianid(Integer v3Servemendianid) {
                this.v3Servemendianid = v3Servemendianid;
            }

            /**
             * Returns the Object-typed value; a number sent as 7 comes back as Double 7.0.
             */
            public Object getV3Tjmendianid() {
                return v3Tjmendianid;
            }

            public void setV3Tjmendianid(Object v3Tjmendianid) {
                this.v3Tjmendianid = v3Tjmendianid;
            }

            public Integer getV3Tjuserid() {
                return v3Tjuserid;
            }

            public void setV3Tjuserid(Integer v3Tjuserid) {
                this.v3Tjuserid = v3Tjuserid;
            }

            public Integer getV3UpTjmendianid() {
                return v3UpTjmendianid;
            }

            public void setV3UpTjmendianid(Integer v3UpTjmendianid) {
                this.v3UpTjmendianid = v3UpTjmendianid;
            }

            public Integer getV3UpTjuserid() {
                return v3UpTjuserid;
            }

            public void setV3UpTjuserid(Integer v3UpTjuserid) {
                this.v3UpTjuserid = v3UpTjuserid;
            }

            public String getV3Servetime() {
                return v3Servetime;
            }

            public void setV3Servetime(String v3Servetime) {
                this.v3Servetime = v3Servetime;
            }

            public Integer getV3Showtruename() {
                return v3Showtruename;
            }

            public void setV3Showtruename(Integer v3Showtruename) {
                this.v3Showtruename = v3Showtruename;
            }

            public Integer getIstest() {
                return istest;
            }

            public void setIstest(Integer istest) {
                this.istest = istest;
            }

            public Integer getV4Isjiesuan() {
                return v4Isjiesuan;
            }

            public void setV4Isjiesuan(Integer v4Isjiesuan) {
                this.v4Isjiesuan = v4Isjiesuan;
            }

            public Object getV4Idcard() {
                return v4Idcard;
            }

            public void setV4Idcard(Object v4Idcard) {
                this.v4Idcard = v4Idcard;
            }

            public Object getLastPaytime() {
                return lastPaytime;
            }

            public void setLastPaytime(Object lastPaytime) {
                this.lastPaytime = lastPaytime;
            }

            public String getThemeColor() {
                return themeColor;
            }

            public void setThemeColor(String themeColor) {
                this.themeColor = themeColor;
            }

            public Integer getV6Tuiguangusers() {
                return v6Tuiguangusers;
            }

            public void setV6Tuiguangusers(Integer v6Tuiguangusers) {
                this.v6Tuiguangusers = v6Tuiguangusers;
            }

            public Integer getV6Baoming() {
                return v6Baoming;
            }

            public void setV6Baoming(Integer v6Baoming) {
                this.v6Baoming = v6Baoming;
            }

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

            public Object getBusinesstype() {
                return businesstype;
            }

            public void setBusinesstype(Object businesstype) {
                this.businesstype = businesstype;
            }

            public Object getFollowrecordtime() {
                return followrecordtime;
            }

            public void setFollowrecordtime(Object followrecordtime) {
                this.followrecordtime = followrecordtime;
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

            public Integer getIstemp() {
                return istemp;
            }

            public void setIstemp(Integer istemp) {
                this.istemp = istemp;
            }

            public String getExtSinglefan() {
                return extSinglefan;
            }

            public void setExtSinglefan(String extSinglefan) {
                this.extSinglefan = extSinglefan;
            }

            public String getExtLianxufan() {
                return extLianxufan;
            }

            public void setExtLianxufan(String extLianxufan) {
                this.extLianxufan = extLianxufan;
            }

            public String getExtHourfan() {
                return extHourfan;
            }

            public void setExtHourfan(String extHourfan) {
                this.extHourfan = extHourfan;
            }

            public String getV8Balanceamout() {
                return v8Balanceamout;
            }

            public void setV8Balanceamout(String v8Balanceamout) {
                this.v8Balanceamout = v8Balanceamout;
            }

            public String getV8Totalamount() {
                return v8Totalamount;
            }

            public void setV8Totalamount(String v8Totalamount) {
                this.v8Totalamount = v8Totalamount;
            }

            public Integer getV10TuanzhangType() {
                return v10TuanzhangType;
            }

            public void setV10TuanzhangType(Integer v10TuanzhangType) {
                this.v10TuanzhangType = v10TuanzhangType;
            }

            public String getV10Imei() {
                return v10Imei;
            }

            public void setV10Imei(String v10Imei) {
                this.v10Imei = v10Imei;
            }

            public String getExtLianxufanShi() {
                return extLianxufanShi;
            }

            public void setExtLianxufanShi(String extLianxufanShi) {
                this.extLianxufanShi = extLianxufanShi;
            }

            public String getExtLianxufanTian() {
                return extLianxufanTian;
            }

            public void setExtLianxufanTian(String extLianxufanTian) {
                this.extLianxufanTian = extLianxufanTian;
            }

            public String getExtLianxufanYue() {
                return extLianxufanYue;
            }

            public void setExtLianxufanYue(String extLianxufanYue) {
                this.extLianxufanYue = extLianxufanYue;
            }

            public Integer getServiceJobNum() {
                return serviceJobNum;
            }

            public void setServiceJobNum(Integer serviceJobNum) {
                this.serviceJobNum = serviceJobNum;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public String getRegion() {
                return region;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public Integer getSecondid() {
                return secondid;
            }

            public void setSecondid(Integer secondid) {
                this.secondid = secondid;
            }

            /**
             * Returns the stored name text or null; nothing here trims or masks it.
             */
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

            public String getUsertype() {
                return usertype;
            }

            public void setUsertype(String usertype) {
                this.usertype = usertype;
            }

            public String getPichead() {
                return pichead;
            }

            public void setPichead(String pichead) {
                this.pichead = pichead;
            }

            public String getPicheadUrl() {
                return picheadUrl;
            }

            public void setPicheadUrl(String picheadUrl) {
                this.picheadUrl = picheadUrl;
            }

            public String getSharetitle() {
                return sharetitle;
            }

            public void setSharetitle(String sharetitle) {
                this.sharetitle = sharetitle;
            }

            public String getSharecontent() {
                return sharecontent;
            }

            public void setSharecontent(String sharecontent) {
                this.sharecontent = sharecontent;
            }

            public String getShareurl() {
                return shareurl;
            }

            public void setShareurl(String shareurl) {
                this.shareurl = shareurl;
            }

            public String getShareimg() {
                return shareimg;
            }

            public void setShareimg(String shareimg) {
                this.shareimg = shareimg;
            }

            public Integer getMendianid() {
                return mendianid;
            }

            public void setMendianid(Integer mendianid) {
                this.mendianid = mendianid;
            }

            public Integer getIszhutui() {
                return iszhutui;
            }

            public void setIszhutui(Integer iszhutui) {
                this.iszhutui = iszhutui;
            }
        }

        /**
         * Five-field record filled from "share_info". Like the other nested classes it is static,
         * so Gson can construct it without an enclosing DataDTO, and every field starts as null.
         */
        public static class ShareInfoDTO {
            /**
             * Integer id; the same int-range and whole-number rules as the other Integer fields
             * apply, and any failure rejects the whole reply.
             */
            @SerializedName("userid")
            private Integer userid;
            @SerializedName("username")
            private String username;
            @SerializedName("truename")
            private String truename;
            /**
             * Filled from "mendianid" within "share_info" only; it does not have to match the
             * detail record's value.
             */
            @SerializedName("mendianid")
            private Integer mendianid;
            /**
             * Kept as text, so leading zeros and any plus sign survive; a JSON number here would
             * lose leading zeros before Gson turns it into text.
             */
            @SerializedName("mobile")
            private String mobile;

            public Integer getUserid() {
                return userid;
            }

            public void setUserid(Integer userid) {
                this.userid = userid;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getTruename() {
                return truename;
            }

            public void setTruename(String truename) {
                this.truename = truename;
            }

            public Integer getMendianid() {
                return mendianid;
            }

            public void setMendianid(Integer mendianid) {
                this.mendianid = mendianid;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }

        /**
         * One element of the item list. Gson builds a fresh instance per array element, so each
         * element has its own fields, and an element left out of the JSON array is simply not in
         * the list. A JSON null element becomes a null entry in the list, which iterating code
         * must skip.
         */
        public static class ZhaopinItemsDTO {
            /**
             * Item record's own "id", separate from "zhaopin_id"; both are stored as-is and
             * nothing links them.
             */
            @SerializedName("id")
            private Integer id;
            /**
             * Integer from "zhaopin_id"; a quoted whole number such as "15" is accepted, and
             * "15.5" makes Gson fail the whole reply.
             */
            @SerializedName("zhaopin_id")
            private Integer zhaopinId;
            @SerializedName("title")
            private String title;
            @SerializedName("city_firstid")
            private Integer cityFirstid;
            @SerializedName("city_firstname")
            private String cityFirstname;
            @SerializedName("city_secondid")
            private Integer citySecondid;
            @SerializedName("city_secondname")
            private String citySecondname;
            @SerializedName("zhaopin_type")
            private Integer zhaopinType;
            @SerializedName("company")
            private String company;
            @SerializedName("huangyeid")
            private Integer huangyeid;
            /**
             * First of a pair of Integers read from "gongzi1" and "gongzi2". No ordering between
             * the two is enforced, so either can be larger, equal or null.
             */
            @SerializedName("gongzi1")
            private Integer gongzi1;
            /**
             * Second of the pair; independent of gongzi1, and a missing key leaves it null even
             * when gongzi1 is set.
             */
            @SerializedName("gongzi2")
            private Integer gongzi2;
            @SerializedName("update_time")
            private String updateTime;
            /**
             * Raw text from "tags"; it is not split or compared with tagsformat, so the two may
             * disagree.
             */
            @SerializedName("tags")
            private String tags;
            @SerializedName("mendianid")
            private Integer mendianid;
            @SerializedName("userid")
            private Integer userid;
            @SerializedName("status")
            private Integer status;
            @SerializedName("iszhutui")
            private Integer iszhutui;
            @SerializedName("sex")
            private Integer sex;
            /**
             * First of four Integers read from "sex1start", "sex1end", "sex2start" and "sex2end".
             * Nothing here checks that a start is not above its end, and any of them can be null
             * independently.
             */
            @SerializedName("sex1start")
            private Integer sex1start;
            @SerializedName("sex1end")
            private Integer sex1end;
            @SerializedName("sex2start")
            private Integer sex2start;
            @SerializedName("sex2end")
            private Integer sex2end;
            /**
             * Text stored as sent; a JSON number here becomes its decimal text.
             */
            @SerializedName("worktype")
            private String worktype;
            @SerializedName("zhgongzi")
            private String zhgongzi;
            @SerializedName("isjiedan")
            private Integer isjiedan;
            @SerializedName("sex_age")
            private String sexAge;
            @SerializedName("sex_value")
            private String sexValue;
            @SerializedName("cityname")
            private String cityname;
            @SerializedName("city_sex")
            private String citySex;
            /**
             * List of strings read from the "tagsformat" array. An empty array gives an empty list
             * and a missing key gives null; array elements that are JSON numbers are stored as
             * their text, since Gson's String reading accepts numbers.
             */
            @SerializedName("tagsformat")
            private List<String> tagsformat;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public Integer getZhaopinId() {
                return zhaopinId;
            }

            public void setZhaopinId(Integer zhaopinId) {
                this.zhaopinId = zhaopinId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public Integer getCityFirstid() {
                return cityFirstid;
            }

            public void setCityFirstid(Integer cityFirstid) {
                this.cityFirstid = cityFirstid;
            }

            public String getCityFirstname() {
                return cityFirstname;
            }

            public void setCityFirstname(String cityFirstname) {
                this.cityFirstname = cityFirstname;
            }

            public Integer getCitySecondid() {
                return citySecondid;
            }

            public void setCitySecondid(Integer citySecondid) {
                this.citySecondid = citySecondid;
            }

            public String getCitySecondname() {
                return citySecondname;
            }

            public void setCitySecondname(String citySecondname) {
                this.citySecondname = citySecondname;
            }

            public Integer getZhaopinType() {
                return zhaopinType;
            }

            public void setZhaopinType(Integer zhaopinType) {
                this.zhaopinType = zhaopinType;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public Integer getHuangyeid() {
                return huangyeid;
            }

            public void setHuangyeid(Integer huangyeid) {
                this.huangyeid = huangyeid;
            }

            /**
             * Returns the boxed value; arithmetic such as getGongzi2() - getGongzi1() throws
             * NullPointerException when either key was missing.
             */
            public Integer getGongzi1() {
                return gongzi1;
            }

            public void setGongzi1(Integer gongzi1) {
                this.gongzi1 = gongzi1;
            }

            public Integer getGongzi2() {
                return gongzi2;
            }

            public void setGongzi2(Integer gongzi2) {
                this.gongzi2 = gongzi2;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getTags() {
                return tags;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            public Integer getMendianid() {
                return mendianid;
            }

            public void setMendianid(Integer mendianid) {
                this.mendianid = mendianid;
            }

            public Integer getUserid() {
                return userid;
            }

            public void setUserid(Integer userid) {
                this.userid = userid;
            }

            public Integer getStatus() {
                return status;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }

            public Integer getIszhutui() {
                return iszhutui;
            }

            public void setIszhutui(Integer iszhutui) {
                this.iszhutui = iszhutui;
            }

            public Integer getSex() {
                return sex;
            }

            public void setSex(Integer sex) {
                this.sex = sex;
            }

            public Integer getSex1start() {
                return sex1start;
            }

            public void setSex1start(Integer sex1start) {
                this.sex1start = sex1start;
            }

            public Integer getSex1end() {
                return sex1end;
            }

            public void setSex1end(Integer sex1end) {
                this.sex1end = sex1end;
            }

            public Integer getSex2start() {
                return sex2start;
            }

            public void setSex2start(Integer sex2start) {
                this.sex2start = sex2start;
            }

            public Integer getSex2end() {
                return sex2end;
            }

            public void setSex2end(Integer sex2end) {
                this.sex2end = sex2end;
            }

            public String getWorktype() {
                return worktype;
            }

            public void setWorktype(String worktype) {
                this.worktype = worktype;
            }

            public String getZhgongzi() {
                return zhgongzi;
            }

            public void setZhgongzi(String zhgongzi) {
                this.zhgongzi = zhgongzi;
            }

            public Integer getIsjiedan() {
                return isjiedan;
            }

            public void setIsjiedan(Integer isjiedan) {
                this.isjiedan = isjiedan;
            }

            public String getSexAge() {
                return sexAge;
            }

            public void setSexAge(String sexAge) {
                this.sexAge = sexAge;
            }

            public String getSexValue() {
                return sexValue;
            }

            public void setSexValue(String sexValue) {
                this.sexValue = sexValue;
            }

            public String getCityname() {
                return cityname;
            }

            public void setCityname(String cityname) {
                this.cityname = cityname;
            }

            public String getCitySex() {
                return citySex;
            }

            public void setCitySex(String citySex) {
                this.citySex = citySex;
            }

            /**
             * Returns the internal list itself, so changes through it alter this item.
             */
            public List<String> getTagsformat() {
                return tagsformat;
            }

            /**
             * Keeps the caller's list reference without copying; later changes to that list show
             * up here, and null clears the field.
             */
            public void setTagsformat(List<String> tagsformat) {
                this.tagsformat = tagsformat;
            }
        }
    }
}
