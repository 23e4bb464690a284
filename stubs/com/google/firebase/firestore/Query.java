package com.google.firebase.firestore;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.firebase.MainThread;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Stand-in for Firestore's query: the documents of one collection that pass every whereEqualTo.
 */
public class Query {

    final String path;
    /** {field, plain value} pairs a document must all match. */
    private final List<Object[]> filters;

    Query(String path, List<Object[]> filters) {
        this.path = path;
        this.filters = filters;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Object[]> more = new ArrayList<>(filters);
        more.add(new Object[]{field, Mapper.toPlain(value)});
        return new Query(path, more);
    }

    public Task<QuerySnapshot> get() {
        String error = FirebaseFirestore.queryError;
        return MainThread.task(error == null ? read() : null, error == null ? null : new FirebaseFirestoreException(error));
    }

    /**
     * Returns void, unlike Firestore's, which returns a ListenerRegistration for removing the
     * listener.
     */
    public void addSnapshotListener(Activity activity, EventListener<QuerySnapshot> listener) {
        FirebaseFirestore.listen(activity, listener, this::read);
    }

    private QuerySnapshot read() {
        List<DocumentSnapshot> found = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : FirebaseFirestore.readCollection(path).entrySet())
            if (matches(e.getValue())) found.add(new DocumentSnapshot(e.getKey(), e.getValue()));
        return new QuerySnapshot(found);
    }

    private boolean matches(Map<String, Object> document) {
        for (Object[] filter : filters) {
            if (!document.containsKey(filter[0])) return false;
            Object value = document.get(filter[0]);
            // Integers and doubles of the same value are equal, as in the real store.
            if (value instanceof Number && filter[1] instanceof Number) {
                if (((Number) value).doubleValue() != ((Number) filter[1]).doubleValue()) return false;
            } else if (!Objects.equals(value, filter[1])) {
                return false;
            }
        }
        return true;
    }
}
