/*
 * Manages restaurant documents in the restaurants collection and their logo images in Cloud
 * Storage at restaurants/{id}.png. Adding a restaurant with a logo runs a chain of steps: an id is
 * assigned, the image is uploaded, its download URL is fetched, and only then is the document
 * written with that URL and the caller told the id. Without a logo, the document is written
 * straight away. Every document written by createRestaurant starts hidden, so
 * getAllShownRestaurants returns it only after setRestaurantVisibility switches it on. Listeners
 * are bound to the Activity held in context, which must therefore be an Activity.
 */
package com.dorvafen.hourimeche.golivraison.firebase;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.dorvafen.hourimeche.golivraison.helper.CustomCallback;
import com.dorvafen.hourimeche.golivraison.model.Restaurant;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.UploadTask;

import java.util.ArrayList;
import java.util.List;

public class RestaurantFirebase {

    private FirebaseStorage firebaseStorage;
    private FirebaseFirestore firebaseFirestore;
    private Context context;
    /**
     * Holds the id chosen by the most recent add call. Each call overwrites it, so it is reliable
     * only inside the synchronous part of that call.
     */
    private String restaurantId;

    public RestaurantFirebase(Context context) {
        this.context = context;
        this.firebaseStorage = FirebaseStorage.getInstance();
        this.firebaseFirestore = FirebaseFirestore.getInstance();
    }

    /**
     * document() with no path makes a reference with a random id generated on the device. Nothing
     * is written, and only the id is kept.
     */
    private String getRestaurantKey() {
        return firebaseFirestore
                .collection("restaurants")
                .document()
                .getId();
    }

    public void addRestaurant(final Restaurant restaurant, final Uri image,
                              final CustomCallback<String, String> listener) {

        // A null image takes the path without any upload: the document is written immediately and
        // has no logo URL.
        if(image == null) {
            addRestaurant(restaurant,listener);
            return;
        }

        OnSuccessListener<UploadTask.TaskSnapshot> onSuccessListener
                = new OnSuccessListener<UploadTask.TaskSnapshot>() {

            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                // The id is read from this restaurant, which got it when the upload started; the
                // restaurantId field may already belong to a later upload.
                firebaseStorage.getReference("restaurants")
                        .child(restaurant.getId() + ".png")
                        .getDownloadUrl()
                        .addOnSuccessListener((Activity) context, new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri uri) {
                                // The document write starts here, and the caller gets the id
                                // without waiting for the commit to finish.
                                createRestaurant(restaurant, restaurant.getId(), uri);
                                listener.onSuccess(restaurant.getId());
                            }
                        })
                        .addOnFailureListener((Activity) context, new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                listener.onError(e.getMessage());
                            }
                        });
            }
        };
        // This handles only a failed upload. A failure to fetch the download URL is reported by
        // the separate listener above.
        OnFailureListener onFailureListener = new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                listener.onError(e.getMessage());
            }
        };
        // An existing id is reused, so adding a restaurant that already has an id replaces both
        // its image and its document at the same paths.
        if (restaurant.getId() == null)
            restaurantId = getRestaurantKey();
        else
            restaurantId = restaurant.getId();
        restaurant.setId(restaurantId);

        // The id must be set before this call, because both the upload path and the success
        // callback read it.
        putRestaurantImage(image, restaurantId, onSuccessListener, onFailureListener);
    }

    /**
     * Before saving, the restaurant is forced to hidden, its logo is set to null and its distance
     * to 0.0, so the stored document never keeps the caller's values for these. set replaces the
     * whole document, so re-adding an existing id also hides that restaurant again.
     */
    private void createRestaurant(Restaurant restaurant, final String id, Uri uri) {
        WriteBatch batch = firebaseFirestore.batch();

        DocumentReference clientDoc = firebaseFirestore
                .collection("restaurants")
                .document(id);

        restaurant.setShown(false);
        restaurant.setLogo(null);
        restaurant.setDistance(0.0);
        restaurant.setId(id);
        // With a null uri, logoUrl keeps whatever value the caller put on the restaurant.
        if(uri != null) restaurant.setLogoUrl(String.valueOf(uri));


        batch.set(clientDoc, restaurant);

        batch.commit();
    }


    /**
     * Picks the id the same way as the public overload. createRestaurant then sets it on the
     * restaurant, and onSuccess runs synchronously before the commit completes.
     */
    private void addRestaurant(final Restaurant restaurant, final CustomCallback<String, String> listener) {
        if (restaurant.getId() == null)
            restaurantId = getRestaurantKey();
        else
            restaurantId = restaurant.getId();

        createRestaurant(restaurant, restaurantId,null);
        listener.onSuccess(restaurantId);
    }


    /**
     * Uploads to restaurants/{id}.png. The success callback in addRestaurant reads the URL back
     * from the same name, so the two paths must stay in step.
     */
    private void putRestaurantImage(Uri image, String id,
                                    OnSuccessListener<UploadTask.TaskSnapshot> onSuccessListener,
                                    OnFailureListener onFailureListener) {
        firebaseStorage.getReference("restaurants")
                .child(id + ".png")
                .putFile(image)
                .addOnSuccessListener((Activity) context, onSuccessListener)
                .addOnFailureListener((Activity) context, onFailureListener);
    }


    /**
     * Lists every restaurant, hidden ones included. An empty collection gives an empty list.
     */
    public void getAllRestaurants(final CustomCallback<List<Restaurant>,String> callback){
        firebaseFirestore
                .collection("restaurants")
                .get()
                .addOnCompleteListener((Activity) context, new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            List<Restaurant> res = new ArrayList<>();
                            for (DocumentSnapshot snapshot : task.getResult()) {
                                res.add(snapshot.toObject(Restaurant.class));
                            }
                            callback.onSuccess(res);
                        } else {
                            callback.onError(task.getException().getMessage());
                        }
                    }
                });
    }

    /**
     * Equality on shown leaves out documents where shown is false and also documents that lack the
     * field.
     */
    public void getAllShownRestaurants(final CustomCallback<List<Restaurant>,String> listener){
        firebaseFirestore
                .collection("restaurants")
                .whereEqualTo("shown",true)
                .get()
                .addOnCompleteListener((Activity) context, new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            List<Restaurant> res = new ArrayList<>();
                            for (DocumentSnapshot snapshot : task.getResult())
                                res.add(snapshot.toObject(Restaurant.class));
                            listener.onSuccess(res);
                        } else {
                            listener.onError(task.getException().getMessage());
                        }
                    }
                });
    }

    /**
     * update fails when no document has this id, so this is only for restaurants that already
     * exist.
     */
    public void setRestaurantVisibility(String id, boolean shouldBeShown){
        WriteBatch batch = firebaseFirestore.batch();

        DocumentReference clientDoc = firebaseFirestore
                .collection("restaurants")
                .document(id);

        batch.update(clientDoc,"shown",shouldBeShown);

        batch.commit();
    }

    public void getRestaurant(String id,final CustomCallback<Restaurant,String> callback){
        firebaseFirestore
                .collection("restaurants")
                .document(id)
                .get()
                .addOnCompleteListener((Activity) context, new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if(task.isSuccessful()) {
                            // A missing restaurant reaches the callback as null, because toObject
                            // returns null for a snapshot that does not exist.
                            if(task.getResult() != null) {
                                callback.onSuccess(task.getResult().toObject(Restaurant.class));
                            }
                        } else {
                            callback.onError(task.getException().getMessage());
                        }
                    }
                });
    }
}
