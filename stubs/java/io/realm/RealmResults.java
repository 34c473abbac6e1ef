// Stands in for io.realm.RealmResults (Realm Java): the objects a query found, as a snapshot
// taken when findAll ran; deleting goes through to the in-memory store.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final List<E> items;

    RealmResults(List<E> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    public void deleteFromRealm(int location) {
        // It stays listed here; Realm's results drop it.
        items.get(location).deleteFromRealm();
    }

    /**
     * Returns true when there was at least one object to delete.
     */
    public boolean deleteAllFromRealm() {
        for (E item : items) {
            item.deleteFromRealm();
        }
        return !items.isEmpty();
    }
}
