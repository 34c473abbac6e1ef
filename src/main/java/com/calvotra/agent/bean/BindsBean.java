/*
 * Holds the account binding state reply as param.weixin and param.alipay, each a nickname plus an
 * int status. It has only getters, so the values come from whatever parses the reply into it.
 */
package com.calvotra.agent.bean;

/**
 * Reply of the account binding state: one entry each for WeChat and Alipay. status 0 means not
 * bound.
 */
public class BindsBean {

    private ParamBean param;

    public ParamBean getParam() {
        return param;
    }

    public static class ParamBean {

        private WeixinBean weixin;
        private AlipayBean alipay;

        public WeixinBean getWeixin() {
            return weixin;
        }

        public AlipayBean getAlipay() {
            return alipay;
        }

        public static class WeixinBean {

            private String nickname;
            /**
             * If nothing sets it, this keeps Java's default 0, which reads the same as not bound.
             */
            private int status;

            public String getNickname() {
                return nickname;
            }

            public int getStatus() {
                return status;
            }
        }

        public static class AlipayBean {

            private String nickname;
            private int status;

            public String getNickname() {
                return nickname;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
