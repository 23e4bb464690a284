/*
 * Holds the restaurant screen's state: the restaurant shown, the basket of chosen meals, and a
 * counter that gives each basket entry its own id. It reads the restaurant from the activity's
 * intent, fetches its meals through FireBaseHelper and groups them by type for the view, keeps the
 * badge count in step with the basket, and on checkout prices the basket into an Order for the
 * address screen. setRestaurant must be called before getTitle, getMeals or checkout, since each
 * uses restaurant.
 */
package com.dorvafen.hourimeche.golivraison.activities.restaurant;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.dorvafen.hourimeche.golivraison.helper.CustomCallback;
import com.dorvafen.hourimeche.golivraison.helper.FireBaseHelper;
import com.dorvafen.hourimeche.golivraison.helper.TimeAndPlaceHelper;
import com.dorvafen.hourimeche.golivraison.model.Meal;
import com.dorvafen.hourimeche.golivraison.model.Option;
import com.dorvafen.hourimeche.golivraison.model.Order;
import com.dorvafen.hourimeche.golivraison.model.Restaurant;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RestaurantPresenter {

    private List<Meal> mealList;
    private RestaurantView view;
    private FireBaseHelper fireBaseHelper;
    private Restaurant restaurant;
    private Context context;
    /**
     * Gives the ids "0", "1", "2" and so on, in order of adding, so two entries of the same meal
     * can be told apart within this presenter.
     */
    private int idCounter = 0;

    public RestaurantPresenter(Context context, RestaurantView view) {
        this.context = context;
        this.view = view;
        this.fireBaseHelper = new FireBaseHelper(context);
        mealList = new ArrayList<>();
    }


    public List<Meal> getMealList() {
        return mealList;
    }

    public void setRestaurant() {
        // Requires the context to be the Activity that was started with a Restaurant under the
        // "restaurant" extra.
        restaurant = (Restaurant) ((Activity) context).getIntent().getSerializableExtra("restaurant");
        view.setRestaurantPicture(restaurant.getLogoUrl());
    }

    public String getTitle() {
        return restaurant.getName();
    }

    public void getMeals() {
        // The dialog is hidden in both onSuccess and onError.
        view.showProgressDialog();
        fireBaseHelper.getRestaurant(restaurant.getId(), new CustomCallback<Restaurant, String>() {
            @Override
            public void onSuccess(@NonNull Restaurant resto) {
                // This local list is the fetched menu and shadows the basket field of the same
                // name.
                List<Meal> mealList = resto.getMeals();
                if (mealList.isEmpty()) {
                    view.showErrorToasty("Pas de repas");
                } else {
                    resto.setMeals(mealList);
                    List<String> stringList = new ArrayList<>();
                    // Collects the distinct types in first-seen order; meals typed Pizza, Drink,
                    // Pizza give the groups [Pizza, Drink].
                    for (Meal m : mealList) {
                        if (!stringList.contains(m.getType()))
                            stringList.add(m.getType());
                    }
                    Map<String, List<Meal>> listMap = new HashMap<>();
                    // For each type, gathers its meals in fetched order; the example above maps
                    // Pizza to the first and third meals and Drink to the second.
                    for (int i = 0; i < stringList.size(); i++) {
                        List<Meal> mList = new ArrayList<>();
                        for (Meal mm : mealList) {
                            if (mm.getType().equals(stringList.get(i))) {
                                mList.add(mm);
                            }
                        }
                        listMap.put(stringList.get(i), mList);
                    }
                    view.setExpandableListView(stringList, listMap);
                    view.showButtons();
                }
                view.hideProgressDialog();
            }

            @Override
            public void onError(@NonNull String data) {
                view.hideProgressDialog();
                view.showErrorToasty(data);

            }
        });
    }

    public void addMealToBasket(Meal meal) {
        Gson gson = new Gson();
        // Setting the id changes the menu's Meal; the Gson round trip then stores a separate copy,
        // so a later add of the same meal gets a new id without changing this entry.
        meal.setId(String.valueOf(idCounter++));
        String data = gson.toJson(meal);
        mealList.add(gson.fromJson(data, Meal.class));
        view.setBadge(mealList.size());
    }

    public void remove(Meal meal) {
        // Entries are matched by the id string set in addMealToBasket, so any Meal carrying that
        // id can remove the entry.
        for (int i = 0; i < mealList.size(); i++) {
            if (meal.getId().equals(mealList.get(i).getId()))
                mealList.remove(mealList.get(i));
        }
        // The badge is refreshed even when no entry matched.
        view.setBadge(mealList.size());
    }

    public void checkout() {
        if (mealList.isEmpty()) {
            view.showErrorToasty("Veuillez faire votre choix tout d'abord !");
            return;
        }
        // Each entry costs its base price, replaced by the first choice's price when a choice list
        // exists, plus every option's price. For example, base 8.0, first choice 10.0 and options
        // 1.5 and 0.5 give 12.0, which is added to the total.
        double prix = 0.0;
        for (Meal m : mealList) {
            double priceOfMeal = m.getPrice();
            if (m.getChoiceList() != null) {
                priceOfMeal = m.getChoiceList().get(0).getPrice();
            }
            // Each meal's option list must be non-null here, because it is dereferenced.
            if (!m.getOptionList().isEmpty()) {
                for (Option o : m.getOptionList()) {
                    priceOfMeal = priceOfMeal + o.getPrice();
                }
            }
            prix += priceOfMeal;
        }
        Order order = new Order();
        // A new order is stamped with the current time and the user id from FireBaseHelper, and
        // starts in SEARCHING_DM status.
        order.setDate(TimeAndPlaceHelper.now());
        order.setOrderStatus(Order.Etat.SEARCHING_DM);
        order.setClientId(fireBaseHelper.getUserUID());
        // The order holds the basket list itself, not a copy.
        order.setOrderMeals(mealList);
        order.setRestaurantId(restaurant.getId());
        order.setRestaurantName(restaurant.getName());
        order.setRestaurantLogo(restaurant.getLogoUrl());
        order.setRestaurantLat(restaurant.getLat());
        order.setRestaurantLng(restaurant.getLng());
        order.setCommandePrice(prix);
        view.goToChoixAdresse(restaurant, order);
    }
}
