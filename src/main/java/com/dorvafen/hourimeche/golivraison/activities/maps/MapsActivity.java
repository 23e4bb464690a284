/*
 * Drives the home screen with a MapsPresenter. Once the GoogleMap is ready, the presenter starts
 * location updates and calls back into this view: it enables the map listeners, drops restaurant
 * markers, fills the list, moves the camera, asks a new user's name, switches the welcome and map
 * layouts and posts messages. A marker tap turns the marker's tag back into a Restaurant and opens
 * RestaurantActivity. A tap on the map or on the own-location dot sends a LatLng to the presenter
 * to look up its address. Permission and activity results go to the presenter, and updates stop in
 * onDestroy.
 */
package com.dorvafen.hourimeche.golivraison.activities.maps;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvafen.hourimeche.golivraison.R;
import com.dorvafen.hourimeche.golivraison.activities.restaurant.RestaurantActivity;
import com.dorvafen.hourimeche.golivraison.adapter.RestaurantAdapter;
import com.dorvafen.hourimeche.golivraison.common.BaseActivity;
import com.dorvafen.hourimeche.golivraison.common.NavMenu;
import com.dorvafen.hourimeche.golivraison.di.component.AppComponent;
import com.dorvafen.hourimeche.golivraison.di.component.DaggerMapsComponent;
import com.dorvafen.hourimeche.golivraison.di.module.ContextModule;
import com.dorvafen.hourimeche.golivraison.di.module.MapsModule;
import com.dorvafen.hourimeche.golivraison.model.Restaurant;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

import javax.inject.Inject;

/**
 * Home screen: the map with a logo marker for each nearby restaurant and the list of all shown
 * restaurants under it. A marker opens its restaurant; a tap on the map or on the own-location dot
 * shows that place's address.
 */
public class MapsActivity extends BaseActivity implements OnMapReadyCallback, MapsView,
        NavigationView.OnNavigationItemSelectedListener, GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMapClickListener, GoogleMap.OnMyLocationClickListener {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mapLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.maps_welcome)
    LinearLayout welcomeLayout;
    @BindView(R.id.maps_restaurants)
    RecyclerView recyclerView;

    @Inject
    NavMenu menu;
    @Inject
    MapsPresenter presenter;

    /**
     * Every method that draws on the map assumes this is set, so none may run before onMapReady.
     */
    private GoogleMap mMap;
    /**
     * Holds the last name dialog so hideMaterialDialog can close it; null until showMaterialDialog
     * runs.
     */
    private MaterialDialog materialDialog;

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
        // The first drawer entry is this screen, so it is disabled here.
        navigationView.getMenu().getItem(0).setEnabled(false);

        // findFragmentById returns null if R.id.map is missing from activity_maps, and the cast
        // fails if that fragment is not a SupportMapFragment.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // mMap stays null until onMapReady, so all map work is started from there.
        mapFragment.getMapAsync(this);

        // A single Snackbar is reused, and showSnackbar only swaps its text.
        mySnackbar = Snackbar.make(relativeLayout, "", Snackbar.LENGTH_LONG);
    }

    @Override
    protected void setupComponent(AppComponent appComponent) {
        DaggerMapsComponent.builder()
                .appComponent(appComponent)
                .contextModule(new ContextModule(this))
                .mapsModule(new MapsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored before the presenter starts, because the presenter's callbacks draw on it.
        mMap = googleMap;
        // The presenter calls init and addMarker, which draw on mMap, so it starts only now.
        presenter.startLocationUpdates();
    }

    @SuppressLint("MissingPermission")
    @Override
    public void init() {
        // Called on the first location fix, so the location permission is already granted.
        mMap.setMyLocationEnabled(true);
        // Marker, map and own-location taps reach this activity only after init has run once.
        mMap.setOnMarkerClickListener(this);
        mMap.setOnMapClickListener(this);
        mMap.setOnMyLocationClickListener(this);

        // In night mode, the map style JSON comes from R.string.map_style.
        if (presenter.isNight())
            mMap.setMapStyle(new MapStyleOptions(getString(R.string.map_style)));
    }

    @Override
    public void addMarker(Restaurant restaurant) {
        // The tag keeps the restaurant id, so a tap on the marker finds the restaurant again. The
        // anchor puts the tip of the pin on the position, as in PathActivity.
        Marker marker = mMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.97f)
                .title(restaurant.getName())
                .icon(BitmapDescriptorFactory.fromBitmap(restaurant.getLogo()))
                .position(new LatLng(restaurant.getLat(), restaurant.getLng())));
        // onMarkerClick casts this tag back to String, so it must stay a String id.
        marker.setTag(restaurant.getId());
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The own-location dot is not a Marker, so only restaurant markers get here.
        Restaurant restaurant = presenter.getRestaurantFromId((String) marker.getTag());
        if (restaurant == null)
            return false;

        Intent intent = new Intent(this, RestaurantActivity.class);
        // putExtra with an object needs Restaurant to be Serializable or Parcelable.
        intent.putExtra("restaurant", restaurant);
        startActivity(intent);
        // Returning true consumes the tap, so the map neither centres on the marker nor opens its
        // info window.
        return true;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        presenter.getAddress(latLng);
    }

    @Override
    public void onMyLocationClick(@NonNull Location location) {
        presenter.getAddress(new LatLng(location.getLatitude(), location.getLongitude()));
    }

    @Override
    public void setRecyclerView(List<Restaurant> restaurants) {
        // The adapter is not kept in a field because nothing on this screen filters it; each call
        // builds a new one and shows the list.
        RestaurantAdapter adapter = new RestaurantAdapter(restaurants, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void animateCamera(LatLng position) {
        // Zooms to level 12 centred on the position over 2000 ms; the null callback means nothing
        // runs when the animation ends or is cancelled.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 12f), 2000, null);
    }

    @Override
    public void showMaterialDialog() {
        // A new user must give a name: the dialog cannot be cancelled and its button stays
        // disabled while the field is empty.
        materialDialog = new MaterialDialog.Builder(this)
                .title("Bienvenue ! Comment vous appelez-vous ?")
                .input("Votre nom", "", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        // MaterialDialog calls this with the entered text when Valider is pressed,
                        // and the presenter takes the name from there.
                        presenter.setName(input.toString());
                    }
                })
                .positiveText("Valider")
                .cancelable(false)
                .show();
    }

    @Override
    public void hideMaterialDialog() {
        // Does nothing when no dialog has been shown yet.
        if (materialDialog != null)
            materialDialog.dismiss();
    }

    @Override
    public void setUserInfos() {
        // Rewrites the drawer header from NavMenu each time the presenter asks, for example once a
        // name has been set.
        menu.setUserInfos(navigationView);
    }

    @Override
    public void showWelcomeLayout() {
        welcomeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideWelcomeLayout() {
        // GONE rather than INVISIBLE, so the hidden welcome layout takes no room.
        welcomeLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideMap() {
        // The whole map container, not only the map fragment, leaves the layout.
        relativeLayout.setVisibility(View.GONE);
    }

    @Override
    public void showMap() {
        relativeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSnackbar(String message) {
        // The Snackbar was made in onCreate on relativeLayout, so this must not run before
        // onCreate.
        mySnackbar.setText(message);
        mySnackbar.show();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        menu.onNavigationItemSelected(item);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        // This is the home screen: with the drawer closed, Back leaves the app.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Ends the updates started in onMapReady, so they stop with this activity.
        presenter.stopLocationUpdates();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is forwarded, as in PathActivity; none counts as refused.
        presenter.onRequestPermissionsResult(requestCode, grantResults.length > 0 ? grantResults[0] : PackageManager.PERMISSION_DENIED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The returned Intent is not passed on; the presenter acts on the request and result codes
        // alone.
        presenter.onActivityResult(requestCode, resultCode);
    }
}
