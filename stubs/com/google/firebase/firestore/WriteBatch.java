package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.MainThread;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firestore's write batch: writes gathered, then applied together by commit. Values
 * are converted when they are added, so later changes to the objects are not written.
 */
public class WriteBatch {

    private final List<Write> writes = new ArrayList<>();

    /** Replaces the whole document with data: a map or one of the app's objects. */
    @SuppressWarnings("unchecked")
    public WriteBatch set(DocumentReference document, Object data) {
        writes.add(new Write(document.path, (Map<String, Object>) Mapper.toPlain(data), false));
        return this;
    }

    /** Sets one field; the commit fails if the document does not exist then. */
    public WriteBatch update(DocumentReference document, String field, Object value) {
        writes.add(new Write(document.path, Collections.singletonMap(field, Mapper.toPlain(value)), true));
        return this;
    }

    public WriteBatch delete(DocumentReference document) {
        writes.add(new Write(document.path, null, false));
        return this;
    }

    /** Applies every write, or none if one fails; the store changes at once, the Task follows. */
    public Task<Void> commit() {
        // The batch stays usable after commit, and a second commit passes the same writes again,
        // while Firestore's throws IllegalStateException once a batch is committed.
        return MainThread.task(null, FirebaseFirestore.apply(writes));
    }

    /** A set (data), delete (no data) or update (fields to change) of the document at path. */
    static final class Write {
        final String path;
        final Map<String, Object> data;
        final boolean update;

        Write(String path, Map<String, Object> data, boolean update) {
            this.path = path;
            this.data = data;
            this.update = update;
        }
    }
}
