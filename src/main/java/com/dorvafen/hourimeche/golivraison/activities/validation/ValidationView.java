/*
 * Screen contract for order validation: the common View methods plus showing the three price
 * strings and opening the next screen with the restaurant and order id.
 */
package com.dorvafen.hourimeche.golivraison.activities.validation;

import com.dorvafen.hourimeche.golivraison.common.View;
import com.dorvafen.hourimeche.golivraison.model.Restaurant;

public interface ValidationView extends View {

    void setLabels(String commande, String livraison, String total);

    void goToAvailableDM(Restaurant restaurant, String orderId);

}
