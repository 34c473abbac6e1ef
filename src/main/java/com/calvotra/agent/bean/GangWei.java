/*
 * Builds one node of a post tree from a JSONObject, turning each object in its sons array into a
 * child node, so a nested reply becomes a whole tree by recursion.
 */
package com.calvotra.agent.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of the post tree, built from a JSONObject {name, sons: [...]}.
 */
public class GangWei extends Bean {

    private String name;
    private List<GangWei> sons;

    public GangWei(JSONObject jsonObject) {
        super(jsonObject);
    }

    @Override
    public void toObject(JSONObject jsonObject) {
        name = jsonObject.optString("name");
        // Created on every toObject call, so a node without sons has an empty list rather than
        // null; entries that are not JSON objects are skipped.
        sons = new ArrayList<>();
        JSONArray array = jsonObject.optJSONArray("sons");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject son = array.optJSONObject(i);
                if (son != null) {
                    sons.add(new GangWei(son));
                }
            }
        }
    }

    public String getName() {
        return name;
    }

    public List<GangWei> getSons() {
        return sons;
    }
}
