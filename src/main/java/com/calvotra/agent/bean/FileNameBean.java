package com.calvotra.agent.bean;

/**
 * Reply of the base64 image upload: data.filename is the stored name to send with later requests.
 */
public class FileNameBean {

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
         * Null if the key is missing, and data itself is null when absent, so both need a check
         * before use.
         */
        private String filename;

        public String getFilename() {
            return filename;
        }
    }
}
