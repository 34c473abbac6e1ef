package com.calvotra.agent.bean;

import java.util.List;

/**
 * One worker's enrollment details: identity and the steps of the sign-up (trends).
 */
public class WorkerDialogBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String truename;
        private String mobile;
        /**
         * Field names double as JSON keys; rename one only together with a SerializedName.
         */
        private String minzu;
        private String idcard;
        /**
         * Kept in the order of the JSON array; null when the key is missing.
         */
        private List<TrendsDTO> trends;

        public String getTruename() {
            return truename;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMinzu() {
            return minzu;
        }

        public String getIdcard() {
            return idcard;
        }

        public List<TrendsDTO> getTrends() {
            return trends;
        }

        /**
         * One step: label names it, value gives its time or state.
         */
        public static class TrendsDTO {

            private String label;
            /**
             * Text, whether it holds a time or a state.
             */
            private String value;

            public String getLabel() {
                return label;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
