/*
 * Checks the delivery man's side of an order request. A client's order is asked of a delivery man,
 * the message is replayed, and the order screen is opened from the notification it posted. One
 * test checks the shown details, the meal list, and the dial and route intents, and that a
 * countdown run out puts the order back to SEARCHING_DM and opens the maps screen. Another checks
 * that accepting hides the countdown so expiry changes nothing. A third binds one meal card to two
 * meals in turn.
 */
package com.dorvafen.hourimeche.golivraison;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvafen.hourimeche.golivraison.activities.maps.MapsActivity;
import com.dorvafen.hourimeche.golivraison.activities.order.OrderActivity;
import com.dorvafen.hourimeche.golivraison.activities.path.PathActivity;
import com.dorvafen.hourimeche.golivraison.adapter.ShowMealAdapter;
import com.dorvafen.hourimeche.golivraison.helper.TimeAndPlaceHelper;
import com.dorvafen.hourimeche.golivraison.model.Meal;
import com.dorvafen.hourimeche.golivraison.model.Option;
import com.dorvafen.hourimeche.golivraison.model.Path;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderTest extends OrderJobsTest {

    /**
     * Set by openOffer so the tests can read the stored order afterwards.
     */
    private String orderId;

    /** The order screen that the delivery man opens from the body of the offer. */
    private OrderActivity openOffer() {
        // Java evaluates arguments left to right, so order() runs while the test's client is still
        // signed in, and only then does deliveryMan() sign Karim in and out. Reordering the
        // arguments would leave order() with no user.
        ask(orderId = order(TimeAndPlaceHelper.now()), deliveryMan("+212611111111", "Karim", 33.59, -7.61, true),
                TimeAndPlaceHelper.now());
        deliverOffer();
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The first notification's content intent is the one that opens the order screen with its
        // extras.
        Intent body = shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent();
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class, body).setup().get();
        idle();
        return activity;
    }

    private static String text(OrderActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theOfferShowsTheOrderItsMealsCallAndRouteAndDeclinesAtZero() {
        signInAs("+212644444444", "Nadia");
        OrderActivity activity = openOffer();
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Opening the order clears the offer's notification.
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
        assertEquals("Client : Nadia", text(activity, R.id.client_name));
        assertEquals("Tel : +212644444444", text(activity, R.id.client_phone));
        assertEquals("Prix de la commande : 40.0 Dh", text(activity, R.id.price_commande));
        assertEquals("Prix total : 50.0 Dh", text(activity, R.id.price_order));
        assertEquals("Dans l'attente de la confirmation du livreur", text(activity, R.id.statut));
        // The countdown shows while the order waits for the delivery man's answer.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.circle_timer_view).getVisibility());

        activity.findViewById(R.id.basket).performClick();
        idle();
        MaterialDialog meals = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The meals dialog lists the order's single Pizza.
        assertEquals(1, ((RecyclerView) meals.getCustomView().findViewById(R.id.recycleView)).getAdapter().getItemCount());
        activity.findViewById(R.id.client_phone).performClick();
        idle();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+212644444444", dial.getDataString());
        activity.findViewById(R.id.trajet).performClick();
        idle();
        Intent route = shadowOf(activity).getNextStartedActivity();
        assertEquals(PathActivity.class.getName(), route.getComponent().getClassName());
        assertEquals("Pizza Roma", ((Path) route.getSerializableExtra("pathRestaurant")).getName());
        assertEquals("Nadia", ((Path) route.getSerializableExtra("pathClient")).getName());

        // Letting 61 seconds pass runs the countdown to zero with no answer. That declines the
        // offer: the order returns to SEARCHING_DM, the status text changes, and the maps screen
        // opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("SEARCHING_DM", stored(orderId).get("orderStatus"));
        assertEquals("À la recherche du livreur", text(activity, R.id.statut));
        assertEquals(MapsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRecycledMealCardKeepsNoneOfThePreviousMealsTypeAndOptions() {
        // One Option serves as both the pizza's choice and its option, so position 0 fills both
        // the radio and check boxes; the Coca has no choice list at all.
        Option big = new Option();
        big.setName("Grande");
        big.setPrice(70);
        Meal pizza = new Meal();
        pizza.setName("Pizza");
        pizza.setPrice(50);
        pizza.setChoiceList(Collections.singletonList(big));
        pizza.setOptionList(Collections.singletonList(big));
        Meal coca = new Meal();
        coca.setName("Coca");
        coca.setPrice(10);
        coca.setOptionList(new ArrayList<Option>());
        RecyclerView.Adapter adapter = new ShowMealAdapter(Arrays.asList(pizza, coca), app());
        // The FrameLayout is only the parent the card is inflated into, with view type 0.
        RecyclerView.ViewHolder card = adapter.createViewHolder(new FrameLayout(app()), 0);
        adapter.bindViewHolder(card, 0);
        // Rebinding the same holder to the Coca must hide both groups left over from the pizza.
        adapter.bindViewHolder(card, 1);
        assertEquals(View.GONE, card.itemView.findViewById(R.id.radioboxes).getVisibility());
        assertEquals(View.GONE, card.itemView.findViewById(R.id.checkboxes).getVisibility());
    }

    @Test
    public void acceptingStopsTheCountdown() {
        signInAs("+212644444444", "Nadia");
        OrderActivity activity = openOffer();
        // Accepting moves the order to WAITING_FOR_ORDER and hides the countdown.
        activity.findViewById(R.id.accept).performClick();
        idle();
        assertEquals("Livraison en cours", text(activity, R.id.statut));
        assertEquals(View.GONE, activity.findViewById(R.id.circle_timer_view).getVisibility());
        // The same 61 seconds then change nothing: the status stays and no screen starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("WAITING_FOR_ORDER", stored(orderId).get("orderStatus"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
