/*
 * Shows one restaurant's menu as an expandable list grouped by meal type, keeps a basket whose
 * entry count appears as a badge on the basket button and on the launcher icon, and hands the
 * basket to address selection on checkout. The activity only displays things and forwards events:
 * clicks and basket changes go to the injected RestaurantPresenter, which holds the state and
 * calls back through RestaurantView. onCreate needs presenter and menu to be set once
 * super.onCreate returns, and the @BindView fields to be set by ButterKnife.bind before they are
 * used.
 */
package com.dorvafen.hourimeche.golivraison.activities.restaurant;

import android.annotation.SuppressLint;
import android.content.Context;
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvafen.hourimeche.golivraison.R;
import com.dorvafen.hourimeche.golivraison.activities.choixadresse.ChoixAdresseActivity;
import com.dorvafen.hourimeche.golivraison.adapter.ExpandableListAdapter;
import com.dorvafen.hourimeche.golivraison.adapter.MealAdapter;
import com.dorvafen.hourimeche.golivraison.common.BaseActivity;
import com.dorvafen.hourimeche.golivraison.common.NavMenu;
import com.dorvafen.hourimeche.golivraison.di.component.AppComponent;
import com.dorvafen.hourimeche.golivraison.di.component.DaggerRestaurantComponent;
import com.dorvafen.hourimeche.golivraison.di.module.ContextModule;
import com.dorvafen.hourimeche.golivraison.di.module.RestaurantModule;
import com.dorvafen.hourimeche.golivraison.model.Meal;
import com.dorvafen.hourimeche.golivraison.model.Order;
import com.dorvafen.hourimeche.golivraison.model.Restaurant;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.leolin.shortcutbadger.ShortcutBadger;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class RestaurantActivity extends BaseActivity implements RestaurantView,
        NavigationView.OnNavigationItemSelectedListener {

    @Inject
    RestaurantPresenter presenter;
    @Inject
    NavMenu menu;


    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.restaurant_picture)
    CircleImageView restaurantPicture;
    @BindView(R.id.lvExp)
    ExpandableListView listView;
    @BindView(R.id.checkout)
    Button checkoutButton;
    @BindView(R.id.basket)
    ImageButton basketButton;

    /**
     * Bound to basketButton in onCreate, so setBadge must not run before onCreate has reached that
     * line.
     */
    private Badge badge;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_restaurant);
        // Fills every @BindView field from the layout just set; the toolbar, drawer and buttons
        // used below are null until this runs.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Links the drawer to the toolbar's navigation icon; syncState then makes the icon match
        // whether the drawer is open or closed.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.app_name,
                R.string.app_name  /* close drawer description */);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        // The count is drawn at the bottom-start corner of the basket button.
        badge = new QBadgeView(this).bindTarget(basketButton);
        badge.setBadgeGravity(Gravity.BOTTOM | Gravity.START);
        menu.setUserInfos(navigationView);
        // Order matters: setRestaurant reads the "restaurant" extra into the presenter, and
        // getTitle and getMeals both dereference it, so a missing extra fails here with a
        // NullPointerException.
        presenter.setRestaurant();
        setTitle(presenter.getTitle());
        // Loading is asynchronous; the menu list and the buttons appear later, through
        // setExpandableListView and showButtons.
        presenter.getMeals();
    }

    @Override
    public void setExpandableListView(List<String> list, Map<String, List<Meal>> mapList) {
        // list fixes the order of the groups, and mapList gives the meals under each group name.
        listView.setAdapter(new ExpandableListAdapter(this, list, mapList));
    }

    @Override
    protected void setupComponent(@NonNull AppComponent appComponent) {
        DaggerRestaurantComponent.builder()
                .appComponent(appComponent)
                .contextModule(new ContextModule(this))
                .restaurantModule(new RestaurantModule(this))
                .build()
                .inject(this);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // NavMenu handles the chosen item; the drawer is then closed, and returning true marks the
        // item as handled.
        menu.onNavigationItemSelected(item);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void setRestaurantPicture(String photo) {
        // Glide loads the logo URL asynchronously into the circular image.
        Glide.with(this)
                .load(photo)
                .into(restaurantPicture);
    }

    @Override
    public void addMealToBasket(Meal meal) {
        // The presenter owns the basket; it stores a copy of the meal with a fresh id and updates
        // the badge.
        presenter.addMealToBasket(meal);
    }

    @Override
    public void removeMealToBasket(Meal meal) {
        // The presenter finds the entry to remove by its id, not by reference.
        presenter.remove(meal);
    }

    @Override
    public void showButtons() {
        // The presenter calls this only after a non-empty menu has loaded.
        checkoutButton.setVisibility(View.VISIBLE);
        basketButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void setBadge(int number) {
        // The count goes to both the in-app badge and the launcher icon, so a count of 0 after the
        // last removal updates both.
        badge.setBadgeNumber(number);
        ShortcutBadger.applyCount(this, number);
    }

    @Override
    public void goToChoixAdresse(Restaurant restaurant, Order order) {
        Intent intent = new Intent(this, ChoixAdresseActivity.class);
        // The target activity reads these two extras back under the keys "restaurant" and "order".
        intent.putExtra("restaurant", restaurant);
        intent.putExtra("order", order);
        startActivity(intent);
    }

    @OnClick(R.id.checkout)
    public void checkout() {
        // The presenter rejects an empty basket with an error toast before it builds an Order.
        presenter.checkout();
    }

    @OnClick(R.id.basket)
    public void basket() {

        // An empty basket opens no dialog.
        if (presenter.getMealList().isEmpty()) return;

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The parent is null because the dialog attaches the view itself; the lint warning is
        // suppressed for that reason.
        @SuppressLint("InflateParams")
        View view = inflater.inflate(R.layout.view_meals, null);

        RecyclerView recyclerView = view.findViewById(R.id.recycleView);
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(view, true)
                .build();
        // The list given to the adapter is the presenter's own basket list, not a copy.
        MealAdapter adapter = new MealAdapter(presenter.getMealList(), this, dialog);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only when the drawer is closed does it leave the
        // screen.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

}
