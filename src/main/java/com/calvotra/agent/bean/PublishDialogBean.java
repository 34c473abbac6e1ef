/*
 * Maps the order-category tree as Gson reads it: data.orderlight is the first level, each entry's
 * children the second, and both levels carry only a label. No result or msg envelope is read here,
 * so success shows only through data being present.
 */
package com.calvotra.agent.bean;

import java.util.List;

/**
 * Order categories for publishing: two levels of labels (orderlight and its children).
 */
public class PublishDialogBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private List<OrderlightDTO> orderlight;

        public List<OrderlightDTO> getOrderlight() {
            return orderlight;
        }

        public static class OrderlightDTO {

            private String label;
            private List<ChildrenDTO> children;

            public String getLabel() {
                return label;
            }

            public List<ChildrenDTO> getChildren() {
                return children;
            }

            public static class ChildrenDTO {

                private String label;

                public String getLabel() {
                    return label;
                }
            }
        }
    }
}
