package com.google.firebase.firestore;

/**
 * Stand-in for Firestore's snapshot listener: told each new snapshot, or the error.
 */
public interface EventListener<T> {

    void onEvent(T value, FirebaseFirestoreException error);
}
