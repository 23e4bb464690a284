/*
 * Keeps one app-wide configuration object in the Firestore document configuration/configuration.
 * setConfiguration replaces that document with the fields of a Configuration. getConfiguration
 * reads it back and maps it with Firestore's bean conversion. Neither method needs a Context or a
 * signed-in user.
 */
package com.dorvafen.hourimeche.golivraison.firebase;

import android.support.annotation.NonNull;

import com.dorvafen.hourimeche.golivraison.helper.CustomCallback;
import com.dorvafen.hourimeche.golivraison.model.Configuration;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;

public class ConfigurationFirebase {
    private FirebaseFirestore firebaseFirestore;

    public ConfigurationFirebase() {
        this.firebaseFirestore = FirebaseFirestore.getInstance();
    }

    public void setConfiguration(Configuration configuration) {
        WriteBatch batch = firebaseFirestore.batch();

        DocumentReference configurationDoc = firebaseFirestore
                .collection("configuration")
                .document("configuration");

        // set replaces the whole document with the object's fields. The commit is started without
        // waiting, so no success or failure is reported.
        batch.set(configurationDoc, configuration);

        batch.commit();
    }

    public void getConfiguration(final CustomCallback<Configuration,String> listener) {
        firebaseFirestore
                .collection("configuration")
                .document("configuration")
                .get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            // If the document does not exist, toObject returns null, so onSuccess
                            // receives null rather than onError being called.
                            if (task.getResult() != null)
                                listener.onSuccess(task.getResult().toObject(Configuration.class));
                        } else {
                            listener.onError(task.getException().getMessage());
                        }
                    }
                });
    }
}
