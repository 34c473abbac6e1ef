/*
 * Gson-mapped reply for one page of the online shop's evaluations: param.list holds the entries of
 * the page and param.evaluate the counts of the grade groups. The counts come from the server as
 * separate numbers and are not computed from list, which only covers the current page. Field names
 * keep the JSON's snake_case keys, since no @SerializedName is used.
 */
package com.calvotra.agent.bean;

import java.util.List;

/**
 * One page of the online shop's evaluations with the counts per grade group.
 */
public class OnlinevaluationBean {

    private ParamBean param;

    public ParamBean getParam() {
        return param;
    }

    public static class ParamBean {

        /**
         * Entries of this page only; null when the key is absent.
         */
        private List<ListBean> list;
        private EvaluateBean evaluate;

        public List<ListBean> getList() {
            return list;
        }

        public EvaluateBean getEvaluate() {
            return evaluate;
        }

        public static class EvaluateBean {

            /**
             * Primitive counts that read 0 when absent; nothing here checks that all equals the
             * sum of the three groups.
             */
            private int all;
            private int goodEvaluate;
            private int mediumEvaluate;
            private int negativeEvaluate;

            public int getAll() {
                return all;
            }

            public int getGoodEvaluate() {
                return goodEvaluate;
            }

            public int getMediumEvaluate() {
                return mediumEvaluate;
            }

            public int getNegativeEvaluate() {
                return negativeEvaluate;
            }
        }

        /**
         * One evaluation. state 1 means it is shown on the shop page.
         */
        public static class ListBean {

            private int id;
            private String create_time;
            private String nick_name;
            private String zhaopin_title;
            private String content;
            /**
             * grade and state are ints and read 0 when their keys are missing.
             */
            private int grade;
            private String headimgurl;
            private int state;

            public int getId() {
                return id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getZhaopin_title() {
                return zhaopin_title;
            }

            public String getContent() {
                return content;
            }

            public int getGrade() {
                return grade;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public int getState() {
                return state;
            }
        }
    }
}
