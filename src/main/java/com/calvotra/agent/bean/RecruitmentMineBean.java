/*
 * Maps a reply whose data key holds a block of Integer flags and ids plus a nested data list of
 * postings. Each posting carries ids, age bounds, wage strings, three numbered groups of fanfei
 * fields, share texts and tags. Gson sets the fields by reflection from the @SerializedName keys,
 * so the same key name, data, binds to DataDTOX at the top and to List<DataDTO> one level down.
 * Every numeric field is boxed, so an absent key leaves null rather than 0, and money, times and
 * wages stay strings that callers must parse.
 */
package com.calvotra.agent.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top level of the reply, with the same msg, data and result keys as the recharge reply, but here
 * data binds to DataDTOX.
 */
public class RecruitmentMineBean {

    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private DataDTOX data;
    @SerializedName("result")
    private Boolean result;

    /**
     * Returns the Boolean object itself, so unboxing it directly in a condition throws a
     * NullPointerException when result was missing from the reply.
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

    public DataDTOX getData() {
        return data;
    }

    public void setData(DataDTOX data) {
        this.data = data;
    }

    /**
     * Java forbids a member class from sharing its enclosing class's name, so this class cannot
     * also be called DataDTO while it contains the posting class of that name. Both classes are
     * static and need no outer instance.
     */
    public static class DataDTOX {

        /**
         * Eight Integer values sit beside the posting list, and each is null when its key is
         * absent. For example, islogin == 1 unboxes the Integer and throws if islogin is null, so
         * check for null first or use equals.
         */
        @SerializedName("islogin")
        private Integer islogin;
        @SerializedName("fid")
        private Integer fid;
        @SerializedName("item1")
        private Integer item1;
        @SerializedName("item2")
        private Integer item2;
        @SerializedName("item3")
        private Integer item3;
        /**
         * The annotations on hongzhi_type and ext_isfanfei pin the underscore keys, so the
         * camel-case Java names can change without affecting parsing.
         */
        @SerializedName("hongzhi_type")
        private Integer hongzhiType;
        @SerializedName("ext_isfanfei")
        private Integer extIsfanfei;
        @SerializedName("iszhiying")
        private Integer iszhiying;
        /**
         * Uses the same key name as the outer data but holds the list of postings; it is null when
         * absent, and otherwise its order follows the JSON array because nothing here sorts it.
         */
        @SerializedName("data")
        private List<DataDTO> data;

        public Integer getExtIsfanfei() {
            return extIsfanfei;
        }

        public void setExtIsfanfei(Integer extIsfanfei) {
            this.extIsfanfei = extIsfanfei;
        }

        public Integer getIszhiying() {
            return iszhiying;
        }

        public void setIszhiying(Integer iszhiying) {
            this.iszhiying = iszhiying;
        }

        public Integer getHongzhiType() {
            return hongzhiType;
        }

        public void setHongzhiType(Integer hongzhiType) {
            this.hongzhiType = hongzhiType;
        }

        public Integer getIslogin() {
            return islogin;
        }

        public void setIslogin(Integer islogin) {
            this.islogin = islogin;
        }

        public Integer getFid() {
            return fid;
        }

        public void setFid(Integer fid) {
            this.fid = fid;
        }

        public Integer getItem1() {
            return item1;
        }

        public void setItem1(Integer item1) {
            this.item1 = item1;
        }

        public Integer getItem2() {
            return item2;
        }

        public void setItem2(Integer item2) {
            this.item2 = item2;
        }

        public Integer getItem3() {
            return item3;
        }

        public void setItem3(Integer item3) {
            this.item3 = item3;
        }

        public List<DataDTO> getData() {
            return data;
        }

        public void setData(List<DataDTO> data) {
            this.data = data;
        }

        /**
         * One posting, with fields bound by their keys; the accessors below list them in a
         * different order from the declarations.
         */
        public static class DataDTO {

            /**
             * Four age bounds: age1 and age2, plus age1_woman and age2_woman. They are separate
             * Integers, and nothing here checks that the first of a pair is below the second.
             */
            @SerializedName("age1")
            private Integer age1;
            @SerializedName("age2")
            private Integer age2;
            @SerializedName("age1_woman")
            private Integer age1Woman;
            @SerializedName("age2_woman")
            private Integer age2Woman;
            /**
             * updatetime and addtime are kept as raw strings, so any date handling must parse them
             * in whatever format the reply sends.
             */
            @SerializedName("updatetime")
            private String updatetime;
            /**
             * top, pin_start, newhand and subsidy are boxed Integers, so a missing key gives null,
             * and a caller testing one of them against 1 must check for null first.
             */
            @SerializedName("top")
            private Integer top;
            @SerializedName("pin_start")
            private Integer pinStart;
            @SerializedName("newhand")
            private Integer newhand;
            @SerializedName("subsidy")
            private Integer subsidy;
            @SerializedName("type")
            private Integer type;
            /**
             * gongzi1 and gongzi2 are strings declared here with 2 before 1, while their getters
             * run 1 then 2. Parse them before comparing amounts, because string order puts "1000"
             * before "900": the character '1' sorts below '9'.
             */
            @SerializedName("gongzi2")
            private String gongzi2;
            @SerializedName("gongzi1")
            private String gongzi1;
            /**
             * id, mendianid and zhaopinid are separate Integer ids. Compare them with equals,
             * because == on Integer compares references outside the small cached range of -128 to
             * 127.
             */
            @SerializedName("id")
            private Integer id;
            @SerializedName("mendianid")
            private Integer mendianid;
            @SerializedName("zhaopinid")
            private Integer zhaopinid;
            @SerializedName("title")
            private String title;
            @SerializedName("company")
            private String company;
            /**
             * cityid, firstid, secondid and thirdid are separate Integers, and the city string
             * further down is independent of cityid.
             */
            @SerializedName("cityid")
            private Integer cityid;
            @SerializedName("firstid")
            private Integer firstid;
            @SerializedName("secondid")
            private Integer secondid;
            @SerializedName("thirdid")
            private Integer thirdid;
            @SerializedName("sex")
            private String sex;
            @SerializedName("huangyeid")
            private Integer huangyeid;
            /**
             * tags is a single string and tagsarr at the end is a list. Both come from separate
             * keys, and setting one does not update the other.
             */
            @SerializedName("tags")
            private String tags;
            /**
             * passed and state are plain Integers, and their values are neither checked nor mapped
             * to constants here.
             */
            @SerializedName("passed")
            private Integer passed;
            @SerializedName("state")
            private Integer state;
            @SerializedName("no_deal_baoming")
            private Integer noDealBaoming;
            /**
             * fanfeicategory is a single value, while the fanfei fields that follow come in three
             * numbered slots, 1 to 3.
             */
            @SerializedName("fanfeicategory")
            private Integer fanfeicategory;
            /**
             * Each slot n has type, money, des, unit and typealias fields ending in n. Slot 2 of
             * one field goes with slot 2 of the others, but they are independent fields, so any
             * one may be null while the rest are set.
             */
            @SerializedName("fanfeitype1")
            private Integer fanfeitype1;
            @SerializedName("fanfeitype2")
            private Integer fanfeitype2;
            @SerializedName("fanfeitype3")
            private Integer fanfeitype3;
            /**
             * Money values are strings, so Double.parseDouble on fanfeimoney1, for example, throws
             * when the value is null or not a number.
             */
            @SerializedName("fanfeimoney1")
            private String fanfeimoney1;
            @SerializedName("fanfeimoney2")
            private String fanfeimoney2;
            @SerializedName("fanfeimoney3")
            private String fanfeimoney3;
            @SerializedName("fanfeides1")
            private String fanfeides1;
            @SerializedName("fanfeides2")
            private String fanfeides2;
            @SerializedName("fanfeides3")
            private String fanfeides3;
            @SerializedName("fanfeiunit1")
            private String fanfeiunit1;
            @SerializedName("fanfeiunit2")
            private String fanfeiunit2;
            @SerializedName("fanfeiunit3")
            private String fanfeiunit3;
            /**
             * worktype is a string bound to its own key, separate from the Integer type field
             * above.
             */
            @SerializedName("worktype")
            private String worktype;
            @SerializedName("zhgongzi")
            private String zhgongzi;
            /**
             * zhfanfei and zhfanfei_content are separate strings, and the second binds to the
             * field zhfanfeiContent.
             */
            @SerializedName("zhfanfei")
            private String zhfanfei;
            @SerializedName("zhfanfei_content")
            private String zhfanfeiContent;
            @SerializedName("city")
            private String city;
            /**
             * Boxed, so null here means the islocal key was absent, which differs from a value of
             * 0.
             */
            @SerializedName("islocal")
            private Integer islocal;
            /**
             * sexage and sex_age are two different keys bound to sexage and sexAge. Their getters,
             * getSexage and getSexAge, differ only in letter case, so pick the right one.
             */
            @SerializedName("sexage")
            private String sexage;
            @SerializedName("sex_age")
            private String sexAge;
            /**
             * sex_value is a third string beside sex and the two sexage fields, and nothing here
             * derives any one of them from another.
             */
            @SerializedName("sex_value")
            private String sexValue;
            @SerializedName("addtime")
            private String addtime;
            @SerializedName("fanfeitype1alias")
            private String fanfeitype1alias;
            @SerializedName("fanfeitype2alias")
            private String fanfeitype2alias;
            @SerializedName("fanfeitype3alias")
            private String fanfeitype3alias;
            /**
             * The four share fields are plain strings; shareurl and shareimg are stored without
             * any format check.
             */
            @SerializedName("sharetitle")
            private String sharetitle;
            @SerializedName("sharecontent")
            private String sharecontent;
            @SerializedName("shareurl")
            private String shareurl;
            @SerializedName("shareimg")
            private String shareimg;
            /**
             * Like the other is-prefixed fields, iszhutui is an Integer, not a Boolean, so test it
             * with equals against a number.
             */
            @SerializedName("iszhutui")
            private Integer iszhutui;
            /**
             * Null when tagsarr is absent; otherwise the list keeps the order of the JSON array.
             */
            @SerializedName("tagsarr")
            private List<String> tagsarr;

            /**
             * The accessors run in a different order from the fields. Each getter returns its
             * field unchanged, and each setter stores its argument without checks.
             */
            public Integer getIszhutui() {
                return iszhutui;
            }

            public void setIszhutui(Integer iszhutui) {
                this.iszhutui = iszhutui;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public Integer getMendianid() {
                return mendianid;
            }

            public void setMendianid(Integer mendianid) {
                this.mendianid = mendianid;
            }

            public Integer getZhaopinid() {
                return zhaopinid;
            }

            public void setZhaopinid(Integer zhaopinid) {
                this.zhaopinid = zhaopinid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public Integer getCityid() {
                return cityid;
            }

            public void setCityid(Integer cityid) {
                this.cityid = cityid;
            }

            public Integer getFirstid() {
                return firstid;
            }

            public void setFirstid(Integer firstid) {
                this.firstid = firstid;
            }

            public Integer getSecondid() {
                return secondid;
            }

            public void setSecondid(Integer secondid) {
                this.secondid = secondid;
            }

            public Integer getThirdid() {
                return thirdid;
            }

            public void setThirdid(Integer thirdid) {
                this.thirdid = thirdid;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            /**
             * Returns the boxed bound as stored, so the result may be null when age1 was absent.
             */
            public Integer getAge1() {
                return age1;
            }

            public void setAge1(Integer age1) {
                this.age1 = age1;
            }

            public Integer getAge2() {
                return age2;
            }

            public void setAge2(Integer age2) {
                this.age2 = age2;
            }

            public Integer getAge1Woman() {
                return age1Woman;
            }

            public void setAge1Woman(Integer age1Woman) {
                this.age1Woman = age1Woman;
            }

            public Integer getAge2Woman() {
                return age2Woman;
            }

            public void setAge2Woman(Integer age2Woman) {
                this.age2Woman = age2Woman;
            }

            public String getGongzi1() {
                return gongzi1;
            }

            public void setGongzi1(String gongzi1) {
                this.gongzi1 = gongzi1;
            }

            public String getGongzi2() {
                return gongzi2;
            }

            public void setGongzi2(String gongzi2) {
                this.gongzi2 = gongzi2;
            }

            /**
             * Returns the Integer from the type key, which is separate from the worktype string.
             */
            public Integer getType() {
                return type;
            }

            public void setType(Integer type) {
                this.type = type;
            }

            public Integer getSubsidy() {
                return subsidy;
            }

            public void setSubsidy(Integer subsidy) {
                this.subsidy = subsidy;
            }

            public Integer getPinStart() {
                return pinStart;
            }

            public void setPinStart(Integer pinStart) {
                this.pinStart = pinStart;
            }

            public Integer getTop() {
                return top;
            }

            public void setTop(Integer top) {
                this.top = top;
            }

            public Integer getNewhand() {
                return newhand;
            }

            public void setNewhand(Integer newhand) {
                this.newhand = newhand;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public Integer getHuangyeid() {
                return huangyeid;
            }

            public void setHuangyeid(Integer huangyeid) {
                this.huangyeid = huangyeid;
            }

            public String getTags() {
                return tags;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            public Integer getPassed() {
                return passed;
            }

            public void setPassed(Integer passed) {
                this.passed = passed;
            }

            public Integer getState() {
                return state;
            }

            public void setState(Integer state) {
                this.state = state;
            }

            public Integer getNoDealBaoming() {
                return noDealBaoming;
            }

            public void setNoDealBaoming(Integer noDealBaoming) {
                this.noDealBaoming = noDealBaoming;
            }

            public Integer getFanfeicategory() {
                return fanfeicategory;
            }

            public void setFanfeicategory(Integer fanfeicategory) {
                this.fanfeicategory = fanfeicategory;
            }

            public Integer getFanfeitype1() {
                return fanfeitype1;
            }

            public void setFanfeitype1(Integer fanfeitype1) {
                this.fanfeitype1 = fanfeitype1;
            }

            public Integer getFanfeitype2() {
                return fanfeitype2;
            }

            public void setFanfeitype2(Integer fanfeitype2) {
                this.fanfeitype2 = fanfeitype2;
            }

            public Integer getFanfeitype3() {
                return fanfeitype3;
            }

            public void setFanfeitype3(Integer fanfeitype3) {
                this.fanfeitype3 = fanfeitype3;
            }

            public String getFanfeimoney1() {
                return fanfeimoney1;
            }

            public void setFanfeimoney1(String fanfeimoney1) {
                this.fanfeimoney1 = fanfeimoney1;
            }

            public String getFanfeimoney2() {
                return fanfeimoney2;
            }

            public void setFanfeimoney2(String fanfeimoney2) {
                this.fanfeimoney2 = fanfeimoney2;
            }

            public String getFanfeimoney3() {
                return fanfeimoney3;
            }

            public void setFanfeimoney3(String fanfeimoney3) {
                this.fanfeimoney3 = fanfeimoney3;
            }

            public String getFanfeides1() {
                return fanfeides1;
            }

            public void setFanfeides1(String fanfeides1) {
                this.fanfeides1 = fanfeides1;
            }

            public String getFanfeides2() {
                return fanfeides2;
            }

            public void setFanfeides2(String fanfeides2) {
                this.fanfeides2 = fanfeides2;
            }

            public String getFanfeides3() {
                return fanfeides3;
            }

            public void setFanfeides3(String fanfeides3) {
                this.fanfeides3 = fanfeides3;
            }

            public String getFanfeiunit1() {
                return fanfeiunit1;
            }

            public void setFanfeiunit1(String fanfeiunit1) {
                this.fanfeiunit1 = fanfeiunit1;
            }

            public String getFanfeiunit2() {
                return fanfeiunit2;
            }

            public void setFanfeiunit2(String fanfeiunit2) {
                this.fanfeiunit2 = fanfeiunit2;
            }

            public String getFanfeiunit3() {
                return fanfeiunit3;
            }

            public void setFanfeiunit3(String fanfeiunit3) {
                this.fanfeiunit3 = fanfeiunit3;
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

            public String getZhfanfei() {
                return zhfanfei;
            }

            public void setZhfanfei(String zhfanfei) {
                this.zhfanfei = zhfanfei;
            }

            public String getZhfanfeiContent() {
                return zhfanfeiContent;
            }

            public void setZhfanfeiContent(String zhfanfeiContent) {
                this.zhfanfeiContent = zhfanfeiContent;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public Integer getIslocal() {
                return islocal;
            }

            public void setIslocal(Integer islocal) {
                this.islocal = islocal;
            }

            /**
             * Returns the value of the sexage key, not sex_age; getSexAge below reads the other
             * key.
             */
            public String getSexage() {
                return sexage;
            }

            public void setSexage(String sexage) {
                this.sexage = sexage;
            }

            /**
             * Returns the value of the sex_age key.
             */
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

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getFanfeitype1alias() {
                return fanfeitype1alias;
            }

            public void setFanfeitype1alias(String fanfeitype1alias) {
                this.fanfeitype1alias = fanfeitype1alias;
            }

            public String getFanfeitype2alias() {
                return fanfeitype2alias;
            }

            public void setFanfeitype2alias(String fanfeitype2alias) {
                this.fanfeitype2alias = fanfeitype2alias;
            }

            public String getFanfeitype3alias() {
                return fanfeitype3alias;
            }

            public void setFanfeitype3alias(String fanfeitype3alias) {
                this.fanfeitype3alias = fanfeitype3alias;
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

            /**
             * Returns the stored list reference itself, so adding to it changes this posting.
             */
            public List<String> getTagsarr() {
                return tagsarr;
            }

            public void setTagsarr(List<String> tagsarr) {
                this.tagsarr = tagsarr;
            }
        }
    }
}
