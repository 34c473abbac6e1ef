/*
 * Maps one JSON reply into msg, result and a data object through Gson's field reflection, using
 * the keys given in each @SerializedName. The data object mixes primitive int fields, which stay 0
 * when their key is missing or null, with String fields and several Object fields whose runtime
 * type depends on the JSON token received. No method validates or converts anything.
 */
package com.calvotra.agent.bean;

import com.google.gson.annotations.SerializedName;

public class MoneySuccessBean {

    @SerializedName("msg")
    private String msg;
    @SerializedName("result")
    private Boolean result;
    @SerializedName("data")
    private DataDTO data;

    /**
     * Unlike an is-style accessor, this one uses the get prefix, but it still returns the Boolean
     * wrapper, so null must be handled before the value is unboxed.
     */
    public Boolean getResult() {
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

        /**
         * id, mendianid, mendianuserid and status are primitive int: a missing or null key leaves
         * 0, so a real 0 cannot be told apart from an absent value.
         */
        @SerializedName("id")
        private int id;
        @SerializedName("mendianid")
        private int mendianid;
        @SerializedName("mendianuserid")
        private int mendianuserid;
        @SerializedName("create_time")
        private String createTime;
        @SerializedName("status")
        private int status;
        /**
         * money arrives as text; a JSON number here keeps its textual form, e.g. 100.5 becomes
         * "100.5", and any arithmetic needs an explicit parse by the caller.
         */
        @SerializedName("money")
        private String money;
        @SerializedName("bank_card")
        private String bankCard;
        @SerializedName("bank_name")
        private String bankName;
        @SerializedName("bank_truename")
        private String bankTruename;
        @SerializedName("bank_idcard")
        private String bankIdcard;
        /**
         * Declared as Object, so Gson picks the type from the JSON token: a string gives String, a
         * number gives Double, an object gives a LinkedTreeMap, an array gives an ArrayList, and
         * null gives null; operator, finish_name and finish_time follow the same rule.
         */
        @SerializedName("bank_mobile")
        private Object bankMobile;
        @SerializedName("operator")
        private Object operator;
        @SerializedName("finish_name")
        private Object finishName;
        @SerializedName("")
        private String expectTime;
        @SerializedName("finish_time")
        private Object finishTime;
        @SerializedName("bank_card_sort")
        private String bankCardSort;

        public int getMendianid() {
            return mendianid;
        }

        public void setMendianid(int mendianid) {
            this.mendianid = mendianid;
        }

        public String getBankCard() {
            return bankCard;
        }

        public void setBankCard(String bankCard) {
            this.bankCard = bankCard;
        }

        /**
         * The returned Object can be any of the types Gson chooses, so callers need an instanceof
         * check before casting, e.g. to String.
         */
        public Object getFinishName() {
            return finishName;
        }

        public void setFinishName(Object finishName) {
            this.finishName = finishName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Object getBankMobile() {
            return bankMobile;
        }

        public void setBankMobile(Object bankMobile) {
            this.bankMobile = bankMobile;
        }

        public String getExpectTime() {
            return expectTime;
        }

        public void setExpectTime(String expectTime) {
            this.expectTime = expectTime;
        }

        public Object getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(Object finishTime) {
            this.finishTime = finishTime;
        }

        public Object getOperator() {
            return operator;
        }

        public void setOperator(Object operator) {
            this.operator = operator;
        }

        public String getBankTruename() {
            return bankTruename;
        }

        public void setBankTruename(String bankTruename) {
            this.bankTruename = bankTruename;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getBankCardSort() {
            return bankCardSort;
        }

        public void setBankCardSort(String bankCardSort) {
            this.bankCardSort = bankCardSort;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBankIdcard() {
            return bankIdcard;
        }

        public void setBankIdcard(String bankIdcard) {
            this.bankIdcard = bankIdcard;
        }

        public int getMendianuserid() {
            return mendianuserid;
        }

        public void setMendianuserid(int mendianuserid) {
            this.mendianuserid = mendianuserid;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
