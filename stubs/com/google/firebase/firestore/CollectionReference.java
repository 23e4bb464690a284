package com.google.firebase.firestore;

import java.security.SecureRandom;
import java.util.Collections;

/**
 * Stand-in for Firestore's collection reference: a query over all of a collection's documents,
 * and the way to its documents.
 */
public class CollectionReference extends Query {

    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    CollectionReference(String path) {
        super(path, Collections.<Object[]>emptyList());
    }

    public DocumentReference document(String id) {
        return new DocumentReference(path + "/" + id);
    }

    /** A new document with a random 20-character id; nothing is written. */
    public DocumentReference document() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        return document(id.toString());
    }
}
