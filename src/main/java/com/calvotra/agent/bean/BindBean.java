package com.calvotra.agent.bean;

/**
 * Reply of the account binding request; param.msg "绑定成功" means success and param.token is the
 * new session token.
 */
public class BindBean {

    private String info;
    private ParamBean param;

    public String getInfo() {
        return info;
    }

    public ParamBean getParam() {
        return param;
    }

    public static class ParamBean {

        private String msg;
        /**
         * The token is only meaningful when msg reports success. Field names must match the reply
         * keys.
         */
        private String token;

        public String getMsg() {
            return msg;
        }

        public String getToken() {
            return token;
        }
    }
}
