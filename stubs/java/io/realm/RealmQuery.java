// Stands in for io.realm.RealmQuery (Realm Java): a query over all stored objects of one class.
package io.realm;

public class RealmQuery<E extends RealmObject> {

    private final Class<E> clazz;

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(Realm.objectsOf(clazz));
    }
}
