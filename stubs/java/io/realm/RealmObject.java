// Stands in for io.realm.RealmObject (Realm Java): base of the stored beans; an object kept by
// the in-memory Realm replacement can remove itself from it.
package io.realm;

public abstract class RealmObject {

    public final void deleteFromRealm() {
        // Ignores an object not in the store; Realm throws for unmanaged objects.
        Realm.remove(this);
    }
}
