/*
 * Gson-mapped reply holding one course series and one page of its classes. The outer object
 * carries the result flag and message, DataDTOX the series' name, category, description and update
 * time, and its own data list the classes of the page. There are no setters, so every value comes
 * from deserialization; a key absent from the JSON leaves a primitive field at its default and any
 * other field null.
 */
package com.calvotra.agent.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One course series with one page of its classes.
 */
public class ClassDetailBean {

    private boolean result;
    private String msg;
    private DataDTOX data;

    public boolean isResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTOX getData() {
        return data;
    }

    public static class DataDTOX {

        private String name;
        private String updatetime;
        private String classcatename;
        private String desc;
        /**
         * The classes of this page; null when the key is absent and empty when the server sends an
         * empty array.
         */
        private List<DataDTO> data;

        public String getName() {
            return name;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public String getClasscatename() {
            return classcatename;
        }

        public String getDesc() {
            return desc;
        }

        public List<DataDTO> getData() {
            return data;
        }

        /**
         * One class of the series; the keys match those of the class detail (PlayerBean).
         */
        public static class DataDTO {

            /**
             * Primitive, so a missing id reads as 0, while the Integer fields below stay null when
             * their key is missing.
             */
            private int id;
            private Integer sernum;
            private String classname;
            private String updatetime;
            private Integer playtime;
            @SerializedName("read_num")
            private Integer readNum;
            @SerializedName("zan_num")
            private Integer zanNum;
            /**
             * 0 means not watched yet; unboxed by the adapter, so it must be present.
             */
            private Integer isview;
            @SerializedName("show_img")
            private String showImg;

            public int getId() {
                return id;
            }

            public Integer getSernum() {
                return sernum;
            }

            public String getClassname() {
                return classname;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public Integer getPlaytime() {
                return playtime;
            }

            public Integer getReadNum() {
                return readNum;
            }

            public Integer getZanNum() {
                return zanNum;
            }

            public Integer getIsview() {
                return isview;
            }

            public String getShowImg() {
                return showImg;
            }
        }
    }
}
