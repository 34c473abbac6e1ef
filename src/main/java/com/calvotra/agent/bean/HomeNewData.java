package com.calvotra.agent.bean;

/**
 * Reply of the home header data; status "y" means success, info carries the failure text.
 */
public class HomeNewData {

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
