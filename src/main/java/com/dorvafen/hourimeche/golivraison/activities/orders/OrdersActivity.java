/*
 * Shows the user's delivery history in a list inside a screen with a navigation drawer, plus a
 * switch that picks between orders placed as a client and orders carried as a delivery man.
 * onCreate uses menu and presenter, so setupComponent must have injected both before those lines
 * run. The presenter loads both order lists asynchronously and then calls back into
 * onSelectedChange and setRecyclerView to fill the list. Later switch moves call onSelectedChange,
 * which asks the presenter for the matching cached list.
 */
package com.dorvafen.hourimeche.golivraison.activities.orders;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvafen.hourimeche.golivraison.R;
import com.dorvafen.hourimeche.golivraison.adapter.OrdersAdapter;
import com.dorvafen.hourimeche.golivraison.common.BaseActivity;
import com.dorvafen.hourimeche.golivraison.common.NavMenu;
import com.dorvafen.hourimeche.golivraison.di.component.AppComponent;
import com.dorvafen.hourimeche.golivraison.di.component.DaggerOrdersComponent;
import com.dorvafen.hourimeche.golivraison.di.module.ContextModule;
import com.dorvafen.hourimeche.golivraison.di.module.OrdersModule;
import com.dorvafen.hourimeche.golivraison.model.Order;

import io.ghyeok.stickyswitch.widget.StickySwitch;

import java.util.List;

import javax.inject.Inject;

public class OrdersActivity extends BaseActivity implements OrdersView, NavigationView.OnNavigationItemSelectedListener, StickySwitch.OnSelectedChangeListener {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleV)
    RecyclerView recyclerView;

    @BindView(R.id.account_type)
    StickySwitch accountType;
    @BindView(R.id.account_type_text)
    TextView accountTypeText;


    @Inject
    NavMenu menu;
    @Inject
    OrdersPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle_view);
        setTitle("Historique des livraisons");
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; a missing id throws here.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        // The toggle ties the toolbar's drawer icon to the drawer, and syncState makes the icon
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.app_name, R.string.app_name);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        navigationView.setNavigationItemSelectedListener(this);
        // Greys out the drawer entry at index 5, the sixth item.
        navigationView.getMenu().getItem(5).setEnabled(false);

        menu.setUserInfos(navigationView);

        // Loading is asynchronous; the list is filled later, when the presenter calls
        // onSelectedChange(LEFT) once both order lists have arrived.
        presenter.getOrders();

        accountTypeText.setVisibility(View.VISIBLE);
        accountType.setVisibility(View.VISIBLE);

        // The first display does not depend on this listener, because the presenter calls
        // onSelectedChange directly after loading.
        accountType.setOnSelectedChangeListener(this);
    }

    @Override
    protected void setupComponent(AppComponent appComponent) {
        // Builds the orders component on top of the app-wide one, with this activity serving as
        // both the Context and the OrdersView, then fills the @Inject fields.
        DaggerOrdersComponent.builder()
                .appComponent(appComponent)
                .contextModule(new ContextModule(this))
                .ordersModule(new OrdersModule(this))
                .build()
                .inject(this);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Returning true marks the item as handled, so the drawer shows it as selected.
        menu.onNavigationItemSelected(item);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void setRecyclerView(List<Order> orders, boolean isClient) {
        // A new adapter and layout manager are made on every call, so each switch change replaces
        // the whole list.
        OrdersAdapter adapter = new OrdersAdapter(OrdersActivity.this, orders, isClient);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        //For performance optimisation
        recyclerView.setHasFixedSize(true);
        // Keeps up to 20 scrolled-off rows ready for reuse without rebinding.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; only when the drawer is closed does the activity
        // handle back and notify the nav menu.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
            menu.onBackPressed();
        }
    }

    @Override
    public void onSelectedChange(StickySwitch.Direction direction, String s) {
        // RIGHT shows client orders. Any other direction shows delivery-man orders, including the
        // LEFT value the presenter sends after loading.
        if (direction== StickySwitch.Direction.RIGHT) {
            presenter.getOrdersAsClient();
            accountTypeText.setText("En tant que Client");
        } else {
            presenter.getOrdersAsDM();
            accountTypeText.setText("En tant que Livreur");
        }
    }
}
