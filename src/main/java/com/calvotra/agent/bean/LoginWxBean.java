package com.calvotra.agent.bean;

/**
 * Reply of the WeChat login. param.msg "没有绑定微信" means no account is bound
 * yet and openid goes to the binding screen; otherwise token is the session token.
 */
public class LoginWxBean {

    /**
     * Unlike the "y" replies, status here is an int. Both status and code read 0 when absent.
     */
    private int status;
    private String info;
    private int code;
    private ParamBean param;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public int getCode() {
        return code;
    }

    public ParamBean getParam() {
        return param;
    }

    public static class ParamBean {

        /**
         * Compared with a fixed text, so the server's wording has to match exactly.
         */
        private String msg;
        private String openid;
        private String token;

        public String getMsg() {
            return msg;
        }

        public String getOpenid() {
            return openid;
        }

        public String getToken() {
            return token;
        }
    }
}
