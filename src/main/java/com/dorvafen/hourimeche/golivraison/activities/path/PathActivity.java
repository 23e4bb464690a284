/*
 * Map screen with a navigation drawer that shows place markers, a single position marker and up to
 * two route polylines. onCreate sets up the drawer and requests the map asynchronously. onMapReady
 * stores the map and starts the presenter's location updates, and after that the presenter drives
 * the view through PathView calls such as init, addMarker, drawLine and animateCamera. Every
 * method that touches mMap needs onMapReady to have run first. Permission and activity results are
 * forwarded to the presenter, and location updates stop in onDestroy.
 */
package com.dorvafen.hourimeche.golivraison.activities.path;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvafen.hourimeche.golivraison.R;
import com.dorvafen.hourimeche.golivraison.common.BaseActivity;
import com.dorvafen.hourimeche.golivraison.common.NavMenu;
import com.dorvafen.hourimeche.golivraison.di.component.AppComponent;
import com.dorvafen.hourimeche.golivraison.di.component.DaggerPathComponent;
import com.dorvafen.hourimeche.golivraison.di.module.ContextModule;
import com.dorvafen.hourimeche.golivraison.di.module.PathModule;
import com.dorvafen.hourimeche.golivraison.gps.Utils;
import com.dorvafen.hourimeche.golivraison.gps.models.Example;
import com.dorvafen.hourimeche.golivraison.helper.PreferencesHelper;
import com.dorvafen.hourimeche.golivraison.model.Path;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

public class PathActivity extends BaseActivity implements OnMapReadyCallback, PathView,
        NavigationView.OnNavigationItemSelectedListener, GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMyLocationClickListener, GoogleMap.OnMyLocationChangeListener {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mapLayout)
    RelativeLayout relativeLayout;

    @Inject
    NavMenu menu;
    @Inject
    PathPresenter presenter;

    /**
     * Null until onMapReady sets it.
     */
    private GoogleMap mMap;
    /**
     * line holds the green route drawn with first=true, and line2 the yellow one drawn with
     * first=false; each new route replaces the old one instead of stacking.
     */
    private Polyline line;
    private Polyline line2;
    /**
     * Only one position marker exists at a time: addDeliveryMenMarker and onMyLocationChange both
     * remove it before adding a new one.
     */
    private Marker marker;

    private Snackbar mySnackbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        setTitle(getString(R.string.app_name));
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.app_name, R.string.app_name);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        // Greys out the drawer entry at index 0.
        navigationView.getMenu().getItem(0).setEnabled(false);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady is called later, once the map is ready.
        mapFragment.getMapAsync(this);

        // One Snackbar is created with empty text and reused; showSnackbar only swaps its text.
        mySnackbar = Snackbar.make(relativeLayout, "", Snackbar.LENGTH_LONG);

    }

    @Override
    protected void setupComponent(AppComponent appComponent) {
        DaggerPathComponent.builder()
                .appComponent(appComponent)
                .contextModule(new ContextModule(this))
                .pathModule(new PathModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Updates start only once the map exists, because their results are drawn on it.
        presenter.startLocationUpdates();
    }

    @Override
    public void addMarker(Path path) {
        // The anchor (0.5, 0.97) puts the horizontal centre, 97% down the image, on the
        // coordinate, so the bottom tip of the icon marks the spot. These markers are not kept in
        // a field, so nothing removes them.
        mMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.97f)
                .title(path.getName())
                .icon(BitmapDescriptorFactory.fromBitmap(path.getLogo()))
                .position(new LatLng(path.getLat(), path.getLng())));
    }

    @Override
    public void addDeliveryMenMarker(Path path) {
        if (marker != null)
            marker.remove();

        marker = mMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.97f)
                .title(path.getName())
                .icon(BitmapDescriptorFactory.fromBitmap(path.getLogo()))
                .position(new LatLng(path.getLat(), path.getLng())));
    }

    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void animateCamera(LatLng latLng) {
        // Zooms to level 12 over an animation of 2000 ms, with no completion callback.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12f), 2000, null);
    }

    @Override
    public void showSnackbar(String message) {
        mySnackbar.setText(message);
        mySnackbar.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        presenter.stopLocationUpdates();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is forwarded; the permission names are not passed on. An
        // interrupted request has no result and counts as refused.
        presenter.onRequestPermissionsResult(requestCode, grantResults.length > 0 ? grantResults[0] : PackageManager.PERMISSION_DENIED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request and result codes reach the presenter; the returned Intent is dropped.
        presenter.onActivityResult(requestCode, resultCode);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        menu.onNavigationItemSelected(item);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void setUserInfos() {
        menu.setUserInfos(navigationView);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        // Returning false keeps the map's default behaviour on a marker tap while the address
        // lookup also runs.
        presenter.getAddress(marker.getPosition());
        return false;
    }

    @Override
    public void onMyLocationClick(@NonNull Location location) {
        presenter.getAddress(new LatLng(location.getLatitude(), location.getLongitude()));
    }

    @Override
    public void drawLine(Response<Example> response, boolean first) {
        if (first) {
            if (line != null)
                line.remove();

            // The old line is removed before the null check, so a response with no body still
            // clears the previous route.
            if (response.body() == null)
                return;

            // Each pass replaces the line from the previous pass, so at most one green polyline
            // remains after the loop.
            for (int i = 0; i < response.body().getRoutes().size(); i++) {
                Log.d("distance : ", response.body().getRoutes().get(i).getLegs().get(0).getDistance().getText());

                String encodedString = response.body().getRoutes().get(0).getOverviewPolyline().getPoints();

                List<LatLng> list = new Utils().decodePoly(encodedString);

                if (line != null)
                    line.remove();
                // The line is 10 pixels wide and geodesic, so it follows the earth's curvature
                // between points.
                line = mMap.addPolyline(new PolylineOptions()
                        .addAll(list)
                        .width(10)
                        .color(Color.GREEN)
                        .geodesic(true)
                );
            }
        } else {
            if (line2 != null)
                line2.remove();

            // Same as the first branch, but for the yellow line2.
            if (response.body() == null)
                return;

            for (int i = 0; i < response.body().getRoutes().size(); i++) {
                Log.d("distance : ", response.body().getRoutes().get(i).getLegs().get(0).getDistance().getText());

                String encodedString = response.body().getRoutes().get(0).getOverviewPolyline().getPoints();

                List<LatLng> list = new Utils().decodePoly(encodedString);

                if (line2 != null)
                    line2.remove();
                line2 = mMap.addPolyline(new PolylineOptions()
                        .addAll(list)
                        .width(10)
                        .color(Color.YELLOW)
                        .geodesic(true)
                );
            }
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void init(boolean gps) {
        // Location permission must already be granted before init is called, because enabling the
        // my-location layer needs it.
        mMap.setMyLocationEnabled(true);
        mMap.setOnMarkerClickListener(this);
        mMap.setOnMyLocationClickListener(this);
        // When gps is true the listener is removed, so this activity does not draw the user's own
        // marker or the second route from map location changes.
        if (gps)
            mMap.setOnMyLocationChangeListener(null);
        else {
            mMap.setOnMyLocationChangeListener(this);
        }

        // In night mode the map uses a style from a JSON string resource.
        if (presenter.isNight())
            mMap.setMapStyle(new MapStyleOptions(getString(R.string.map_style)));
    }

    @Override
    public void onMyLocationChange(Location location) {
        // Builds a Path for the current position, using the stored user's name and picture URL.
        final PreferencesHelper preferencesHelper = new PreferencesHelper(this);

        final Path myPath = new Path(preferencesHelper.getUser().getName(),
                preferencesHelper.getUser().getPictureUrl(),
                location.getLatitude(),
                location.getLongitude());

        // The picture loads asynchronously at 1000 by 1000, so the marker is replaced only when
        // the bitmap arrives, after the route request below has already been sent.
        Glide.with(this).asBitmap().load(myPath.getLogoUrl()).into(new SimpleTarget<Bitmap>(1000, 1000) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                myPath.setLogo(presenter.imageToMarker(resource));
                if (marker != null)
                    marker.remove();

                marker = mMap.addMarker(new MarkerOptions()
                        .anchor(0.5f, 0.97f)
                        .title(myPath.getName())
                        .icon(BitmapDescriptorFactory.fromBitmap(myPath.getLogo()))
                        .position(new LatLng(myPath.getLat(), myPath.getLng())));
            }
        });

        // Requests a route from the current position to the restaurant with first=false, so it is
        // drawn as the yellow line2; getPathRestaurant must not be null here.
        presenter.getRetrofitResponse(new LatLng(myPath.getLat(), myPath.getLng()),
                new LatLng(presenter.getPathRestaurant().getLat(), presenter.getPathRestaurant().getLng()), false);

        presenter.setUserLocation(location);
    }
}
