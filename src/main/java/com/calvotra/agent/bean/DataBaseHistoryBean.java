/*
 * Realm model that stores one keyword string. The accessors go through realmGet$/realmSet$, which
 * a managed Realm proxy subclass overrides to read and write the database instead of the field.
 */
package com.calvotra.agent.bean;

import io.realm.RealmObject;
import io.realm.com_calvotra_agent_bean_DataBaseHistoryBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class DataBaseHistoryBean extends RealmObject
        implements com_calvotra_agent_bean_DataBaseHistoryBeanRealmProxyInterface {
    private String keyword;

    public DataBaseHistoryBean() {
        // Only a managed proxy attaches its Realm context here; a plain new instance skips this
        // and works as an ordinary object.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getKeyword() {
        return realmGet$keyword();
    }

    public void setKeyword(String keyword) {
        realmSet$keyword(keyword);
    }

    @Override
    public String realmGet$keyword() {
        return keyword;
    }

    @Override
    public void realmSet$keyword(String keyword) {
        this.keyword = keyword;
    }
}
