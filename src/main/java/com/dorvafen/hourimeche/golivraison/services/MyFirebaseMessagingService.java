/*
 * Turns each incoming data message into a delivery offer notification. It reads the delivery man
 * name, restaurant name, order id, distance and date from the payload, asks TimeAndPlaceHelper how
 * long remains before that date, and drops the message when the result is negative. Tapping the
 * notification opens OrderActivity with isAccept false, while the accept action opens it with
 * true. The refuse action broadcasts to ActionReceiver, and all three carry the order id. The
 * notification id comes from lettersToNumbers(orderId), the same mapping ActionReceiver uses to
 * cancel it.
 */
package com.dorvafen.hourimeche.golivraison.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.dorvafen.hourimeche.golivraison.R;
import com.dorvafen.hourimeche.golivraison.activities.order.OrderActivity;
import com.dorvafen.hourimeche.golivraison.helper.TimeAndPlaceHelper;
import com.dorvafen.hourimeche.golivraison.receivers.ActionReceiver;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Map<String, String> data = remoteMessage.getData();
        String deliveryMenName = data.get("deliveryMenName");
        String restaurantName = data.get("restaurantName");
        String orderId = data.get("orderId");
        String dist = data.get("dist");
        String date = data.get("date");
        long leftTime = TimeAndPlaceHelper.leftTime(date);
        // A negative remaining time means the offer has passed, so nothing is shown; the same
        // value later sets the notification's timeout.
        if(leftTime < 0)
            return;
        Integer notificationId = TimeAndPlaceHelper.lettersToNumbers(orderId);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if(notificationManager == null)
            return;
        // Channels exist only from API 26; creating a channel whose id already exists does not
        // reset it, so running this on every message is harmless.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            NotificationChannel mChannel = new NotificationChannel("id_foreground", "Foreground",
                    NotificationManager.IMPORTANCE_HIGH);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.BLUE);
            notificationManager.createNotificationChannel(mChannel);
        }

        Intent intentOpen = new Intent(getApplicationContext(), OrderActivity.class);
        intentOpen.putExtra("orderId", orderId);
        intentOpen.putExtra("isAccept", false);
        // Both activity intents differ only in extras, which PendingIntent matching ignores. Request
        // codes made from the notification id keep them apart, and apart from other orders' offers.
        // FLAG_CANCEL_CURRENT makes a new message for the same order replace its intents.
        PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 2 * notificationId, intentOpen, PendingIntent.FLAG_CANCEL_CURRENT);
        Intent intentOk = new Intent(getApplicationContext(), OrderActivity.class);
        intentOk.putExtra("orderId", orderId);
        intentOk.putExtra("isAccept", true);
        // With notification id 7, the tap intent uses request code 14 and this one uses 15.
        PendingIntent pendingOkBtn = PendingIntent.getActivity(getApplicationContext(), 2 * notificationId + 1, intentOk, PendingIntent.FLAG_CANCEL_CURRENT);
        Intent intentCancel = new Intent(getApplicationContext(), ActionReceiver.class);
        intentCancel.putExtra("orderId", orderId);
        // Broadcast and activity PendingIntents are matched separately, so reusing the plain
        // notification id here cannot collide with the 2n and 2n+1 codes.
        PendingIntent pendingCancelBtn = PendingIntent.getBroadcast(getApplicationContext(), notificationId, intentCancel, PendingIntent.FLAG_CANCEL_CURRENT);
        // Auto cancel removes the offer once it is tapped, and the chronometer counts up from
        // setWhen, the moment of posting.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "id_foreground")
                .setSmallIcon(R.drawable.app_logo)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setChannelId("id_foreground")
                .setContentTitle("Bonjour " + deliveryMenName)
                .setContentText("Vous avez une livraison de " + restaurantName + " qui est à " + dist + " Km de chez vous.")
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle())
                .addAction(R.drawable.btn_accept, "Accepter", pendingOkBtn)
                .addAction(R.drawable.btn_cancel, "Refuser", pendingCancelBtn)
                .setContentIntent(contentIntent)
                .setUsesChronometer(true)
                .setTimeoutAfter(leftTime)
                .setNumber(1)
                .setColor(255)
                .setWhen(System.currentTimeMillis());
        // Posting under the order-derived id replaces any earlier offer notification for the same
        // order.
        notificationManager.notify(notificationId, notificationBuilder.build());
    }
}
