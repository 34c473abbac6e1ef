package com.calvotra.agent.bean;

/**
 * Header of the worker screen. Only the status/info envelope is read.
 */
public class WorkerInfoBean {

    private String status;
    private String info;

    public String getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }
}
