/*
 * Holds a JSON response as plain objects that Gson fills by reflection, with each field bound to a
 * JSON key through @SerializedName. The outer type holds three string fields, code, status and
 * info, and one nested param object. That param object holds scalar flags, counts and amounts,
 * three single nested objects and four lists, and the element types of three of those lists are
 * static nested classes. Data flows one way: Gson builds the tree from JSON, and callers then read
 * it through getters. No method validates, copies or derives a value, so no call order is needed,
 * and missing parts show up only as nulls or zeros.
 */
package com.calvotra.agent.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level envelope of the response. It has only the implicit no-argument constructor, which Gson
 * can use to create it before it assigns fields.
 */
public class MessageHomeBean {

    /**
     * Kept as a String, so a bare JSON number such as 200 is still read, as the text "200",
     * because Gson's string adapter accepts numbers; an absent key leaves it null.
     */
    @SerializedName("code")
    private String code;
    /**
     * Null when the response has no "param" key or sends null for it, so callers must check it
     * before they read any nested value.
     */
    @SerializedName("param")
    private ParamDTO param;
    /**
     * Like code, this is a String, so a JSON number or boolean under "status" arrives as its text
     * form rather than failing.
     */
    @SerializedName("status")
    private String status;
    /**
     * Null when absent, so callers must null-check it before they use it as text.
     */
    @SerializedName("info")
    private String info;

    /**
     * Gson reads and writes the fields directly, not through these accessors, so a renamed or
     * removed getter or setter does not change how JSON is parsed.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ParamDTO getParam() {
        return param;
    }

    public void setParam(ParamDTO param) {
        this.param = param;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Payload object. It is static so that Gson can create it without an instance of the enclosing
     * class, and the other nested types sit inside it, so outside code names them as, for example,
     * MessageHomeBean.ParamDTO.AdvertDTO.
     */
    public static class ParamDTO {

        /**
         * Each primitive int field stays 0 when its key is absent or JSON null, because Gson skips
         * a null for a primitive field; callers cannot tell "sent as 0" from "not sent".
         */
        @SerializedName("diff_update")
        private int diffUpdate;
        @SerializedName("ext_isfanfei")
        private int extIsfanfei;
        @SerializedName("ext_status")
        private int extStatus;
        @SerializedName("isqiang")
        private int isqiang;
        /**
         * Kept as text, so any digits or leading zeros arrive unchanged; absent means null.
         */
        @SerializedName("ext_regmobile")
        private String extRegmobile;
        @SerializedName("shop_face")
        private String shopFace;
        /**
         * Unlike noread and walletUnreadMsg, this count is a String: {"numUnreadMsg":5} yields
         * "5", and callers must parse it themselves to do arithmetic.
         */
        @SerializedName("numUnreadMsg")
        private String numUnreadMsg;
        /**
         * The int fields also accept quoted whole numbers, so {"noread":"3"} gives 3, but
         * {"noread":2.5} or a non-numeric string makes Gson throw a JsonSyntaxException and the
         * whole parse fails.
         */
        @SerializedName("noread")
        private int noread;
        @SerializedName("isjiesuan")
        private int isjiesuan;
        /**
         * The amount fields are ints, so only whole values fit; 12.5 fails the parse, and a value
         * above 2147483647, such as 3000000000, overflows the int range and also fails instead of
         * wrapping.
         */
        @SerializedName("indirectMoney")
        private int indirectMoney;
        @SerializedName("isnewhand")
        private int isnewhand;
        @SerializedName("isdiff")
        private int isdiff;
        @SerializedName("hongzhi_type")
        private int hongzhiType;
        @SerializedName("truename")
        private String truename;
        @SerializedName("iscommendfirend")
        private int iscommendfirend;
        @SerializedName("mendianid")
        private int mendianid;
        @SerializedName("profitMoney")
        private int profitMoney;
        @SerializedName("directMoney")
        private int directMoney;
        @SerializedName("manageMoney")
        private int manageMoney;
        @SerializedName("ext_orderrole")
        private int extOrderrole;
        @SerializedName("usertype")
        private String usertype;
        /**
         * Single nested object. If the key is missing or null, the field is null, and getAdvert
         * returns null.
         */
        @SerializedName("advert")
        private AdvertDTO advert;
        @SerializedName("validtime")
        private String validtime;
        /**
         * Null when absent, like advert, so its word must be read only after a null check.
         */
        @SerializedName("wordcard")
        private WordcardDTO wordcard;
        @SerializedName("islogin")
        private int islogin;
        @SerializedName("isenable")
        private int isenable;
        @SerializedName("iszhiying")
        private int iszhiying;
        @SerializedName("noticetype")
        private int noticetype;
        /**
         * Null when absent; when present, its image fields arrive as separate short and full
         * strings.
         */
        @SerializedName("dailyInfo")
        private DailyInfoDTO dailyInfo;
        @SerializedName("shopname")
        private String shopname;
        @SerializedName("walletUnreadMsg")
        private int walletUnreadMsg;
        @SerializedName("set_num")
        private int setNum;
        @SerializedName("mendianuserid")
        private int mendianuserid;
        @SerializedName("startqiang")
        private int startqiang;
        @SerializedName("xufeiMoney")
        private int xufeiMoney;
        @SerializedName("showtuiguang")
        private int showtuiguang;
        /**
         * Gson fills a List field with a new ArrayList; an empty JSON array gives an empty list,
         * while an absent key gives null, so callers must handle both.
         */
        @SerializedName("data")
        private List<DataDTO> data;
        @SerializedName("notice")
        private List<NoticeDTO> notice;
        /**
         * Declared without an element type, so, with Gson's default settings, each element arrives
         * as a generic value: objects as maps, numbers as Double, strings as String. Callers must
         * cast or convert each element.
         */
        @SerializedName("recommendlist")
        private List<?> recommendlist;
        /**
         * Same null-versus-empty rule as data; each element maps to a PosterDTO.
         */
        @SerializedName("poster")
        private List<PosterDTO> poster;

        /**
         * The accessors for fid appear before its field; where a field is declared in the class
         * has no effect on how its key is matched.
         */
        public int getFid() {
            return fid;
        }

        public void setFid(int fid) {
            this.fid = fid;
        }

        /**
         * Bound to the "fid" key; like the other ints, it is 0 when the key is absent.
         */
        @SerializedName("fid")
        private int fid;

        public int getManageMoney() {
            return manageMoney;
        }

        public void setManageMoney(int manageMoney) {
            this.manageMoney = manageMoney;
        }

        public int getExtStatus() {
            return extStatus;
        }

        public void setExtStatus(int extStatus) {
            this.extStatus = extStatus;
        }

        public int getExtIsfanfei() {
            return extIsfanfei;
        }

        public void setExtIsfanfei(int extIsfanfei) {
            this.extIsfanfei = extIsfanfei;
        }

        /**
         * Returns 0 when "servelevel" was not in the JSON, which callers cannot tell apart from an
         * explicit 0.
         */
        public int getServelevel() {
            return servelevel;
        }

        public void setServelevel(int servelevel) {
            this.servelevel = servelevel;
        }

        /**
         * Declared among the accessors but mapped the same way as the fields at the top of the
         * class.
         */
        @SerializedName("servelevel")
        private int servelevel;

        public int getXufeiMoney() {
            return xufeiMoney;
        }

        public void setXufeiMoney(int xufeiMoney) {
            this.xufeiMoney = xufeiMoney;
        }

        public int getShowtuiguang() {
            return showtuiguang;
        }

        public void setShowtuiguang(int showtuiguang) {
            this.showtuiguang = showtuiguang;
        }

        public int getIsqiang() {
            return isqiang;
        }

        public void setIsqiang(int isqiang) {
            this.isqiang = isqiang;
        }

        public String getExtRegmobile() {
            return extRegmobile;
        }

        public void setExtRegmobile(String extRegmobile) {
            this.extRegmobile = extRegmobile;
        }

        public int getNoread() {
            return noread;
        }

        public void setNoread(int noread) {
            this.noread = noread;
        }

        public String getShopFace() {
            return shopFace;
        }

        public void setShopFace(String shopFace) {
            this.shopFace = shopFace;
        }

        public String getNumUnreadMsg() {
            return numUnreadMsg;
        }

        public void setNumUnreadMsg(String numUnreadMsg) {
            this.numUnreadMsg = numUnreadMsg;
        }

        public int getStartqiang() {
            return startqiang;
        }

        public void setStartqiang(int startqiang) {
            this.startqiang = startqiang;
        }

        public int getIsjiesuan() {
            return isjiesuan;
        }

        public void setIsjiesuan(int isjiesuan) {
            this.isjiesuan = isjiesuan;
        }

        public int getIndirectMoney() {
            return indirectMoney;
        }

        public void setIndirectMoney(int indirectMoney) {
            this.indirectMoney = indirectMoney;
        }

        public int getIsnewhand() {
            return isnewhand;
        }

        public void setIsnewhand(int isnewhand) {
            this.isnewhand = isnewhand;
        }

        public int getIsdiff() {
            return isdiff;
        }

        public void setIsdiff(int isdiff) {
            this.isdiff = isdiff;
        }

        public int getHongzhiType() {
            return hongzhiType;
        }

        public void setHongzhiType(int hongzhiType) {
            this.hongzhiType = hongzhiType;
        }

        public String getTruename() {
            return truename;
        }

        public void setTruename(String truename) {
            this.truename = truename;
        }

        public int getIscommendfirend() {
            return iscommendfirend;
        }

        public void setIscommendfirend(int iscommendfirend) {
            this.iscommendfirend = iscommendfirend;
        }

        public int getDiffUpdate() {
            return diffUpdate;
        }

        public void setDiffUpdate(int diffUpdate) {
            this.diffUpdate = diffUpdate;
        }

        public int getMendianid() {
            return mendianid;
        }

        public void setMendianid(int mendianid) {
            this.mendianid = mendianid;
        }

        /**
         * Primitive boolean, so it is false when absent or null; Gson also accepts the strings
         * "true" and "false" here, but a JSON number such as 1 is not converted and makes the
         * parse fail.
         */
        @SerializedName("cardActivityStatus")
        private boolean cardActivityStatus;
        /**
         * Same absent-means-false rule as cardActivityStatus.
         */
        @SerializedName("ruzhiredActivityStatus")
        private boolean ruzhiredActivityStatus;

        /**
         * Boolean getters use the "is" prefix; Gson ignores getter names, so this naming affects
         * only Java callers and bean tools.
         */
        public boolean isCardActivityStatus() {
            return cardActivityStatus;
        }

        public void setCardActivityStatus(boolean cardActivityStatus) {
            this.cardActivityStatus = cardActivityStatus;
        }

        public boolean isRuzhiredActivityStatus() {
            return ruzhiredActivityStatus;
        }

        public void setRuzhiredActivityStatus(boolean ruzhiredActivityStatus) {
            this.ruzhiredActivityStatus = ruzhiredActivityStatus;
        }

        public int getProfitMoney() {
            return profitMoney;
        }

        public void setProfitMoney(int profitMoney) {
            this.profitMoney = profitMoney;
        }

        public int getDirectMoney() {
            return directMoney;
        }

        public void setDirectMoney(int directMoney) {
            this.directMoney = directMoney;
        }

        public int getExtOrderrole() {
            return extOrderrole;
        }

        public void setExtOrderrole(int extOrderrole) {
            this.extOrderrole = extOrderrole;
        }

        public String getUsertype() {
            return usertype;
        }

        public void setUsertype(String usertype) {
            this.usertype = usertype;
        }

        public AdvertDTO getAdvert() {
            return advert;
        }

        public void setAdvert(AdvertDTO advert) {
            this.advert = advert;
        }

        public String getValidtime() {
            return validtime;
        }

        public void setValidtime(String validtime) {
            this.validtime = validtime;
        }

        public WordcardDTO getWordcard() {
            return wordcard;
        }

        public void setWordcard(WordcardDTO wordcard) {
            this.wordcard = wordcard;
        }

        public int getIslogin() {
            return islogin;
        }

        public void setIslogin(int islogin) {
            this.islogin = islogin;
        }

        public int getIsenable() {
            return isenable;
        }

        public void setIsenable(int isenable) {
            this.isenable = isenable;
        }

        public int getIszhiying() {
            return iszhiying;
        }

        public void setIszhiying(int iszhiying) {
            this.iszhiying = iszhiying;
        }

        public int getNoticetype() {
            return noticetype;
        }

        public void setNoticetype(int noticetype) {
            this.noticetype = noticetype;
        }

        public DailyInfoDTO getDailyInfo() {
            return dailyInfo;
        }

        public void setDailyInfo(DailyInfoDTO dailyInfo) {
            this.dailyInfo = dailyInfo;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public int getWalletUnreadMsg() {
            return walletUnreadMsg;
        }

        public void setWalletUnreadMsg(int walletUnreadMsg) {
            this.walletUnreadMsg = walletUnreadMsg;
        }

        public int getSetNum() {
            return setNum;
        }

        public void setSetNum(int setNum) {
            this.setNum = setNum;
        }

        public int getMendianuserid() {
            return mendianuserid;
        }

        public void setMendianuserid(int mendianuserid) {
            this.mendianuserid = mendianuserid;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller that adds to or removes from it
         * changes this object's state for every other holder.
         */
        public List<DataDTO> getData() {
            return data;
        }

        /**
         * Stores the given reference as is, including null, which later readers of getData will
         * then see.
         */
        public void setData(List<DataDTO> data) {
            this.data = data;
        }

        public List<NoticeDTO> getNotice() {
            return notice;
        }

        public void setNotice(List<NoticeDTO> notice) {
            this.notice = notice;
        }

        /**
         * Elements come back with wildcard type, so callers can read them as Object but cannot add
         * to the list without an unchecked cast.
         */
        public List<?> getRecommendlist() {
            return recommendlist;
        }

        public void setRecommendlist(List<?> recommendlist) {
            this.recommendlist = recommendlist;
        }

        public List<PosterDTO> getPoster() {
            return poster;
        }

        public void setPoster(List<PosterDTO> poster) {
            this.poster = poster;
        }

        /**
         * Nested object under "advert"; several of its fields are typed Object because their JSON
         * values are taken without a fixed Java type.
         */
        public static class AdvertDTO {

            @SerializedName("buttontype")
            private int buttontype;
            @SerializedName("img")
            private String img;
            /**
             * With Gson's default settings, an Object field takes whatever the JSON holds: a
             * string stays String, a number becomes Double (7 becomes 7.0), an object becomes a
             * map and null stays null.
             */
            @SerializedName("buttonlink")
            private Object buttonlink;
            /**
             * Same Object rule as buttonlink, so a numeric id such as 42 comes back as the Double
             * 42.0, not an Integer.
             */
            @SerializedName("orderid")
            private Object orderid;
            @SerializedName("link")
            private Object link;
            @SerializedName("clicktype")
            private int clicktype;
            /**
             * Object-typed like buttonlink, so nested JSON here arrives as a map or list rather
             * than a typed object.
             */
            @SerializedName("content")
            private Object content;
            @SerializedName("operator")
            private String operator;
            /**
             * Mapped from "img_url", separately from "img"; both are kept as given, and neither is
             * derived from the other.
             */
            @SerializedName("img_url")
            private String imgUrl;
            @SerializedName("addtime")
            private String addtime;
            @SerializedName("buttonname")
            private Object buttonname;
            @SerializedName("name")
            private String name;
            @SerializedName("indate")
            private String indate;
            /**
             * Primitive id, so an absent "id" gives 0 rather than null.
             */
            @SerializedName("id")
            private int id;
            @SerializedName("category")
            private int category;
            @SerializedName("updatetime")
            private String updatetime;
            @SerializedName("adlocationid")
            private int adlocationid;
            @SerializedName("status")
            private int status;

            public int getButtontype() {
                return buttontype;
            }

            public void setButtontype(int buttontype) {
                this.buttontype = buttontype;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            /**
             * Callers must check the runtime type of the returned value, for example instanceof
             * String, before they use it, since the field type does not fix it.
             */
            public Object getButtonlink() {
                return buttonlink;
            }

            public void setButtonlink(Object buttonlink) {
                this.buttonlink = buttonlink;
            }

            public Object getOrderid() {
                return orderid;
            }

            public void setOrderid(Object orderid) {
                this.orderid = orderid;
            }

            public Object getLink() {
                return link;
            }

            public void setLink(Object link) {
                this.link = link;
            }

            public int getClicktype() {
                return clicktype;
            }

            public void setClicktype(int clicktype) {
                this.clicktype = clicktype;
            }

            public Object getContent() {
                return content;
            }

            public void setContent(Object content) {
                this.content = content;
            }

            public String getOperator() {
                return operator;
            }

            public void setOperator(String operator) {
                this.operator = operator;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public Object getButtonname() {
                return buttonname;
            }

            public void setButtonname(Object buttonname) {
                this.buttonname = buttonname;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIndate() {
                return indate;
            }

            public void setIndate(String indate) {
                this.indate = indate;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCategory() {
                return category;
            }

            public void setCategory(int category) {
                this.category = category;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public int getAdlocationid() {
                return adlocationid;
            }

            public void setAdlocationid(int adlocationid) {
                this.adlocationid = adlocationid;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }

        /**
         * Nested object under "wordcard", with an id, a text value and a status code.
         */
        public static class WordcardDTO {

            @SerializedName("id")
            private int id;
            @SerializedName("word")
            private String word;
            @SerializedName("status")
            private int status;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getWord() {
                return word;
            }

            public void setWord(String word) {
                this.word = word;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }

        /**
         * Nested object under "dailyInfo"; its fields are all plain scalars.
         */
        public static class DailyInfoDTO {

            @SerializedName("cate")
            private int cate;
            /**
             * The "show_img" and "show_img_all" keys are stored independently; nothing here builds
             * one from the other.
             */
            @SerializedName("show_img")
            private String showImg;
            @SerializedName("show_img_all")
            private String showImgAll;
            @SerializedName("classcate")
            private int classcate;
            @SerializedName("addtime")
            private String addtime;
            @SerializedName("roles")
            private String roles;
            @SerializedName("name")
            private String name;
            @SerializedName("id")
            private int id;
            @SerializedName("updatetime")
            private String updatetime;
            @SerializedName("status")
            private int status;
            /**
             * The Java name matches the JSON key "desc"; renaming the Java field is harmless, but
             * changing the annotation value would leave the field empty after parsing.
             */
            @SerializedName("desc")
            private String desc;

            public String getShowImgAll() {
                return showImgAll;
            }

            public void setShowImgAll(String showImgAll) {
                this.showImgAll = showImgAll;
            }

            public int getCate() {
                return cate;
            }

            public void setCate(int cate) {
                this.cate = cate;
            }

            public String getShowImg() {
                return showImg;
            }

            public void setShowImg(String showImg) {
                this.showImg = showImg;
            }

            public int getClasscate() {
                return classcate;
            }

            public void setClasscate(int classcate) {
                this.classcate = classcate;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getRoles() {
                return roles;
            }

            public void setRoles(String roles) {
                this.roles = roles;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }

        /**
         * Element type of the "data" list; each JSON object in that array becomes one instance.
         */
        public static class DataDTO {

            @SerializedName("city")
            private String city;
            @SerializedName("address")
            private String address;
            @SerializedName("worktype")
            private String worktype;
            @SerializedName("activity")
            private String activity;
            @SerializedName("fanfeides")
            private String fanfeides;
            /**
             * The only numeric field in this element; the others are strings and keep numbers as
             * text, so {"fanfeimoney":50} arrives as "50".
             */
            @SerializedName("zhaopinid")
            private int zhaopinid;
            @SerializedName("title")
            private String title;
            @SerializedName("fanfeimoney")
            private String fanfeimoney;
            @SerializedName("fanfeitype")
            private String fanfeitype;
            @SerializedName("industry_type")
            private String industryType;
            /**
             * Null when absent, empty when "tags":[] is sent; a non-string element such as 3 is
             * taken as the text "3".
             */
            @SerializedName("tags")
            private List<String> tags;

            public String getWorktype() {
                return worktype;
            }

            public void setWorktype(String worktype) {
                this.worktype = worktype;
            }

            public String getFanfeimoney() {
                return fanfeimoney;
            }

            public void setFanfeimoney(String fanfeimoney) {
                this.fanfeimoney = fanfeimoney;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getFanfeitype() {
                return fanfeitype;
            }

            public void setFanfeitype(String fanfeitype) {
                this.fanfeitype = fanfeitype;
            }

            public String getActivity() {
                return activity;
            }

            public void setActivity(String activity) {
                this.activity = activity;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getFanfeides() {
                return fanfeides;
            }

            public void setFanfeides(String fanfeides) {
                this.fanfeides = fanfeides;
            }

            public String getIndustryType() {
                return industryType;
            }

            public void setIndustryType(String industryType) {
                this.industryType = industryType;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getZhaopinid() {
                return zhaopinid;
            }

            public void setZhaopinid(int zhaopinid) {
                this.zhaopinid = zhaopinid;
            }

            /**
             * Returns the held list directly, so changes to it show through in this element.
             */
            public List<String> getTags() {
                return tags;
            }

            public void setTags(List<String> tags) {
                this.tags = tags;
            }
        }

        /**
         * Element type of the "notice" list, with a title, a creation time kept as text and a
         * numeric id.
         */
        public static class NoticeDTO {

            @SerializedName("createtime")
            private String createtime;
            @SerializedName("noticetitle")
            private String noticetitle;
            /**
             * An absent id reads as 0, so 0 cannot be used to tell a real notice apart from
             * missing data.
             */
            @SerializedName("noticeid")
            private int noticeid;

            public String getNoticetitle() {
                return noticetitle;
            }

            public void setNoticetitle(String noticetitle) {
                this.noticetitle = noticetitle;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public int getNoticeid() {
                return noticeid;
            }

            public void setNoticeid(int noticeid) {
                this.noticeid = noticeid;
            }
        }

        /**
         * Element type of the "poster" list, with paired short and full forms of two image
         * strings.
         */
        public static class PosterDTO {

            @SerializedName("show_img")
            private String showImg;
            @SerializedName("id")
            private int id;
            /**
             * "template_img" and "template_img_all" map to separate fields, just as the show_img
             * pair does.
             */
            @SerializedName("template_img")
            private String templateImg;
            @SerializedName("template_img_all")
            private String templateImgAll;
            @SerializedName("show_img_all")
            private String showImgAll;

            public String getShowImgAll() {
                return showImgAll;
            }

            public void setShowImgAll(String showImgAll) {
                this.showImgAll = showImgAll;
            }

            public String getTemplateImgAll() {
                return templateImgAll;
            }

            public void setTemplateImgAll(String templateImgAll) {
                this.templateImgAll = templateImgAll;
            }

            public String getShowImg() {
                return showImg;
            }

            public void setShowImg(String showImg) {
                this.showImg = showImg;
            }

            public String getTemplateImg() {
                return templateImg;
            }

            public void setTemplateImg(String templateImg) {
                this.templateImg = templateImg;
            }

            /**
             * Returns 0 for a poster whose JSON had no "id" key.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }

}
