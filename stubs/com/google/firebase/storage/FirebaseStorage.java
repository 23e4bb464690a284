package com.google.firebase.storage;

import android.content.Context;

/**
 * Stand-in for Firebase Storage: files are kept in the app's own files folder, under
 * files/storage/{path}.
 */
public class FirebaseStorage {

    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }

    public StorageReference getReference(String path) {
        return getReference().child(path);
    }

    /** The running application, which getInstance is not given. */
    static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
