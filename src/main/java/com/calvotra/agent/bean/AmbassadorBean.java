/*
 * Holds a response made of status, code and info strings plus a nested param record, which in turn
 * holds a money record. The classes only store values: each getter returns its field and each
 * setter assigns it, with no validation or conversion, and nested objects are stored by reference.
 * Unset int and double fields read as 0 and unset object fields as null. So callers cannot tell a
 * missing number from a real zero, and must null-check param and money before reaching into them.
 */
package com.calvotra.agent.bean;

public class AmbassadorBean {

    /**
     * All three are strings, so status and code must be compared as text, not as numbers.
     */
    private String status;
    private String code;
    private String info;
    /**
     * Null until setParam is called, so getParam().getId() on a fresh bean throws.
     */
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
     * A static nested class, so it can be created without an AmbassadorBean instance.
     */
    public static class ParamBean {

        /**
         * The int ids read 0 when never set, the same as an explicit 0.
         */
        private int id;
        private int mendianid;
        private int mendianuserid;
        private String nickname;
        private String truename;
        private String mobile;
        /**
         * Typed as Object, so any value can be stored here. Callers must check its type or call
         * toString before using it as text.
         */
        private Object idcard;
        private int cityid;
        /**
         * firstid/firstname, secondid/secondname and thirdid/thirdname are stored separately.
         * Setting an id does not change the matching name, so keeping each pair consistent is up
         * to the caller.
         */
        private int firstid;
        private String firstname;
        private int secondid;
        private String secondname;
        private int thirdid;
        private String thirdname;
        private String address;
        private int status;
        /**
         * level is an int and leveldes is a separate string; neither setter updates the other.
         */
        private int level;
        private int higherid;
        private int uhigherid;
        private int centerid;
        private int fcenterid;
        /**
         * addtime and effecttime are kept as raw strings; nothing here parses them or checks their
         * format.
         */
        private String addtime;
        private String effecttime;
        private int tuiguang;
        private int highermendianid;
        private int uhighermendianid;
        private String leveldes;
        private int daynum;
        /**
         * Null until setMoney is called.
         */
        private MoneyBean money;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMendianid() {
            return mendianid;
        }

        public void setMendianid(int mendianid) {
            this.mendianid = mendianid;
        }

        public int getMendianuserid() {
            return mendianuserid;
        }

        public void setMendianuserid(int mendianuserid) {
            this.mendianuserid = mendianuserid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getTruename() {
            return truename;
        }

        public void setTruename(String truename) {
            this.truename = truename;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public Object getIdcard() {
            return idcard;
        }

        public void setIdcard(Object idcard) {
            this.idcard = idcard;
        }

        public int getCityid() {
            return cityid;
        }

        public void setCityid(int cityid) {
            this.cityid = cityid;
        }

        public int getFirstid() {
            return firstid;
        }

        public void setFirstid(int firstid) {
            this.firstid = firstid;
        }

        public String getFirstname() {
            return firstname;
        }

        public void setFirstname(String firstname) {
            this.firstname = firstname;
        }

        public int getSecondid() {
            return secondid;
        }

        public void setSecondid(int secondid) {
            this.secondid = secondid;
        }

        public String getSecondname() {
            return secondname;
        }

        public void setSecondname(String secondname) {
            this.secondname = secondname;
        }

        public int getThirdid() {
            return thirdid;
        }

        public void setThirdid(int thirdid) {
            this.thirdid = thirdid;
        }

        public String getThirdname() {
            return thirdname;
        }

        public void setThirdname(String thirdname) {
            this.thirdname = thirdname;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getHigherid() {
            return higherid;
        }

        public void setHigherid(int higherid) {
            this.higherid = higherid;
        }

        public int getUhigherid() {
            return uhigherid;
        }

        public void setUhigherid(int uhigherid) {
            this.uhigherid = uhigherid;
        }

        public int getCenterid() {
            return centerid;
        }

        public void setCenterid(int centerid) {
            this.centerid = centerid;
        }

        public int getFcenterid() {
            return fcenterid;
        }

        public void setFcenterid(int fcenterid) {
            this.fcenterid = fcenterid;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getEffecttime() {
            return effecttime;
        }

        public void setEffecttime(String effecttime) {
            this.effecttime = effecttime;
        }

        public int getTuiguang() {
            return tuiguang;
        }

        public void setTuiguang(int tuiguang) {
            this.tuiguang = tuiguang;
        }

        public int getHighermendianid() {
            return highermendianid;
        }

        public void setHighermendianid(int highermendianid) {
            this.highermendianid = highermendianid;
        }

        public int getUhighermendianid() {
            return uhighermendianid;
        }

        public void setUhighermendianid(int uhighermendianid) {
            this.uhighermendianid = uhighermendianid;
        }

        public String getLeveldes() {
            return leveldes;
        }

        public void setLeveldes(String leveldes) {
            this.leveldes = leveldes;
        }

        public int getDaynum() {
            return daynum;
        }

        public void setDaynum(int daynum) {
            this.daynum = daynum;
        }

        public MoneyBean getMoney() {
            return money;
        }

        /**
         * Stores the given MoneyBean itself, so later changes to that object show through
         * getMoney.
         */
        public void setMoney(MoneyBean money) {
            this.money = money;
        }

        /**
         * Mixes number types. alreadymoney and every _y field are int, waitmoney and every _w
         * field are String, and allmoney is double. So waitmoney and the _w values must be parsed
         * before any arithmetic, and the int fields hold whole numbers only.
         */
        public static class MoneyBean {

            private int alreadymoney;
            private String waitmoney;
            private int directmoney_y;
            private String directmoney_w;
            private int indirectmoney_y;
            private String indirectmoney_w;
            private int levelmoney_y;
            private String levelmoney_w;
            private int developmoney_y;
            private String developmoney_w;
            private int profitmoney_y;
            private String profitmoney_w;
            /**
             * The only floating-point amount, so it keeps fractions. For example, 12.5 stays 12.5
             * here, but an int field could only hold 12.
             */
            private double allmoney;

            public int getAlreadymoney() {
                return alreadymoney;
            }

            public void setAlreadymoney(int alreadymoney) {
                this.alreadymoney = alreadymoney;
            }

            public String getWaitmoney() {
                return waitmoney;
            }

            public void setWaitmoney(String waitmoney) {
                this.waitmoney = waitmoney;
            }

            public double getAllmoney() {
                return allmoney;
            }

            public void setAllmoney(double allmoney) {
                this.allmoney = allmoney;
            }

            /**
             * Each _y/_w pair has its own getter and setter. The int and String halves are
             * independent, and neither is ever derived from the other.
             */
            public int getDirectmoney_y() {
                return directmoney_y;
            }

            public void setDirectmoney_y(int directmoney_y) {
                this.directmoney_y = directmoney_y;
            }

            public String getDirectmoney_w() {
                return directmoney_w;
            }

            public void setDirectmoney_w(String directmoney_w) {
                this.directmoney_w = directmoney_w;
            }

            public int getIndirectmoney_y() {
                return indirectmoney_y;
            }

            public void setIndirectmoney_y(int indirectmoney_y) {
                this.indirectmoney_y = indirectmoney_y;
            }

            public String getIndirectmoney_w() {
                return indirectmoney_w;
            }

            public void setIndirectmoney_w(String indirectmoney_w) {
                this.indirectmoney_w = indirectmoney_w;
            }

            public int getLevelmoney_y() {
                return levelmoney_y;
            }

            public void setLevelmoney_y(int levelmoney_y) {
                this.levelmoney_y = levelmoney_y;
            }

            public String getLevelmoney_w() {
                return levelmoney_w;
            }

            public void setLevelmoney_w(String levelmoney_w) {
                this.levelmoney_w = levelmoney_w;
            }

            public int getDevelopmoney_y() {
                return developmoney_y;
            }

            public void setDevelopmoney_y(int developmoney_y) {
                this.developmoney_y = developmoney_y;
            }

            public String getDevelopmoney_w() {
                return developmoney_w;
            }

            public void setDevelopmoney_w(String developmoney_w) {
                this.developmoney_w = developmoney_w;
            }

            public int getProfitmoney_y() {
                return profitmoney_y;
            }

            public void setProfitmoney_y(int profitmoney_y) {
                this.profitmoney_y = profitmoney_y;
            }

            public String getProfitmoney_w() {
                return profitmoney_w;
            }

            /**
             * Like every setter here, this stores the value as given, including null or an empty
             * string.
             */
            public void setProfitmoney_w(String profitmoney_w) {
                this.profitmoney_w = profitmoney_w;
            }
        }
    }
}
