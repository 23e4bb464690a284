/*
 * Provides the setup shared by the delivery tests. It stores delivery men, a fixed restaurant and
 * orders through the app's own Firebase classes, reads orders back, replays the message an order
 * request sends, and lays out lists. Each write is followed by idle() so that it has run before
 * the caller goes on. Most helpers act as whoever is signed in. Callers must sign someone in
 * before order(), and again after deliveryMan(), which always ends signed out.
 */
package com.dorvafen.hourimeche.golivraison;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorvafen.hourimeche.golivraison.firebase.UserFirebase;
import com.dorvafen.hourimeche.golivraison.helper.FireBaseHelper;
import com.dorvafen.hourimeche.golivraison.helper.TimeAndPlaceHelper;
import com.dorvafen.hourimeche.golivraison.model.Meal;
import com.dorvafen.hourimeche.golivraison.model.Option;
import com.dorvafen.hourimeche.golivraison.model.Order;
import com.dorvafen.hourimeche.golivraison.model.Restaurant;
import com.dorvafen.hourimeche.golivraison.model.User;
import com.dorvafen.hourimeche.golivraison.services.MyFirebaseMessagingService;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the delivery jobs: delivery men on this install, a restaurant, an order. */
public abstract class OrderJobsTest extends AppTest {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A delivery man signed in once on this install (his profile keeps its token), then signed out. */
    static User deliveryMan(String phone, String name, double lat, double lng, boolean available) {
        // The fields set after sign-in make this user an available or busy delivery man at lat,
        // lng with rating 4.0, and updateUser saves them.
        User u = signInAs(phone, name);
        u.setDeliveryMan(true);
        u.setAvailable(available);
        u.setDeliveryRating(4.0);
        u.setUserLat(lat);
        u.setUserLng(lng);
        new UserFirebase(app()).updateUser(u);
        idle();
        // Signing out leaves no current user, so the caller signs in whoever acts next.
        FirebaseAuth.getInstance().signOut();
        return u;
    }

    static Restaurant restaurant() {
        Restaurant r = new Restaurant();
        // The fixed id r1 makes every order from these helpers point at the same restaurant.
        r.setId("r1");
        r.setName("Pizza Roma");
        r.setLogoUrl("");
        r.setLat(33.58);
        r.setLng(-7.60);
        return r;
    }

    /** The order that the menu and the address choice make for the signed-in client, dated at. */
    static String order(Date at) {
        Restaurant r = restaurant();
        Meal meal = new Meal();
        meal.setName("Pizza");
        meal.setPrice(40);
        meal.setOptionList(new ArrayList<Option>());
        Order o = new Order();
        o.setDate(at);
        o.setOrderStatus(Order.Etat.SEARCHING_DM);
        // Needs a signed-in user: with none, getCurrentUser() returns null and this line throws.
        o.setClientId(FirebaseAuth.getInstance().getCurrentUser().getUid());
        o.setOrderMeals(Collections.singletonList(meal));
        o.setRestaurantId(r.getId());
        o.setRestaurantName(r.getName());
        o.setRestaurantLogo(r.getLogoUrl());
        o.setRestaurantLat(r.getLat());
        o.setRestaurantLng(r.getLng());
        o.setOrderLat(33.59);
        o.setOrderLng(-7.61);
        // The prices agree: 40 for the meal plus 10 for delivery gives 50.
        o.setCommandePrice(40.0);
        o.setDeliveryPrice(10.0);
        o.setOrderPrice(50.0);
        String id = new FireBaseHelper(app()).createOrder(o);
        idle();
        return id;
    }

    static Map<String, Object> stored(String orderId) {
        // A one-slot array lets the lambda hand the data back. It stays null if the read fails or
        // has not finished by idle().
        final Map<String, Object>[] data = new Map[1];
        FirebaseFirestore.getInstance().collection("orders").document(orderId).get()
                .addOnSuccessListener(s -> data[0] = s.getData());
        idle();
        return data[0];
    }

    /** The order asked of the delivery man dm, as the delivery men list does. */
    static void ask(String orderId, User dm, Date at) {
        // Only the id, date, status and delivery man are set before updateOrder.
        Order o = new Order();
        o.setId(orderId);
        o.setDate(at);
        o.setOrderStatus(Order.Etat.WAITING_FOR_DM_RESPONSE);
        o.setDeliveryMenId(dm.getId());
        new FireBaseHelper(app()).updateOrder(o);
        idle();
    }

    /** Delivers the data message that the server sent to this install, if any; true if one came. */
    static boolean deliverOffer() {
        // Takes and consumes the next service intent started on the application, then runs the
        // messaging service on it with flags 0 and start id 1.
        Intent message = shadowOf(app()).getNextStartedService();
        if (message == null) return false;
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        idle();
        return true;
    }

    static Date secondsAgo(int s) {
        // Counts back from TimeAndPlaceHelper.now() so the dates agree with the app's clock. 1000L
        // keeps the product in long: 120 s gives 120000 ms.
        return new Date(TimeAndPlaceHelper.now().getTime() - s * 1000L);
    }

    /** The list with its rows laid out on a phone-sized screen. */
    static RecyclerView laidOut(RecyclerView list) {
        // Unlike the checkout helper this does not idle, so callers idle before laying out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }
}
