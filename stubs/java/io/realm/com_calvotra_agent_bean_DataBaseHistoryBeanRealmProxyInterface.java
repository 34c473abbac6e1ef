// Stands in for the interface that Realm's annotation processor generates for
// com.calvotra.agent.bean.DataBaseHistoryBean (its stored field "keyword").
package io.realm;

public interface com_calvotra_agent_bean_DataBaseHistoryBeanRealmProxyInterface {

    String realmGet$keyword();

    void realmSet$keyword(String value);
}
