/*
 * Shows one delivery order: OrderPresenter loads it and pushes contact details, prices, meal
 * count, status and an optional countdown into this screen through the OrderView methods. Clicks
 * on accept, decline, phone, basket and route call back into the presenter or start other screens.
 * The countdown recolours the dial at ten seconds and declines the order by itself at zero. The
 * presenter and menu are injected in setupComponent and the views bound in onCreate, and both must
 * be in place before the presenter's callbacks run.
 */
package com.dorvafen.hourimeche.golivraison.activities.order;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvafen.hourimeche.golivraison.R;
import com.dorvafen.hourimeche.golivraison.activities.maps.MapsActivity;
import com.dorvafen.hourimeche.golivraison.adapter.ShowMealAdapter;
import com.dorvafen.hourimeche.golivraison.common.BaseActivity;
import com.dorvafen.hourimeche.golivraison.common.NavMenu;
import com.dorvafen.hourimeche.golivraison.di.component.AppComponent;
import com.dorvafen.hourimeche.golivraison.di.component.DaggerOrderComponent;
import com.dorvafen.hourimeche.golivraison.di.module.ContextModule;
import com.dorvafen.hourimeche.golivraison.di.module.OrderModule;
import com.dorvafen.hourimeche.golivraison.model.Order;
import com.github.pwittchen.kirai.library.Kirai;
import com.github.pwittchen.kirai.library.Piece;

import javax.inject.Inject;

import net.crosp.libs.android.circletimeview.CircleTimeView;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class OrderActivity extends BaseActivity implements OrderView, NavigationView.OnNavigationItemSelectedListener {
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.basket)
    ImageButton basketButton;
    @BindView(R.id.circle_timer_view)
    CircleTimeView circleTimerView;
    @BindView(R.id.accept)
    ImageButton btnAccept;
    @BindView(R.id.decline)
    ImageButton btnDecline;
    @BindView(R.id.client_name)
    TextView clientName;
    @BindView(R.id.client_phone)
    TextView clientPhone;
    @BindView(R.id.price_commande)
    TextView priceCommande;
    @BindView(R.id.price_delivery)
    TextView priceDelivery;
    @BindView(R.id.price_order)
    TextView priceOrder;
    @BindView(R.id.statut)
    TextView statutOrder;
    @Inject
    OrderPresenter presenter;
    @Inject
    NavMenu menu;

    /**
     * Count shown on the basket button; created in onCreate and written by setBadge.
     */
    private Badge badge;
    /**
     * Phone number dialled by call(); set by whichever of setClientView or setDeliveryMenView ran
     * last.
     */
    private String number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        setTitle("Commande");
        // Binding must come before setSupportActionBar and the drawer toggle, which use the bound
        // toolbar and drawer.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.app_name, R.string.app_name);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        navigationView.setNavigationItemSelectedListener(this);
        // user info
        menu.setUserInfos(navigationView);
        // Starts the asynchronous load; the results arrive later through the OrderView callbacks
        // below.
        presenter.getOrder();

        // basket
        badge = new QBadgeView(this).bindTarget(basketButton);
        // Anchors the count to the lower start corner of the basket button.
        badge.setBadgeGravity(Gravity.START | Gravity.BOTTOM);

    }

    @Override
    protected void setupComponent(AppComponent appComponent) {
        // Builds the order component with this activity both as Context and as OrderView, so the
        // injected presenter talks back to this screen.
        DaggerOrderComponent.builder()
                .appComponent(appComponent)
                .contextModule(new ContextModule(this))
                .orderModule(new OrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setBadge(int n) {
        badge.setBadgeNumber(n);
    }

    /**
     * Switches the dial to a warning palette; called once ten seconds remain.
     */
    private void setRed() {
        circleTimerView.setCircleButtonColor(Color.parseColor("#C80D19"));
        circleTimerView.setCircleColor(Color.parseColor("#F94F5A"));
        circleTimerView.setHighlightMarkLineColor(Color.parseColor("#F26C74"));
        circleTimerView.setTimeNumberColor(Color.parseColor("#FF0000"));
        circleTimerView.setMarkLineColor(Color.parseColor("#F9DEDE"));
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Delegates to NavMenu, then closes the drawer; returning true marks the item as selected.
        this.menu.onNavigationItemSelected(item);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void setStatutOrder(Order.Etat etat) {
        // Each of the four states sets its own text colour and label; a state matched by none of
        // them keeps the previous label and colour but is still made visible below.
        switch (etat) {
            case WAITING_FOR_ORDER:
                statutOrder.setTextColor(getResources().getColor(R.color.yellow));
                statutOrder.setText("Livraison en cours");
                break;
            case SEARCHING_DM:
                statutOrder.setTextColor(getResources().getColor(R.color.red));
                statutOrder.setText("À la recherche du livreur");
                break;
            case DELIVERED:
                statutOrder.setTextColor(getResources().getColor(R.color.green));
                statutOrder.setText("Commande livrée");
                break;
            case WAITING_FOR_DM_RESPONSE:
                statutOrder.setTextColor(getResources().getColor(R.color.orange));
                statutOrder.setText("Dans l'attente de la confirmation du livreur");
                break;
        }
        statutOrder.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTimer(long time) {
        // The time comes from the presenter and becomes the dial's starting value.
        circleTimerView.setCurrentTime(time);
        circleTimerView.startTimer();
        circleTimerView.setCircleTimerListener(new CircleTimeView.CircleTimerListener() {
            @Override
            public void onTimerStart(long startTime) {
            }

            @Override
            public void onTimerStop() {
                Log.d("OrderActivity", "stop");
            }

            @Override
            public void onTimerTimeValueChanged(long seconds) {
                // Both checks use exact equality: at 10 the dial takes the warning colours, and at
                // 0 the order is declined, which resets its status to searching and leaves for the
                // map.
                if (seconds == 10) setRed();
                if (seconds == 0) {
                    presenter.declineOrder();
                }
                Log.d("OrderActivity", String.valueOf(seconds));
            }
        });
    }


    @Override
    public void setClientView(String client, String phone) {
        // Keeps the raw number for call(); only the displayed text carries the colour.
        this.number = phone;
        // Builds "Tel : " followed by the number in blue, filled into Kirai's {c} placeholder.
        CharSequence tel = Kirai.from("Tel : {c}")
                .put(Piece.put("c", phone)
                        .color("#0000FF"))
                .format();
        clientName.setText(String.format("Client : %s", client));
        clientPhone.setText(tel);
    }

    @Override
    public void setDeliveryMenView(String name, String phone) {
        // Reuses the client name and phone views for the courier, so only the label prefix tells
        // the two apart.
        this.number = phone;
        CharSequence tel = Kirai.from("Tel : {c}")
                .put(Piece.put("c", phone)
                        .color("#0000FF"))
                .format();
        clientName.setText(String.format("Livreur : %s", name));
        clientPhone.setText(tel);
    }

    @Override
    public void setPriceView(String commandePrice, String deliveryPrice, String orderPrice) {
        // Each price string is shown as given, followed by the Dh unit.
        priceCommande.setText(String.format("Prix de la commande : %s Dh", commandePrice));
        priceDelivery.setText(String.format("Prix de la livraison : %s Dh", deliveryPrice));
        priceOrder.setText(String.format("Prix total : %s Dh", orderPrice));
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; only when the drawer is closed does it leave the
        // screen.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showCountDown() {
        circleTimerView.setVisibility(View.VISIBLE);
        btnAccept.setVisibility(View.VISIBLE);
        btnDecline.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCountDown() {
        // Stops the timer before hiding it so no further tick reaches the zero check; the dial
        // collapses (GONE) while the buttons keep their space (INVISIBLE).
        circleTimerView.stopTimer();
        circleTimerView.setVisibility(View.GONE);
        btnAccept.setVisibility(View.INVISIBLE);
        btnDecline.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.basket)
    public void showMeals() {
        // the meal list is only set once the order has been loaded
        if (presenter.getMealList() == null || presenter.getMealList().isEmpty()) return;
        // Inflates the meal list with no parent and hands it to a Material dialog, which wraps it
        // in a scroll view.
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_meals, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycleView);
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(view, true)
                .build();
        ShowMealAdapter adapter = new ShowMealAdapter(presenter.getMealList(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        dialog.show();
    }

    @OnClick(R.id.client_phone)
    public void call() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // Opens the dialer with the number filled in; ACTION_DIAL does not place the call itself.
        intent.setData(Uri.parse("tel:" + number));
        startActivity(intent);
    }

    @OnClick(R.id.accept)
    public void acceptOrder() {
        presenter.acceptOrder();
    }

    @OnClick(R.id.decline)
    public void declineOrder() {
        // The presenter also navigates to the map through goToMap.
        presenter.declineOrder();
    }

    @OnClick(R.id.trajet)
    public void goToTraject() {
        // The intent carries the paths, courier id and status captured when the order loaded.
        startActivity(presenter.getIntent());

    }

    @Override
    public void goToMap() {
        // finish() only schedules closing, so the map screen is still started below and this
        // screen leaves the back stack.
        finish();
        Intent intent = new Intent(this, MapsActivity.class);
        startActivity(intent);
    }
}
