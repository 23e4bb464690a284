/*
 * Loads one order from Firebase for OrderActivity, turns it into OrderView calls, and keeps a live
 * listener on the order's status. Launch extras choose the mode: accept at once, show an
 * accept/decline countdown, or only show the current status. It keeps the meals, the restaurant
 * and client Paths, the courier id and the status of the loaded order, which getMealList and
 * getIntent hand out later. Accept and decline are written back as status changes.
 */
package com.dorvafen.hourimeche.golivraison.activities.order;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dorvafen.hourimeche.golivraison.activities.path.PathActivity;
import com.dorvafen.hourimeche.golivraison.helper.CustomCallback;
import com.dorvafen.hourimeche.golivraison.helper.FireBaseHelper;
import com.dorvafen.hourimeche.golivraison.helper.TimeAndPlaceHelper;
import com.dorvafen.hourimeche.golivraison.model.Meal;
import com.dorvafen.hourimeche.golivraison.model.Order;
import com.dorvafen.hourimeche.golivraison.model.Path;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class OrderPresenter {
    private Context context;
    private FireBaseHelper fireBaseHelper;
    private OrderView view;
    /**
     * Read from the launching intent in getOrder; declineOrder and acceptOrder use it as the key
     * of the order to update.
     */
    private String orderId;
    private List<Meal> mealList;
    /**
     * Remaining countdown time, computed from the order date; stays 0 until a countdown starts.
     */
    private long leftTime;
    private Path pathRestaurant;
    private Path pathClient;
    /**
     * Courier id passed to PathActivity; empty when the client's details are shown.
     */
    private String deliveryMenId;
    private Order.Etat orderStatut;

    public OrderPresenter(Context context, OrderView view) {
        this.context = context;
        this.view = view;
        this.fireBaseHelper = new FireBaseHelper(context);
    }

    public void getOrder() {
        // All four extras come from the intent that started the activity, so context must be that
        // Activity; missing booleans read as false, which selects the countdown mode.
        orderId = ((Activity) context).getIntent().getStringExtra("orderId");
        final boolean isAccept = ((Activity) context).getIntent().getBooleanExtra("isAccept", false);
        final boolean hideIt = ((Activity) context).getIntent().getBooleanExtra("hideIt", false);
        final boolean isClient = ((Activity) context).getIntent().getBooleanExtra("isCLient", false);
        NotificationManager manager;
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) return;
        // Cancels the notification posted under the id that TimeAndPlaceHelper derives from the
        // order id.
        manager.cancel(TimeAndPlaceHelper.lettersToNumbers(orderId));
        // Shown before the request and hidden in both callbacks.
        this.view.showProgressDialog();
        fireBaseHelper.getOrder(orderId, new CustomCallback<Order, String>() {
            @Override
            public void onSuccess(Order order) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(order.getDate());
                if (calendar.get(Calendar.SECOND) % 2 == 0)
                calendar.add(Calendar.SECOND, 1);
                else calendar.add(Calendar.SECOND, -1);
                Date date = calendar.getTime();
                Order orderHelper = new Order();
                orderHelper.setId(orderId);
                orderHelper.setDate(date);
                // The listener reports each status update; the four known strings map onto
                // Order.Etat, and any other string changes nothing.
                fireBaseHelper.listenToOrder(orderId, new CustomCallback<Map, String>() {
                    @Override
                    public void onSuccess(Map map) {
                        switch ((String) map.get("orderStatus")) {
                            case "WAITING_FOR_ORDER":
                                view.setStatutOrder(Order.Etat.WAITING_FOR_ORDER);
                                break;
                            case "SEARCHING_DM":
                                view.setStatutOrder(Order.Etat.SEARCHING_DM);
                                break;
                            case "DELIVERED":
                                view.setStatutOrder(Order.Etat.DELIVERED);
                                break;
                            case "WAITING_FOR_DM_RESPONSE":
                                view.setStatutOrder(Order.Etat.WAITING_FOR_DM_RESPONSE);
                                break;
                        }
                    }

                    @Override
                    public void onError(String s) {

                    }
                });
                // These fields are set only here, so getMealList and getIntent return null data
                // until the load succeeds.
                orderStatut = order.getOrderStatus();
                mealList = order.getOrderMeals();
                // The badge counts entries in the meal list.
                view.setBadge(order.getOrderMeals().size());
                view.setPriceView(String.valueOf(order.getCommandePrice()), String.valueOf(order.getDeliveryPrice()), String.valueOf(order.getOrderPrice()));
                pathRestaurant = new Path(order.getRestaurantName(), order.getRestaurantLogo(), order.getRestaurantLat(), order.getRestaurantLng());
                pathClient = new Path(order.getClientName(), order.getClientLogo(), order.getOrderLat(), order.getOrderLng());
                // When isClient is set, the courier's name and phone are shown; otherwise the
                // client's are shown and the courier id is left empty.
                if (isClient) {
                    view.setDeliveryMenView(order.getDeliveryMenName(), order.getDeliveryMenPhone());
                    deliveryMenId = order.getDeliveryMenId();
                } else {
                    view.setClientView(order.getClientName(), order.getClientPhone());
                    deliveryMenId = "";
                }
                // Example: isAccept true accepts at once with no countdown; both flags false show
                // the countdown from leftTime; hideIt alone shows the stored status and hides the
                // countdown.
                if (isAccept) {
                    acceptOrder();
                } else if (!hideIt) {
                    view.showCountDown();
                    // TimeAndPlaceHelper derives leftTime from the order date, and the view counts
                    // down from it.
                    leftTime = TimeAndPlaceHelper.leftTime(order.getDate());
                    view.setTimer(leftTime);
                } else {
                    view.setStatutOrder(order.getOrderStatus());
                    view.hideCountDown();
                }
                view.hideProgressDialog();
            }

            @Override
            public void onError(String error) {
                view.showErrorToasty("Erreur");
                view.hideProgressDialog();
            }
        });

    }

    public List<Meal> getMealList() {
        return mealList;
    }

    /**
     * Puts the order back to SEARCHING_DM under the same id and leaves for the map, whether
     * reached from the button or from the timer hitting zero.
     */
    public void declineOrder() {
        Order order = new Order();
        order.setId(orderId);
        order.setOrderStatus(Order.Etat.SEARCHING_DM);
        fireBaseHelper.updateOrder(order);
        view.goToMap();
    }

    /**
     * Hides and stops the countdown first, then marks the order WAITING_FOR_ORDER, which the view
     * labels as delivery in progress.
     */
    public void acceptOrder() {
        view.hideCountDown();
        Order order = new Order();
        order.setId(orderId);
        order.setOrderStatus(Order.Etat.WAITING_FOR_ORDER);
        fireBaseHelper.updateOrder(order);
    }

    /**
     * Builds the PathActivity launch with both Paths, the courier id and the status; before the
     * order loads, these extras are null.
     */
    public Intent getIntent() {
        Intent intent = new Intent(context, PathActivity.class);
        intent.putExtra("pathRestaurant", pathRestaurant);
        intent.putExtra("pathClient", pathClient);
        intent.putExtra("deliveryMenId", deliveryMenId);
        intent.putExtra("orderStatut", orderStatut);
        return intent;
    }
}
