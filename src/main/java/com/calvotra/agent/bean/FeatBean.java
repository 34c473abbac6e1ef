package com.calvotra.agent.bean;

/**
 * Reply of featuring (promoting) an own order: data.zhutui is the order's new featured flag.
 */
public class FeatBean {

    private boolean result;
    private String msg;
    private DataDTO data;

    public boolean isResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        /**
         * An Integer, so a reply without zhutui gives null rather than 0, and unboxing that null
         * throws.
         */
        private Integer zhutui;

        public Integer getZhutui() {
            return zhutui;
        }
    }
}
