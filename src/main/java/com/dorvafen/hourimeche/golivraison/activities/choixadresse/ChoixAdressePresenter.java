/*
 * Drives address choice for an order. getAdresses reads the restaurant and order from the
 * launching intent and asks the helper for saved addresses. setLatLng records the chosen position.
 * checkout writes that position and the prices into the order, saves it through the helper and
 * hands the returned id to the view. getAdresses must run before checkout, since only it sets
 * restaurant and order.
 */
package com.dorvafen.hourimeche.golivraison.activities.choixadresse;

import android.app.Activity;
import android.content.Context;

import com.dorvafen.hourimeche.golivraison.helper.CustomCallback;
import com.dorvafen.hourimeche.golivraison.helper.FireBaseHelper;
import com.dorvafen.hourimeche.golivraison.helper.PreferencesHelper;
import com.dorvafen.hourimeche.golivraison.helper.TimeAndPlaceHelper;
import com.dorvafen.hourimeche.golivraison.model.Order;
import com.dorvafen.hourimeche.golivraison.model.Restaurant;
import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;

public class ChoixAdressePresenter {
    private Context context;
    private ChoixAdresseView view;
    private FireBaseHelper fireBaseHelper;
    private Restaurant restaurant;
    private Order order;
    private PreferencesHelper preferencesHelper;
    /**
     * Stays null until setLatLng is called, and checkout stops with an error message while it is
     * null.
     */
    private LatLng position = null;

    public ChoixAdressePresenter(Context context, ChoixAdresseView view) {
        this.context = context;
        this.view = view;
        fireBaseHelper = new FireBaseHelper(this.context);
        preferencesHelper = new PreferencesHelper(this.context);
    }

    public void getAdresses() {
        restaurant = (Restaurant) ((Activity) context).getIntent().getSerializableExtra("restaurant");
        order = (Order) ((Activity) context).getIntent().getSerializableExtra("order");
        view.showProgressDialog();
        CustomCallback adressCallback = new CustomCallback<HashMap<String, LatLng>, String>() {
            @Override
            public void onSuccess(HashMap<String, LatLng> data) {
                // The dialog is hidden first, so it closes even if building the list below throws.
                view.hideProgressDialog();
                // A new map first holds the stored user's location under "Position actuelle", then
                // the fetched entries are copied in, so a fetched entry with that same key
                // replaces it. A HashMap keeps no order, so the rows may appear in any sequence.
                HashMap<String, LatLng> adresses = new HashMap<>();
                adresses.put(
                        "Position actuelle",
                        new LatLng(
                                preferencesHelper.getUser().getUserLat(),
                                preferencesHelper.getUser().getUserLng()
                        )
                );
                adresses.putAll(data);
                view.setRecyclerView(adresses);
            }

            @Override
            public void onError(String error) {
                view.showErrorToasty(error);
                view.hideProgressDialog();
            }
        };
        fireBaseHelper.getAdresses(adressCallback);
    }

    public void setLatLng(LatLng adresse) {
        this.position = adresse;
    }

    public void checkout() {
        if (position == null)
            view.showErrorToasty("Vous devez choisir une addresse");
        else {
            TimeAndPlaceHelper.distance(
                    position,
                    new LatLng(restaurant.getLat(), restaurant.getLng())
            );
            // Flat delivery price, rounded to two decimals
            double deliveryPrice = Math.round(10.0d * 100);
            // Math.round(10.0 * 100) gives 1000, and dividing by 100 gives 10.0.
            deliveryPrice /= 100;
            order.setOrderLat(position.latitude);
            order.setOrderLng(position.longitude);
            order.setDeliveryPrice(deliveryPrice);
            // Total is the commande price plus delivery, for example 45.5 + 10.0 = 55.5.
            order.setOrderPrice(order.getCommandePrice() + deliveryPrice);
            // The value createOrder returns is passed on as the order id for the validation
            // screen.
            view.goToValidation(restaurant, fireBaseHelper.createOrder(order));
        }
    }
}
