/*
 * Adds to the base View a single call that receives the list of restaurants to display.
 */
package com.dorvafen.hourimeche.golivraison.activities.restaurants;

import com.dorvafen.hourimeche.golivraison.common.View;
import com.dorvafen.hourimeche.golivraison.model.Restaurant;

import java.util.List;

public interface RestaurantsView extends View {
    void setRecyclerView(List<Restaurant> restaurantList);
}
