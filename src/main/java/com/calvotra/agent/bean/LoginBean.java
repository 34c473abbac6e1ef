/*
 * Decoded JSON login response made of a result flag, a message and a DataDTO. The DataDTO holds
 * two IDs and a name, three further Integer codes, a token and a first-login marker. Gson fills
 * the fields through their @SerializedName keys; every field is boxed or a String, so anything
 * missing is null. Nothing here handles a session; whoever reads the token decides what to do with
 * it.
 */
package com.calvotra.agent.bean;

import com.google.gson.annotations.SerializedName;

public class LoginBean {

    /**
     * Boxed; a payload without result leaves null, and unboxing that null throws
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

    public static class DataDTO {

        @SerializedName("mendianid")
        private Integer mendianid;
        @SerializedName("mendianuserid")
        private Integer mendianuserid;
        @SerializedName("mendianname")
        private String mendianname;
        /**
         * ispay, islookpro and isjiesuan are boxed Integers, so each can be null as well as any
         * number; no range is enforced.
         */
        @SerializedName("ispay")
        private Integer ispay;
        @SerializedName("islookpro")
        private Integer islookpro;
        @SerializedName("isjiesuan")
        private Integer isjiesuan;
        /**
         * The token is stored as received; nothing here trims, checks or expires it.
         */
        @SerializedName("token")
        private String token;
        /**
         * A String rather than an int, so compare it with "0" or "1" as text. Gson's string
         * reading turns a JSON number 0 into "0" as well.
         */
        @SerializedName("logintotal")
        private String logintotal;//0 首次登陆，1 非首次登陆

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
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

        public String getMendianname() {
            return mendianname;
        }

        public void setMendianname(String mendianname) {
            this.mendianname = mendianname;
        }

        public Integer getIspay() {
            return ispay;
        }

        public void setIspay(Integer ispay) {
            this.ispay = ispay;
        }

        public Integer getIslookpro() {
            return islookpro;
        }

        public void setIslookpro(Integer islookpro) {
            this.islookpro = islookpro;
        }

        public Integer getIsjiesuan() {
            return isjiesuan;
        }

        public void setIsjiesuan(Integer isjiesuan) {
            this.isjiesuan = isjiesuan;
        }

        public String getLogintotal() {
            return logintotal;
        }

        public void setLogintotal(String logintotal) {
            this.logintotal = logintotal;
        }
    }
}
