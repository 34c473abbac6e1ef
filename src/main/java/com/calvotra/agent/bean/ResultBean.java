package com.calvotra.agent.bean;

/**
 * Plain answer of an action: result tells success, msg carries the server's message.
 */
public class ResultBean {

    /**
     * Primitive, so a missing result key reads false, the same as a failure.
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
