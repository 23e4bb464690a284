/*
 * Fetches the user's orders in two roles through FireBaseHelper and hands the chosen list, sorted
 * newest first, to OrdersView. getOrders chains the two requests: delivery-man orders first, then
 * client orders only after the first succeeds, and finally the view is told to show the
 * delivery-man side. Both lists stay cached in fields, so later switch changes re-sort and show a
 * list without a new request.
 */
package com.dorvafen.hourimeche.golivraison.activities.orders;

import android.content.Context;

import com.dorvafen.hourimeche.golivraison.helper.CustomCallback;
import com.dorvafen.hourimeche.golivraison.helper.FireBaseHelper;
import com.dorvafen.hourimeche.golivraison.model.Order;

import io.ghyeok.stickyswitch.widget.StickySwitch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OrdersPresenter {

    private OrdersView view;
    private Context context;
    private FireBaseHelper fireBaseHelper;
    /**
     * Both lists start empty, so asking for a list before loading finishes shows nothing instead
     * of failing.
     */
    private List<Order> ordersAsClient = new ArrayList<>();
    private List<Order> ordersAsDM = new ArrayList<>();

    public OrdersPresenter(Context context, OrdersView view) {
        this.context = context;
        this.view = view;
        this.fireBaseHelper = new FireBaseHelper(context);
    }

    public void getOrders() {
        CustomCallback ordersAsClientCallback = new CustomCallback<List<Order>, String>() {
            @Override
            public void onSuccess(List<Order> orders) {
                ordersAsClient = orders;
                // Reuses the activity's switch handler, so it shows the delivery-man list and sets
                // its caption.
                view.onSelectedChange(StickySwitch.Direction.LEFT, "");
                view.hideProgressDialog();
            }

            @Override
            public void onError(String o) {
                // On either failure the message is shown and the dialog hidden. A delivery-man
                // failure means client orders are never requested, and both lists keep their
                // earlier contents.
                view.showErrorToasty(o);
                view.hideProgressDialog();
            }
        };

        CustomCallback ordersAsDMCallback = new CustomCallback<List<Order>, String>() {
            @Override
            public void onSuccess(List<Order> orders) {
                ordersAsDM = orders;
                // Chaining the requests keeps the progress dialog up until both results have
                // arrived.
                fireBaseHelper.getAllOrdersAsClient(ordersAsClientCallback);
            }

            @Override
            public void onError(String o) {
                view.showErrorToasty(o);
                view.hideProgressDialog();
            }
        };

        view.showProgressDialog();
        fireBaseHelper.getAllOrdersAsDM(ordersAsDMCallback);
    }

    /**
     * Shows an empty list until getOrders has loaded the orders.
     */
    public void getOrdersAsClient() {
        view.setRecyclerView(sortListByDate(ordersAsClient), true);
    }

    public void getOrdersAsDM() {
        view.setRecyclerView(sortListByDate(ordersAsDM), false);
    }

    // Newest orders first
    private List<Order> sortListByDate(List<Order> orders) {
        // Sorts the given list in place and returns the same list, so the cached field itself ends
        // up sorted. Every order needs a non-null date. Example: for times 100 and 200,
        // compare(100-order, 200-order) gives Double.compare(200, 100) > 0, so the 200 order comes
        // first.
        Collections.sort(orders, new Comparator<Order>() {
            @Override
            public int compare(Order o1, Order o2) {

                return Double.compare(o2.getDate().getTime(), o1.getDate().getTime());
            }
        });
        return orders;
    }

}
