package com.calvotra.agent.bean;

/**
 * One option of a filter popup, built on the client: the shown name, the key sent to the server
 * and whether it is checked.
 */
public class HomeFilterUsualBean {

    /**
     * This class is built on the client, so none of its fields come from a reply.
     */
    private String name;
    private String key;
    /**
     * Starts false, so a new option is unchecked until setChecked is called.
     */
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
