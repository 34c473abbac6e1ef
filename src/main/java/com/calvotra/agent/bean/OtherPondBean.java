package com.calvotra.agent.bean;

/**
 * Task list (pond or mine) of the other-task screens. Only the status/info envelope is read.
 */
public class OtherPondBean {

    /**
     * Gson ignores every other key of the reply, so only status and info are filled.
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
