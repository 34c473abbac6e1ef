package com.calvotra.agent.bean;

/**
 * Plain result/msg reply (like, arrival time change, confirmation).
 */
public class BillResultBean {

    /**
     * This is false when the key is missing, since Gson leaves the default.
     */
    private boolean result;
    private String msg;

    public boolean isResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }
}
