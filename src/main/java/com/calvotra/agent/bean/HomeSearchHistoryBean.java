/*
 * Realm model that stores one search content string. getContent/setContent go through
 * realmGet$/realmSet$, which a managed Realm proxy overrides to use the database; an unmanaged
 * instance uses the plain field.
 */
package com.calvotra.agent.bean;

import io.realm.RealmObject;
import io.realm.com_calvotra_agent_bean_HomeSearchHistoryBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class HomeSearchHistoryBean extends RealmObject
        implements com_calvotra_agent_bean_HomeSearchHistoryBeanRealmProxyInterface {
    private String content;

    public HomeSearchHistoryBean() {
        // The context injection runs only when this object is a managed proxy.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
    public String getContent() {
        return realmGet$content();
    }

    public void setContent(String content) {
        realmSet$content(content);
    }

    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public void realmSet$content(String content) {
        this.content = content;
    }
}
