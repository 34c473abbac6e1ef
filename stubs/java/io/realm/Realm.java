// Stands in for io.realm.Realm (Realm Java, which needs Android's native library): one default
// instance over a static in-memory store, objects kept per class in insertion order.
package io.realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    private static final Map<Class<?>, List<RealmObject>> STORE = new HashMap<>();
    private static final Realm DEFAULT = new Realm();

    public static Realm getDefaultInstance() {
        return DEFAULT;
    }

    /**
     * Runs the transaction; transactions run one at a time.
     */
    public void executeTransaction(Transaction transaction) {
        synchronized (STORE) {
            // Changes before a throw stay; Realm cancels the transaction.
            transaction.execute(this);
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    /**
     * Makes a new object of the class with its no-argument constructor and stores it.
     */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        E object;
        try {
            // Allowed outside a transaction here; Realm throws there.
            object = clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
        synchronized (STORE) {
            STORE.computeIfAbsent(clazz, k -> new ArrayList<>()).add(object);
        }
        return object;
    }

    @SuppressWarnings("unchecked")
    static <E extends RealmObject> List<E> objectsOf(Class<E> clazz) {
        synchronized (STORE) {
            List<RealmObject> list = STORE.get(clazz);
            return list == null ? new ArrayList<>() : new ArrayList<>((List<E>) (List<?>) list);
        }
    }

    static void remove(RealmObject object) {
        synchronized (STORE) {
            List<RealmObject> list = STORE.get(object.getClass());
            if (list != null) {
                list.removeIf(o -> o == object);
            }
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
