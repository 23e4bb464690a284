package com.google.firebase.firestore;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.firebase.MainThread;
import com.google.firebase.functions.OrderFunctions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for Cloud Firestore: an in-process document store kept in memory while the process
 * lives. A document is a map of plain values (String, Long, Double, Boolean, Date, List, Map) kept
 * under its path, e.g. "users/{uid}/addresses/{id}"; Mapper turns the app's objects into such maps
 * and back. Writes go through WriteBatch; results and snapshot listeners run on the main thread.
 * The store starts with the documents of Seed.
 */
public class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    /** Every document by path; path order keeps a collection's documents in id order. */
    private static final TreeMap<String, Map<String, Object>> DOCUMENTS = new TreeMap<>();
    private static final List<Watch<?>> WATCHES = new ArrayList<>();
    /** What every query fails with, as when the store's rules refuse a read; null for none. */
    static volatile String queryError;

    static {
        Seed.fill(DOCUMENTS);
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    /** Makes every query fail with error, or succeed again with null (for tests). */
    public static void failQueries(String error) {
        queryError = error;
    }

    /** Empties the store back to its seed and drops every listener (for tests). */
    public static void reset() {
        queryError = null;
        synchronized (DOCUMENTS) {
            DOCUMENTS.clear();
            Seed.fill(DOCUMENTS);
            for (Watch<?> watch : WATCHES) watch.active = false;
            WATCHES.clear();
        }
    }

    public CollectionReference collection(String path) {
        // The path is not checked here; the library throws IllegalArgumentException when it names
        // a document, with an even number of segments.
        return new CollectionReference(path);
    }

    public WriteBatch batch() {
        return new WriteBatch();
    }

    /** A copy of the document at path, or null when there is none. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> read(String path) {
        synchronized (DOCUMENTS) {
            return (Map<String, Object>) Mapper.toPlain(DOCUMENTS.get(path));
        }
    }

    /** Copies of the documents directly in the collection at path, by id, in id order. */
    @SuppressWarnings("unchecked")
    static Map<String, Map<String, Object>> readCollection(String path) {
        Map<String, Map<String, Object>> found = new LinkedHashMap<>();
        String prefix = path + "/";
        synchronized (DOCUMENTS) {
            for (Map.Entry<String, Map<String, Object>> e : DOCUMENTS.tailMap(prefix).entrySet()) {
                if (!e.getKey().startsWith(prefix)) break;
                String id = e.getKey().substring(prefix.length());
                if (id.indexOf('/') < 0) found.put(id, (Map<String, Object>) Mapper.toPlain(e.getValue()));
            }
        }
        return found;
    }

    /**
     * Applies a batch's writes all together, or none when an update finds no document; then every
     * listener whose snapshot changed is told.
     */
    static FirebaseFirestoreException apply(List<WriteBatch.Write> writes) {
        synchronized (DOCUMENTS) {
            Map<String, Map<String, Object>> staged = new HashMap<>();
            for (WriteBatch.Write write : writes) {
                Map<String, Object> document = staged.containsKey(write.path)
                        ? staged.get(write.path) : DOCUMENTS.get(write.path);
                if (write.update) {
                    if (document == null)
                        return new FirebaseFirestoreException("NOT_FOUND: No document to update: " + write.path);
                    document = new LinkedHashMap<>(document);
                    document.putAll(write.data);
                } else {
                    document = write.data;
                }
                staged.put(write.path, document);
            }
            for (Map.Entry<String, Map<String, Object>> e : staged.entrySet()) {
                if (e.getValue() == null) DOCUMENTS.remove(e.getKey());
                else if (e.getKey().matches("orders/[^/]+")) // the server's order functions follow the write
                    OrderFunctions.onOrderWrite(e.getKey().substring(7), DOCUMENTS.put(e.getKey(), e.getValue()), e.getValue());
                else DOCUMENTS.put(e.getKey(), e.getValue());
            }
            for (Watch<?> watch : WATCHES) MainThread.post(watch);
        }
        return null;
    }

    /** Reads the current snapshot of what a listener follows. */
    interface Reader<T> {
        T read();
    }

    /**
     * Tells the listener the snapshot now, and again after each change to it, until the activity
     * stops.
     */
    static <T> void listen(final Activity activity, EventListener<T> listener, Reader<T> reader) {
        final Watch<T> watch = new Watch<>(reader, listener);
        synchronized (DOCUMENTS) {
            WATCHES.add(watch);
        }
        MainThread.post(watch);
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStopped(Activity stopped) {
                if (stopped != activity) return;
                synchronized (DOCUMENTS) {
                    watch.active = false;
                    WATCHES.remove(watch);
                }
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }

            @Override
            public void onActivityDestroyed(Activity destroyed) {
                onActivityStopped(destroyed);
            }

            @Override public void onActivityCreated(Activity a, Bundle state) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle state) { }
        });
    }

    /** One snapshot listener, with the snapshot it was told last. */
    private static final class Watch<T> implements Runnable {
        final Reader<T> reader;
        final EventListener<T> listener;
        volatile boolean active = true;
        T last;

        Watch(Reader<T> reader, EventListener<T> listener) {
            this.reader = reader;
            this.listener = listener;
        }

        @Override
        public void run() {
            if (!active) return;
            T now = reader.read();
            if (now.equals(last)) return;
            last = now;
            // The error argument is always null here; the library can pass a
            // FirebaseFirestoreException, such as a refused read, with a null snapshot.
            listener.onEvent(now, null);
        }
    }
}
