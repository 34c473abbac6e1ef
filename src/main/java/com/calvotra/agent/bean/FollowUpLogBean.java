/*
 * Gson-mapped reply holding the follow-up log of one talent as the list data.data. The entry
 * fields keep the JSON's snake_case keys as names, since no @SerializedName is used, while the
 * getters expose camel-case names; renaming a field would leave it unfilled.
 */
package com.calvotra.agent.bean;

import java.util.List;

/**
 * Follow-up log of one talent. Every entry field is shown with setText, so all are strings.
 */
public class FollowUpLogBean {

    /**
     * There is no result or msg field, so such keys in the reply are ignored.
     */
    private DataDTOX data;

    public DataDTOX getData() {
        return data;
    }

    public static class DataDTOX {

        private List<DataDTO> data;

        public List<DataDTO> getData() {
            return data;
        }

        public static class DataDTO {

            private String create_time;
            private String v12_phone_connected;
            private String v11_next_date;
            private String v11_intention;
            private String service_mentor_name;

            public String getCreateTime() {
                return create_time;
            }

            public String getV12PhoneConnected() {
                return v12_phone_connected;
            }

            public String getV11NextDate() {
                return v11_next_date;
            }

            public String getV11Intention() {
                return v11_intention;
            }

            public String getServiceMentorName() {
                return service_mentor_name;
            }
        }
    }
}
