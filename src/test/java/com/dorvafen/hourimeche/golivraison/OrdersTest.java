/*
 * Checks the orders history screen from both sides of one account. Three orders are made with two
 * delivery men on the install. The list is read first as delivery man and then, after the switch,
 * as client, newest first, checking each row's name, date and status color. A row opens the order
 * screen by id, and a failed query shows its error and leaves the client list empty.
 */
package com.dorvafen.hourimeche.golivraison;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorvafen.hourimeche.golivraison.activities.order.OrderActivity;
import com.dorvafen.hourimeche.golivraison.activities.orders.OrdersActivity;
import com.dorvafen.hourimeche.golivraison.helper.TimeAndPlaceHelper;
import com.dorvafen.hourimeche.golivraison.model.User;

import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class OrdersTest extends OrderJobsTest {

    /**
     * Checks a row's name, its date as TimeAndPlaceHelper formats it, and the card's background
     * color.
     */
    private static void assertRow(View row, String name, Date date, int color) {
        assertEquals(name, ((TextView) row.findViewById(R.id.textView)).getText().toString());
        assertEquals(TimeAndPlaceHelper.getStringFromDate(date, true), ((TextView) row.findViewById(R.id.txtDistance)).getText().toString());
        assertEquals(row.getResources().getColor(color), ((CardView) row).getCardBackgroundColor().getDefaultColor());
    }

    @Test
    public void ordersAreListedAsDeliveryManAndAsClientNewestFirstAndOpen() {
        User nadia = deliveryMan("+212644444444", "Nadia", 33.58, -7.60, true);
        User karim = deliveryMan("+212611111111", "Karim", 33.59, -7.61, true);
        // Karim, as client, makes order a and asks Nadia to deliver it.
        signIn("+212611111111");
        Date a = secondsAgo(120), b = secondsAgo(60), c = TimeAndPlaceHelper.now();
        ask(order(a), nadia, a);
        // Nadia, as client, makes order b, asked of Karim, and order c, asked of no one; she stays
        // signed in for the screen.
        signIn("+212644444444");
        String orderB = order(b);
        ask(orderB, karim, b);
        order(c);

        OrdersActivity activity = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        idle();
        TextView side = activity.findViewById(R.id.account_type_text);
        RecyclerView list = laidOut((RecyclerView) activity.findViewById(R.id.recycleV));
        assertEquals("En tant que Livreur", side.getText().toString());
        // As delivery man, Nadia sees only order a, with Karim's name and the orange of an order
        // awaiting an answer.
        assertEquals(1, list.getChildCount());
        assertRow(list.getChildAt(0), "Karim", a, R.color.orange);

        activity.findViewById(R.id.account_type).performClick();
        idle();
        laidOut(list);
        assertEquals("En tant que Client", side.getText().toString());
        assertEquals(2, list.getChildCount());
        // As client, the newest order c comes first, with no delivery man (so an empty name) and
        // red for an order still searching; b follows in orange.
        assertRow(list.getChildAt(0), "", c, R.color.red);
        assertRow(list.getChildAt(1), "Karim", b, R.color.orange);

        list.getChildAt(1).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(orderB, open.getStringExtra("orderId"));
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, open).setup().get();
        idle();
        // Seen by its client, the order names its delivery man and shows no countdown.
        assertEquals("Livreur : Karim", ((TextView) order.findViewById(R.id.client_name)).getText().toString());
        assertEquals("Dans l'attente de la confirmation du livreur", ((TextView) order.findViewById(R.id.statut)).getText().toString());
        assertEquals(View.GONE, order.findViewById(R.id.circle_timer_view).getVisibility());

        // A failed load shows its error, and the switch then shows an empty list.
        FirebaseFirestore.failQueries("PERMISSION_DENIED");
        activity = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        idle();
        assertEquals("PERMISSION_DENIED", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.account_type).performClick();
        idle();
        assertEquals("En tant que Client", ((TextView) activity.findViewById(R.id.account_type_text)).getText().toString());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycleV)).getAdapter().getItemCount());
    }
}
