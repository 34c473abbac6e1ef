package com.calvotra.agent.bean;

import java.util.List;

/**
 * Filter options of the order lists: the option groups, the highlight tags and the area tree with
 * the current city.
 */
public class HomeFilterBean {

    /**
     * Plain string lists, each null when its key is absent.
     */
    private List<String> sex;
    private List<String> age;
    private List<String> fanfei;
    private List<String> timeslot;
    /**
     * orderlightAll is a flat list of tags, while orderlight groups tags under names.
     */
    private List<String> orderlightAll;
    private List<OrderlightDTO> orderlight;
    private List<AreaDTO> area;
    /**
     * Null when the reply has no currentCity key.
     */
    private CurrentCityDTO currentCity;

    public List<String> getSex() {
        return sex;
    }

    public List<String> getAge() {
        return age;
    }

    public List<String> getFanfei() {
        return fanfei;
    }

    public List<String> getTimeslot() {
        return timeslot;
    }

    public List<String> getOrderlightAll() {
        return orderlightAll;
    }

    public List<OrderlightDTO> getOrderlight() {
        return orderlight;
    }

    public List<AreaDTO> getArea() {
        return area;
    }

    public CurrentCityDTO getCurrentCity() {
        return currentCity;
    }

    /**
     * One named group of highlight tags.
     */
    public static class OrderlightDTO {

        private String name;
        private List<String> list;

        public String getName() {
            return name;
        }

        public List<String> getList() {
            return list;
        }
    }

    public static class CurrentCityDTO {

        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * One province with its cities. letterIndex 0 marks the first province under its index
     * letter. choose is kept on the client only.
     */
    public static class AreaDTO {

        private String name;
        private String letter;
        /**
         * An int, so a missing key reads 0. That would mark every province as the first under its
         * letter.
         */
        private int letterIndex;
        private List<CitysDTO> citys;
        private boolean choose;

        public String getName() {
            return name;
        }

        public String getLetter() {
            return letter;
        }

        public int getLetterIndex() {
            return letterIndex;
        }

        public List<CitysDTO> getCitys() {
            return citys;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        /**
         * One city. active is the selection state; FilterRecyclerAdapter.getIds unboxes it, so
         * the server sends it (false) for every city.
         */
        public static class CitysDTO {

            private int id;
            private String name;
            /**
             * Kept as Boolean, not boolean, so an absent key reads null. Passing null to setActive
             * would make the unboxing in getIds throw, so set only true or false.
             */
            private Boolean active;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public Boolean getActive() {
                return active;
            }

            public void setActive(Boolean active) {
                this.active = active;
            }
        }
    }
}
