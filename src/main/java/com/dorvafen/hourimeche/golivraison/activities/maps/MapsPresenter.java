/*
 * Drives the map screen from location fixes. Each fix stores the user's position locally and
 * remotely, and the first fix also loads restaurants and checks the user's profile. Each
 * restaurant gets a distance from that first position. Those closer than the max_distance resource
 * also get a pin bitmap from imageToMarker, made from the default avatar or a Glide-loaded logo,
 * and every loaded restaurant goes into a distance-sorted list for the view. The presenter hides
 * the wait UI only after the restaurant load ends and the remote configuration passes.
 * startLocationUpdates must run before the stop, permission and activity-result methods, which
 * forward to the helper it creates.
 */
package com.dorvafen.hourimeche.golivraison.activities.maps;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dorvafen.hourimeche.golivraison.R;
import com.dorvafen.hourimeche.golivraison.firebase.ConfigurationFirebase;
import com.dorvafen.hourimeche.golivraison.helper.CustomCallback;
import com.dorvafen.hourimeche.golivraison.helper.FireBaseHelper;
import com.dorvafen.hourimeche.golivraison.helper.GPSHelper;
import com.dorvafen.hourimeche.golivraison.helper.PreferencesHelper;
import com.dorvafen.hourimeche.golivraison.helper.TimeAndPlaceHelper;
import com.dorvafen.hourimeche.golivraison.model.Configuration;
import com.dorvafen.hourimeche.golivraison.model.Restaurant;
import com.dorvafen.hourimeche.golivraison.model.User;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class MapsPresenter {

    /**
     * Cast to Activity in the constructor and the location callback, so it must be an Activity.
     */
    private Context context;
    private MapsView view;

    private GPSHelper gpsHelper;

    private FireBaseHelper fireBaseHelper;
    private PreferencesHelper preferencesHelper;

    /**
     * Holds every loaded restaurant, including those too far for a marker; it is sorted in place
     * and the same list is handed to the view.
     */
    private List<Restaurant> restaurants;
    /**
     * A duplicate id keeps the last restaurant here, while the list keeps both.
     */
    private HashMap<String, Restaurant> restaurantsById;

    /**
     * Lets only the first fix start the initial load; later fixes only store the position.
     */
    private boolean firstUpdate = true;
    /**
     * Defaults to true when the launching intent lacks the extra; initWait uses it to pick the
     * progress dialog or the welcome layout.
     */
    private boolean firstConnexion;


    public MapsPresenter(Context context, MapsView view) {
        this.context = context;
        this.view = view;
        fireBaseHelper = new FireBaseHelper(context);
        preferencesHelper = new PreferencesHelper(context);
        restaurants = new ArrayList<>();
        restaurantsById = new HashMap<>();
        firstConnexion = ((Activity) this.context).getIntent().getBooleanExtra("firstConnexion", true);
    }


    public void startLocationUpdates() {

        LocationCallback gpsLocationCallback = new LocationCallback() {

            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // A home map left under a sign-out closes on its next fix, which stops its updates.
                if (!fireBaseHelper.isConnected()) {
                    ((Activity) context).finish();
                    return;
                }
                Location location = locationResult.getLastLocation();
                LatLng actualPosition = new LatLng(location.getLatitude(), location.getLongitude());

                // Built fresh on each fix with only the id and coordinates, then stored and sent.
                User u = new User();
                u.setId(fireBaseHelper.getUserUID());
                u.setUserLat(actualPosition.latitude);
                u.setUserLng(actualPosition.longitude);
                preferencesHelper.setUser(u);
                fireBaseHelper.updateUserInfo(u);

                if(firstUpdate) {
                    view.init();
                    getRestaurants(actualPosition);
                    checkNameExistence();
                    firstUpdate = false;
                }

            }
        };

        // Shows the wait UI before the permission check. It stays up until getRestaurants finishes
        // or fails, and checkConfiguration allows hiding it.
        initWait(true);
        // onRequestPermissionsResult and onActivityResult forward to this helper, so they need it
        // created here first.
        gpsHelper = new GPSHelper(context, gpsLocationCallback);
        gpsHelper.checkPermission();
    }
    
    /**
     * Distances are measured from the first fix only and are not refreshed by later fixes.
     */
    private void getRestaurants(final LatLng actualPosition) {

        CustomCallback<List<Restaurant>, String> customCallback = new CustomCallback<List<Restaurant>, String>() {
            @Override
            public void onSuccess(List<Restaurant> r) {

                for (final Restaurant restaurant : r) {
                    restaurant.setDistance(TimeAndPlaceHelper.distance(actualPosition, new LatLng(restaurant.getLat(), restaurant.getLng())));
                    restaurants.add(restaurant);
                    restaurantsById.put(restaurant.getId(), restaurant);
                    // The limit is parsed from a string resource for each restaurant; one at
                    // exactly that distance gets no marker.
                    if (restaurant.getDistance() < Double.valueOf(context.getString(R.string.max_distance))) {
                        if (restaurant.getLogoUrl() == null) {
                            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.avatar);
                            restaurant.setLogo(imageToMarker(bitmap));
                            view.addMarker(restaurant);
                        } else {
                            // The load is asynchronous into a 1000 by 1000 target, so these
                            // markers can appear after the list and camera below are set.
                            Glide.with(context)
                                    .asBitmap()
                                    .load(restaurant.getLogoUrl())
                                    .into(new SimpleTarget<Bitmap>(1000, 1000) {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            restaurant.setLogo(imageToMarker(resource));
                                            view.addMarker(restaurant);
                                        }
                                    });
                        }
                    }
                }

                // Reached once the loop has queued its Glide loads, not when they finish.
                initWait(false);

                view.setRecyclerView(sortListByDistance(restaurants));
                view.animateCamera(actualPosition);
            }

            @Override
            public void onError(String e) {
                view.showErrorToasty(e);
                initWait(false);
            }
        };

        fireBaseHelper.getAllShownRestaurants(customCallback);
    }

    /**
     * A null user means no stored profile, so the view shows its dialog; otherwise the fetched
     * profile replaces the fix-only user in preferences.
     */
    private void checkNameExistence() {

        CustomCallback customCallback = new CustomCallback<User, String>() {

            @Override
            public void onSuccess(User u) {
                if (u == null)
                    view.showMaterialDialog();
                else {
                    preferencesHelper.setUser(u);
                    view.setUserInfos();
                    dayOrNight(u.getName());
                }
            }

            @Override
            public void onError(String e) {
                view.showErrorToasty(e);
            }
        };

        fireBaseHelper.getCurrentUserInfos(fireBaseHelper.getUserUID(), customCallback);

    }

    /**
     * startLocationUpdates must have run first, or gpsHelper is still null.
     */
    public void stopLocationUpdates() {
        gpsHelper.stopLocationUpdates();
    }

    /**
     * Like stopLocationUpdates, this forwards to gpsHelper and needs startLocationUpdates to have
     * run.
     */
    public void onRequestPermissionsResult(int requestCode, int grantResult) {
        gpsHelper.onRequestPermissionsResult(requestCode, grantResult);
    }

    public void onActivityResult(int requestCode, int resultCode) {
        gpsHelper.onActivityResult(requestCode, resultCode);
    }

    /**
     * With first = true, shows the wait UI chosen by firstConnexion. With false, checkConfiguration
     * hides that same UI only if the remote configuration allows it.
     */
    private void initWait(boolean first) {
        if (firstConnexion) {
            if (first)
                view.showProgressDialog();
            else
                checkConfiguration(true);
        } else {
            if (first)
                view.showWelcomeLayout();
            else
                checkConfiguration(false);
        }
    }

    /**
     * message must not be null, since equals is called on it. The dialog has no confirm button and
     * cannot be cancelled, so the user cannot dismiss it.
     */
    public void errorDialog(String message) {

        if (message.equals(""))
            message = "L'application est en cours de maintenance";

        SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
        pDialog.setTitleText("Oops...");
        pDialog.setContentText(message);
        pDialog.hideConfirmButton();
        pDialog.setCancelable(false);
        pDialog.show();

    }

    // Checks the remote configuration (maintenance, app version) before hiding the wait screen
    private void checkConfiguration(final boolean progress) {
        ConfigurationFirebase configurationFirebase = new ConfigurationFirebase();

        configurationFirebase.getConfiguration(new CustomCallback<Configuration, String>() {

            @Override
            public void onSuccess(Configuration configuration) {
                // Hides the wait UI only when the service is working and the remote version is at
                // most the built-in 2. Remote version 3, for example, gives the update dialog and
                // the wait UI stays up.
                if (configuration.isWorking()) {

                    int version = 2;

                    // The first else below belongs to if (progress), and the second belongs to
                    // this version check.
                    if (configuration.getVersion() <= version)
                        if (progress)
                            view.hideProgressDialog();
                        else
                            view.hideWelcomeLayout();

                    else
                        errorDialog("Veuillez mettre à jour l'application");
                } else
                    errorDialog(configuration.getMessage());

            }

            @Override
            public void onError(String e) {
                // A failed read also shows the error dialog and leaves the wait UI up.
                errorDialog(e);
            }
        });
    }


    /**
     * Rounds density times value up. For example, 62 dp at density 1.5 gives 93 px, and zero stays
     * 0.
     */
    private int dp(float value) {
        if (value == 0) {
            return 0;
        }
        return (int) Math.ceil(context.getResources().getDisplayMetrics().density * value);
    }

    // Draws the given image as a rounded logo inside the pin drawable
    private Bitmap imageToMarker(Bitmap bmp) {

        // The canvas is 62 by 76 dp for the pin. The logo fills a 52 dp square inset 5 dp, and its
        // 26 dp corner radius is half its side, so it draws as a circle.
        int w = dp(62);
        int h = dp(76);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(bitmap);
        Drawable drawable = context.getResources().getDrawable(R.drawable.livepin);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);

        Paint roundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        RectF bitmapRect = new RectF();
        canvas.save();

        BitmapShader shader = new BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Scale comes from the width alone, so aspect ratio is kept. For example, a 104 px wide
        // logo at density 1 gets scale 0.5. A taller image is cut off at the bottom, and a shorter
        // one has its last row repeated by CLAMP.
        float scale = dp(52) / (float) bmp.getWidth();
        // Scaled first, then moved onto the 52 dp square below, so the offset is not scaled.
        matrix.postScale(scale, scale);
        matrix.postTranslate(dp(5), dp(5));
        roundPaint.setShader(shader);
        shader.setLocalMatrix(matrix);
        bitmapRect.set(dp(5), dp(5), dp(52 + 5), dp(52 + 5));
        canvas.drawRoundRect(bitmapRect, dp(26), dp(26), roundPaint);

        canvas.restore();
        // Detaches the canvas so the returned bitmap is no longer its drawing target.
        canvas.setBitmap(null);

        return bitmap;
    }

    /**
     * Builds a full default profile for a user without a stored record. Coordinates come from the
     * user in preferences, which the location callback stores on each fix.
     */
    public void setName(String name) {

        User u = new User();
        u.setId(fireBaseHelper.getUserUID());
        u.setName(name);
        u.setPhone(fireBaseHelper.getUserPhone());
        u.setEmail("");
        u.setDeliveryMan(false);
        u.setDeliveryNb(0);
        u.setDeliveryRating(5.0);
        u.setClientNb(0);
        u.setClientRating(5.0);
        u.setUserLat(preferencesHelper.getUser().getUserLat());
        u.setUserLng(preferencesHelper.getUser().getUserLng());
        u.setAvailable(false);
        u.setBalance(0.0);
        u.setGains(0.0);
        u.setToken(FirebaseInstanceId.getInstance().getToken());
        u.setRestaurantID(null);

        u.setPictureUrl(context.getString(R.string.default_picture_url));
        u.setBirthDate("01/01/1919");

        // Local state and the greeting update before the remote create call.
        preferencesHelper.setUser(u);
        view.setUserInfos();
        dayOrNight(u.getName());

        fireBaseHelper.createUserInfo(u);

    }

    /**
     * Sorts ascending by distance, in place, and returns the same list.
     */
    private List<Restaurant> sortListByDistance(List<Restaurant> list) {
        Collections.sort(list, new Comparator<Restaurant>() {
            @Override
            public int compare(Restaurant a, Restaurant b) {
                return Double.compare(a.getDistance(), b.getDistance());
            }
        });
        return list;
    }

    /**
     * Returns null for an unknown id or before the restaurants have loaded.
     */
    public Restaurant getRestaurantFromId(String id) {
        return restaurantsById.get(id);
    }


    /**
     * Uses the stored user's coordinates, so the result follows the last stored fix.
     */
    public boolean isNight() {
        return TimeAndPlaceHelper.isNight(new LatLng(new PreferencesHelper(context).getUser().getUserLat(), new PreferencesHelper(context).getUser().getUserLng()));
    }

    /**
     * Greets only while the run flag in preferences is unset, then sets it, so later calls with
     * the flag still set show nothing.
     */
    private void dayOrNight(String name){

        if(!preferencesHelper.isRun()) {
            if (isNight())
                view.showInfoToasty("Bonsoir " + name);
            else
                view.showInfoToasty("Bonjour " + name);
        }

        preferencesHelper.setRun(true);
    }

    /**
     * The lookup blocks the calling thread and asks for at most one result. An empty result shows
     * a waiting message; otherwise the feature name, locality and country are joined by commas.
     */
    public void getAddress(LatLng location) {
        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(context.getApplicationContext(), Locale.getDefault());

        try {
            addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1);
            if(addresses.isEmpty())
                view.showSnackbar("Waiting for Location");
            else {
                if (addresses.size() > 0) {
                    view.showSnackbar(addresses.get(0).getFeatureName() + ", " + addresses.get(0).getLocality() + ", " + addresses.get(0).getCountryName());
                }
            }
        } catch (IOException e) {
            view.showErrorToasty(e.getMessage());
        }

    }
}
