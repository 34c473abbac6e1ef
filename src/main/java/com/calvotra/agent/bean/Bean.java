/*
 * Abstract base whose JSONObject constructor fills the object by calling the subclass's toObject,
 * which runs before subclass field initializers.
 */
package com.calvotra.agent.bean;

import org.json.JSONObject;

/**
 * Bean基类
 */
public abstract class Bean {

    public Bean() {
    }
    public Bean(JSONObject jsonObject) {
        toObject(jsonObject);
    }

    /**
     * 根据JsonObject对象来构建数据对象
     *
     * @param jsonObject 数据来源
     */
    abstract public void toObject(JSONObject jsonObject);

}
