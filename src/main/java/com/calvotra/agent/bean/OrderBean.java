package com.calvotra.agent.bean;

/**
 * Reply of the register steps; status "y" means success, info carries the failure text.
 */
public class OrderBean {

    /**
     * A string, so compare it with "y" using equals, not ==.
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
