package com.calvotra.agent.bean;

/**
 * Detail of one task record. Only the status/info envelope is read.
 */
public class RecordTaskBean {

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
