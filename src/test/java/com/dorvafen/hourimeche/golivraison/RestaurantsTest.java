/*
 * Checks the restaurants list for a client and for the admin account. Restaurants are stored
 * through RestaurantFirebase, and the list is laid out and read back by row names. A client sees
 * only shown restaurants, nearest first, is refused the far one, opens the near one and can filter
 * with the toolbar search. The admin sees every restaurant with a visibility switch and can
 * long-press one to edit it. A failed load must show its error as a toast and close the wait
 * dialog.
 */
package com.dorvafen.hourimeche.golivraison;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.dorvafen.hourimeche.golivraison.activities.restaurant.RestaurantActivity;
import com.dorvafen.hourimeche.golivraison.activities.restaurants.RestaurantsActivity;
import com.dorvafen.hourimeche.golivraison.activities.suggestrestaurant.SuggestRestaurantActivity;
import com.dorvafen.hourimeche.golivraison.firebase.RestaurantFirebase;
import com.dorvafen.hourimeche.golivraison.helper.CustomCallback;
import com.dorvafen.hourimeche.golivraison.model.Meal;
import com.dorvafen.hourimeche.golivraison.model.Restaurant;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RestaurantsTest extends AppTest {

    /** Stores a restaurant through the app's data layer (stored hidden), then shows it if asked. */
    static Restaurant restaurant(String name, double lat, boolean shown, List<Meal> meals) {
        Restaurant r = new Restaurant();
        r.setName(name);
        r.setLat(lat);
        // All restaurants share this longitude, so only the latitude decides how far each one is.
        r.setLng(-7.5898);
        r.setLogoUrl("");
        // A null meal list is stored as an empty one.
        r.setMeals(meals == null ? new ArrayList<Meal>() : meals);
        RestaurantFirebase firebase = new RestaurantFirebase(RuntimeEnvironment.getApplication());
        // Passes null as the second argument and ignores both outcomes, so a failed add surfaces
        // only as a later failed assertion.
        firebase.addRestaurant(r, null, new CustomCallback<String, String>() {
            @Override
            public void onSuccess(String id) { }

            @Override
            public void onError(String error) { }
        });
        // A restaurant is stored hidden and is listed to clients only after this call shows it.
        if (shown) firebase.setRestaurantVisibility(r.getId(), true);
        idle();
        return r;
    }

    /** A document read back from the Firestore stand-in. */
    static Map<String, Object> stored(String collection, String id) {
        // getResult() is read only after idle(), by which point the read must have completed.
        Task<DocumentSnapshot> task = FirebaseFirestore.getInstance().collection(collection).document(id).get();
        idle();
        return task.getResult().getData();
    }

    private static RecyclerView list(RestaurantsActivity activity) {
        // Idles so the list holds the latest data, then lays it out at 1080 by 3000, tall enough
        // for every row to get a child.
        idle();
        RecyclerView list = activity.findViewById(R.id.recycleV);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        return list;
    }

    /**
     * Joins the row names with a trailing ';': two rows give "Pizza Roma;Burger House;".
     */
    private static String names(RecyclerView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++)
            names.append(((TextView) list.getChildAt(i).findViewById(R.id.textView)).getText()).append(';');
        return names.toString();
    }

    /**
     * Returns the toolbar's SearchView child, or null when the toolbar holds none.
     */
    private static SearchView search(RestaurantsActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof SearchView) return (SearchView) toolbar.getChildAt(i);
        return null;
    }

    @Test
    public void shownRestaurantsNearestFirstFarOneRefusedAndSearch() {
        signInAs("+212612345678", "Sara");
        restaurant("Tacos Loin", 33.6731, true, null);
        Restaurant pizza = restaurant("Pizza Roma", 33.5821, true, null);
        restaurant("Burger House", 33.5956, true, null);
        // Sushi Caché stays hidden, so the client's list leaves it out.
        restaurant("Sushi Caché", 33.5800, false, null);

        RestaurantsActivity activity = Robolectric.buildActivity(RestaurantsActivity.class).setup().get();
        RecyclerView list = list(activity);
        // Sorted by latitude from 33.5821 upward, the order is Pizza Roma, Burger House, Tacos
        // Loin.
        assertEquals("Pizza Roma;Burger House;Tacos Loin;", names(list));
        // Formatting the expected value with String.format keeps the decimal separator in step
        // with the default locale.
        assertEquals(String.format("%.2f Km", 1.0), ((TextView) list.getChildAt(0).findViewById(R.id.txtDistance)).getText());
        // Clients get no visibility switch.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.switch_button).getVisibility());

        // Row 2, Tacos Loin at 33.6731, is too far, so the click gives a toast and no new screen.
        list.getChildAt(2).performClick();
        assertEquals("C'est loin", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RestaurantActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(pizza.getId(), ((Restaurant) next.getSerializableExtra("restaurant")).getId());

        SearchView search = search(activity);
        // The filter ignores case: "burger" finds Burger House, and the empty query brings back
        // all three rows.
        search.setQuery("burger", false);
        assertEquals("Burger House;", names(list(activity)));
        search.setQuery("", false);
        assertEquals(3, list(activity).getChildCount());

        // A failed load shows its error and closes the wait.
        FirebaseFirestore.failQueries("PERMISSION_DENIED");
        Robolectric.buildActivity(RestaurantsActivity.class).setup();
        idle();
        assertEquals("PERMISSION_DENIED", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void adminSeesAllSwitchesVisibilityAndLongPressEdits() {
        signInAs("+212600000001", "Admin");
        restaurant("Pizza Roma", 33.5821, true, null);
        Restaurant sushi = restaurant("Sushi Caché", 33.5956, false, null);
        restaurant("Tacos Loin", 33.6731, true, null);

        RestaurantsActivity activity = Robolectric.buildActivity(RestaurantsActivity.class).setup().get();
        RecyclerView list = list(activity);
        // The admin's list includes the hidden Sushi Caché, in the same latitude order.
        assertEquals("Pizza Roma;Sushi Caché;Tacos Loin;", names(list));
        Switch shown = list.getChildAt(1).findViewById(R.id.switch_button);
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertFalse(shown.isChecked());
        // Clicking the switch stores shown as true for Sushi Caché.
        shown.performClick();
        idle();
        assertEquals(true, stored("restaurants", sushi.getId()).get("shown"));
        // The row redrawn by a search shows the state that the admin set.
        search(activity).setQuery("sushi", false);
        assertTrue(((Switch) list(activity).getChildAt(0).findViewById(R.id.switch_button)).isChecked());
        search(activity).setQuery("", false);
        list = list(activity);

        // The admin can open Tacos Loin, which a client is refused as too far.
        list.getChildAt(2).performClick();
        assertEquals(RestaurantActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A long press with the finger lifted after it opens the suggest screen and nothing more.
        View card = list.getChildAt(1);
        long down = SystemClock.uptimeMillis();
        // Holding the finger down for one second of looper time passes the long-press timeout
        // before ACTION_UP arrives.
        card.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        card.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(SuggestRestaurantActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(sushi.getId(), edit.getStringExtra("restaurantId"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
