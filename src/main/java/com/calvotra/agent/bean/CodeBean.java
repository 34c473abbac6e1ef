package com.calvotra.agent.bean;

/**
 * Reply of the SMS code request.
 */
public class CodeBean {

    /**
     * A primitive boolean, so an absent key reads as false.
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
