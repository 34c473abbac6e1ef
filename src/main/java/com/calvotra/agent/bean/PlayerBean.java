/*
 * Maps one JSON reply into msg, result and a single data object describing one record, with Gson
 * filling each field from its @SerializedName key. Every value in data is a String or Integer
 * wrapper, so absent keys give null. URLs, text and timestamps stay as raw strings, and nothing is
 * parsed or checked here.
 */
package com.calvotra.agent.bean;

import com.google.gson.annotations.SerializedName;

public class PlayerBean {

    @SerializedName("msg")
    private String msg;
    @SerializedName("result")
    private Boolean result;
    @SerializedName("data")
    private DataDTO data;

    /**
     * Returns the Boolean wrapper, so an absent result key yields null and unboxing it in a
     * condition throws NullPointerException.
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

    public static class DataDTO {

        @SerializedName("id")
        private Integer id;
        @SerializedName("classname")
        private String classname;
        /**
         * classcate holds an Integer while classcatename holds a separate String; neither is
         * derived from the other here, so setting one leaves the other as the reply sent it.
         */
        @SerializedName("classcate")
        private Integer classcate;
        /**
         * video_url and mp3_url are stored side by side as independent strings; this class does
         * not choose between them, and either may be null when its key is absent.
         */
        @SerializedName("video_url")
        private String videoUrl;
        @SerializedName("mp3_url")
        private String mp3Url;
        @SerializedName("status")
        private Integer status;
        @SerializedName("class_desc")
        private String classDesc;
        /**
         * read_num and zan_num must be whole numbers within the int range; a fractional value such
         * as 3.5 or a count above 2147483647 makes Gson fail the whole parse.
         */
        @SerializedName("read_num")
        private Integer readNum;
        @SerializedName("zan_num")
        private Integer zanNum;
        @SerializedName("seriesid")
        private Integer seriesid;
        @SerializedName("seriesname")
        private String seriesname;
        /**
         * addtime and updatetime stay as raw text with no date parsing, so ordering or comparing
         * them depends on the format the reply uses.
         */
        @SerializedName("addtime")
        private String addtime;
        @SerializedName("updatetime")
        private String updatetime;
        @SerializedName("sernum")
        private Integer sernum;
        @SerializedName("show_img")
        private String showImg;
        /**
         * playtime is an Integer, so the reply must send a whole number; a value such as 12.5
         * fails parsing, while 12.0 is accepted as 12.
         */
        @SerializedName("playtime")
        private Integer playtime;
        /**
         * isview and iszan are Integer flags rather than Boolean: JSON true or false under these
         * keys makes fromJson throw a JsonSyntaxException, and a missing key leaves null.
         */
        @SerializedName("isview")
        private Integer isview;
        @SerializedName("iszan")
        private Integer iszan;
        /**
         * zantext is plain text kept beside the Integer iszan and zan_num; nothing here builds it
         * from those numbers or updates it when they change.
         */
        @SerializedName("zantext")
        private String zantext;
        @SerializedName("classcatename")
        private String classcatename;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getClassname() {
            return classname;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public Integer getClasscate() {
            return classcate;
        }

        public void setClasscate(Integer classcate) {
            this.classcate = classcate;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getMp3Url() {
            return mp3Url;
        }

        public void setMp3Url(String mp3Url) {
            this.mp3Url = mp3Url;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public String getClassDesc() {
            return classDesc;
        }

        public void setClassDesc(String classDesc) {
            this.classDesc = classDesc;
        }

        public Integer getReadNum() {
            return readNum;
        }

        public void setReadNum(Integer readNum) {
            this.readNum = readNum;
        }

        public Integer getZanNum() {
            return zanNum;
        }

        public void setZanNum(Integer zanNum) {
            this.zanNum = zanNum;
        }

        public Integer getSeriesid() {
            return seriesid;
        }

        public void setSeriesid(Integer seriesid) {
            this.seriesid = seriesid;
        }

        public String getSeriesname() {
            return seriesname;
        }

        public void setSeriesname(String seriesname) {
            this.seriesname = seriesname;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public Integer getSernum() {
            return sernum;
        }

        public void setSernum(Integer sernum) {
            this.sernum = sernum;
        }

        public String getShowImg() {
            return showImg;
        }

        public void setShowImg(String showImg) {
            this.showImg = showImg;
        }

        public Integer getPlaytime() {
            return playtime;
        }

        public void setPlaytime(Integer playtime) {
            this.playtime = playtime;
        }

        public Integer getIsview() {
            return isview;
        }

        public void setIsview(Integer isview) {
            this.isview = isview;
        }

        public Integer getIszan() {
            return iszan;
        }

        public void setIszan(Integer iszan) {
            this.iszan = iszan;
        }

        public String getZantext() {
            return zantext;
        }

        public void setZantext(String zantext) {
            this.zantext = zantext;
        }

        public String getClasscatename() {
            return classcatename;
        }

        public void setClasscatename(String classcatename) {
            this.classcatename = classcatename;
        }
    }
}
