/*
 * Lets the user pick an address for an order and continue to validation. onCreate relies on
 * presenter and menu having been injected through setupComponent, then binds views, wires the
 * drawer and navigation listener, and asks the presenter for addresses, which come back through
 * setRecyclerView. setLatLng forwards a chosen position to the presenter. The checkout button
 * makes the presenter complete the order, and the presenter answers with goToValidation, which
 * opens ValidationActivity.
 */
package com.dorvafen.hourimeche.golivraison.activities.choixadresse;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvafen.hourimeche.golivraison.R;
import com.dorvafen.hourimeche.golivraison.activities.validation.ValidationActivity;
import com.dorvafen.hourimeche.golivraison.adapter.ChoixAdresseAdapter;
import com.dorvafen.hourimeche.golivraison.common.BaseActivity;
import com.dorvafen.hourimeche.golivraison.common.NavMenu;
import com.dorvafen.hourimeche.golivraison.di.component.AppComponent;
import com.dorvafen.hourimeche.golivraison.di.component.DaggerChoixAdresseComponent;
import com.dorvafen.hourimeche.golivraison.di.module.ChoixAdresseModule;
import com.dorvafen.hourimeche.golivraison.di.module.ContextModule;
import com.dorvafen.hourimeche.golivraison.model.Restaurant;
import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;

import javax.inject.Inject;

public class ChoixAdresseActivity extends BaseActivity implements ChoixAdresseView, NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleV)
    RecyclerView recyclerView;
    @Inject
    ChoixAdressePresenter presenter;
    @Inject
    NavMenu menu;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choix_adresse);
        setTitle("Choix d'adresse de livraison");
        // Binding must follow setContentView, because the bound fields are looked up in the
        // window's view tree and the toolbar is used on the next line.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The toggle links the toolbar's home button to the drawer; syncState makes its icon match
        // whether the drawer is currently open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.app_name, R.string.app_name);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        // Fills the navigation view with the current user's details before any item can be chosen.
        menu.setUserInfos(navigationView);
        // Loading starts last, once every view field the presenter's callbacks touch is bound.
        presenter.getAdresses();
    }

    @Override
    protected void setupComponent(AppComponent component) {
        // Builds this screen's component from the app-wide component plus modules that receive
        // this activity, then injects presenter and menu into it.
        DaggerChoixAdresseComponent.builder()
                .appComponent(component)
                .contextModule(new ContextModule(this))
                .choixAdresseModule(new ChoixAdresseModule(this))
                .build()
                .inject(this);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Returning true marks the item as selected; the drawer closes whichever item was chosen.
        menu.onNavigationItemSelected(item);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only with the drawer closed does it leave the screen
        // and then notify NavMenu.
        if (drawer.isDrawerOpen(GravityCompat.START))
            drawer.closeDrawer(GravityCompat.START);
        else {
            super.onBackPressed();
            menu.onBackPressed();
        }
    }

    @Override
    public void setRecyclerView(HashMap<String, LatLng> data) {
        ChoixAdresseAdapter choixAdresseAdapter = new ChoixAdresseAdapter(data, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(choixAdresseAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    }

    @Override
    public void setLatLng(LatLng adresse) {
        presenter.setLatLng(adresse);
    }

    @OnClick(R.id.checkout)
    public void checkout() {
        presenter.checkout();
    }

    @Override
    public void goToValidation(Restaurant restaurant, String orderId) {
        Intent intent = new Intent(this, ValidationActivity.class);
        intent.putExtra("restaurant", restaurant);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }
}
