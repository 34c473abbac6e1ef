package com.calvotra.agent.bean;

/**
 * Answer of the mobile check: status "y" means the number is registered.
 */
public class PhoneRegisterBean {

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
