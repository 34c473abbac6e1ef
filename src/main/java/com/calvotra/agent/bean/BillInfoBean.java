/*
 * Mutable holder for a status/code/info response. Its param block carries income figures, success
 * counts, display flags and a list of barrage entries. The types carry no serialization
 * annotations, so a reflection-based JSON mapper would match keys to these exact field names.
 * Amounts are strings and counts are ints, and nothing here computes one from another.
 */
package com.calvotra.agent.bean;

import java.util.List;

public class BillInfoBean {

    /**
     * status and code are strings, so compare them as text, not as numbers.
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

    /**
     * Static, so it can be built without an outer BillInfoBean. Its primitive fields start at 0 or
     * false until set, so an unset count cannot be told apart from a real zero.
     */
    public static class ParamBean {

        /**
         * Held as an int flag, not a boolean; no values are checked here.
         */
        private int iscommendfirend;//是否连续两次邀请用户
        private boolean hideheader;//是否显示红包的标头(true表示不显示标头;false表示显示标头)
        private int mendianuserid;
        /**
         * Price and income figures are kept as strings, so the formatting they arrive with
         * survives, and any arithmetic needs an explicit parse.
         */
        private String tjprice;
        private String zddtotal;
        private String totalincome;
        private String zhaopinincome;
        private String diffincome;
        private String tjincome;
        private int zhaopinnum;//接人成功人数
        private int diffnum;//邀请成功人数
        private int tjnum;//推荐成功人数
        /**
         * Stays null until set, so check it before iterating. The getter hands back the stored
         * reference, so changes made through it show up in this bean.
         */
        private List<BarrageBean> barrage;//红包弹幕数据

        public int getIscommendfirend() {
            return iscommendfirend;
        }

        public void setIscommendfirend(int iscommendfirend) {
            this.iscommendfirend = iscommendfirend;
        }

        public boolean isHideheader() {
            return hideheader;
        }

        public void setHideheader(boolean hideheader) {
            this.hideheader = hideheader;
        }

        public int getMendianuserid() {
            return mendianuserid;
        }

        public void setMendianuserid(int mendianuserid) {
            this.mendianuserid = mendianuserid;
        }

        public String getTjprice() {
            return tjprice;
        }

        public void setTjprice(String tjprice) {
            this.tjprice = tjprice;
        }

        public String getZddtotal() {
            return zddtotal;
        }

        public void setZddtotal(String zddtotal) {
            this.zddtotal = zddtotal;
        }

        public String getTotalincome() {
            return totalincome;
        }

        public void setTotalincome(String totalincome) {
            this.totalincome = totalincome;
        }

        public String getZhaopinincome() {
            return zhaopinincome;
        }

        public void setZhaopinincome(String zhaopinincome) {
            this.zhaopinincome = zhaopinincome;
        }

        public String getDiffincome() {
            return diffincome;
        }

        public void setDiffincome(String diffincome) {
            this.diffincome = diffincome;
        }

        public String getTjincome() {
            return tjincome;
        }

        public void setTjincome(String tjincome) {
            this.tjincome = tjincome;
        }

        public int getZhaopinnum() {
            return zhaopinnum;
        }

        public void setZhaopinnum(int zhaopinnum) {
            this.zhaopinnum = zhaopinnum;
        }

        public int getDiffnum() {
            return diffnum;
        }

        public void setDiffnum(int diffnum) {
            this.diffnum = diffnum;
        }

        public int getTjnum() {
            return tjnum;
        }

        public void setTjnum(int tjnum) {
            this.tjnum = tjnum;
        }

        public List<BarrageBean> getBarrage() {
            return barrage;
        }

        public void setBarrage(List<BarrageBean> barrage) {
            this.barrage = barrage;
        }

        /**
         * title and time are both plain strings; nothing here parses or orders the times.
         */
        public static class BarrageBean {
            private String title;
            private String time;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
