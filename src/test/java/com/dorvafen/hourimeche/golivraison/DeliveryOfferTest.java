/*
 * Checks the offer notification that ask() and deliverOffer() produce for a delivery man. A
 * request 61 s old posts nothing; a fresh one posts a titled notification with accept and refuse
 * actions. Refusing returns the order to SEARCHING_DM and clears the notification, and with offers
 * for two orders each notification's accept opens its own order.
 */
package com.dorvafen.hourimeche.golivraison;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.dorvafen.hourimeche.golivraison.helper.TimeAndPlaceHelper;
import com.dorvafen.hourimeche.golivraison.model.User;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DeliveryOfferTest extends OrderJobsTest {

    @Test
    public void anOfferIsNotifiedWithAcceptAndRefuseAndRefusingPutsTheOrderBack() throws Exception {
        User karim = deliveryMan("+212611111111", "Karim", 33.59, -7.61, true);
        signInAs("+212644444444", "Nadia");
        String orderId = order(TimeAndPlaceHelper.now());
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);

        // The stale request is still delivered, since deliverOffer returns true, yet no
        // notification is posted.
        ask(orderId, karim, secondsAgo(61));
        assertTrue(deliverOffer());
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());

        ask(orderId, karim, TimeAndPlaceHelper.now());
        assertTrue(deliverOffer());
        Notification offer = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Bonjour Karim", offer.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Vous avez une livraison de Pizza Roma qui est à 1.45 Km de chez vous.",
                offer.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Accepter", offer.actions[0].title.toString());
        assertEquals("Refuser", offer.actions[1].title.toString());

        // The refuse action is fired by sending its PendingIntent, as the system would on a tap.
        offer.actions[1].actionIntent.send();
        idle();
        assertEquals("SEARCHING_DM", stored(orderId).get("orderStatus"));
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());

        // With a newer offer for another order, the older offer's button still opens its own order.
        String newer = order(TimeAndPlaceHelper.now());
        ask(orderId, karim, TimeAndPlaceHelper.now());
        assertTrue(deliverOffer());
        ask(newer, karim, TimeAndPlaceHelper.now());
        assertTrue(deliverOffer());
        // The notification is looked up by lettersToNumbers(orderId), so each order keeps its own
        // notification id and the newer offer does not replace the older one.
        shadowOf(nm).getNotification(TimeAndPlaceHelper.lettersToNumbers(orderId)).actions[0].actionIntent.send();
        assertEquals(orderId, shadowOf(app()).getNextStartedActivity().getStringExtra("orderId"));
    }
}
