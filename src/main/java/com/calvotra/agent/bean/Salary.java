/*
 * Builds a salary-range tree from org.json objects rather than through Gson: toObject reads one
 * node's name, then creates a child Salary for each object in its sons array, which recurses to
 * any depth.
 */
package com.calvotra.agent.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One salary range of the salary list, with its sub-ranges in sons.
 */
public class Salary extends Bean {

    private String name;
    private List<Salary> sons;

    public Salary(JSONObject jsonObject) {
        super(jsonObject);
    }

    @Override
    public void toObject(JSONObject jsonObject) {
        name = jsonObject.optString("name");
        // A fresh list on each call, so sons is empty rather than null when a node has no
        // sub-ranges; array entries that are not objects are skipped.
        sons = new ArrayList<>();
        JSONArray array = jsonObject.optJSONArray("sons");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject son = array.optJSONObject(i);
                if (son != null) {
                    sons.add(new Salary(son));
                }
            }
        }
    }

    public String getName() {
        return name;
    }

    public List<Salary> getSons() {
        return sons;
    }
}
