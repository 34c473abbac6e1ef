package com.calvotra.agent.bean;

/**
 * Detail of one other-task. Only the status/info envelope is read.
 */
public class OtherTaskDetailBean {

    /**
     * Other keys are dropped on parse, so only these two are ever filled.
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
