/*
 * Facade over Firebase for the screens. Authentication calls go straight to FirebaseAuth and
 * PhoneAuthProvider, and profile pictures go to FirebaseStorage. User, address, order and
 * restaurant work is handed to one helper object each, all built from the same context in the
 * constructor. Phone sign-in runs as sendVerificationCode, then verifyCode with the id and the SMS
 * code, then signInWithPhoneAuthCredential. The user getters and isAdmin rely on the FirebaseAuth
 * current user, which sign-in sets and signOut clears.
 */
package com.dorvafen.hourimeche.golivraison.helper;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.dorvafen.hourimeche.golivraison.R;
import com.dorvafen.hourimeche.golivraison.firebase.AdressFirebase;
import com.dorvafen.hourimeche.golivraison.firebase.OrderFirebase;
import com.dorvafen.hourimeche.golivraison.firebase.RestaurantFirebase;
import com.dorvafen.hourimeche.golivraison.firebase.UserFirebase;
import com.dorvafen.hourimeche.golivraison.model.Order;
import com.dorvafen.hourimeche.golivraison.model.Restaurant;
import com.dorvafen.hourimeche.golivraison.model.User;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Single entry point of the screens to Firebase: phone sign-in and the signed-in user, and the
 * data work, which it hands to the classes of the firebase package. Calls that report a result
 * scope it to the Activity, so the context must then be an Activity.
 */
public class FireBaseHelper {

    /**
     * Also used for resources and, cast to Activity, to scope listeners; a context that is not an
     * Activity makes those casts throw ClassCastException.
     */
    private Context context;
    /**
     * Shared FirebaseAuth instance; its current user is the sign-in state that all the user
     * getters read.
     */
    private FirebaseAuth firebaseAuth;
    private UserFirebase userFirebase;
    private AdressFirebase adressFirebase;
    private OrderFirebase orderFirebase;
    private RestaurantFirebase restaurantFirebase;

    public FireBaseHelper(Context context) {
        this.context = context;
        this.firebaseAuth = FirebaseAuth.getInstance();
        this.userFirebase = new UserFirebase(context);
        this.adressFirebase = new AdressFirebase(context);
        this.orderFirebase = new OrderFirebase(context);
        this.restaurantFirebase = new RestaurantFirebase(context);
    }

    /* ---------- Authentication ---------- */

    /**
     * Sends the SMS code to phone (+212… form); the code may expire after 60 seconds.
     */
    public void sendVerificationCode(String phone,
                                     PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks) {
        // Passing the Activity scopes the verification callbacks to it, so they are tied to that
        // screen's lifecycle.
        PhoneAuthProvider.getInstance()
                .verifyPhoneNumber(phone, 60, TimeUnit.SECONDS, (Activity) context, callbacks);
    }

    public PhoneAuthCredential verifyCode(String verificationId, String code) {
        // Only builds the credential from the id and the code. A wrong code is detected later,
        // when signInWithPhoneAuthCredential fails.
        return PhoneAuthProvider.getCredential(verificationId, code);
    }

    public void signInWithPhoneAuthCredential(PhoneAuthCredential credential,
                                              final CustomCallback<FirebaseUser, String> callback) {
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener((Activity) context, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        // On success the task holds the AuthResult whose user is passed on. On
                        // failure only the exception message reaches the callback.
                        if (task.isSuccessful())
                            callback.onSuccess(task.getResult().getUser());
                        else
                            callback.onError(task.getException().getMessage());
                    }
                });
    }

    public boolean isConnected() {
        // Reads the locally known signed-in user, not the network state: true from sign-in until
        // signOut.
        return firebaseAuth.getCurrentUser() != null;
    }

    public void signOut() {
        // Ends only the Firebase session; the user saved by PreferencesHelper is not touched.
        firebaseAuth.signOut();
    }

    /**
     * A user must be signed in.
     */
    public String getUserUID() {
        // With nobody signed in, getCurrentUser is null and this throws NullPointerException, so
        // check isConnected first.
        return firebaseAuth.getCurrentUser().getUid();
    }

    public String getUserPhone() {
        // Same precondition as getUserUID.
        return firebaseAuth.getCurrentUser().getPhoneNumber();
    }

    /**
     * True when the signed-in phone number is one of the admin_phones resource.
     */
    public boolean isAdmin() {
        // isConnected is tested first, so getUserPhone cannot throw. The match is exact string
        // equality, so the resource entries must be written exactly as the stored number.
        return isConnected() && Arrays.asList(context.getResources().getStringArray(R.array.admin_phones))
                .contains(getUserPhone());
    }

    /**
     * True when the signed-in phone number is the ayoub_phone resource.
     */
    public boolean isAyoub() {
        // equals is called on the resource string, so a null phone number simply gives false.
        return isConnected() && context.getString(R.string.ayoub_phone).equals(getUserPhone());
    }

    /* ---------- Users ---------- */

    public void createUserInfo(User user) {
        // Delegates to UserFirebase; the user and address methods below likewise only forward
        // their arguments.
        userFirebase.createUser(user);
    }

    /**
     * Writes only the non-null fields of user.
     */
    public void updateUserInfo(User user) {
        userFirebase.updateUser(user);
    }

    public void getCurrentUserInfos(String userId, CustomCallback<User, String> callback) {
        userFirebase.readUser(userId, callback);
    }

    public void getUsers(CustomCallback<List<User>, String> callback) {
        userFirebase.getAllUsers(callback);
    }

    public void getAvailableDM(CustomCallback<List<User>, String> callback) {
        userFirebase.getAvailableDM(callback);
    }

    public void setUserListener(String userId, CustomCallback<User, String> callback) {
        userFirebase.userListener(userId, callback);
    }

    /* ---------- Addresses ---------- */

    public void getAdresses(CustomCallback<HashMap<String, LatLng>, String> callback) {
        adressFirebase.getAllAdresses(callback);
    }

    public void addAddress(String name, LatLng position) {
        adressFirebase.setAddress(name, position);
    }

    public void removeAddress(String name) {
        adressFirebase.deleteAddress(name);
    }

    /* ---------- Orders ---------- */

    /**
     * Returns the new order's id.
     */
    public String createOrder(Order order) {
        // Returns whatever OrderFirebase.createOrder returns, synchronously, unlike the read
        // methods, which answer through callbacks.
        return orderFirebase.createOrder(order);
    }

    public void getOrder(String orderId, CustomCallback<Order, String> callback) {
        orderFirebase.readOrder(orderId, callback);
    }

    public void updateOrder(Order order) {
        orderFirebase.updateOrder(order);
    }

    @SuppressWarnings("rawtypes")
    public void listenToOrder(String orderId, CustomCallback<Map, String> callback) {
        orderFirebase.listenToOrder(orderId, callback);
    }

    public void getAllOrdersAsClient(CustomCallback<List<Order>, String> callback) {
        orderFirebase.getAllOrdersAsClient(callback);
    }

    public void getAllOrdersAsDM(CustomCallback<List<Order>, String> callback) {
        orderFirebase.getAllOrdersAsDM(callback);
    }

    /* ---------- Restaurants ---------- */

    public void getRestaurant(String id, CustomCallback<Restaurant, String> callback) {
        // The restaurant calls forward to RestaurantFirebase with the same arguments.
        restaurantFirebase.getRestaurant(id, callback);
    }

    public void getAllRestaurants(CustomCallback<List<Restaurant>, String> callback) {
        restaurantFirebase.getAllRestaurants(callback);
    }

    public void getAllShownRestaurants(CustomCallback<List<Restaurant>, String> callback) {
        restaurantFirebase.getAllShownRestaurants(callback);
    }

    /**
     * image may be null; the callback receives the restaurant's id.
     */
    public void addRestaurant(Restaurant restaurant, Uri image, CustomCallback<String, String> callback) {
        restaurantFirebase.addRestaurant(restaurant, image, callback);
    }

    public void setRestaurantVisibility(String id, boolean shown) {
        restaurantFirebase.setRestaurantVisibility(id, shown);
    }

    /* ---------- User picture ---------- */

    /**
     * Uploads the picture to users/{userId}.png, replacing the previous one.
     */
    public void putUserImage(String userId, Uri image, OnSuccessListener<UploadTask.TaskSnapshot> onSuccessListener,
                             OnFailureListener onFailureListener) {
        // The upload listeners are Activity-scoped too, so neither of them runs once the activity
        // has stopped.
        getUserStorageRef(userId)
                .putFile(image)
                .addOnSuccessListener((Activity) context, onSuccessListener)
                .addOnFailureListener((Activity) context, onFailureListener);
    }

    public StorageReference getUserStorageRef(String userId) {
        // For userId "42" the path is users/42.png, under the storage root.
        return FirebaseStorage.getInstance().getReference().child("users/" + userId + ".png");
    }
}
