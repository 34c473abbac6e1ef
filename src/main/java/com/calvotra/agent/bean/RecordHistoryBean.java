/*
 * Persists one keyword per Realm record; with no primary key, duplicate keywords are allowed.
 */
package com.calvotra.agent.bean;

import io.realm.RealmObject;

public class RecordHistoryBean extends RealmObject {

    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
