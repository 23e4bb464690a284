package com.dorvafen.hourimeche.golivraison.activities.suggestrestaurant;

import android.widget.EditText;

import com.dorvafen.hourimeche.golivraison.common.View;
import com.dorvafen.hourimeche.golivraison.model.Meal;
import com.dorvafen.hourimeche.golivraison.model.Restaurant;

/**
 * Screen callbacks driven by the presenter. In the presenter, goBack is called only after a
 * successful save.
 */
public interface SuggestRestaurantView extends View {
    void putMeal(Meal meal);

    void putRestaurant(Restaurant restaurant);

    boolean isEmptyEditText(EditText editText);

    void goBack();
}
