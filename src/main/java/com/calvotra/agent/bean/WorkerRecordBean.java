package com.calvotra.agent.bean;

/**
 * Sign-up record list of the worker screen. Only the status/info envelope is read.
 */
public class WorkerRecordBean {

    private String status;
    private String info;

    public String getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }
}
