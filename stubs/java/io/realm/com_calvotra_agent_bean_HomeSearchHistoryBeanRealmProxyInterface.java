// Stands in for the interface that Realm's annotation processor generates for
// com.calvotra.agent.bean.HomeSearchHistoryBean (its stored field "content").
package io.realm;

public interface com_calvotra_agent_bean_HomeSearchHistoryBeanRealmProxyInterface {

    String realmGet$content();

    void realmSet$content(String value);
}
