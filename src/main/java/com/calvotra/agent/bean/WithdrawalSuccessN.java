package com.calvotra.agent.bean;

/**
 * Answer of a withdrawal request; data is the number handed on to the success screen.
 */
public class WithdrawalSuccessN {

    private boolean result;
    private String msg;
    /**
     * Primitive int, so a missing key reads 0 rather than null.
     */
    private int data;

    public boolean isResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public int getData() {
        return data;
    }
}
