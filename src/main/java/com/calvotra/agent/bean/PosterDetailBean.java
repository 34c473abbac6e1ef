/*
 * Wraps the answer for a single poster in the result/msg envelope; data stays null when the answer
 * has no data object, so it must be checked before its title or URL is read.
 */
package com.calvotra.agent.bean;

/**
 * One poster: its share title and the URL of its image.
 */
public class PosterDetailBean {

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
