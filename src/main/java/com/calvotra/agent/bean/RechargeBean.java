/*
 * Holds the parsed reply to a recharge request: a message, a result flag, and a data block with a
 * balance, two zhixiaojin counters and a list of packages. Gson fills the fields directly by
 * reflection, so the @SerializedName values decide which JSON keys bind, and the getters and
 * setters play no part in parsing. Boxed fields stay null when their key is absent, while the
 * primitive money fields fall back to 0.0.
 */
package com.calvotra.agent.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RechargeBean {

    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private DataDTO data;
    /**
     * Boxed, so a missing result key leaves null here rather than false.
     */
    @SerializedName("result")
    private Boolean result;

    /**
     * Returns the boxed flag as it is, so a condition such as if (bean.isResult()) throws a
     * NullPointerException from unboxing when the reply had no result key.
     */
    public Boolean isResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static, so instances can be created on their own without an enclosing RechargeBean.
     */
    public static class DataDTO {
        @SerializedName("money")
        private double money;
        /**
         * The annotation pins the JSON key zhixiaojin_total while the Java field uses camel case,
         * so renaming the field does not change which key it reads.
         */
        @SerializedName("zhixiaojin_total")
        private Integer zhixiaojinTotal;
        @SerializedName("zhixiaojin")
        private Integer zhixiaojin;
        /**
         * Null when packagelist is absent, not an empty list, so check it before iterating.
         */
        @SerializedName("packagelist")
        private List<PackagelistDTO> packagelist;

        public Integer getZhixiaojin() {
            return zhixiaojin;
        }

        public void setZhixiaojin(Integer zhixiaojin) {
            this.zhixiaojin = zhixiaojin;
        }

        public Integer getZhixiaojinTotal() {
            return zhixiaojinTotal;
        }

        public void setZhixiaojinTotal(Integer zhixiaojinTotal) {
            this.zhixiaojinTotal = zhixiaojinTotal;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public List<PackagelistDTO> getPackagelist() {
            return packagelist;
        }

        public void setPackagelist(List<PackagelistDTO> packagelist) {
            this.packagelist = packagelist;
        }

        /**
         * Each package entry repeats money, zhixiaojin and zhixiaojin_total, but these are
         * separate from the outer block's fields and nothing copies values between them.
         */
        public static class PackagelistDTO {
            @SerializedName("id")
            private Integer id;
            @SerializedName("money")
            private double money;
            @SerializedName("zhixiaojin")
            private Integer zhixiaojin;
            @SerializedName("gift")
            private Integer gift;
            /**
             * Unlike money, unitprice is boxed, so it is null rather than 0.0 when the key is
             * missing.
             */
            @SerializedName("unitprice")
            private Double unitprice;
            @SerializedName("zhixiaojin_total")
            private Integer zhixiaojinTotal;
            /**
             * show and checked are plain stored values; setting checked on one entry does not
             * clear it on any other, so this class enforces no single selection.
             */
            @SerializedName("show")
            private Boolean show;
            @SerializedName("checked")
            private Boolean checked;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public double getMoney() {
                return money;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public Integer getZhixiaojin() {
                return zhixiaojin;
            }

            public void setZhixiaojin(Integer zhixiaojin) {
                this.zhixiaojin = zhixiaojin;
            }

            public Integer getGift() {
                return gift;
            }

            public void setGift(Integer gift) {
                this.gift = gift;
            }

            public Double getUnitprice() {
                return unitprice;
            }

            public void setUnitprice(Double unitprice) {
                this.unitprice = unitprice;
            }

            public Integer getZhixiaojinTotal() {
                return zhixiaojinTotal;
            }

            public void setZhixiaojinTotal(Integer zhixiaojinTotal) {
                this.zhixiaojinTotal = zhixiaojinTotal;
            }

            public Boolean isShow() {
                return show;
            }

            public void setShow(Boolean show) {
                this.show = show;
            }

            public Boolean isChecked() {
                return checked;
            }

            public void setChecked(Boolean checked) {
                this.checked = checked;
            }
        }
    }


}
