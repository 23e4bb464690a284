/*
 * Stores user profiles in the users collection, one document per user id. It covers creating a
 * user, one-off and live reads, field-by-field updates, deletion, a full listing and a search for
 * available delivery men. Writes run in write batches whose commit is started without waiting, so
 * they report nothing. Reads report through CustomCallback, with listeners bound to the Activity
 * held in context, so context must be an Activity. updateUser needs the document to exist already,
 * while createUser writes the whole profile whether or not it exists.
 */
package com.dorvafen.hourimeche.golivraison.firebase;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.dorvafen.hourimeche.golivraison.helper.CustomCallback;
import com.dorvafen.hourimeche.golivraison.model.User;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class UserFirebase {

    private FirebaseFirestore firebaseFirestore;
    private Context context;

    public UserFirebase(Context context) {
        this.context = context;
        this.firebaseFirestore = FirebaseFirestore.getInstance();
    }

    /**
     * The document id comes from user.getId(), which must be non-null. set replaces any existing
     * profile with that id in full.
     */
    public void createUser(User user) {
        WriteBatch batch = firebaseFirestore.batch();

        DocumentReference userDoc = firebaseFirestore
                .collection("users")
                .document(user.getId());


        batch.set(userDoc, user);

        batch.commit();
    }

    public void readUser(String userId,
                         final CustomCallback<User, String> listener) {
        firebaseFirestore
                .collection("users")
                .document(userId)
                .get()
                .addOnCompleteListener((Activity) context, new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            // A missing user reaches the callback as null, because toObject
                            // returns null for a snapshot that does not exist.
                            if (task.getResult() != null)
                                listener.onSuccess(task.getResult().toObject(User.class));
                        } else {
                            listener.onError(task.getException().getMessage());
                        }
                    }
                });
    }

    /**
     * Delivers the current profile and then a fresh User on each change until the Activity stops.
     * A missing document arrives as a null User.
     */
    public void userListener(String userId, final CustomCallback<User, String> listener) {
        firebaseFirestore
                .collection("users")
                .document(userId)
                .addSnapshotListener((Activity) context, new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(@Nullable DocumentSnapshot documentSnapshot,
                                        @Nullable FirebaseFirestoreException e) {
                        if (documentSnapshot != null)
                            listener.onSuccess(documentSnapshot.toObject(User.class));
                    }
                });
    }

    /**
     * Writes only the fields that are non-null, so null means "leave as stored" and no field can
     * be cleared this way. For example, a user object with only name and phone set changes those
     * two and leaves email, gains and the rest untouched. All the updates share one batch, so they
     * are applied together or not at all, and the batch fails if the document does not exist.
     */
    public void updateUser(User user) {
        WriteBatch batch = firebaseFirestore.batch();

        DocumentReference userDoc = firebaseFirestore
                .collection("users")
                .document(user.getId());

        if (user.getName() != null) batch.update(userDoc, "name", user.getName());

        if (user.getPhone() != null) batch.update(userDoc, "phone", user.getPhone());

        if (user.getEmail() != null) batch.update(userDoc, "email", user.getEmail());

        if (user.getBirthDate() != null) batch.update(userDoc, "birthDate", user.getBirthDate());

        if (user.getPictureUrl() != null) batch.update(userDoc, "pictureUrl", user.getPictureUrl());

        if (user.getRestaurantID() != null)
            batch.update(userDoc, "restaurantID", user.getRestaurantID());

        if (user.getDeliveryMan() != null)
            batch.update(userDoc, "deliveryMan", user.getDeliveryMan());

        if (user.getClientNb() != null) batch.update(userDoc, "clientNb", user.getClientNb());

        if (user.getClientRating() != null)
            batch.update(userDoc, "clientRating", user.getClientRating());

        if (user.getDeliveryNb() != null)
            batch.update(userDoc, "deliveryNb", user.getDeliveryNb());

        if (user.getDeliveryRating() != null)
            batch.update(userDoc, "deliveryRating", user.getDeliveryRating());

        if (user.getToken() == null)
            batch.update(userDoc, "token", FirebaseInstanceId.getInstance().getToken());

        if (user.getGains() != null)
            batch.update(userDoc, "gains", user.getGains());

        if (user.getUserLat() != null)
            batch.update(userDoc, "userLat", user.getUserLat());

        if (user.getUserLng() != null)
            batch.update(userDoc, "userLng", user.getUserLng());

        if (user.getAvailable() != null)
            batch.update(userDoc, "available", user.getAvailable());

        if (user.getBalance() != null)
            batch.update(userDoc, "balance", user.getBalance());

        batch.commit();
    }

    /**
     * Removes only the profile document. Firestore does not delete subcollections with it, so the
     * addresses stored under this user are left in place.
     */
    public void deleteUser(User user) {
        WriteBatch batch = firebaseFirestore.batch();

        DocumentReference userDoc = firebaseFirestore
                .collection("users")
                .document(user.getId());

        batch.delete(userDoc);

        batch.commit();
    }

    /**
     * Reads every user with no filter. An empty collection gives an empty list.
     */
    public void getAllUsers(final CustomCallback<List<User>, String> listener) {
        firebaseFirestore
                .collection("users")
                .get()
                .addOnCompleteListener((Activity) context, new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            List<User> users = new ArrayList<>();
                            for (DocumentSnapshot snapshot : task.getResult()) {
                                users.add(snapshot.toObject(User.class));
                            }
                            listener.onSuccess(users);
                        } else {
                            listener.onError(task.getException().getMessage());
                        }
                    }
                });
    }

    /**
     * Both filters test for the boolean true, so a user must have deliveryMan and available both
     * set to true to match.
     */
    public void getAvailableDM(final CustomCallback<List<User>, String> listener) {
        firebaseFirestore
                .collection("users")
                .whereEqualTo("deliveryMan", true)
                .whereEqualTo("available", true)
                .get()
                .addOnCompleteListener((Activity) context, new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            List<User> users = new ArrayList<>();
                            for (DocumentSnapshot snapshot : task.getResult()) {
                                User user = snapshot.toObject(User.class);
                                // Leaves the caller out of the list. For example, if three users
                                // match and one of them is the signed-in user, two are returned.
                                // Every matching document must carry an id field, or this
                                // comparison throws.
                                if (!user.getId().equals(FirebaseAuth.getInstance().getCurrentUser().getUid()))
                                    users.add(snapshot.toObject(User.class));
                            }
                            listener.onSuccess(users);
                        } else {
                            listener.onError(task.getException().getMessage());
                        }
                    }
                });
    }

}
