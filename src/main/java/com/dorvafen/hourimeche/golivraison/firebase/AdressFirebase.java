/*
 * Reads and writes the signed-in user's saved addresses in Firestore. setAddress and deleteAddress
 * each build a write batch with one operation and start its commit without waiting for it.
 * getAllAdresses reads the whole subcollection and returns a map from stored address text to
 * LatLng through the callback. Each method looks up the user id from FirebaseAuth when it is
 * called, so a user must be signed in. Both writers turn the address text into a document id in
 * the same way, so an address saved with setAddress can be deleted by passing the same text.
 */
package com.dorvafen.hourimeche.golivraison.firebase;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.dorvafen.hourimeche.golivraison.helper.CustomCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;

import java.util.HashMap;
import java.util.Map;

/**
 * Stores the signed-in user's saved addresses under users/{uid}/addresses. There is one document
 * per address, its id is the address text, and it holds "lat" and "lng" fields. A slash in the
 * text would split the path, so it is written as the look-alike division slash (U+2215).
 */
public class AdressFirebase {

    
    /**
     * Used only as an Activity, to scope the read listener in getAllAdresses, so the context
     * passed in must be an Activity.
     */
    private FirebaseFirestore firebaseFirestore;
    private Context context;

    public AdressFirebase(Context context) {
        this.context = context;
        this.firebaseFirestore = FirebaseFirestore.getInstance();
    }

    public void setAddress(String locationString, LatLng latLng) {
        WriteBatch batch = firebaseFirestore.batch();

        DocumentReference addressRef = firebaseFirestore
                .collection("users")
                .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .collection("addresses")
                .document(locationString.replace("/", "\u2215"));

        Map<String, Object> latLngMap = new HashMap<>();
        latLngMap.put("lat", latLng.latitude);
        latLngMap.put("lng", latLng.longitude);

        // set replaces the whole document, so saving an address text that already exists
        // overwrites its coordinates.
        batch.set(addressRef, latLngMap);

        // The commit is asynchronous and its task is not observed, so the method returns before
        // the write lands and reports no outcome.
        batch.commit();
    }

    public void deleteAddress(String address) {
        WriteBatch batch = firebaseFirestore.batch();

        DocumentReference addressDoc = firebaseFirestore
                .collection("users")
                .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .collection("addresses")
                .document(address.replace("/", "\u2215"));

        // Deleting an address text that was never stored leaves the collection unchanged.
        batch.delete(addressDoc);

        batch.commit();
    }

    @SuppressWarnings("unchecked")
    public void getAllAdresses(final CustomCallback<HashMap<String, LatLng>, String> listener) {
        // The query has no filter or ordering, so every saved address of the current user is read.
        firebaseFirestore
                .collection("users")
                .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .collection("addresses")
                .get()
                .addOnCompleteListener((Activity) context, new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            HashMap<String, LatLng> latLngs = new HashMap<>();
                            for (DocumentSnapshot documentSnapshot : task.getResult()) {
                                // getDouble returns boxed values that are unboxed here, so every
                                // address document must have both lat and lng.
                                LatLng latLng = new LatLng(documentSnapshot.getDouble("lat"),
                                        documentSnapshot.getDouble("lng"));
                                // Keys are the stored ids, so a slash in the saved text comes back
                                // as the division slash. An empty subcollection gives an empty
                                // map.
                                latLngs.put(documentSnapshot.getId(), latLng);
                            }
                            listener.onSuccess(latLngs);
                        } else {
                            listener.onError(task.getException().getMessage());
                        }
                    }
                });
    }
}
