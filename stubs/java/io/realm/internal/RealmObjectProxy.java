// Stands in for io.realm.internal.RealmObjectProxy (Realm Java): the marker of generated proxy
// classes; the in-memory replacement makes none, so beans stay plain objects.
package io.realm.internal;

public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
