package com.google.firebase.functions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.MainThread;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;
import com.google.firebase.iid.FirebaseInstanceId;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Stand-in for the app's server functions (Cloud Functions) that react to order writes: the
 * Firestore stand-in calls onOrderWrite after each committed write to an orders/{id} document,
 * and the work runs afterwards on the main thread, as a function runs after the write.
 * (a) The order's client* fields (Name, Phone, Logo) are copied from users/{clientId} and its
 * deliveryMen* fields (Name, Phone) from users/{deliveryMenId} when they are missing or differ.
 * (b) When the order becomes WAITING_FOR_DM_RESPONSE (status, delivery man or date changed), the
 * delivery data message (deliveryMenName, restaurantName, orderId, dist in km "%.2f", date as
 * dd/MM/yyyy HH:mm:ss) is sent to the delivery man's token. The only device here is this install:
 * a message to its token starts the app's service for com.google.firebase.MESSAGING_EVENT with
 * the data as String extras; a message to another token goes nowhere.
 */
public final class OrderFunctions {

    private static final String WAITING = "WAITING_FOR_DM_RESPONSE";

    private OrderFunctions() {
    }

    /** before is null for a new order; neither map is changed. */
    public static void onOrderWrite(final String orderId, final Map<String, Object> before,
                                    final Map<String, Object> after) {
        MainThread.post(() -> {
            withUser(after.get("clientId"), client ->
                    fill(orderId, after, client, "client", "Name", "name", "Phone", "phone", "Logo", "pictureUrl"));
            withUser(after.get("deliveryMenId"), dm -> {
                fill(orderId, after, dm, "deliveryMen", "Name", "name", "Phone", "phone");
                if (WAITING.equals(after.get("orderStatus")) && (before == null
                        || !Objects.equals(before.get("orderStatus"), after.get("orderStatus"))
                        || !Objects.equals(before.get("deliveryMenId"), after.get("deliveryMenId"))
                        || !Objects.equals(before.get("date"), after.get("date"))))
                    send(orderId, after, dm);
            });
        });
    }

    private interface UserTask {
        void run(Map<String, Object> user);
    }

    private static void withUser(Object id, final UserTask task) {
        if (!(id instanceof String) || ((String) id).isEmpty()) return;
        FirebaseFirestore.getInstance().collection("users").document((String) id).get()
                .addOnSuccessListener(snapshot -> {
                    if (snapshot.exists()) task.run(snapshot.getData());
                });
    }

    /** fields: pairs of the order field's suffix and the user's field it copies. */
    private static void fill(String orderId, Map<String, Object> order, Map<String, Object> user,
                             String prefix, String... fields) {
        WriteBatch batch = FirebaseFirestore.getInstance().batch();
        boolean changed = false;
        for (int i = 0; i < fields.length; i += 2) {
            Object value = user.get(fields[i + 1]);
            if (value != null && !value.equals(order.get(prefix + fields[i]))) {
                batch.update(FirebaseFirestore.getInstance().collection("orders").document(orderId),
                        prefix + fields[i], value);
                changed = true;
            }
        }
        if (changed) batch.commit();
    }

    private static void send(String orderId, Map<String, Object> order, Map<String, Object> dm) {
        if (dm.get("token") == null || !dm.get("token").equals(FirebaseInstanceId.getInstance().getToken()))
            return;
        Context app;
        try {
            app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        ResolveInfo service = app.getPackageManager().resolveService(intent, 0);
        if (service == null) return;
        double km = km(number(dm.get("userLat")), number(dm.get("userLng")),
                number(order.get("restaurantLat")), number(order.get("restaurantLng")));
        intent.setClassName(app, service.serviceInfo.name)
                .putExtra("deliveryMenName", String.valueOf(dm.get("name")))
                .putExtra("restaurantName", String.valueOf(order.get("restaurantName")))
                .putExtra("orderId", orderId)
                .putExtra("dist", String.format(Locale.getDefault(), "%.2f", km))
                .putExtra("date", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.FRANCE).format((Date) order.get("date")));
        app.startService(intent);
    }

    private static double number(Object value) {
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    /** Great-circle distance in kilometres. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }
}
