/*
 * Maps the sign-up answer in the result/msg envelope; data holds plain strings shown as received,
 * and stays null when the server sends no data object.
 */
package com.calvotra.agent.bean;

/**
 * Answer of signing a worker up for a job; data feeds the success screen.
 */
public class SignUpBean {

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

    /**
     * Every field is a String read from the JSON key of the same name, so a missing key leaves
     * null rather than empty text.
     */
    public static class DataDTO {

        private String truename;
        private String company;
        private String anzhiduijie;
        private String anzhiduijietel;
        private String gatherplace;
        private String gathertime;

        public String getTruename() {
            return truename;
        }

        public String getCompany() {
            return company;
        }

        public String getAnzhiduijie() {
            return anzhiduijie;
        }

        public String getAnzhiduijietel() {
            return anzhiduijietel;
        }

        public String getGatherplace() {
            return gatherplace;
        }

        public String getGathertime() {
            return gathertime;
        }
    }
}
