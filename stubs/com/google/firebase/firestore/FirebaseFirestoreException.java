package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

/**
 * Stand-in for Firestore's error, e.g. a batch updating a document that does not exist.
 */
public class FirebaseFirestoreException extends FirebaseException {

    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
