/*
 * Loads the users the helper reports as available and passes them to the view together with the
 * restaurant's position and an order id taken from the launching intent. init must run before
 * getUsers, because the success callback reads restaurant and orderId. The view's progress dialog
 * is opened before the request and closed in both callback branches.
 */
package com.dorvafen.hourimeche.golivraison.activities.availabledm;

import android.app.Activity;
import android.content.Context;

import com.dorvafen.hourimeche.golivraison.helper.CustomCallback;
import com.dorvafen.hourimeche.golivraison.helper.FireBaseHelper;
import com.dorvafen.hourimeche.golivraison.model.Restaurant;
import com.dorvafen.hourimeche.golivraison.model.User;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class AvailableDMPresenter {
    private Context context;
    private AvailableDMView view;
    private FireBaseHelper fireBaseHelper;
    private Restaurant restaurant;
    private String orderId;

    public AvailableDMPresenter(Context context, AvailableDMView view) {
        this.context = context;
        this.view = view;
        fireBaseHelper = new FireBaseHelper(this.context);
    }

    public void init() {
        // Casts the context to an Activity, so the presenter must be built with the activity
        // itself; the intent is expected to carry a Restaurant under "restaurant" and a string
        // under "orderId".
        this.restaurant = (Restaurant) ((Activity) context).getIntent().getSerializableExtra("restaurant");
        this.orderId = ((Activity) context).getIntent().getStringExtra("orderId");
    }

    public void getUsers() {
        CustomCallback availableDMCallback = new CustomCallback<List<User>, String>() {
            @Override
            public void onSuccess(List<User> data) {
                // An empty result shows an error message instead of an empty list; in both cases
                // the dialog is hidden afterwards.
                if (data.size() != 0) {
                    view.setRecyclerView(
                            data,
                            new LatLng(restaurant.getLat(), restaurant.getLng()),
                            orderId
                    );
                } else {
                    view.showErrorToasty("Désolé, le livreur n'est pas disponible pour ce moment");
                }
                view.hideProgressDialog();
            }

            @Override
            public void onError(String error) {
                view.showErrorToasty(error);
                view.hideProgressDialog();
            }
        };
        // Showing the dialog before the request means a callback that arrives at once still finds
        // it open to hide.
        view.showProgressDialog();
        fireBaseHelper.getAvailableDM(availableDMCallback);
    }
}
