/*
 * Maps the invite-image answer with a status/info envelope instead of result/msg; param.images
 * lists the images as strings and is null when param or images is missing.
 */
package com.calvotra.agent.bean;

import java.util.List;

/**
 * Invite images to send; status "y" means success.
 */
public class SendBean {

    private String status;
    private String info;
    private ParamBean param;

    public String getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public ParamBean getParam() {
        return param;
    }

    public static class ParamBean {

        private List<String> images;

        public List<String> getImages() {
            return images;
        }
    }
}
