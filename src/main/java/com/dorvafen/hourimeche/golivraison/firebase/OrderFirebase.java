/*
 * Stores delivery orders as documents in the top-level orders collection. It covers creating,
 * reading, partly updating and deleting an order, the two per-role queries, and a live listener on
 * a single order. Writes go through write batches whose commit is started but not awaited, so
 * these methods return at once and report nothing. Reads report through CustomCallback, with
 * listeners bound to the Activity held in context, so that context must be an Activity. The two
 * list queries filter on the current user's uid, so they need a signed-in user.
 */
package com.dorvafen.hourimeche.golivraison.firebase;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.dorvafen.hourimeche.golivraison.helper.CustomCallback;
import com.dorvafen.hourimeche.golivraison.model.Order;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

public class OrderFirebase {

    private FirebaseFirestore firebaseFirestore;
    private Context context;


    public OrderFirebase(Context context) {
        this.context = context;
        this.firebaseFirestore = FirebaseFirestore.getInstance();
    }

    public String createOrder(Order order) {
        WriteBatch batch = firebaseFirestore.batch();

        // document() with no path creates a reference with a random id on the device, without any
        // network call.
        DocumentReference orderDoc = firebaseFirestore
                .collection("orders")
                .document();

        // The id is put on the order before set, so the stored document carries its own id and
        // readers mapping it to Order get it back.
        order.setId(orderDoc.getId());

        batch.set(orderDoc, order);

        batch.commit();

        // The id is returned while the commit is still pending, so the caller can start
        // listenToOrder on it at once.
        return orderDoc.getId();
    }

    public void readOrder(String orderID, final CustomCallback<Order, String> listener) {
        firebaseFirestore
                .collection("orders")
                .document(orderID)
                .get()
                .addOnCompleteListener((Activity) context, new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            // A missing order reaches the callback as null, because toObject
                            // returns null for a snapshot that does not exist.
                            if (task.getResult() != null)
                                listener.onSuccess(task.getResult().toObject(Order.class));
                        } else {
                            listener.onError(task.getException().getMessage());
                        }
                    }
                });
    }

    /**
     * Only non-null fields among deliveryMenId, orderStatus and date are written, and the rest of
     * the document is left as stored. For example, an order whose only non-null field is date
     * changes just date. update fails if the document is missing, and because the batch is atomic,
     * none of the fields are applied in that case.
     */
    public void updateOrder(Order order) {
        WriteBatch batch = firebaseFirestore.batch();

        DocumentReference orderDoc = firebaseFirestore
                .collection("orders")
                .document(order.getId());

        if (order.getDeliveryMenId() != null)
            batch.update(orderDoc, "deliveryMenId", order.getDeliveryMenId());

        // The status is stored as its toString text, not as an object, so the field in the
        // document holds a string.
        if (order.getOrderStatus() != null)
            batch.update(orderDoc, "orderStatus", order.getOrderStatus().toString());

        if (order.getDate() != null)
            batch.update(orderDoc, "date", order.getDate());


        // If all three fields are null, the batch is empty and committing it changes nothing.
        batch.commit();
    }

    public void deleteOrder(Order order) {
        WriteBatch batch = firebaseFirestore.batch();

        DocumentReference orderDoc = firebaseFirestore
                .collection("orders")
                .document(order.getId());

        batch.delete(orderDoc);

        batch.commit();
    }

    /**
     * Returns the orders whose clientId equals the current user's uid, in the order Firestore
     * returns them. No sorting is applied, and an empty result gives an empty list.
     */
    public void getAllOrdersAsClient(final CustomCallback<List<Order>, String> listener) {
        firebaseFirestore
                .collection("orders")
                .whereEqualTo("clientId", FirebaseAuth.getInstance().getCurrentUser().getUid())
                .get()
                .addOnCompleteListener((Activity) context, new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            List<Order> orders = new ArrayList<>();
                            for (DocumentSnapshot documentSnapshot : task.getResult()) {
                                orders.add(documentSnapshot.toObject(Order.class));
                            }
                            listener.onSuccess(orders);
                        } else {
                            listener.onError(task.getException().getMessage());
                        }
                    }
                });
    }

    /**
     * Same as getAllOrdersAsClient, except it matches deliveryMenId against the current uid, so it
     * lists the orders assigned to the caller as the delivery man.
     */
    public void getAllOrdersAsDM(final CustomCallback<List<Order>, String> listener) {
        firebaseFirestore
                .collection("orders")
                .whereEqualTo("deliveryMenId", FirebaseAuth.getInstance().getCurrentUser().getUid())
                .get()
                .addOnCompleteListener((Activity) context, new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            List<Order> orders = new ArrayList<>();
                            for (DocumentSnapshot documentSnapshot : task.getResult()) {
                                orders.add(documentSnapshot.toObject(Order.class));
                            }
                            listener.onSuccess(orders);
                        } else {
                            listener.onError(task.getException().getMessage());
                        }
                    }
                });
    }

    /**
     * The listener fires once with the current state and again on each change until the Activity
     * stops. It passes the raw field map rather than an Order.
     */
    @SuppressWarnings("rawtypes")
    public void listenToOrder(String orderId, final CustomCallback<Map, String> listener) {
        firebaseFirestore.collection("orders")
                .document(orderId)
                .addSnapshotListener((Activity) context, new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(@Nullable DocumentSnapshot snapshot,
                                        @Nullable FirebaseFirestoreException e) {
                        if (e != null) {
                            // The exception's details are dropped, and the callback receives only
                            // this fixed text.
                            listener.onError("Failed to listen");
                            return;
                        }

                        // A missing or deleted order produces no callback at all.
                        if (snapshot != null && snapshot.exists()) {
                            listener.onSuccess(snapshot.getData());
                        }
                    }
                });
    }
}
