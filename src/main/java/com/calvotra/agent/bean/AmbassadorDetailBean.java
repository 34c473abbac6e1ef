package com.calvotra.agent.bean;

/**
 * Reply of the ambassador and company money-detail lists; status "y" means success, info carries
 * the failure text.
 */
public class AmbassadorDetailBean {

    /**
     * Any value other than "y", null included, is a failure.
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
