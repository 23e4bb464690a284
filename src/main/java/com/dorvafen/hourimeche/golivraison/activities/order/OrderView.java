package com.dorvafen.hourimeche.golivraison.activities.order;

import com.dorvafen.hourimeche.golivraison.common.View;
import com.dorvafen.hourimeche.golivraison.model.Order;

/**
 * Contract the order screen implements. The two contact setters write the same contact line.
 */
public interface OrderView extends View {
    void setTimer(long timer);

    void hideCountDown();

    void showCountDown();

    void setClientView(String name, String phone);

    /**
     * price1 is the order price, price2 the delivery price and price3 the total.
     */
    void setPriceView(String price1, String price2, String price3);

    void setBadge(int n);

    void goToMap();

    void setStatutOrder(Order.Etat etat);

    void setDeliveryMenView(String deliveryMenName, String phone);
}
