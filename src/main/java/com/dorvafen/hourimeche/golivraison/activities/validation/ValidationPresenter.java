/*
 * Loads one order's prices and routes the checkout. getOrder reads the restaurant and order id
 * from the launching activity's intent, shows the progress dialog, fetches the order by id, and
 * passes the three prices to the view as strings. checkout reuses the restaurant and id stored by
 * getOrder, so it relies on getOrder having run first.
 */
package com.dorvafen.hourimeche.golivraison.activities.validation;

import android.app.Activity;
import android.content.Context;

import com.dorvafen.hourimeche.golivraison.helper.CustomCallback;
import com.dorvafen.hourimeche.golivraison.helper.FireBaseHelper;
import com.dorvafen.hourimeche.golivraison.helper.PreferencesHelper;
import com.dorvafen.hourimeche.golivraison.model.Order;
import com.dorvafen.hourimeche.golivraison.model.Restaurant;

public class ValidationPresenter {

    private Context context;

    private FireBaseHelper fireBaseHelper;
    private PreferencesHelper preferencesHelper;

    private ValidationView view;

    /**
     * Set only in getOrder; both stay null until it runs.
     */
    private Restaurant restaurant;
    private String orderId;


    public ValidationPresenter(Context context, ValidationView view) {
        this.context = context;
        this.view = view;

        this.fireBaseHelper = new FireBaseHelper(context);
        this.preferencesHelper = new PreferencesHelper(context);

    }

    public void getOrder(){

        // Casts the context to Activity, so the context given to the constructor must be the
        // hosting activity or this throws ClassCastException.
        restaurant = (Restaurant) ((Activity) context).getIntent().getSerializableExtra("restaurant");
        orderId = ((Activity) context).getIntent().getStringExtra("orderId");


        CustomCallback callback = new CustomCallback<Order, String>() {
            @Override
            public void onSuccess(Order order) {

                // String.valueOf turns a null commande price into the text "null", while toString
                // on a null delivery or order price would throw NullPointerException.
                view.setLabels(
                        String.valueOf(order.getCommandePrice()),
                        order.getDeliveryPrice().toString(),
                        order.getOrderPrice().toString()
                        );

                view.hideProgressDialog();
            }

            @Override
            public void onError(String error) {

                // The helper's error text is not shown; the user always sees the fixed message
                // "Erreur".
                view.showErrorToasty("Erreur");
                view.hideProgressDialog();
            }
        };

        view.showProgressDialog();
        fireBaseHelper.getOrder(orderId, callback);
    }

    /**
     * Passes the values stored by getOrder; called before it, both are null.
     */
    public void checkout(){
        view.goToAvailableDM(restaurant, orderId);
    }
}
