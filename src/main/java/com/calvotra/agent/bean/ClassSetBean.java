/*
 * Gson-mapped reply for one page of course series: result and msg report success, and data.data
 * lists the series. Each item carries the same series header fields as ClassDetailBean.DataDTOX
 * plus an id and a cover image.
 */
package com.calvotra.agent.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of course series.
 */
public class ClassSetBean {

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

        private List<DataDTO> data;

        public List<DataDTO> getData() {
            return data;
        }

        public static class DataDTO {

            /**
             * Primitive, so a series without an id key deserializes with id 0.
             */
            private int id;
            private String name;
            private String desc;
            private String classcatename;
            private String updatetime;
            /**
             * Mapped from show_img_all, a different key from the show_img used for single classes.
             */
            @SerializedName("show_img_all")
            private String showImgAll;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getDesc() {
                return desc;
            }

            public String getClasscatename() {
                return classcatename;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public String getShowImgAll() {
                return showImgAll;
            }
        }
    }
}
