/*
 * Exercises the path from a stored order to the route map. openRoute seeds two users and an order,
 * opens the order screen, and presses its route button with location permission and a GPS fix
 * already set. It then builds the route screen from the captured intent and waits for the
 * restaurant marker, the client marker and the first green line. Each test then moves one party
 * and checks that the markers and lines follow. The path field keeps the route screen so later
 * calls can reach drawLine and the permission callback directly. await and marker poll, because
 * map and store updates arrive asynchronously.
 */
package com.dorvafen.hourimeche.golivraison;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;

import com.dorvafen.hourimeche.golivraison.activities.order.OrderActivity;
import com.dorvafen.hourimeche.golivraison.activities.path.PathActivity;
import com.dorvafen.hourimeche.golivraison.firebase.UserFirebase;
import com.dorvafen.hourimeche.golivraison.gps.models.Example;
import com.dorvafen.hourimeche.golivraison.helper.FireBaseHelper;
import com.dorvafen.hourimeche.golivraison.helper.PreferencesHelper;
import com.dorvafen.hourimeche.golivraison.model.Order;
import com.dorvafen.hourimeche.golivraison.model.User;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.google.maps.directions.DirectionsServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RouteTest extends AppTest {

    /**
     * Shared source of the files directory, system services and string resources for every step
     * below.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * openRoute asserts that the restaurant marker sits exactly here and that the first line
     * starts at this point.
     */
    private final LatLng restaurant = new LatLng(33.58, -7.60);
    /**
     * The client marker must sit exactly here, and the first line's sixth point (index 5) must
     * equal it.
     */
    private final LatLng client = new LatLng(33.59, -7.62);
    /**
     * Written fresh before each test; it serves as the delivery user's picture and the restaurant
     * logo, so image loading reads a real PNG.
     */
    private final File pic = new File(app.getFilesDir(), "pic.png");
    /**
     * Assigned only inside openRoute, so drawLine and onRequestPermissionsResult can be called
     * only after openRoute has run.
     */
    private PathActivity path;

    @Before
    public void picture() throws Exception {
        // try-with-resources closes the stream, so the PNG is complete before any activity reads
        // it.
        try (FileOutputStream out = new FileOutputStream(pic)) {
            // A blank 40x40 image; PNG is lossless, so the quality argument of 100 has no effect
            // on it.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Builds a GPS-provider fix stamped with the current clock, for simulateLocation and
     * changeMyLocation.
     */
    private static Location fix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /**
     * Polls up to 250 times with a 20 ms sleep, about 5 s in all, running idle() each round so
     * posted main-looper work can run. It returns quietly on timeout, and the caller's next
     * assertion reports the failure.
     */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    /**
     * Waits for a marker with this exact title. If none ever appears, findFirst().get() throws
     * NoSuchElementException.
     */
    private static Marker marker(GoogleMap map, String title) throws InterruptedException {
        await(() -> map.getMarkers().stream().anyMatch(m -> title.equals(m.getTitle())));
        return map.getMarkers().stream().filter(m -> title.equals(m.getTitle())).findFirst().get();
    }

    /** Stores a WAITING_FOR_ORDER order delivered by dm1 (Omar), opens it and presses the route button. */
    private GoogleMap openRoute(String clientId, boolean isClient) throws Exception {
        // Started before any screen opens, so the route screen's directions request has a server
        // to reach.
        DirectionsServer.start();
        User dm = user("dm1", "Omar", "+212622222222");
        dm.setPictureUrl(pic.getPath());
        new UserFirebase(app).createUser(dm);
        User sara = user(clientId, "Sara", "+212611111111");
        // The picture that a new user's profile gets from the home map.
        sara.setPictureUrl(app.getString(R.string.default_picture_url));
        new UserFirebase(app).createUser(sara);
        Order order = new Order();
        order.setDate(new Date());
        order.setOrderStatus(Order.Etat.WAITING_FOR_ORDER);
        order.setClientId(clientId);
        order.setClientName("Sara");
        order.setClientPhone("+212611111111");
        // The order's client logo is copied from the profile, so both carry the same picture URL.
        order.setClientLogo(sara.getPictureUrl());
        order.setDeliveryMenId("dm1");
        order.setDeliveryMenName("Omar");
        order.setDeliveryMenPhone("+212622222222");
        order.setRestaurantName("Tajine");
        order.setRestaurantLogo(pic.getPath());
        order.setRestaurantLat(restaurant.latitude);
        order.setRestaurantLng(restaurant.longitude);
        order.setOrderLat(client.latitude);
        order.setOrderLng(client.longitude);
        order.setOrderMeals(new ArrayList<>());
        order.setCommandePrice(50.0);
        order.setDeliveryPrice(10.0);
        order.setOrderPrice(60.0);
        // The returned id becomes the orderId extra; idle() lets the write settle before the order
        // screen loads it.
        String id = new FireBaseHelper(app).createOrder(order);
        idle();
        // The extra key is spelled "isCLient" with that exact case; any other spelling is a
        // different extra.
        OrderActivity orderActivity = Robolectric.buildActivity(OrderActivity.class, new Intent(app, OrderActivity.class)
                .putExtra("orderId", id).putExtra("hideIt", true).putExtra("isCLient", isClient)).setup().get();
        idle();
        // The click only records the next intent. The route screen is built further down, after
        // permission, provider and fix are set, so it starts with a known location.
        orderActivity.findViewById(R.id.trajet).performClick();

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // This fix (33.57, -7.59) is not where the delivery marker ends up; see the client test.
        shadowOf(lm).simulateLocation(fix(33.57, -7.59));
        PathActivity activity = path = Robolectric.buildActivity(PathActivity.class,
                shadowOf(orderActivity).getNextStartedActivity()).setup().get();
        idle();
        // The map comes from the fragment with id map inside the route screen.
        GoogleMap map = ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
        assertEquals(restaurant, marker(map, "Restaurant : Tajine").getPosition());
        assertEquals(client, marker(map, "Client : Sara").getPosition());
        // The line appears only after the directions reply. It is green, runs from the restaurant,
        // and has the client at index 5.
        await(() -> !map.getPolylines().isEmpty());
        assertEquals(Color.GREEN, map.getPolylines().get(0).getColor());
        assertEquals(restaurant, map.getPolylines().get(0).getPoints().get(0));
        assertEquals(client, map.getPolylines().get(0).getPoints().get(5));
        return map;
    }

    @Test
    public void clientSeesTheRouteAndTheDeliveryManMoving() throws Exception {
        // Signed in as the client, so isClient is true and the delivery user's marker is titled
        // with the "Livreur : " prefix.
        GoogleMap map = openRoute(signInAs("+212611111111", "Sara").getId(), true);
        // The delivery marker starts at the coordinates the user helper gives dm1 (longitude
        // -7.5898, as RulesTest also checks), not at the simulated GPS fix.
        assertEquals(new LatLng(33.5731, -7.5898), marker(map, "Livreur : Omar").getPosition());

        // A partial user with only an id and coordinates; updateUser on it should move dm1's
        // marker.
        User moved = new User();
        moved.setId("dm1");
        moved.setUserLat(33.585);
        moved.setUserLng(-7.61);
        new UserFirebase(app).updateUser(moved);
        LatLng there = new LatLng(33.585, -7.61);
        await(() -> map.getMarkers().stream().anyMatch(m -> there.equals(m.getPosition())));
        assertEquals(there, marker(map, "Livreur : Omar").getPosition());
        // Three markers (restaurant, client, delivery) show the move replaced the delivery marker
        // rather than adding one.
        assertEquals(3, map.getMarkers().size());
        // A client's own position change draws no extra route, so the map keeps a single line.
        map.changeMyLocation(fix(33.6, -7.7));
        idle();
        assertEquals(1, map.getPolylines().size());

        // A response with two routes leaves one line of each colour; an interrupted permission
        // request counts as refused.
        String route = "{\"legs\":[{\"distance\":{\"text\":\"1 km\"}}],\"overview_polyline\":{\"points\":\"\"}}";
        // Both routes share one leg and an empty encoded polyline.
        Example two = new Gson().fromJson("{\"routes\":[" + route + "," + route + "]}", Example.class);
        path.drawLine(Response.success(two), true);
        path.drawLine(Response.success(two), false);
        // Two lines in total after both calls, although the map already held one and each reply
        // carries two routes.
        assertEquals(2, map.getPolylines().size());
        // Empty permission and result arrays; the test only requires that the callback does not
        // throw.
        path.onRequestPermissionsResult(1, new String[0], new int[0]);
    }

    @Test
    public void deliveryManFollowsHisOwnPosition() throws Exception {
        // The delivery user is signed in and stored with a picture, so his own marker is titled
        // with his bare name.
        User omar = signInAs("+212622222222", "Omar");
        omar.setPictureUrl(pic.getPath());
        new PreferencesHelper(app).setUser(omar);
        // Opened as the delivery user, with client1 as the order's client.
        GoogleMap map = openRoute("client1", false);
        // His own move places his marker here and leads to a second, yellow line from here to the
        // restaurant, which is index 5.
        map.changeMyLocation(fix(33.575, -7.595));
        LatLng here = new LatLng(33.575, -7.595);
        assertEquals(here, marker(map, "Omar").getPosition());
        await(() -> map.getPolylines().size() == 2);
        assertEquals(Color.YELLOW, map.getPolylines().get(1).getColor());
        assertEquals(here, map.getPolylines().get(1).getPoints().get(0));
        assertEquals(restaurant, map.getPolylines().get(1).getPoints().get(5));
        // Reads the stored user document back to confirm the new latitude 33.575 was written to
        // the store.
        Task<DocumentSnapshot> stored = FirebaseFirestore.getInstance().collection("users").document(omar.getId()).get();
        idle();
        assertEquals(33.575, stored.getResult().getDouble("userLat"), 0);

        // Port 1 on the loopback address refuses connections, so the next move's directions
        // request fails and its toast carries ConnectException.
        System.setProperty(DirectionsServer.URL_PROPERTY, "http://127.0.0.1:1/maps/");
        map.changeMyLocation(fix(33.576, -7.596));
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ConnectException"));
    }
}
