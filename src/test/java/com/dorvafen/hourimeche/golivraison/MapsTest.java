/*
 * Tests the home map: which seeded restaurants get markers and list rows, the name prompt on a
 * first connexion, the greeting toast, and the startup configuration check. openMap(), also used
 * by other tests, grants fine location, enables GPS and simulates a fix at HERE before the
 * activity is built, so a fix already exists when the map starts. seed() writes restaurants at a
 * chosen distance north of HERE, and map() reads the GoogleMap from the map fragment so markers
 * can be listed and clicked.
 */
package com.dorvafen.hourimeche.golivraison;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvafen.hourimeche.golivraison.activities.maps.MapsActivity;
import com.dorvafen.hourimeche.golivraison.activities.restaurant.RestaurantActivity;
import com.dorvafen.hourimeche.golivraison.firebase.ConfigurationFirebase;
import com.dorvafen.hourimeche.golivraison.helper.TimeAndPlaceHelper;
import com.dorvafen.hourimeche.golivraison.model.Configuration;
import com.dorvafen.hourimeche.golivraison.model.Restaurant;
import com.dorvafen.hourimeche.golivraison.model.User;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MapsTest extends AppTest {

    static final LatLng HERE = new LatLng(33.5731, -7.5898);

    /** Opens the home map as the sign-in screen does, with the location granted and a fix at HERE. */
    static MapsActivity openMap(boolean firstConnexion) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(HERE.latitude);
        fix.setLongitude(HERE.longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapsActivity.class)
                .putExtra("firstConnexion", firstConnexion);
        MapsActivity activity = Robolectric.buildActivity(MapsActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * north is an offset in degrees of latitude along HERE's longitude; one degree of latitude is
     * about 111 km, so 0.01 lies about 1.1 km away. The id doubles as the name, which markers and
     * rows show.
     */
    private static void seed(String id, double north, boolean shown, String logoUrl) {
        Restaurant r = new Restaurant();
        r.setLogoUrl(logoUrl);
        r.setId(id);
        r.setName(id);
        r.setLat(HERE.latitude + north);
        r.setLng(HERE.longitude);
        r.setShown(shown);
        // The batch is committed and idled before returning, so the restaurant is stored before
        // the map loads.
        WriteBatch batch = FirebaseFirestore.getInstance().batch();
        batch.set(FirebaseFirestore.getInstance().collection("restaurants").document(id), r);
        batch.commit();
        idle();
    }

    private static GoogleMap map(MapsActivity activity) {
        return ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
    }

    @Test
    public void nearbyRestaurantsGetMarkersAllAreListedAndANewUserIsGreeted() throws Exception {
        signIn("+212611111111");
        File logo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(logo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Far sits about 10 km north of HERE, Near about 1.1 km, Nearer about 0.56 km and Hidden
        // about 0.11 km, with Hidden seeded as not shown.
        seed("Far", 0.09, true, null);
        seed("Near", 0.01, true, Uri.fromFile(logo).toString());
        seed("Nearer", 0.005, true, null);
        seed("Hidden", 0.001, false, null);
        MapsActivity activity = openMap(true);
        // Markers may appear after setup, so their count is polled for up to 250 rounds of 20 ms
        // plus idle, about 5 s.
        for (int i = 0; i < 250 && map(activity).getMarkers().size() < 2; i++) {
            Thread.sleep(20);
            idle();
        }

        List<String> markers = new ArrayList<>();
        for (Marker m : map(activity).getMarkers()) markers.add(m.getTitle());
        // Only Near and Nearer get markers. Far lies beyond the marker range, which these results
        // place between 1.1 and 10 km, and Hidden is left out despite being closest.
        assertEquals(2, markers.size());
        assertTrue(markers.contains("Near") && markers.contains("Nearer"));
        RecyclerView list = activity.findViewById(R.id.maps_restaurants);
        // The list keeps Far but still drops Hidden, and it is ordered nearest first.
        assertEquals(3, list.getAdapter().getItemCount());
        String[] order = {"Nearer", "Near", "Far"};
        // Measuring and laying out at 1000 × 2000 px makes the RecyclerView create its rows so
        // getChildAt works.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < 3; i++)
            assertEquals(order[i], ((TextView) list.getChildAt(i).findViewById(R.id.textView)).getText().toString());

        // With firstConnexion true, the map asks for the user's name in a MaterialDialog.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getInputEditText().setText("Salma");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        // The greeting word depends on isNight at HERE, so the expected text is built the same way
        // rather than fixed.
        assertEquals((TimeAndPlaceHelper.isNight(HERE) ? "Bonsoir " : "Bonjour ") + "Salma",
                ShadowToast.getTextOfLatestToast());
        NavigationView nav = activity.findViewById(R.id.nav_view);
        assertEquals("Salma", ((TextView) nav.getHeaderView(0).findViewById(R.id.menu_user_name)).getText().toString());
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Task<DocumentSnapshot> read = FirebaseFirestore.getInstance().collection("users").document(uid).get();
        idle();
        User stored = read.getResult().toObject(User.class);
        assertEquals("Salma", stored.getName());
        assertEquals("+212611111111", stored.getPhone());

        // Markers are matched by index in the title list, which relies on getMarkers returning
        // them in the same order each time.
        Marker near = map(activity).getMarkers().get(markers.indexOf("Near"));
        map(activity).clickMarker(near);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(RestaurantActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Near", ((Restaurant) opened.getSerializableExtra("restaurant")).getId());
    }

    @Test
    public void configurationCheckHidesTheWaitOrShowsTheError() {
        signInAs("+212622222222", "Omar");
        MapsActivity activity = openMap(false);
        assertEquals(View.GONE, activity.findViewById(R.id.maps_welcome).getVisibility());
        assertEquals((TimeAndPlaceHelper.isNight(HERE) ? "Bonsoir " : "Bonjour ") + "Omar", ShadowToast.getTextOfLatestToast());

        // A first connexion shows a progress SweetAlertDialog during the check; the last shown
        // dialog of that type is taken and must already be closed.
        openMap(true);
        SweetAlertDialog wait = null;
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof SweetAlertDialog && ((SweetAlertDialog) d).getAlertType() == SweetAlertDialog.PROGRESS_TYPE)
                wait = (SweetAlertDialog) d;
        assertFalse(wait.isShowing());

        // A failed restaurant load shows its error and still ends the wait.
        FirebaseFirestore.failQueries("PERMISSION_DENIED");
        // failQueries stays in force until it is reset with null below; otherwise the
        // configuration cases would fail too.
        activity = openMap(false);
        assertEquals("PERMISSION_DENIED", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.maps_welcome).getVisibility());
        FirebaseFirestore.failQueries(null);

        // Each row gives working, version, message and the expected dialog text. A stopped app
        // shows its own message, or the maintenance text when that message is empty; the third row
        // is working at version 3 and expects the update prompt.
        Object[][] cases = {{false, 2, "Fermé ce soir", "Fermé ce soir"},
                {false, 2, "", "L'application est en cours de maintenance"},
                {true, 3, "", "Veuillez mettre à jour l'application"}};
        for (Object[] c : cases) {
            Configuration conf = new Configuration();
            conf.setWorking((Boolean) c[0]);
            conf.setVersion((Integer) c[1]);
            conf.setMessage((String) c[2]);
            new ConfigurationFirebase().setConfiguration(conf);
            idle();
            activity = openMap(false);
            SweetAlertDialog error = (SweetAlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(error.isShowing());
            assertEquals(c[3], error.getContentText());
            // The welcome view stays visible whenever this error dialog shows.
            assertEquals(View.VISIBLE, activity.findViewById(R.id.maps_welcome).getVisibility());
        }
    }
}
