package com.calvotra.agent.bean;

/**
 * Task record list of the other-task screens. Only the status/info envelope is read.
 */
public class OtherRecordBean {

    /**
     * Keys without a matching field are skipped, so only status and info are filled.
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
