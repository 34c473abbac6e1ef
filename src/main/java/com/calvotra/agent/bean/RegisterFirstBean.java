package com.calvotra.agent.bean;

/**
 * Answer of the first register step. Only the status/info envelope is read.
 */
public class RegisterFirstBean {

    /**
     * Kept as text, not a boolean; null when the answer lacks the key.
     */
    private String status;
    private String info;

    public String getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }
}
