/*
 * Decoded JSON response that carries status, code and info strings plus a ParamDTO of four count
 * values. Gson maps each key through @SerializedName, so the key order in the JSON and the field
 * order here need not match.
 */
package com.calvotra.agent.bean;

import com.google.gson.annotations.SerializedName;

public class GetMessageNum {

    @SerializedName("param")
    private ParamDTO param;
    @SerializedName("info")
    private String info;
    /**
     * code and status are strings, so compare them with expected values as text.
     */
    @SerializedName("code")
    private String code;
    @SerializedName("status")
    private String status;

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
     * The counters are primitive ints, so a missing key or a JSON null leaves 0, and callers
     * cannot tell an absent count from a real zero.
     */
    public static class ParamDTO {

        @SerializedName("numUnreadMsg")
        private int numUnreadMsg;
        @SerializedName("num")
        private int num;
        @SerializedName("noread")
        private int noread;
        @SerializedName("walletUnreadMsg")
        private int walletUnreadMsg;

        public int getNoread() {
            return noread;
        }

        public void setNoread(int noread) {
            this.noread = noread;
        }

        public int getNumUnreadMsg() {
            return numUnreadMsg;
        }

        public void setNumUnreadMsg(int numUnreadMsg) {
            this.numUnreadMsg = numUnreadMsg;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getWalletUnreadMsg() {
            return walletUnreadMsg;
        }

        public void setWalletUnreadMsg(int walletUnreadMsg) {
            this.walletUnreadMsg = walletUnreadMsg;
        }
    }
}
