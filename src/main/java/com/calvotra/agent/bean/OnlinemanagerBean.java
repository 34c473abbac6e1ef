package com.calvotra.agent.bean;

/**
 * Online shop management state; param.check 1 means the shop is under review.
 */
public class OnlinemanagerBean {

    private ParamBean param;

    public ParamBean getParam() {
        return param;
    }

    public static class ParamBean {

        /**
         * An int, so a missing key reads 0 rather than the review value 1.
         */
        private int check;

        public int getCheck() {
            return check;
        }
    }
}
