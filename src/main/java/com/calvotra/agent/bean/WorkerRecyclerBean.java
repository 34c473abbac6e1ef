package com.calvotra.agent.bean;

/**
 * Worker database list. Only the status/info envelope is read.
 */
public class WorkerRecyclerBean {

    private String status;
    private String info;

    public String getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }
}
