/*
 * Contract through which the presenter drives the restaurant screen; it extends the shared View,
 * whose showProgressDialog, hideProgressDialog and showErrorToasty the presenter also calls.
 */
package com.dorvafen.hourimeche.golivraison.activities.restaurant;

import com.dorvafen.hourimeche.golivraison.common.View;
import com.dorvafen.hourimeche.golivraison.model.Meal;
import com.dorvafen.hourimeche.golivraison.model.Order;
import com.dorvafen.hourimeche.golivraison.model.Restaurant;

import java.util.List;
import java.util.Map;

public interface RestaurantView extends View {

    void setRestaurantPicture(String photo);

    void setExpandableListView(List<String> list, Map<String, List<Meal>> mapList);

    void addMealToBasket(Meal meal);

    void removeMealToBasket(Meal meal);

    void showButtons();

    /**
     * size is the number of basket entries after an add or a remove.
     */
    void setBadge(int size);

    void goToChoixAdresse(Restaurant restaurant, Order order);
}
