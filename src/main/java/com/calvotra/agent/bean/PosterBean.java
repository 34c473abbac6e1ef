/*
 * Holds a poster-list answer as Gson maps it: result and msg form the envelope, and data carries
 * both the category tabs and the current page of posters. The JSON nests a data object inside
 * data, which is why the outer holder DataDTOX and the item class DataDTO both have a field named
 * data.
 */
package com.calvotra.agent.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of posters of a category, with the list of poster categories.
 */
public class PosterBean {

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

    /**
     * Reached through PosterBean.getData(); either list stays null when its key is absent from the
     * answer.
     */
    public static class DataDTOX {

        private List<CategoryDTO> category;
        private List<DataDTO> data;

        public List<CategoryDTO> getCategory() {
            return category;
        }

        public List<DataDTO> getData() {
            return data;
        }

        /**
         * A poster category: cateid selects its page, catename is its tab title.
         */
        public static class CategoryDTO {

            private int cateid;
            private String catename;

            public int getCateid() {
                return cateid;
            }

            public String getCatename() {
                return catename;
            }
        }

        /**
         * One poster of the page; id is 0 if the answer omits it, since an int field keeps its
         * default.
         */
        public static class DataDTO {

            private int id;
            /**
             * Binds the JSON key show_img_all to this camel-case field, whatever naming policy
             * Gson uses.
             */
            @SerializedName("show_img_all")
            private String showImgAll;

            public int getId() {
                return id;
            }

            public String getShowImgAll() {
                return showImgAll;
            }
        }
    }
}
