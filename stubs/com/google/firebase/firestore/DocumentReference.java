package com.google.firebase.firestore;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.firebase.MainThread;

/**
 * Stand-in for Firestore's document reference: a path in the in-memory store; nothing is written
 * until a batch commits.
 */
public class DocumentReference {

    final String path;
    private final String id;

    DocumentReference(String path) {
        this.path = path;
        this.id = path.substring(path.lastIndexOf('/') + 1);
    }

    public String getId() {
        return id;
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(path + "/" + name);
    }

    /** Succeeds also for a missing document, with a snapshot that does not exist. */
    public Task<DocumentSnapshot> get() {
        return MainThread.task(read(), null);
    }

    public void addSnapshotListener(Activity activity, EventListener<DocumentSnapshot> listener) {
        // Returns nothing, where the library returns a ListenerRegistration to remove the
        // listener; here the listener ends only when the activity stops.
        FirebaseFirestore.listen(activity, listener, this::read);
    }

    private DocumentSnapshot read() {
        return new DocumentSnapshot(id, FirebaseFirestore.read(path));
    }
}
