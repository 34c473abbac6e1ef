package com.calvotra.agent.bean;

/**
 * Personal recommendation list. Only the status/info envelope is read.
 */
public class RecommendPersonalBean {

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
