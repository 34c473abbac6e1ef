package com.calvotra.agent.bean;

/**
 * The store's word card of a category: param holds its id and text.
 */
public class Select_Set_Word {

    /**
     * Null when the key is absent; check it before reading id or word.
     */
    private ParamBean param;

    public ParamBean getParam() {
        return param;
    }

    public static class ParamBean {

        /**
         * A missing id reads 0.
         */
        private int id;
        private String word;

        public int getId() {
            return id;
        }

        public String getWord() {
            return word;
        }
    }
}
