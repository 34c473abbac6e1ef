/*
 * Models a paged reply with status, code and info strings at the top and a param block. That block
 * holds level text, a name, a count, paging markers, an untyped data list and a nested set of
 * money figures. No field carries @SerializedName, so any reflective JSON binding matches keys to
 * these exact field names, underscores included, and renaming a field changes the key it reads.
 * Every money figure is kept as a string.
 */
package com.calvotra.agent.bean;

import java.util.List;

public class RecommendCompanyBean {

    /**
     * status and code are strings, not numbers or flags, so compare them with equals and expect
     * null when a key is missing.
     */
    private String status;
    private String code;
    private String info;
    private ParamBean param;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public ParamBean getParam() {
        return param;
    }

    public void setParam(ParamBean param) {
        this.param = param;
    }

    public static class ParamBean {

        private String leveldes;
        private MoneyBean money;
        /**
         * count, page_next and islast are primitive ints, so each reads 0 when its key is absent,
         * and a 0 in islast looks the same as a missing value.
         */
        private int count;
        /**
         * The accessors getPage_next and setPage_next follow this underscore name rather than
         * camel case.
         */
        private int page_next;
        private int islast;
        private String truename;
        /**
         * The wildcard element type ties the list to no bean class, so readers must check and cast
         * each element themselves; the list is null when data is absent.
         */
        private List<?> data;

        public String getTruename() {
            return truename;
        }

        public void setTruename(String truename) {
            this.truename = truename;
        }

        public String getLeveldes() {
            return leveldes;
        }

        public void setLeveldes(String leveldes) {
            this.leveldes = leveldes;
        }

        public MoneyBean getMoney() {
            return money;
        }

        public void setMoney(MoneyBean money) {
            this.money = money;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getPage_next() {
            return page_next;
        }

        public void setPage_next(int page_next) {
            this.page_next = page_next;
        }

        public int getIslast() {
            return islast;
        }

        public void setIslast(int islast) {
            this.islast = islast;
        }

        /**
         * Returns the stored list reference itself, so changes made through it show up in this
         * object.
         */
        public List<?> getData() {
            return data;
        }

        public void setData(List<?> data) {
            this.data = data;
        }

        /**
         * Holds thirteen amount fields, all strings, so a caller doing arithmetic must parse each
         * one, and parsing a null or non-numeric value throws.
         */
        public static class MoneyBean {

            /**
             * Most fields come in pairs that share a stem and end in _y or _w. Each is a separate
             * key with its own accessors, and nothing here keeps a pair consistent.
             */
            private String indirectmoney_y;
            private String indirectmoney_w;
            private String directmoney_y;
            private String directmoney_w;
            private String xufei_y;
            private String xufei_w;
            /**
             * manageMoney keeps a capital M, unlike the other lowercase stems, so its key differs
             * in letter case from theirs.
             */
            private String manageMoney_w;
            private String manageMoney_y;
            /**
             * allmoney, waitmoney and alreadymoney are independent strings, and nothing here
             * checks that they add up.
             */
            private String allmoney;
            private String waitmoney;
            private String alreadymoney;
            private String profitmoney_y;
            private String profitmoney_w;

            public String getXufei_w() {
                return xufei_w;
            }

            public void setXufei_w(String xufei_w) {
                this.xufei_w = xufei_w;
            }

            public String getXufei_y() {
                return xufei_y;
            }

            public void setXufei_y(String xufei_y) {
                this.xufei_y = xufei_y;
            }

            public String getAlreadymoney() {
                return alreadymoney;
            }

            public void setAlreadymoney(String alreadymoney) {
                this.alreadymoney = alreadymoney;
            }

            public String getWaitmoney() {
                return waitmoney;
            }

            public void setWaitmoney(String waitmoney) {
                this.waitmoney = waitmoney;
            }

            public String getAllmoney() {
                return allmoney;
            }

            public void setAllmoney(String allmoney) {
                this.allmoney = allmoney;
            }

            public String getDirectmoney_y() {
                return directmoney_y;
            }

            public void setDirectmoney_y(String directmoney_y) {
                this.directmoney_y = directmoney_y;
            }

            public String getDirectmoney_w() {
                return directmoney_w;
            }

            public void setDirectmoney_w(String directmoney_w) {
                this.directmoney_w = directmoney_w;
            }

            public String getIndirectmoney_y() {
                return indirectmoney_y;
            }

            public void setIndirectmoney_y(String indirectmoney_y) {
                this.indirectmoney_y = indirectmoney_y;
            }

            public String getIndirectmoney_w() {
                return indirectmoney_w;
            }

            public void setIndirectmoney_w(String indirectmoney_w) {
                this.indirectmoney_w = indirectmoney_w;
            }

            public String getManageMoney_y() {
                return manageMoney_y;
            }

            public void setManageMoney_y(String manageMoney_y) {
                this.manageMoney_y = manageMoney_y;
            }

            public String getManageMoney_w() {
                return manageMoney_w;
            }

            public void setManageMoney_w(String manageMoney_w) {
                this.manageMoney_w = manageMoney_w;
            }

            public String getProfitmoney_y() {
                return profitmoney_y;
            }

            public void setProfitmoney_y(String profitmoney_y) {
                this.profitmoney_y = profitmoney_y;
            }

            public String getProfitmoney_w() {
                return profitmoney_w;
            }

            public void setProfitmoney_w(String profitmoney_w) {
                this.profitmoney_w = profitmoney_w;
            }
        }
    }
}
