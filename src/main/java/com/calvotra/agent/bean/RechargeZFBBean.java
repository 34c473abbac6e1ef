package com.calvotra.agent.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Alipay order of a recharge: pay_params is the order string handed to the Alipay SDK.
 */
public class RechargeZFBBean {

    private boolean result;
    private String msg;
    /**
     * Null when the answer has no data key.
     */
    private DataDTO data;

    public boolean isResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        /**
         * Passed on as one string; null when the key is missing.
         */
        @SerializedName("pay_params")
        private String payParams;

        public String getPayParams() {
            return payParams;
        }
    }
}
