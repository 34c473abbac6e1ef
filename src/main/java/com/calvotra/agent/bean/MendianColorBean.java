/*
 * Gson-mapped reply with one string, param.theme_color, holding the name and the colour joined by
 * a comma.
 */
package com.calvotra.agent.bean;

/**
 * The store's theme colour, as "name,#colour".
 */
public class MendianColorBean {

    private ParamBean param;

    public ParamBean getParam() {
        return param;
    }

    public static class ParamBean {

        private String theme_color;

        public String getTheme_color() {
            return theme_color;
        }
    }
}
