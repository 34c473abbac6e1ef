package com.calvotra.agent.bean;

/**
 * Reply of the store promotion poster: param.url is the poster image.
 */
public class MineShareWbean {

    /**
     * The same shape as MineShareBean but a separate class, so changing one does not change the
     * other.
     */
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

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
