/*
 * Holds one JSON reply as a tree of plain Gson-mapped objects: a top-level msg and result beside a
 * data object. The data object carries a flat set of String and Integer values, a nested MedalDTO,
 * a nested ZhixiaojiinDTO and a list of PackagelistDTO entries. Gson fills each field by
 * reflection from the key named in its @SerializedName, so JSON keys keep their underscores while
 * the Java fields use camel case. The getters and setters serve only the app's own code. Every
 * field is a wrapper or reference type, so a key that is missing from the reply, or sent as null,
 * comes back as null rather than zero or false.
 */
package com.calvotra.agent.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top level of the reply; result and msg sit beside data, so a caller can read result first, and
 * data is null whenever the reply carries no data key.
 */
public class MineBean {

    @SerializedName("msg")
    private String msg;
    /**
     * Boolean wrapper rather than boolean: an absent result key leaves null, and using it directly
     * in an if statement unboxes it and throws NullPointerException, so
     * Boolean.TRUE.equals(bean.isResult()) is the form that tolerates a missing key.
     */
    @SerializedName("result")
    private Boolean result;
    @SerializedName("data")
    private DataDTO data;

    /**
     * Uses the is prefix while returning the wrapper type; Gson reads and writes the field
     * directly, so renaming this method does not change how replies are parsed.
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
     * Static nested class, so Gson can instantiate it through its no-argument constructor without
     * needing an enclosing MineBean instance; it only stores what the reply sends and enforces no
     * relation between its fields.
     */
    public static class DataDTO {

        /**
         * Three name strings and three Integer ids share the first, second and third prefixes;
         * they are linked only by naming, and nothing here keeps a name and its id consistent.
         */
        @SerializedName("firstname")
        private String firstname;
        @SerializedName("secondname")
        private String secondname;
        @SerializedName("thirdname")
        private String thirdname;
        @SerializedName("firstid")
        private Integer firstid;
        @SerializedName("secondid")
        private Integer secondid;
        @SerializedName("thirdid")
        private Integer thirdid;
        /**
         * ext_hypoint is kept as a String while the neighbouring ext_ keys are Integer; Gson's
         * String reading also accepts a JSON number and keeps its text, e.g. 12.5 becomes "12.5",
         * whereas the Integer fields reject a fractional value such as 12.5.
         */
        @SerializedName("ext_hypoint")
        private String extHypoint;
        @SerializedName("ext_status")
        private Integer extStatus;
        @SerializedName("ext_ismuluser")
        private Integer extIsmuluser;
        /**
         * A count beyond the int range, e.g. 3000000000, cannot fit an Integer, so Gson fails the
         * whole parse with a JsonSyntaxException instead of wrapping the value around.
         */
        @SerializedName("ext_totalview")
        private Integer extTotalview;
        @SerializedName("ext_qiuzhinum")
        private Integer extQiuzhinum;
        @SerializedName("ext_isdonenew")
        private Integer extIsdonenew;
        @SerializedName("fid")
        private Integer fid;
        /**
         * The is-prefixed keys here and below are mapped to Integer, not Boolean: Gson reads them
         * only from JSON numbers or numeric strings, so a reply that sends true or false for any
         * of them makes fromJson throw a JsonSyntaxException.
         */
        @SerializedName("iszzh")
        private Integer iszzh;
        @SerializedName("isbankcard")
        private Integer isbankcard;
        @SerializedName("isjjr")
        private Integer isjjr;
        @SerializedName("isnewhand")
        private Integer isnewhand;
        @SerializedName("rolesid")
        private Integer rolesid;
        /**
         * usertype is text while rolesid is an Integer, so checks against usertype have to compare
         * strings with equals rather than numbers.
         */
        @SerializedName("usertype")
        private String usertype;
        @SerializedName("iscommendfirend")
        private Integer iscommendfirend;
        @SerializedName("mendianid")
        private Integer mendianid;
        @SerializedName("mendianuserid")
        private Integer mendianuserid;
        @SerializedName("name")
        private String name;
        /**
         * valid is kept as a String, so whatever value the reply sends is passed through as text
         * with no conversion to a flag or number.
         */
        @SerializedName("valid")
        private String valid;
        @SerializedName("truename")
        private String truename;
        /**
         * user_data is read as a String; if the reply sends a JSON object or array under this key,
         * Gson cannot read it as text and the parse fails.
         */
        @SerializedName("user_data")
        private String userData;
        @SerializedName("mendianphone")
        private String mendianphone;
        @SerializedName("ext_regmobile")
        private String extRegmobile;
        @SerializedName("cityid")
        private Integer cityid;
        @SerializedName("city")
        private String city;
        @SerializedName("address")
        private String address;
        /**
         * Each picture has a plain key and a matching _url key, stored independently; neither
         * value is built from the other here, so updating one through its setter leaves the other
         * unchanged.
         */
        @SerializedName("piclogo")
        private String piclogo;
        @SerializedName("pichead")
        private String pichead;
        @SerializedName("piclogo_url")
        private String piclogoUrl;
        @SerializedName("pichead_url")
        private String picheadUrl;
        /**
         * score is a String, so numeric comparison or arithmetic requires the caller to parse it
         * first and to handle text that is not a number.
         */
        @SerializedName("score")
        private String score;
        @SerializedName("set_num")
        private Integer setNum;
        @SerializedName("iszhiying")
        private Integer iszhiying;
        @SerializedName("isidcard")
        private Integer isidcard;
        @SerializedName("username")
        private String username;
        /**
         * The ID-card images follow the same pairing as the pictures above: a plain key and an
         * _url key held as separate strings, each null when absent.
         */
        @SerializedName("idcardface")
        private String idcardface;
        @SerializedName("idcardback")
        private String idcardback;
        @SerializedName("idcardface_url")
        private String idcardfaceUrl;
        @SerializedName("idcardback_url")
        private String idcardbackUrl;
        /**
         * vtime stays as raw text; no date parsing happens here, so any format the reply uses
         * reaches callers unchanged.
         */
        @SerializedName("vtime")
        private String vtime;
        @SerializedName("total")
        private Integer total;
        @SerializedName("yestody_num")
        private Integer yestodyNum;
        @SerializedName("v3_tuiguang")
        private Integer v3Tuiguang;
        @SerializedName("v3_level")
        private Integer v3Level;
        @SerializedName("isjiesuan")
        private Integer isjiesuan;
        /**
         * Nested object that is null when the reply lacks the medal key, so getMedal().getGold()
         * needs a null check on the medal first.
         */
        @SerializedName("medal")
        private MedalDTO medal;
        @SerializedName("iszhutui")
        private Integer iszhutui;
        @SerializedName("postpaid")
        private Integer postpaid;
        @SerializedName("signedState")
        private Integer signedState;
        @SerializedName("signedFlowid")
        private String signedFlowid;
        @SerializedName("days")
        private Integer days;
        /**
         * Gson matches keys exactly, so this zhixiaojiin key and the zhixiaojin keys inside
         * PackagelistDTO are distinct names, and each must match the reply's spelling for its
         * field to be filled.
         */
        @SerializedName("zhixiaojiin")
        private ZhixiaojiinDTO zhixiaojiin;
        /**
         * Gson builds this as an ArrayList of PackagelistDTO in the JSON array's order; an empty
         * JSON array gives an empty list, while an absent key leaves null.
         */
        @SerializedName("packagelist")
        private List<PackagelistDTO> packagelist;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValid() {
            return valid;
        }

        public void setValid(String valid) {
            this.valid = valid;
        }

        public String getUsertype() {
            return usertype;
        }

        public void setUsertype(String usertype) {
            this.usertype = usertype;
        }

        public String getTruename() {
            return truename;
        }

        public void setTruename(String truename) {
            this.truename = truename;
        }

        public String getUserData() {
            return userData;
        }

        public void setUserData(String userData) {
            this.userData = userData;
        }

        public String getMendianphone() {
            return mendianphone;
        }

        public void setMendianphone(String mendianphone) {
            this.mendianphone = mendianphone;
        }

        public String getExtRegmobile() {
            return extRegmobile;
        }

        public void setExtRegmobile(String extRegmobile) {
            this.extRegmobile = extRegmobile;
        }

        public Integer getCityid() {
            return cityid;
        }

        public void setCityid(Integer cityid) {
            this.cityid = cityid;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPiclogo() {
            return piclogo;
        }

        public void setPiclogo(String piclogo) {
            this.piclogo = piclogo;
        }

        public String getPichead() {
            return pichead;
        }

        public void setPichead(String pichead) {
            this.pichead = pichead;
        }

        public String getPiclogoUrl() {
            return piclogoUrl;
        }

        public void setPiclogoUrl(String piclogoUrl) {
            this.piclogoUrl = piclogoUrl;
        }

        public String getPicheadUrl() {
            return picheadUrl;
        }

        public void setPicheadUrl(String picheadUrl) {
            this.picheadUrl = picheadUrl;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public Integer getSetNum() {
            return setNum;
        }

        public void setSetNum(Integer setNum) {
            this.setNum = setNum;
        }

        public Integer getIszhiying() {
            return iszhiying;
        }

        public void setIszhiying(Integer iszhiying) {
            this.iszhiying = iszhiying;
        }

        public Integer getIsidcard() {
            return isidcard;
        }

        public void setIsidcard(Integer isidcard) {
            this.isidcard = isidcard;
        }

        public String getFirstname() {
            return firstname;
        }

        public void setFirstname(String firstname) {
            this.firstname = firstname;
        }

        public String getSecondname() {
            return secondname;
        }

        public void setSecondname(String secondname) {
            this.secondname = secondname;
        }

        public String getThirdname() {
            return thirdname;
        }

        public void setThirdname(String thirdname) {
            this.thirdname = thirdname;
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

        public String getExtHypoint() {
            return extHypoint;
        }

        public void setExtHypoint(String extHypoint) {
            this.extHypoint = extHypoint;
        }

        public Integer getExtStatus() {
            return extStatus;
        }

        public void setExtStatus(Integer extStatus) {
            this.extStatus = extStatus;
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

        public Integer getYestodyNum() {
            return yestodyNum;
        }

        public void setYestodyNum(Integer yestodyNum) {
            this.yestodyNum = yestodyNum;
        }

        public Integer getFid() {
            return fid;
        }

        public void setFid(Integer fid) {
            this.fid = fid;
        }

        public Integer getIszzh() {
            return iszzh;
        }

        public void setIszzh(Integer iszzh) {
            this.iszzh = iszzh;
        }

        public Integer getIsbankcard() {
            return isbankcard;
        }

        public void setIsbankcard(Integer isbankcard) {
            this.isbankcard = isbankcard;
        }

        public Integer getIsjjr() {
            return isjjr;
        }

        public void setIsjjr(Integer isjjr) {
            this.isjjr = isjjr;
        }

        public Integer getIsnewhand() {
            return isnewhand;
        }

        public void setIsnewhand(Integer isnewhand) {
            this.isnewhand = isnewhand;
        }

        public Integer getRolesid() {
            return rolesid;
        }

        public void setRolesid(Integer rolesid) {
            this.rolesid = rolesid;
        }

        public Integer getIscommendfirend() {
            return iscommendfirend;
        }

        public void setIscommendfirend(Integer iscommendfirend) {
            this.iscommendfirend = iscommendfirend;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getIdcardface() {
            return idcardface;
        }

        public void setIdcardface(String idcardface) {
            this.idcardface = idcardface;
        }

        public String getIdcardback() {
            return idcardback;
        }

        public void setIdcardback(String idcardback) {
            this.idcardback = idcardback;
        }

        public String getIdcardfaceUrl() {
            return idcardfaceUrl;
        }

        public void setIdcardfaceUrl(String idcardfaceUrl) {
            this.idcardfaceUrl = idcardfaceUrl;
        }

        public String getIdcardbackUrl() {
            return idcardbackUrl;
        }

        public void setIdcardbackUrl(String idcardbackUrl) {
            this.idcardbackUrl = idcardbackUrl;
        }

        public String getVtime() {
            return vtime;
        }

        public void setVtime(String vtime) {
            this.vtime = vtime;
        }

        public Integer getTotal() {
            return total;
        }

        public void setTotal(Integer total) {
            this.total = total;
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

        public Integer getIsjiesuan() {
            return isjiesuan;
        }

        public void setIsjiesuan(Integer isjiesuan) {
            this.isjiesuan = isjiesuan;
        }

        public MedalDTO getMedal() {
            return medal;
        }

        public void setMedal(MedalDTO medal) {
            this.medal = medal;
        }

        public Integer getIszhutui() {
            return iszhutui;
        }

        public void setIszhutui(Integer iszhutui) {
            this.iszhutui = iszhutui;
        }

        public Integer getPostpaid() {
            return postpaid;
        }

        public void setPostpaid(Integer postpaid) {
            this.postpaid = postpaid;
        }

        public Integer getSignedState() {
            return signedState;
        }

        public void setSignedState(Integer signedState) {
            this.signedState = signedState;
        }

        public String getSignedFlowid() {
            return signedFlowid;
        }

        public void setSignedFlowid(String signedFlowid) {
            this.signedFlowid = signedFlowid;
        }

        public Integer getDays() {
            return days;
        }

        public void setDays(Integer days) {
            this.days = days;
        }

        public ZhixiaojiinDTO getZhixiaojiin() {
            return zhixiaojiin;
        }

        public void setZhixiaojiin(ZhixiaojiinDTO zhixiaojiin) {
            this.zhixiaojiin = zhixiaojiin;
        }

        /**
         * Returns the stored list itself, so changes a caller makes through it, such as calling
         * setChecked on an entry, are seen by every other holder of this DataDTO.
         */
        public List<PackagelistDTO> getPackagelist() {
            return packagelist;
        }

        /**
         * Keeps the given list reference as is; later changes to that list by the caller also show
         * up through getPackagelist.
         */
        public void setPackagelist(List<PackagelistDTO> packagelist) {
            this.packagelist = packagelist;
        }

        /**
         * Four Integer counters with no relation enforced between them; each is null when its key
         * is absent and must be a whole number in the reply.
         */
        public static class MedalDTO {

            @SerializedName("gold")
            private Integer gold;
            @SerializedName("silver")
            private Integer silver;
            @SerializedName("hero")
            private Integer hero;
            @SerializedName("fast")
            private Integer fast;

            public Integer getGold() {
                return gold;
            }

            public void setGold(Integer gold) {
                this.gold = gold;
            }

            public Integer getSilver() {
                return silver;
            }

            public void setSilver(Integer silver) {
                this.silver = silver;
            }

            public Integer getHero() {
                return hero;
            }

            public void setHero(Integer hero) {
                this.hero = hero;
            }

            public Integer getFast() {
                return fast;
            }

            public void setFast(Integer fast) {
                this.fast = fast;
            }
        }

        /**
         * xiaohao and yue are Integer while chongzhi is a String, so a fractional value parses
         * only under chongzhi; the class does no arithmetic between the three.
         */
        public static class ZhixiaojiinDTO {

            @SerializedName("xiaohao")
            private Integer xiaohao;
            @SerializedName("yue")
            private Integer yue;
            @SerializedName("chongzhi")
            private String chongzhi;

            public String getChongzhi() {
                return chongzhi;
            }

            public void setChongzhi(String chongzhi) {
                this.chongzhi = chongzhi;
            }

            public Integer getYue() {
                return yue;
            }

            public void setYue(Integer yue) {
                this.yue = yue;
            }

            public Integer getXiaohao() {
                return xiaohao;
            }

            public void setXiaohao(Integer xiaohao) {
                this.xiaohao = xiaohao;
            }
        }

        /**
         * One entry of packagelist. money is a Double, so a JSON number such as 9.9 parses here,
         * while unitprice stays as text and zhixiaojin, gift and zhixiaojin_total must be whole
         * numbers; nothing here checks that zhixiaojin_total agrees with the other amounts.
         */
        public static class PackagelistDTO {

            @SerializedName("id")
            private Integer id;
            @SerializedName("money")
            private Double money;
            @SerializedName("zhixiaojin")
            private Integer zhixiaojin;
            @SerializedName("gift")
            private Integer gift;
            @SerializedName("unitprice")
            private String unitprice;
            @SerializedName("zhixiaojin_total")
            private Integer zhixiaojinTotal;
            /**
             * show and checked are Boolean wrappers filled from JSON true or false and left null
             * when the reply omits them; setChecked can change checked after parsing, and that
             * change lives only in this object.
             */
            @SerializedName("show")
            private Boolean show;
            @SerializedName("checked")
            private Boolean checked;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public Double getMoney() {
                return money;
            }

            public void setMoney(Double money) {
                this.money = money;
            }

            public Integer getZhixiaojin() {
                return zhixiaojin;
            }

            public void setZhixiaojin(Integer zhixiaojin) {
                this.zhixiaojin = zhixiaojin;
            }

            public Integer getGift() {
                return gift;
            }

            public void setGift(Integer gift) {
                this.gift = gift;
            }

            public String getUnitprice() {
                return unitprice;
            }

            public void setUnitprice(String unitprice) {
                this.unitprice = unitprice;
            }

            public Integer getZhixiaojinTotal() {
                return zhixiaojinTotal;
            }

            public void setZhixiaojinTotal(Integer zhixiaojinTotal) {
                this.zhixiaojinTotal = zhixiaojinTotal;
            }

            /**
             * Returns the wrapper, so writing if (entry.isShow()) throws NullPointerException when
             * the show key was absent; isChecked behaves the same way.
             */
            public Boolean isShow() {
                return show;
            }

            public void setShow(Boolean show) {
                this.show = show;
            }

            public Boolean isChecked() {
                return checked;
            }

            public void setChecked(Boolean checked) {
                this.checked = checked;
            }
        }
    }
}
