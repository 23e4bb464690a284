/*
 * Handles the refuse action of a delivery offer notification. It builds an Order holding only the
 * intent's "orderId" extra and the SEARCHING_DM status, hands it to FireBaseHelper.updateOrder,
 * and then removes the notification.
 */
package com.dorvafen.hourimeche.golivraison.receivers;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvafen.hourimeche.golivraison.helper.FireBaseHelper;
import com.dorvafen.hourimeche.golivraison.helper.TimeAndPlaceHelper;
import com.dorvafen.hourimeche.golivraison.model.Order;

public class ActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        FireBaseHelper fireBaseHelper = new FireBaseHelper(context);
        String orderId = intent.getStringExtra("orderId");
        Order order = new Order();
        order.setId(orderId);
        order.setOrderStatus(Order.Etat.SEARCHING_DM);
        fireBaseHelper.updateOrder(order);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The order update has already been sent at this point, so without a notification manager
        // only the dismissal is skipped.
        if(notificationManager == null)
            return;
        // Recomputes the id with the same lettersToNumbers mapping the messaging service uses when
        // posting, so cancel removes that offer's notification.
        Integer notificationId = TimeAndPlaceHelper.lettersToNumbers(orderId);
        notificationManager.cancel(notificationId);

    }
}
