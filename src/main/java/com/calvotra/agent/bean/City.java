/*
 * Builds a City tree recursively from JSON. toObject fills id and name and creates one child City
 * for each non-null entry of sons, so the whole subtree is built from one object.
 */
package com.calvotra.agent.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of the province, city and area tree from the city list, built from a JSONObject
 * {id, name, sons: [...]}.
 */
public class City extends Bean {

    private int id;
    private String name;
    private List<City> sons;

    public City(JSONObject jsonObject) {
        super(jsonObject);
    }

    @Override
    public void toObject(JSONObject jsonObject) {
        // optInt gives 0 and optString gives an empty string when the key is missing.
        id = jsonObject.optInt("id");
        name = jsonObject.optString("name");
        // Always a fresh list, so after toObject getSons is never null, even when there is no sons
        // key.
        sons = new ArrayList<>();
        JSONArray array = jsonObject.optJSONArray("sons");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject son = array.optJSONObject(i);
                if (son != null) {
                    sons.add(new City(son));
                }
            }
        }
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<City> getSons() {
        return sons;
    }
}
