/*
 * Gson-mapped reply for one page of the order hall: result and msg report success, and data holds
 * the store ids, int flags and the list of orders. Each order item carries its title, pay, work
 * type, fee texts, location, tags and three numbered fee slots, all filled by deserialization.
 * Field names keep the JSON's snake_case keys because no @SerializedName is used here, so renaming
 * a field silently leaves it unfilled. setIsjiedan is the only setter, so isjiedan is the one
 * value the client can change on a loaded item.
 */
package com.calvotra.agent.bean;

import java.util.List;

/**
 * One page of the order hall (recruitment orders) with the store ids and display flags.
 */
public class HomeDataBean {

    private boolean result;
    private String msg;
    private DataDTO data;

    /**
     * Named getResult, not isResult as in the other replies; Gson reads the field directly, so the
     * getter name does not affect parsing.
     */
    public boolean getResult() {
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
         * The ids and flags are primitive ints, so a reply without them reads as 0 rather than
         * null.
         */
        private int mendianid;
        private int mendianuserid;
        private int islogin;
        private int ext_isfanfei;
        /**
         * The orders of this page; null when the key is absent and empty when the server sends an
         * empty array.
         */
        private List<DataBean> data;

        public int getMendianid() {
            return mendianid;
        }

        public int getMendianuserid() {
            return mendianuserid;
        }

        public int getIslogin() {
            return islogin;
        }

        public int getExt_isfanfei() {
            return ext_isfanfei;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One order. staff_price and subsidy are parsed as numbers by the adapters, so they must
         * be numeric text. A fanfeitype1..3 of 0 means that fee mode is absent.
         */
        public static class DataBean {

            /**
             * Primitive, so an order without zhaopinid reads as 0.
             */
            private int zhaopinid;
            private String title;
            private String update_time;
            private String zhgongzi;
            private String worktype;
            private String zhfanfei;
            private String zhfanfei_content;
            private String staff_price;
            private String sex;
            private String sex_age;
            private String activity;
            private String city;
            /**
             * A JSON array of strings; null when the key is missing.
             */
            private List<String> tagsformat;
            private String subsidy;
            /**
             * Changed in place through setIsjiedan, so the item shows a new value without
             * reloading the page; parsing a new reply replaces it with the server's value.
             */
            private int isjiedan;
            private String shareimg;
            private String companyname;
            /**
             * fanfeicategory and the three typeN fields are ints and read 0 when absent; the other
             * fee fields are strings and stay null.
             */
            private int fanfeicategory;
            /**
             * Fee slot 1; slots 2 and 3 below repeat its five fields (type, alias, money, unit,
             * description) with names ending in 2 and 3, so a change to one slot's keys belongs in
             * all three.
             */
            private int fanfeitype1;
            private String fanfeitype1alias;
            private String fanfeimoney1;
            private String fanfeiunit1;
            private String fanfeides1;
            private int fanfeitype2;
            private String fanfeitype2alias;
            private String fanfeimoney2;
            private String fanfeiunit2;
            private String fanfeides2;
            private int fanfeitype3;
            private String fanfeitype3alias;
            private String fanfeimoney3;
            private String fanfeiunit3;
            private String fanfeides3;
            /**
             * Boolean key; a missing key leaves it false, and the getter follows the is-prefix
             * convention for booleans.
             */
            private boolean ms_temporaryidcard;

            public int getZhaopinid() {
                return zhaopinid;
            }

            public String getTitle() {
                return title;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public String getZhgongzi() {
                return zhgongzi;
            }

            public String getWorktype() {
                return worktype;
            }

            public String getZhfanfei() {
                return zhfanfei;
            }

            public String getZhfanfei_content() {
                return zhfanfei_content;
            }

            public String getStaff_price() {
                return staff_price;
            }

            public String getSex() {
                return sex;
            }

            public String getSex_age() {
                return sex_age;
            }

            public String getActivity() {
                return activity;
            }

            public String getCity() {
                return city;
            }

            public List<String> getTagsformat() {
                return tagsformat;
            }

            public String getSubsidy() {
                return subsidy;
            }

            public int getIsjiedan() {
                return isjiedan;
            }

            public void setIsjiedan(int isjiedan) {
                this.isjiedan = isjiedan;
            }

            public String getShareimg() {
                return shareimg;
            }

            public String getCompanyname() {
                return companyname;
            }

            public int getFanfeicategory() {
                return fanfeicategory;
            }

            public int getFanfeitype1() {
                return fanfeitype1;
            }

            public String getFanfeitype1alias() {
                return fanfeitype1alias;
            }

            public String getFanfeimoney1() {
                return fanfeimoney1;
            }

            public String getFanfeiunit1() {
                return fanfeiunit1;
            }

            public String getFanfeides1() {
                return fanfeides1;
            }

            public int getFanfeitype2() {
                return fanfeitype2;
            }

            public String getFanfeitype2alias() {
                return fanfeitype2alias;
            }

            public String getFanfeimoney2() {
                return fanfeimoney2;
            }

            public String getFanfeiunit2() {
                return fanfeiunit2;
            }

            public String getFanfeides2() {
                return fanfeides2;
            }

            public int getFanfeitype3() {
                return fanfeitype3;
            }

            public String getFanfeitype3alias() {
                return fanfeitype3alias;
            }

            public String getFanfeimoney3() {
                return fanfeimoney3;
            }

            public String getFanfeiunit3() {
                return fanfeiunit3;
            }

            public String getFanfeides3() {
                return fanfeides3;
            }

            public boolean isMs_temporaryidcard() {
                return ms_temporaryidcard;
            }
        }
    }
}
