/*
 * Gson-mapped list of the store's medals under the param key, with no result or status field read.
 */
package com.calvotra.agent.bean;

import java.util.List;

/**
 * The store's medals. state 1 means obtained (and shown), 2 not obtained.
 */
public class MedalVisibleBean {

    private List<ParamBean> param;

    public List<ParamBean> getParam() {
        return param;
    }

    public static class ParamBean {

        private int id;
        private String name;
        private String desc;
        private String icon;
        /**
         * Primitive, so a medal without a state key reads as 0, neither 1 nor 2.
         */
        private int state;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public int getState() {
            return state;
        }
    }
}
