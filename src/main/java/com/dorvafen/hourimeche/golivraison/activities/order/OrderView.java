/*
 * Calls OrderPresenter makes to drive the order screen, added to the shared View methods it also
 * uses for the progress dialog and the error toast.
 */
package com.dorvafen.hourimeche.golivraison.activities.order;

import com.dorvafen.hourimeche.golivraison.common.View;
import com.dorvafen.hourimeche.golivraison.model.Order;

public interface OrderView extends View {
    /**
     * Receives the remaining time to count down from.
     */
    void setTimer(long timer);

    void hideCountDown();

    void showCountDown();

    void setClientView(String name, String phone);

    /**
     * commandePrice is the price of the meals, orderPrice the total with delivery.
     */
    void setPriceView(String commandePrice, String deliveryPrice, String orderPrice);

    void setBadge(int n);

    /**
     * Expected to leave this screen for the map after a decline.
     */
    void goToMap();

    void setStatutOrder(Order.Etat etat);

    void setDeliveryMenView(String deliveryMenName, String phone);
}
