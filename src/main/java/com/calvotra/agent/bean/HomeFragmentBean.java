/*
 * Gson-mapped reply for the home tab, nested as result, msg and data. DataDTO holds int flags and
 * a count next to four lists whose element types carry only a few fields each: an order's id,
 * title, work type, fee, sex text, city and tags, a poster's id and image, an ad image, and a
 * learning item's id and image. Keys that differ from the Java naming are mapped with
 * @SerializedName; the rest must match the field names exactly.
 */
package com.calvotra.agent.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Data of the home tab: login and order-taking flags, the order hall preview, promotion posters,
 * the promo ad and the learning items (at least three are shown).
 */
public class HomeFragmentBean {

    private boolean result;
    private String msg;
    private DataDTO data;

    public boolean isResult() {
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
         * Primitive, so these read as 0 when their keys are absent.
         */
        private int isLogin;
        private int takeOrdersStatus;
        private int resumeTotal;
        /**
         * Each list is null when its key is missing, so code walking it must check for null first.
         */
        private List<OrderListDTO> orderList;
        private List<PosterListDTO> posterList;
        private List<AdItemDTO> adItem;
        private List<LearningCommunityListDTO> learningCommunityList;

        public int getIsLogin() {
            return isLogin;
        }

        public int getTakeOrdersStatus() {
            return takeOrdersStatus;
        }

        public int getResumeTotal() {
            return resumeTotal;
        }

        public List<OrderListDTO> getOrderList() {
            return orderList;
        }

        public List<PosterListDTO> getPosterList() {
            return posterList;
        }

        public List<AdItemDTO> getAdItem() {
            return adItem;
        }

        public List<LearningCommunityListDTO> getLearningCommunityList() {
            return learningCommunityList;
        }

        public static class OrderListDTO {

            private int zhaopinid;
            private String title;
            private String worktype;
            /**
             * A single fee text here, unlike the three numbered fee slots of HomeDataBean's order
             * items.
             */
            private String fanfeimoney;
            private String sexText;
            private String city;
            private List<String> tags;

            public int getZhaopinid() {
                return zhaopinid;
            }

            public String getTitle() {
                return title;
            }

            public String getWorktype() {
                return worktype;
            }

            public String getFanfeimoney() {
                return fanfeimoney;
            }

            public String getSexText() {
                return sexText;
            }

            public String getCity() {
                return city;
            }

            public List<String> getTags() {
                return tags;
            }
        }

        public static class PosterListDTO {

            private int id;
            /**
             * Mapped from show_img_all, the key that ClassSetBean uses too.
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

        public static class AdItemDTO {

            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }
        }

        /**
         * A course series shown on the home tab; the keys match the course replies.
         */
        public static class LearningCommunityListDTO {

            private int id;
            /**
             * Mapped from show_img, not the show_img_all used by the posters.
             */
            @SerializedName("show_img")
            private String showImg;

            public int getId() {
                return id;
            }

            public String getShowImg() {
                return showImg;
            }
        }
    }
}
