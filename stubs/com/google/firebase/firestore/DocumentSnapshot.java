package com.google.firebase.firestore;

import java.util.Map;
import java.util.Objects;

/**
 * Stand-in for Firestore's document snapshot: a copy of one document as it was when read.
 */
public class DocumentSnapshot {

    private final String id;
    /** Null when the document does not exist. */
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    /** A copy of the fields, or null when the document does not exist. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> getData() {
        return (Map<String, Object>) Mapper.toPlain(data);
    }

    public Double getDouble(String field) {
        Number value = data == null ? null : (Number) data.get(field);
        return value == null ? null : value.doubleValue();
    }

    /** The document as a new object of the class, or null when it does not exist. */
    public <T> T toObject(Class<T> type) {
        return data == null ? null : Mapper.toObject(data, type);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentSnapshot && id.equals(((DocumentSnapshot) o).id)
                && Objects.equals(data, ((DocumentSnapshot) o).data);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, data);
    }
}
