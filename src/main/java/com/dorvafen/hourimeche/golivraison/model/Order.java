/*
 * Mutable Serializable bean for an order, with a no-argument constructor and a getter/setter pair
 * per field. The three prices are boxed Double so a partial order can leave them null. The four
 * coordinates are primitive doubles, so they read 0.0 when unset. Because Meal, Option and Date
 * are Serializable too, a whole order can be put into an Intent.
 */
package com.dorvafen.hourimeche.golivraison.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * An order, stored in orders/{id}, with the restaurant, client and delivery man details that the
 * order screens show. Object fields stay null in the partial orders given to
 * OrderFirebase.updateOrder, where null means "leave unchanged".
 */
public class Order implements Serializable {

    /**
     * The order's progress: no delivery man yet, one asked and not answered, one on the way,
     * delivered.
     */
    public enum Etat {
        SEARCHING_DM,
        WAITING_FOR_DM_RESPONSE,
        WAITING_FOR_ORDER,
        DELIVERED
    }

    /**
     * Document id under orders, set by the caller; nothing here derives it from the other fields.
     */
    private String id;
    private Date date;
    /**
     * Null in a partial order. An enum field can never hold a value outside the four constants.
     */
    private Etat orderStatus;
    private String clientId;
    private String clientName;
    private String clientPhone;
    private String clientLogo;
    private String deliveryMenId;
    private String deliveryMenName;
    private String deliveryMenPhone;
    private String restaurantId;
    private String restaurantName;
    private String restaurantLogo;
    /**
     * Primitive, so never null. An instance built without these setters holds 0.0, which cannot be
     * told apart from a real zero coordinate.
     */
    private double restaurantLat;
    private double restaurantLng;
    private double orderLat;
    private double orderLng;
    /**
     * Kept by reference, so changes made to the list after setOrderMeals show in the order.
     */
    private List<Meal> orderMeals;
    /**
     * Boxed so a partial order can omit it. Assigning a null one to a primitive double unboxes it
     * and throws NullPointerException.
     */
    private Double commandePrice;
    private Double deliveryPrice;
    /**
     * Nothing here computes or checks the total, so the setters must keep it consistent: for
     * example, 50.0 of meals and 10.0 of delivery must be stored as 60.0.
     */
    private Double orderPrice;

    public Order() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The creation time, reset when a delivery man is asked; his response window starts there.
     */
    public Date getDate() {
        // Returns the same mutable Date object, so changing it changes the order's date.
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * Stored by name, e.g. "SEARCHING_DM".
     */
    public Etat getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Etat orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientPhone() {
        return clientPhone;
    }

    public void setClientPhone(String clientPhone) {
        this.clientPhone = clientPhone;
    }

    public String getClientLogo() {
        return clientLogo;
    }

    public void setClientLogo(String clientLogo) {
        this.clientLogo = clientLogo;
    }

    public String getDeliveryMenId() {
        return deliveryMenId;
    }

    public void setDeliveryMenId(String deliveryMenId) {
        this.deliveryMenId = deliveryMenId;
    }

    public String getDeliveryMenName() {
        return deliveryMenName;
    }

    public void setDeliveryMenName(String deliveryMenName) {
        this.deliveryMenName = deliveryMenName;
    }

    public String getDeliveryMenPhone() {
        return deliveryMenPhone;
    }

    public void setDeliveryMenPhone(String deliveryMenPhone) {
        this.deliveryMenPhone = deliveryMenPhone;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(String restaurantId) {
        this.restaurantId = restaurantId;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public String getRestaurantLogo() {
        return restaurantLogo;
    }

    public void setRestaurantLogo(String restaurantLogo) {
        this.restaurantLogo = restaurantLogo;
    }

    public double getRestaurantLat() {
        return restaurantLat;
    }

    public void setRestaurantLat(double restaurantLat) {
        this.restaurantLat = restaurantLat;
    }

    public double getRestaurantLng() {
        return restaurantLng;
    }

    public void setRestaurantLng(double restaurantLng) {
        this.restaurantLng = restaurantLng;
    }

    /**
     * The delivery address.
     */
    public double getOrderLat() {
        return orderLat;
    }

    public void setOrderLat(double orderLat) {
        this.orderLat = orderLat;
    }

    public double getOrderLng() {
        return orderLng;
    }

    public void setOrderLng(double orderLng) {
        this.orderLng = orderLng;
    }

    public List<Meal> getOrderMeals() {
        return orderMeals;
    }

    public void setOrderMeals(List<Meal> orderMeals) {
        this.orderMeals = orderMeals;
    }

    /**
     * Price of the meals alone.
     */
    public Double getCommandePrice() {
        return commandePrice;
    }

    public void setCommandePrice(Double commandePrice) {
        this.commandePrice = commandePrice;
    }

    public Double getDeliveryPrice() {
        return deliveryPrice;
    }

    public void setDeliveryPrice(Double deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    /**
     * Meals plus delivery.
     */
    public Double getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(Double orderPrice) {
        this.orderPrice = orderPrice;
    }
}
