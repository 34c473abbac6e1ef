package com.calvotra.agent.bean;

/**
 * Answer of publishing a company order.
 */
public class PublishOrdersBean {

    /**
     * False both when the server refuses and when the key is missing.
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
