/*
 * Loads restaurants through FireBaseHelper, gives each one its distance from the stored user
 * position, sorts them nearest first and hands them to the view. getRestaurants opens the progress
 * dialog and picks the admin or shown-only request. Its callback either adds the results to
 * restaurantList and runs showByDistance, or shows the error; both paths close the dialog.
 * restaurantList is appended to and never cleared here, so a second load adds its results after
 * those already held.
 */
package com.dorvafen.hourimeche.golivraison.activities.restaurants;

import android.content.Context;

import com.dorvafen.hourimeche.golivraison.helper.CustomCallback;
import com.dorvafen.hourimeche.golivraison.helper.FireBaseHelper;
import com.dorvafen.hourimeche.golivraison.helper.PreferencesHelper;
import com.dorvafen.hourimeche.golivraison.helper.TimeAndPlaceHelper;
import com.dorvafen.hourimeche.golivraison.model.Restaurant;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RestaurantsPresenter {

    private Context context;
    private RestaurantsView view;
    private FireBaseHelper fireBaseHelper;
    private PreferencesHelper preferencesHelper;
    /**
     * Holds the results of every successful load, and is the same list object that is sorted and
     * passed to the view.
     */
    private List<Restaurant> restaurantList;

    public RestaurantsPresenter(Context context, RestaurantsView view) {
        this.context = context;
        this.view = view;
        fireBaseHelper = new FireBaseHelper(context);
        preferencesHelper = new PreferencesHelper(context);
        restaurantList = new ArrayList<>();
    }

    /**
     * Sorts the given list in place, ascending by getDistance, and returns that same list.
     * Example: distances 3.2, 0.8 and 1.5 end up as 0.8, 1.5, 3.2. Double.compare places NaN after
     * every number.
     */
    private List<Restaurant> sortListByDistance(List<Restaurant> restaurantsList) {
         Collections.sort(restaurantsList, new Comparator<Restaurant>() {
             @Override
             public int compare(Restaurant restaurant, Restaurant restaurant2) {

                 double dist1 = restaurant.getDistance();
                 double dist2 = restaurant2.getDistance();


                 return Double.compare(dist1, dist2);
             }
         });

        return restaurantsList;
    }

    /**
     * Admins get every restaurant, other users only the shown ones. The progress dialog opens
     * before the request and is closed in showByDistance, or on an error.
     */
    public void getRestaurants() {
        CustomCallback<List<Restaurant>, String> callback = new CustomCallback<List<Restaurant>, String>() {
            @Override
            public void onSuccess(List<Restaurant> restaurants) {
                restaurantList.addAll(restaurants);
                // Works on the whole accumulated list, not only on this response.
                showByDistance();
            }

            @Override
            public void onError(String error) {
                view.showErrorToasty(error);
                view.hideProgressDialog();
            }
        };

        view.showProgressDialog();

        if (fireBaseHelper.isAdmin()) {
            fireBaseHelper.getAllRestaurants(callback);
        } else {
            fireBaseHelper.getAllShownRestaurants(callback);
        }
    }

    private void showByDistance() {
        // getUser() must return a user here, because its coordinates are read without a check.
        LatLng userLatLng = new LatLng(preferencesHelper.getUser().getUserLat(), preferencesHelper.getUser().getUserLng());

        for (Restaurant r : restaurantList) {
            LatLng restLatLng = new LatLng(r.getLat(), r.getLng());

            double dist = TimeAndPlaceHelper.distance(userLatLng, restLatLng);
            // The distance is stored on each restaurant before sorting, because the comparator
            // reads it back through getDistance.
            r.setDistance(dist);
        }

        // The view receives the presenter's own list, already sorted in place.
        view.setRecyclerView(sortListByDistance(restaurantList));
        view.hideProgressDialog();
    }



}
