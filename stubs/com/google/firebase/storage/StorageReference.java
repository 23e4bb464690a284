package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.MainThread;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for Firebase Storage's reference: a path in the app's files/storage folder.
 */
public class StorageReference {

    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String name) {
        return new StorageReference(path.isEmpty() ? name : path + "/" + name);
    }

    /**
     * Copies the file or content Uri to this path; the UploadTask succeeds once it is stored, or
     * fails and leaves the former file in place.
     */
    public UploadTask putFile(Uri uri) {
        // The copy runs on the calling thread before putFile returns, while Firebase Storage
        // uploads in the background.
        Context context = FirebaseStorage.application();
        File file = file(context);
        File part = new File(file.getPath() + ".part");
        Exception error = null;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            if (!part.renameTo(file)) throw new IOException("impossible d'écrire " + file);
        } catch (IOException | RuntimeException e) {
            part.delete();
            error = new FirebaseException("L'envoi du fichier a échoué : " + e.getMessage());
        }
        return new UploadTask(MainThread.task(error == null ? new UploadTask.TaskSnapshot() : null, error));
    }

    /** The stored file's file:// Uri; fails when nothing is stored at this path. */
    public Task<Uri> getDownloadUrl() {
        File file = file(FirebaseStorage.application());
        if (!file.isFile())
            return MainThread.task(null, new FirebaseException("Aucun fichier à l'emplacement " + path));
        return MainThread.task(Uri.fromFile(file), null);
    }

    private File file(Context context) {
        return new File(new File(context.getFilesDir(), "storage"), path);
    }
}
