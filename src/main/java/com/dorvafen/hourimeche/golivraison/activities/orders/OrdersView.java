/*
 * Callbacks the orders presenter makes on its screen: show a list in client or delivery-man mode,
 * and switch direction.
 */
package com.dorvafen.hourimeche.golivraison.activities.orders;

import com.dorvafen.hourimeche.golivraison.common.View;
import com.dorvafen.hourimeche.golivraison.model.Order;

import io.ghyeok.stickyswitch.widget.StickySwitch;

import java.util.List;

public interface OrdersView extends View {

    void setRecyclerView(List<Order> orders, boolean isClient);

    void onSelectedChange(StickySwitch.Direction direction, String s);
}
