package com.calvotra.agent.bean;

/**
 * Answer of deleting a worker or cancelling a sign-up: status "y" means done.
 */
public class WorkerResultBean {

    /**
     * Compare with "y" to tell success. Any other value, or null, means the action was not done.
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
