/*
 * Exercises the navigation drawer shared by the app's screens: the header's name, phone and
 * availability switch, each entry's target activity, which entries a plain user, an admin and a
 * restaurant owner see, and signing out. select() fires an entry and returns the intent it
 * started, assertOpens() compares that intent's target class, and menu() and header() reach into
 * the NavigationView. getNextStartedActivity removes the intent it returns, so each select() sees
 * only what was started since the previous read.
 */
package com.dorvafen.hourimeche.golivraison;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.dorvafen.hourimeche.golivraison.activities.account.AccountActivity;
import com.dorvafen.hourimeche.golivraison.activities.adresses.AdressesActivity;
import com.dorvafen.hourimeche.golivraison.activities.apropos.AProposActivity;
import com.dorvafen.hourimeche.golivraison.activities.main.MainActivity;
import com.dorvafen.hourimeche.golivraison.activities.maps.MapsActivity;
import com.dorvafen.hourimeche.golivraison.activities.orders.OrdersActivity;
import com.dorvafen.hourimeche.golivraison.activities.restaurant.RestaurantActivity;
import com.dorvafen.hourimeche.golivraison.activities.restaurants.RestaurantsActivity;
import com.dorvafen.hourimeche.golivraison.activities.suggestrestaurant.SuggestRestaurantActivity;
import com.dorvafen.hourimeche.golivraison.activities.users.UsersActivity;
import com.dorvafen.hourimeche.golivraison.firebase.UserFirebase;
import com.dorvafen.hourimeche.golivraison.helper.PreferencesHelper;
import com.dorvafen.hourimeche.golivraison.model.User;
import com.github.angads25.toggle.LabeledSwitch;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DrawerTest extends AppTest {

    private static Intent select(Activity activity, int entry) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // performIdentifierAction triggers the entry as a tap would, without opening the drawer;
        // the flags argument is 0.
        nav.getMenu().performIdentifierAction(entry, 0);
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private static Menu menu(Activity activity) {
        return ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
    }

    private static View header(Activity activity, int id) {
        return ((NavigationView) activity.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(id);
    }

    @Test
    public void entriesOpenTheirScreensTheHeaderShowsTheUserAndSignOutEnds() {
        signInAs("+212633333333", "Nadia");
        MapsActivity home = MapsTest.openMap(false);
        assertEquals("Nadia", ((TextView) header(home, R.id.menu_user_name)).getText().toString());
        assertEquals("+212633333333", ((TextView) header(home, R.id.menu_user_phone)).getText().toString());
        // A user who is not a delivery man gets no availability switch in the header.
        assertEquals(View.GONE, header(home, R.id.menu_user_availability).getVisibility());
        ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0).performClick();
        // Tapping the header itself opens the account screen.
        assertOpens(AccountActivity.class, shadowOf(home).getNextStartedActivity());

        Intent about = select(home, R.id.fff);
        assertOpens(AProposActivity.class, about);
        // Choosing an entry also finishes the screen it was chosen from.
        assertTrue(home.isFinishing());
        AProposActivity activity = Robolectric.buildActivity(AProposActivity.class, about).setup().get();
        assertEquals("À propos", activity.getTitle().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.apropos_text).getVisibility());
        // The drawer on the new screen still shows the signed-in user.
        assertEquals("Nadia", ((TextView) header(activity, R.id.menu_user_name)).getText().toString());
        // For this plain user only ggg of the three role-dependent entries is visible; the admin
        // and owner cases in the next test change that.
        assertFalse(menu(activity).findItem(R.id.iii).isVisible());
        assertTrue(menu(activity).findItem(R.id.ggg).isVisible());
        assertFalse(menu(activity).findItem(R.id.hhh).isVisible());

        // entries and screens are paired by index and must stay the same length.
        int[] entries = {R.id.zzz, R.id.aaa, R.id.bbb, R.id.eee, R.id.ggg};
        Class<?>[] screens = {MapsActivity.class, RestaurantsActivity.class, AdressesActivity.class,
                OrdersActivity.class, SuggestRestaurantActivity.class};
        for (int i = 0; i < entries.length; i++)
            assertOpens(screens[i], select(activity, entries[i]));

        // yyy signs out: it opens MainActivity and clears both the Firebase user and the stored
        // preferences user. A fresh MainActivity then starts nothing and stays on sign-in.
        assertOpens(MainActivity.class, select(activity, R.id.yyy));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(new PreferencesHelper(activity).getUser().getId());
        MainActivity signIn = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(signIn).getNextStartedActivity());

        // Signed out from a restaurant opened over the home map: the map left under it acts on no fix.
        signInAs("+212633333333", "Nadia");
        MapsActivity map = MapsTest.openMap(false);
        Intent restaurant = new Intent(map, RestaurantActivity.class)
                .putExtra("restaurant", RestaurantsTest.restaurant("Pizza Roma", 33.5821, true, null));
        // Sign-out is triggered from a RestaurantActivity launched over the map, while the map
        // activity is still alive.
        assertOpens(MainActivity.class, select(Robolectric.buildActivity(RestaurantActivity.class, restaurant).setup().get(), R.id.yyy));
        // The fix lies away from HERE, so the map receives a new location after sign-out.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(33.59);
        fix.setLongitude(-7.6);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) map.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        idle();
        assertTrue(map.isFinishing());
    }

    @Test
    public void availabilitySwitchAdminAndOwnerEntries() {
        signIn("+212644444444");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // A Firestore user flagged as delivery man is written for the current uid before the map
        // opens; unlike the first test, the header switch is then visible.
        User dm = user(uid, "Karim", "+212644444444");
        dm.setDeliveryMan(true);
        new UserFirebase(RuntimeEnvironment.getApplication()).createUser(dm);
        idle();
        MapsActivity home = MapsTest.openMap(false);
        LabeledSwitch available = (LabeledSwitch) header(home, R.id.menu_user_availability);
        assertEquals(View.VISIBLE, available.getVisibility());
        available.performClick();
        idle();
        // The stored user is read back through its own Task, which is idled before getResult.
        Task<DocumentSnapshot> read = FirebaseFirestore.getInstance().collection("users").document(uid).get();
        idle();
        assertTrue(read.getResult().toObject(User.class).getAvailable());
        // The preferences copy is updated as well, and its name survives the availability change.
        User stored = new PreferencesHelper(home).getUser();
        assertTrue(stored.getAvailable());
        assertEquals("Karim", stored.getName());

        signInAs("+212600000001", "Admin");
        // Signed in as Admin, all three role-dependent entries are visible, and iii opens
        // UsersActivity.
        AProposActivity admin = Robolectric.buildActivity(AProposActivity.class).setup().get();
        assertTrue(menu(admin).findItem(R.id.iii).isVisible());
        assertTrue(menu(admin).findItem(R.id.ggg).isVisible() && menu(admin).findItem(R.id.hhh).isVisible());
        assertOpens(UsersActivity.class, select(admin, R.id.iii));

        signIn("+212655555555");
        User owner = user(FirebaseAuth.getInstance().getCurrentUser().getUid(), "Hind", "+212655555555");
        owner.setRestaurantID("resto1");
        // The owner's restaurant id is set only on the preferences user, not written to Firestore,
        // and that alone swaps ggg for hhh.
        new PreferencesHelper(RuntimeEnvironment.getApplication()).setUser(owner);
        AProposActivity activity = Robolectric.buildActivity(AProposActivity.class).setup().get();
        assertFalse(menu(activity).findItem(R.id.iii).isVisible());
        assertFalse(menu(activity).findItem(R.id.ggg).isVisible());
        assertTrue(menu(activity).findItem(R.id.hhh).isVisible());
        Intent edit = select(activity, R.id.hhh);
        assertOpens(SuggestRestaurantActivity.class, edit);
        // The owner's restaurant id travels as the restaurantId extra.
        assertEquals("resto1", edit.getStringExtra("restaurantId"));
    }
}
