package com.google.firebase.firestore;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for Firestore's query result: the matching documents in id order.
 */
public class QuerySnapshot implements Iterable<DocumentSnapshot> {

    /**
     * Only iteration and equality are offered; Firestore's snapshot also has getDocuments, size,
     * isEmpty and toObjects.
     */
    private final List<DocumentSnapshot> documents;

    QuerySnapshot(List<DocumentSnapshot> documents) {
        this.documents = Collections.unmodifiableList(documents);
    }

    @Override
    public Iterator<DocumentSnapshot> iterator() {
        return documents.iterator();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QuerySnapshot && documents.equals(((QuerySnapshot) o).documents);
    }

    @Override
    public int hashCode() {
        return documents.hashCode();
    }
}
