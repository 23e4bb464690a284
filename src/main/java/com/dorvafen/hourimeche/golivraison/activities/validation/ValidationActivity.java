/*
 * Shows the commande, livraison and total prices of one order and moves on to the
 * AvailableDMActivity screen. onCreate binds the views, wires toolbar and drawer, hands the
 * navigation view to the injected menu, and then asks the presenter to load the order; the
 * presenter answers through setLabels. The checkout button goes through the presenter, which calls
 * back goToAvailableDM with the restaurant and order id it read from this activity's intent. The
 * presenter and menu are filled in setupComponent, which builds the component with this activity
 * as both context and view.
 */
package com.dorvafen.hourimeche.golivraison.activities.validation;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvafen.hourimeche.golivraison.R;
import com.dorvafen.hourimeche.golivraison.activities.availabledm.AvailableDMActivity;
import com.dorvafen.hourimeche.golivraison.common.BaseActivity;
import com.dorvafen.hourimeche.golivraison.common.NavMenu;
import com.dorvafen.hourimeche.golivraison.di.component.AppComponent;
import com.dorvafen.hourimeche.golivraison.di.component.DaggerValidationComponent;
import com.dorvafen.hourimeche.golivraison.di.module.ContextModule;
import com.dorvafen.hourimeche.golivraison.di.module.ValidationModule;
import com.dorvafen.hourimeche.golivraison.model.Restaurant;

import javax.inject.Inject;

public class ValidationActivity extends BaseActivity implements ValidationView, NavigationView.OnNavigationItemSelectedListener {


    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.commande_price)
    TextView commandePrice;
    @BindView(R.id.livraison_price)
    TextView livraisonPrice;
    @BindView(R.id.total_price)
    TextView totalPrice;

    @Inject
    ValidationPresenter presenter;

    @Inject
    NavMenu menu;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validation);
        setTitle("Validation du montant");
        // Must follow setContentView because the binding looks the views up in the window; drawer,
        // toolbar and navigationView stay null until it runs.
        ButterKnife.bind(this);

        // Toolbar
        setSupportActionBar(toolbar);
        // Drawer
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.app_name, R.string.app_name);
        // The toggle listens to drawer events so the toolbar icon follows the drawer as it opens
        // and closes.
        drawer.addDrawerListener(toggle);
        // Sets the toggle's indicator to match the drawer's current state, which the listener
        // alone would not do until the first drawer event.
        toggle.syncState();
        // Menu
        navigationView.setNavigationItemSelectedListener(this);
        // Passes the navigation view to the menu so it can fill in the user details shown there.
        menu.setUserInfos(navigationView);

        // Runs last, once every view that setLabels writes to is bound.
        presenter.getOrder();

    }

    @Override
    protected void setupComponent(AppComponent appComponent) {
        // This activity is given to both ContextModule and ValidationModule; inject then fills the
        // presenter, the menu and the base class's progress dialog.
        DaggerValidationComponent
                .builder().appComponent(appComponent).contextModule(new ContextModule(this))
                .validationModule(new ValidationModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; only with the drawer closed does it run the normal
        // back handling and then notify the menu.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
            menu.onBackPressed();
        }
    }

    @OnClick(R.id.checkout)
    public void checkout(){
        presenter.checkout();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        menu.onNavigationItemSelected(item);
        // Returning true marks the selected item as handled.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void setLabels(String commande, String livraison, String total) {
        // Each amount is shown with a " Dhs" suffix, for example "25.0" becomes "25.0 Dhs".
        commandePrice.setText(String.format("%s Dhs", commande));
        livraisonPrice.setText(String.format("%s Dhs", livraison));
        totalPrice.setText(String.format("%s Dhs", total));
    }

    @Override
    public void goToAvailableDM(Restaurant restaurant, String orderId) {
        // The extra keys match the ones ValidationPresenter reads, so the next screen receives the
        // same restaurant and order id this one was opened with.
        Intent intent = new Intent(this, AvailableDMActivity.class);
        intent.putExtra("restaurant", restaurant);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }
}
