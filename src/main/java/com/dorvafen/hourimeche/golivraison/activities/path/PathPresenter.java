/*
 * Drives a map screen showing a restaurant, a client and sometimes a delivery person, reporting
 * all results through PathView. startLocationUpdates starts GPS updates. Each fix is saved to
 * preferences and pushed to Firebase. The first fix centres the camera and calls init. init reads
 * the paths from the launching Activity's intent, loads marker images with Glide and asks a
 * directions service for the driving route. The context must be an Activity, because init casts it
 * to one.
 */
package com.dorvafen.hourimeche.golivraison.activities.path;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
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
import android.util.Log;

import com.dorvafen.hourimeche.golivraison.R;
import com.dorvafen.hourimeche.golivraison.gps.RetrofitMaps;
import com.dorvafen.hourimeche.golivraison.gps.models.Example;
import com.dorvafen.hourimeche.golivraison.helper.CustomCallback;
import com.dorvafen.hourimeche.golivraison.helper.FireBaseHelper;
import com.dorvafen.hourimeche.golivraison.helper.GPSHelper;
import com.dorvafen.hourimeche.golivraison.helper.PreferencesHelper;
import com.dorvafen.hourimeche.golivraison.helper.TimeAndPlaceHelper;
import com.dorvafen.hourimeche.golivraison.model.Order;
import com.dorvafen.hourimeche.golivraison.model.Path;
import com.dorvafen.hourimeche.golivraison.model.User;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PathPresenter {

    private PathView view;
    /**
     * Starts true and is cleared on the first location fix, so the camera move, hiding the dialog
     * and init happen once per presenter.
     */
    private boolean isFirst = true;
    private Context context;
    private Path pathClient;
    private Path pathRestaurant;
    private GPSHelper gpsHelper;

    private PreferencesHelper preferencesHelper;
    private FireBaseHelper fireBaseHelper;

    public PathPresenter(Context context, PathView view) {
        this.context = context;
        this.view = view;
        fireBaseHelper = new FireBaseHelper(context);
        preferencesHelper = new PreferencesHelper(context);
    }

    public void startLocationUpdates() {
        LocationCallback mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                Location location = locationResult.getLastLocation();
                LatLng myLatLng = new LatLng(location.getLatitude(), location.getLongitude());

                User user = new User();
                user.setId(fireBaseHelper.getUserUID());
                user.setUserLat(myLatLng.latitude);
                user.setUserLng(myLatLng.longitude);
                preferencesHelper.setUser(user);
                fireBaseHelper.updateUserInfo(user);

                if (isFirst) {
                    isFirst = false;
                    view.animateCamera(new LatLng(myLatLng.latitude, myLatLng.longitude));

                    view.hideProgressDialog();
                    init();
                }

            }
        };
        // The dialog is shown before GPS starts and is hidden only when the first fix arrives.
        view.showProgressDialog();
        gpsHelper = new GPSHelper(context, mLocationCallback);
        gpsHelper.checkPermission();
    }


    /**
     * This method and the two below use gpsHelper, which startLocationUpdates creates. Calling any
     * of them earlier throws a NullPointerException.
     */
    public void stopLocationUpdates() {
        gpsHelper.stopLocationUpdates();
    }

    public void onRequestPermissionsResult(int requestCode, int grantResult) {
        gpsHelper.onRequestPermissionsResult(requestCode, grantResult);
    }

    public void onActivityResult(int requestCode, int resultCode) {
        gpsHelper.onActivityResult(requestCode, resultCode);
    }

    /**
     * Converts dp to pixels and rounds up. For example, at density 2.75, dp(62) is ceil(170.5) =
     * 171.
     */
    private int dp(float value) {
        if (value == 0) {
            return 0;
        }
        return (int) Math.ceil(context.getResources().getDisplayMetrics().density * value);
    }

    /**
     * Draws the pin drawable at 62x76 dp and paints the avatar over it as a 52 dp circle inset 5
     * dp from the top-left. At density 2 the bitmap is 124x152 px, the circle fills
     * (10,10)-(114,114), and the 52 px corner radius is half its width, so the rounded rect is a
     * full circle.
     */
    public Bitmap imageToMarker(Bitmap avatar) {
        Bitmap output = Bitmap.createBitmap(dp(62), dp(76), Bitmap.Config.ARGB_8888);
        output.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(output);
        Drawable marker = context.getResources().getDrawable(R.drawable.livepin);
        marker.setBounds(0, 0, dp(62), dp(76));
        marker.draw(canvas);

        Paint roundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        RectF bitmapRect = new RectF();
        canvas.save();

        BitmapShader shader = new BitmapShader(avatar, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // The scale uses only the width, so a non-square avatar keeps its aspect ratio. With a
        // 1000 px wide avatar at density 2, scale = 104/1000 = 0.104. A short image's edge pixels
        // are stretched by CLAMP.
        float scale = dp(52) / (float) avatar.getWidth();
        // Scaled first, then moved onto the circle's square, so the offset is not scaled.
        matrix.postScale(scale, scale);
        matrix.postTranslate(dp(5), dp(5));
        roundPaint.setShader(shader);
        shader.setLocalMatrix(matrix);
        bitmapRect.set(dp(5), dp(5), dp(5 + 52), dp(5 + 52));
        canvas.drawRoundRect(bitmapRect, dp(26), dp(26), roundPaint);

        canvas.restore();
        // Detaches the output bitmap from the canvas before it is returned.
        canvas.setBitmap(null);
        return output;
    }


    /**
     * Uses the position last saved to preferences by the location callback, not a fresh fix.
     */
    public boolean isNight() {
        LatLng currentPosition = new LatLng(
                new PreferencesHelper(context).getUser().getUserLat(),
                new PreferencesHelper(context).getUser().getUserLng());

        return TimeAndPlaceHelper.isNight(currentPosition);
    }

    /**
     * Geocoder performs the lookup synchronously on the calling thread and is asked for one
     * result. The first address's feature name, locality and country go to the snackbar.
     */
    public void getAddress(LatLng latLng) {
        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(context.getApplicationContext(), Locale.getDefault());
        try {
            addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
            if (addresses.isEmpty())
                view.showSnackbar("Waiting for Location");
            else
                view.showSnackbar(addresses.get(0).getFeatureName() + ", " + addresses.get(0).getLocality() + ", " + addresses.get(0).getCountryName());
        } catch (IOException e) {
            // Only IOException is caught; any other exception from the geocoder reaches the
            // caller.
            view.showErrorToasty(e.getMessage());
        }
    }


    /**
     * Expects the intent extras "pathClient", "pathRestaurant", "deliveryMenId" and "orderStatut".
     * An empty deliveryMenId means no delivery person is assigned.
     */
    public void init() {
        pathClient = (Path) ((Activity) context).getIntent().getSerializableExtra("pathClient");
        pathRestaurant = (Path) ((Activity) context).getIntent().getSerializableExtra("pathRestaurant");

        String deliveryMenId = ((Activity) context).getIntent().getStringExtra("deliveryMenId");
        Order.Etat orderStatut = (Order.Etat) ((Activity) context).getIntent().getSerializableExtra("orderStatut");

        // The names gain a role prefix. A second call to init would prefix them again; the isFirst
        // guard in the location callback makes that path call init only once.
        pathClient.setName("Client : " + pathClient.getName());
        pathRestaurant.setName("Restaurant : " + pathRestaurant.getName());

        // Glide loads asynchronously into a 1000x1000 target, so markers may appear after the
        // route request below has been sent.
        Glide.with(context)
                .asBitmap()
                .load(pathRestaurant.getLogoUrl())
                .into(new SimpleTarget<Bitmap>(1000, 1000) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        pathRestaurant.setLogo(imageToMarker(bitmap));
                        view.addMarker(pathRestaurant);
                    }
                });

        if(pathClient != null)
        Glide.with(context)
                .asBitmap()
                .load(pathClient.getLogoUrl())
                .into(new SimpleTarget<Bitmap>(1000, 1000) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        pathClient.setLogo(imageToMarker(bitmap));
                        view.addMarker(pathClient);
                    }
                });

        // Tells the view whether a delivery person is assigned.
        view.init(!deliveryMenId.isEmpty());

        // The delivery person is followed only while the order waits. Each onSuccess builds a new
        // Path and marker, and addDeliveryMenMarker receives every update.
        if (!deliveryMenId.isEmpty() && orderStatut.equals(Order.Etat.WAITING_FOR_ORDER)) {
            fireBaseHelper.setUserListener(deliveryMenId,
                    new CustomCallback<User, String>() {
                        @Override
                        public void onSuccess(User user) {
                            // Arguments are the name, picture URL, latitude and longitude of the
                            // delivery person.
                            Path deliveryMenPath = new Path(
                                    user.getName(),
                                    user.getPictureUrl(),
                                    user.getUserLat(),
                                    user.getUserLng());

                            deliveryMenPath.setName("Livreur : " + deliveryMenPath.getName());

                            Glide.with(context)
                                    .asBitmap()
                                    .load(deliveryMenPath.getLogoUrl())
                                    .into(new SimpleTarget<Bitmap>(1000, 1000) {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                            deliveryMenPath.setLogo(imageToMarker(bitmap));
                                            view.addDeliveryMenMarker(deliveryMenPath);
                                        }
                                    });

                        }

                        @Override
                        public void onError(String message) {
                            view.showErrorToasty(message);
                        }
                    });

        }


        // Requests the restaurant-to-client route and flags it as the delivery path for drawLine.
        getRetrofitResponse(
                new LatLng(pathRestaurant.getLat(), pathRestaurant.getLng()),
                new LatLng(pathClient.getLat(), pathClient.getLng()), true);


    }

    /**
     * Builds a new Retrofit client on each call. The base URL comes from the system property, or
     * from the Maps default when it is not set. Points are sent as "lat,lng" strings with metric
     * units and driving mode. Any HTTP response, including error status codes, goes to drawLine;
     * only transport or parsing failures reach onFailure.
     */
    public void getRetrofitResponse(LatLng latLngRestaurant, LatLng latLngClient, boolean isDeliveryPath) {
        RetrofitMaps service = new Retrofit.Builder()
                .baseUrl(System.getProperty("golivraison.directions.url", "https://maps.googleapis.com/maps/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(RetrofitMaps.class);
        Call<Example> call = service.getDistanceDuration("metric",
                latLngRestaurant.latitude + "," + latLngRestaurant.longitude,
                latLngClient.latitude + "," + latLngClient.longitude,
                "driving");
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(@NonNull Call<Example> call, @NonNull Response<Example> response) {
                Log.d("distanceResponse : ", response.toString());
                view.drawLine(response, isDeliveryPath);
            }

            @Override
            public void onFailure(@NonNull Call<Example> call, @NonNull Throwable t) {
                Log.d("distanceError : ", t.toString());
                view.showErrorToasty(t.toString());
            }
        });
    }

    /**
     * Null before init runs; afterwards the name carries the "Restaurant : " prefix.
     */
    public Path getPathRestaurant() {
        return pathRestaurant;
    }

    /**
     * Unlike the location callback, this sends the position only to Firebase and does not save it
     * to preferences, so isNight does not see it.
     */
    public void setUserLocation(Location location){
        User user = new User();
        user.setId(fireBaseHelper.getUserUID());
        user.setUserLat(location.getLatitude());
        user.setUserLng(location.getLongitude());
        fireBaseHelper.updateUserInfo(user);
    }

}
