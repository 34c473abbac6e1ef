package com.calvotra.agent.bean;

/**
 * Reply of the store name change: the new share title and the regenerated poster URL.
 */
public class ChangeNameBean {

    private String status;
    private String info;
    /**
     * param is null when the reply has no param object. Check it before reading sharetitle or url.
     */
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

        private String sharetitle;
        private String url;

        public String getSharetitle() {
            return sharetitle;
        }

        public String getUrl() {
            return url;
        }
    }
}
