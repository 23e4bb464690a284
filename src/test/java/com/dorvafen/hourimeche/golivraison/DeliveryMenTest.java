/*
 * Drives the screen that lists delivery men for an order and sends one of them a request, under
 * Robolectric. Each test seeds users and an order through inherited helpers and opens
 * AvailableDMActivity with open(). It picks a row by name with row() and presses its button, then
 * answers the way the delivery man's phone would: through ActionReceiver fed a notification
 * action's saved intent, or through OrderActivity built from the accept or content intent.
 * Outcomes are read from the stored order, the latest toast and dialog, and the list screen's
 * finishing state.
 */
package com.dorvafen.hourimeche.golivraison;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.dorvafen.hourimeche.golivraison.activities.availabledm.AvailableDMActivity;
import com.dorvafen.hourimeche.golivraison.activities.maps.MapsActivity;
import com.dorvafen.hourimeche.golivraison.activities.order.OrderActivity;
import com.dorvafen.hourimeche.golivraison.dialogs.CountdownDialog;
import com.dorvafen.hourimeche.golivraison.helper.TimeAndPlaceHelper;
import com.dorvafen.hourimeche.golivraison.model.User;
import com.dorvafen.hourimeche.golivraison.receivers.ActionReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DeliveryMenTest extends OrderJobsTest {

    /**
     * Runs AvailableDMActivity through setup() with the restaurant and order id as extras, then
     * idles once so the list can fill before the caller inspects it.
     */
    private static AvailableDMActivity open(String orderId) {
        Intent intent = new Intent(app(), AvailableDMActivity.class)
                .putExtra("restaurant", restaurant()).putExtra("orderId", orderId);
        AvailableDMActivity activity = Robolectric.buildActivity(AvailableDMActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Only children attached after laidOut() are scanned. A name with no matching textView2
     * returns null, and callers that chain findViewById then fail with a NullPointerException.
     */
    private static View row(RecyclerView list, String name) {
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++)
            if (((TextView) list.getChildAt(i).findViewById(R.id.textView2)).getText().toString().equals(name))
                return list.getChildAt(i);
        return null;
    }

    @Test
    public void requestingAnAvailableDeliveryManAssignsTheOrderUntilHeAccepts() throws Exception {
        User karim = deliveryMan("+212611111111", "Karim", 33.59, -7.61, true);
        deliveryMan("+212622222222", "Sara", 33.60, -7.62, true);
        deliveryMan("+212633333333", "Omar", 33.58, -7.60, false);
        deliveryMan("+212644444444", "Nadia", 33.58, -7.60, true);
        signIn("+212644444444");
        String orderId = order(TimeAndPlaceHelper.now());
        AvailableDMActivity activity = open(orderId);
        RecyclerView list = activity.findViewById(R.id.recycleV);
        // Four delivery men are seeded but only Karim and Sara are listed: Omar, seeded with
        // false, and Nadia, the signed-in client, are left out.
        assertEquals(2, list.getAdapter().getItemCount());
        View row = row(list, "Karim");
        assertEquals("+212611111111", ((TextView) row.findViewById(R.id.textView)).getText().toString());
        assertEquals("1.45 Km", ((TextView) row.findViewById(R.id.txtDistance)).getText().toString());
        assertEquals(4.0f, ((MaterialRatingBar) row.findViewById(R.id.rating)).getRating(), 0.01);

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView search = null;
        // The last SearchView among the toolbar's children wins; if there is none, setQuery below
        // throws.
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof SearchView) search = (SearchView) toolbar.getChildAt(i);
        search.setQuery("sar", false);
        // The filtered count is polled for up to 100 rounds of a 20 ms sleep plus idle, about 2 s,
        // in case the filter result lands after the first idle.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() != 1; i++) { Thread.sleep(20); idle(); }
        assertEquals(1, list.getAdapter().getItemCount());
        search.setQuery("", false);
        // The row lookups that follow need Sara and Karim listed again.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() != 2; i++) { Thread.sleep(20); idle(); }

        // Sara, asked first, refuses from her notification; her dismissed countdown then stays out.
        row(list, "Sara").findViewById(R.id.button).performClick();
        idle();
        assertTrue(deliverOffer());
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // actions[1] is the refuse action; its saved intent is handed straight to a new
        // ActionReceiver in place of a system broadcast.
        new ActionReceiver().onReceive(app(), shadowOf(shadowOf(nm).getAllNotifications().get(0).actions[1].actionIntent).getSavedIntent());
        idle();
        assertEquals("Sara à décliné votre demande", ShadowToast.getTextOfLatestToast());

        row(list, "Karim").findViewById(R.id.button).performClick();
        idle();
        // Asking Karim writes WAITING_FOR_DM_RESPONSE with his id and name into the order, plus
        // the signed-in user's name as client.
        Map<String, Object> order = stored(orderId);
        assertEquals("WAITING_FOR_DM_RESPONSE", order.get("orderStatus"));
        assertEquals(karim.getId(), order.get("deliveryMenId"));
        assertEquals("Karim", order.get("deliveryMenName"));
        assertEquals("Nadia", order.get("clientName"));
        Dialog countdown = ShadowDialog.getLatestDialog();
        assertTrue(countdown instanceof CountdownDialog && countdown.isShowing());

        // Karim's phone (this install) gets the offer and he accepts it from the notification.
        assertTrue(deliverOffer());
        Notification offer = shadowOf(nm).getAllNotifications().get(0);
        Intent accept = shadowOf(offer.actions[0].actionIntent).getSavedIntent();
        // The toast count is taken before accepting so that exactly one new toast can be required.
        int toasts = ShadowToast.shownToastCount();
        Robolectric.buildActivity(OrderActivity.class, accept).setup();
        idle();
        assertEquals("WAITING_FOR_ORDER", stored(orderId).get("orderStatus"));
        assertFalse(countdown.isShowing());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("Karim va s'occuper de votre commande", ShadowToast.getTextOfLatestToast());
        // Acceptance finishes the list screen and starts MapsActivity. getNextStartedActivity
        // removes each intent it returns, so the trailing assertNull shows no second activity was
        // started.
        assertTrue(activity.isFinishing());
        assertEquals(MapsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void noOneAvailableIsSaidAndTheWaitEndsWithTheCountdownOrARefusal() {
        // No delivery man exists yet, so opening the list only shows the unavailable toast.
        signInAs("+212644444444", "Nadia");
        String orderId = order(TimeAndPlaceHelper.now());
        open(orderId);
        assertEquals("Désolé, le livreur n'est pas disponible pour ce moment", ShadowToast.getTextOfLatestToast());

        deliveryMan("+212611111111", "Karim", 33.59, -7.61, true);
        signIn("+212644444444");
        AvailableDMActivity activity = open(orderId);
        RecyclerView list = activity.findViewById(R.id.recycleV);
        row(list, "Karim").findViewById(R.id.button).performClick();
        idle();
        Dialog countdown = ShadowDialog.getLatestDialog();
        // Advancing the main looper clock by 61 s runs out the countdown, which must then close
        // with no answer given.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(countdown.isShowing());
        shadowOf(app()).clearStartedServices();

        // Asked again, Karim opens the offer and declines it on the order screen.
        row(list, "Karim").findViewById(R.id.button).performClick();
        idle();
        countdown = ShadowDialog.getLatestDialog();
        assertTrue(deliverOffer());
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // contentIntent is the intent behind tapping the notification body rather than an action
        // button; it opens OrderActivity for this order.
        Intent body = shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent();
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, body).setup().get();
        idle();
        order.findViewById(R.id.decline).performClick();
        idle();
        // A decline from the order screen puts the order back to SEARCHING_DM and closes the
        // countdown, while the list screen stays open for another request.
        assertEquals("SEARCHING_DM", stored(orderId).get("orderStatus"));
        assertFalse(countdown.isShowing());
        assertEquals("Karim à décliné votre demande", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
