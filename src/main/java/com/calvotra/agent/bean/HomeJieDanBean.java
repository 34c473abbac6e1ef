package com.calvotra.agent.bean;

/**
 * Generic result/msg reply shared by many actions. data is only filled by some of them: the
 * order-taking switch (status), and grabbing a talent (status, mobile, msg).
 */
public class HomeJieDanBean {

    private boolean result;
    private String msg;
    /**
     * Null for the actions that send no data.
     */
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
         * An int, so it reads 0 when data is present but status is not.
         */
        private int status;
        private String mobile;
        /**
         * This msg is separate from the top-level msg.
         */
        private String msg;

        public int getStatus() {
            return status;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMsg() {
            return msg;
        }
    }
}
