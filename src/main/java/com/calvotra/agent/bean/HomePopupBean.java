/*
 * Mutable row model for a popup: four display strings, a type code that picks how the money text
 * is shown, and a selection flag. Nothing here is annotated or computed.
 */
package com.calvotra.agent.bean;

public class HomePopupBean {

    /**
     * type 1 红色金额 其他普通文本
     */

    private String fanfeitype1alias;
    private String fanfeimoney1;
    private String fanfeiunit1;
    private String fanfeides1;
    private int type;
    /**
     * Starts false. The accessors are isChoose/setChoose, so JavaBeans-style tools see a property
     * named choose, while the field is named isChoose.
     */
    private boolean isChoose;

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFanfeitype1alias() {
        return fanfeitype1alias;
    }

    public void setFanfeitype1alias(String fanfeitype1alias) {
        this.fanfeitype1alias = fanfeitype1alias;
    }

    public String getFanfeimoney1() {
        return fanfeimoney1;
    }

    public void setFanfeimoney1(String fanfeimoney1) {
        this.fanfeimoney1 = fanfeimoney1;
    }

    public String getFanfeiunit1() {
        return fanfeiunit1;
    }

    public void setFanfeiunit1(String fanfeiunit1) {
        this.fanfeiunit1 = fanfeiunit1;
    }

    public String getFanfeides1() {
        return fanfeides1;
    }

    public void setFanfeides1(String fanfeides1) {
        this.fanfeides1 = fanfeides1;
    }
}
