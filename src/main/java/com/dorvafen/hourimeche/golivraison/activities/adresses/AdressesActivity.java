/*
 * Shows the user's saved addresses as a list and lets them add or edit one by picking a point on a
 * map. onCreate binds the views, wires the drawer, starts loading the map and asks the presenter
 * for the addresses. The presenter answers through the AdressesView methods setRecyclerView,
 * hideMap and showMapUpdate. The screen switches between list mode and map-editing mode only by
 * changing view visibilities. Each map tap replaces the single marker and hands its position to
 * the presenter, which keeps it for the save. mMap is set only in onMapReady, so the map methods
 * depend on that callback having run first.
 */
package com.dorvafen.hourimeche.golivraison.activities.adresses;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvafen.hourimeche.golivraison.R;
import com.dorvafen.hourimeche.golivraison.adapter.AdressesAdapter;
import com.dorvafen.hourimeche.golivraison.common.BaseActivity;
import com.dorvafen.hourimeche.golivraison.common.NavMenu;
import com.dorvafen.hourimeche.golivraison.di.component.AppComponent;
import com.dorvafen.hourimeche.golivraison.di.component.DaggerAdressesComponent;
import com.dorvafen.hourimeche.golivraison.di.module.AdressesModule;
import com.dorvafen.hourimeche.golivraison.di.module.ContextModule;
import com.dorvafen.hourimeche.golivraison.helper.PreferencesHelper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;

import javax.inject.Inject;

public class AdressesActivity  extends BaseActivity implements GoogleMap.OnMapClickListener,
        OnMapReadyCallback, AdressesView, NavigationView.OnNavigationItemSelectedListener {

    @Inject
    AdressesPresenter presenter;
    @Inject
    NavMenu menu;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleV)
    RecyclerView recyclerView;
    @BindView(R.id.add_adresse)
    Button addAdresse;
    @BindView(R.id.adresse_name_textView)
    TextView adresseNameTextView;
    @BindView(R.id.adresse_name_input)
    TextInputLayout adresseNameLayout;
    @BindView(R.id.adresse_name)
    EditText adresseName;
    @BindView(R.id.adresse_map_layout)
    LinearLayout adresseMap;
    @BindView(R.id.save_adresse)
    Button saveAdresse;
    @BindView(R.id.adresse_cancel)
    Button cancelAdresse;
    /**
     * Null until onMapReady delivers the map; showMapAdd, showMapUpdate and onMapClick dereference
     * it without a check.
     */
    private GoogleMap mMap;
    /**
     * The one marker currently on the map; each placement removes or replaces it so at most one
     * pin is tracked.
     */
    private Marker marker;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adresses);
        setTitle("Mes adresses");
        // Must run after setContentView so the @BindView fields can be found in the inflated
        // layout, and before any field below is used.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.app_name,R.string.app_name);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        // Disables the drawer entry at menu index 3, so a layout with fewer than four items would
        // throw here.
        navigationView.getMenu().getItem(3).setEnabled(false);
        menu.setUserInfos(navigationView);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.adresse_map);
        // The map arrives later through onMapReady, not here.
        mapFragment.getMapAsync(this);
        // Shows the progress dialog and fetches asynchronously; the list is filled when the
        // presenter calls setRecyclerView.
        presenter.getAdresses();
    }

    @Override
    protected void setupComponent(AppComponent appComponent) {
        // Builds the component from the app component plus modules that receive this activity,
        // then injects the progress dialog, presenter and menu fields.
        DaggerAdressesComponent.builder()
                .appComponent(appComponent)
                .contextModule(new ContextModule(this))
                .adressesModule(new AdressesModule(this))
                .build().inject(this);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Delegates the navigation to NavMenu, then closes the drawer; returning true marks the
        // item as selected.
        menu.onNavigationItemSelected(item);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only when it is closed does the activity finish and
        // NavMenu get notified.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
            menu.onBackPressed();
        }
    }


    @Override
    public void setRecyclerView(final HashMap<String, LatLng> adresses ) {
        // Called after every fetch, including the reload after a save, so a new adapter replaces
        // the old one each time.
        AdressesAdapter adapter = new AdressesAdapter(adresses, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        // Keeps up to 20 off-screen rows alive instead of rebinding them on scroll.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    }

    @Override
    public void hideMap() {
        recyclerView.setVisibility(View.VISIBLE);
        addAdresse.setVisibility(View.VISIBLE);
        adresseNameTextView.setVisibility(View.GONE);
        adresseNameLayout.setVisibility(View.GONE);
        adresseMap.setVisibility(View.GONE);
        saveAdresse.setVisibility(View.GONE);
        cancelAdresse.setVisibility(View.GONE);
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
    }

    @OnClick(R.id.save_adresse)
    public void saveAdresse () {
        // The presenter validates the position and name. The marker and text field are cleared
        // below whether or not it accepted the entry.
        presenter.addAdresse(adresseName.getText().toString());
        if (marker != null) marker.remove();
        adresseName.setText("");
    }

    @OnClick(R.id.adresse_cancel)
    public void cancel () {
        // Leaves map mode without saving and drops the marker and typed name.
        hideMap();
        if (marker != null) marker.remove();
        adresseName.setText("");
    }

    @OnClick(R.id.add_adresse)
    public void showMapAdd () {

        recyclerView.setVisibility(View.GONE);
        addAdresse.setVisibility(View.GONE);
        adresseNameTextView.setVisibility(View.GONE);
        adresseNameLayout.setVisibility(View.VISIBLE);
        adresseMap.setVisibility(View.VISIBLE);
        saveAdresse.setVisibility(View.VISIBLE);
        cancelAdresse.setVisibility(View.VISIBLE);
        saveAdresse.setText("Ajouter l'adresse");
           // Animates over 2000 ms to zoom level 13.5 centred on the user's saved latitude and
           // longitude.
           mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(
                 new PreferencesHelper(this).getUser().getUserLat(),
                        new PreferencesHelper(this).getUser().getUserLng())
                , 13.5f), 2000, null);
        // Map taps are handled only after add or edit mode has been opened, because the listener
        // is set here and in showMapUpdate.
        mMap.setOnMapClickListener(this);
        marker = mMap.addMarker(new MarkerOptions()
                .title("Je suis ici")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE))
                .position(new LatLng(new PreferencesHelper(this).getUser().getUserLat(),
                        new PreferencesHelper(this).getUser().getUserLng())));
        marker.showInfoWindow();
        // Pre-sets the position so addAdresse's null check passes even if the user never taps the
        // map.
        presenter.setLatLng(new LatLng(new PreferencesHelper(this).getUser().getUserLat(),
                new PreferencesHelper(this).getUser().getUserLng()));
    }

    @Override
    public void showMapUpdate(String name, LatLng latLng) {
        recyclerView.setVisibility(View.GONE);
        addAdresse.setVisibility(View.GONE);
        adresseNameTextView.setVisibility(View.VISIBLE);
        adresseNameLayout.setVisibility(View.INVISIBLE);
        adresseMap.setVisibility(View.VISIBLE);
        saveAdresse.setVisibility(View.VISIBLE);
        cancelAdresse.setVisibility(View.VISIBLE);
        adresseNameTextView.setText(name);
        adresseName.setText(name);
        saveAdresse.setText("Modifier l'adresse");
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13.5f), 2000, null);
        mMap.setOnMapClickListener(this);
        marker = mMap.addMarker(new MarkerOptions()
                .title(name)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE))
                .position(latLng));
        marker.showInfoWindow();
        presenter.setLatLng(latLng);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (marker != null) marker.remove();
        marker = mMap.addMarker(new MarkerOptions()
                .title(adresseName.getText().toString())
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE))
                .position(latLng));
        marker.showInfoWindow();
        presenter.setLatLng(latLng);
    }
}
