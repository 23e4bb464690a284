package com.google.firebase;

/**
 * Stand-in for Firebase's base exception: the error the auth, store and storage stand-ins report.
 */
public class FirebaseException extends Exception {

    public FirebaseException(String message) {
        super(message);
    }
}
