/*
 * Mutable bean for a user profile, with only boxed fields, a no-argument constructor and
 * getter/setter pairs. No field has a default, so a new User is all nulls. Unlike the other models
 * it is not Serializable, so it cannot go into an Intent as an object; the account screen is
 * opened with a userId extra instead.
 */
package com.dorvafen.hourimeche.golivraison.model;

/**
 * A user's profile, stored in users/{id} and kept locally as JSON by PreferencesHelper. Every
 * field is boxed: a null field means "not set", so partial users (an id plus a position, an id
 * plus the availability) can be sent to UserFirebase.updateUser and merged into the stored one.
 */
public class User {
    private String id;
    private String name;
    private String phone;
    private String email;
    private String birthDate;
    /**
     * Empty in the profile AppTest creates. After an admin upload, the account test expects it to
     * end with /storage/users/{id}.png.
     */
    private String pictureUrl;
    private String restaurantID;
    private String token;
    /**
     * Boolean, not boolean, so getDeliveryMan() can return null. An if test on it unboxes the
     * value and throws NullPointerException on a partial user.
     */
    private Boolean deliveryMan;
    private Boolean available;
    /**
     * The account screen words these counts by number: 1 takes the singular, while 0 and 3 take
     * the plural, as AccountTest checks.
     */
    private Integer clientNb;
    private Double clientRating;
    private Integer deliveryNb;
    private Double deliveryRating;
    /**
     * Money amounts shown on the account screen. The admin test saves a balance of 75.5 through
     * it.
     */
    private Double gains;
    private Double balance;
    /**
     * Boxed like the rest of the fields. AppTest's complete profile sets both, while a User made
     * with new User() has neither.
     */
    private Double userLat;
    private Double userLng;

    public User() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Written as dd/MM/yyyy by the account screen's date picker.
     */
    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    /**
     * The restaurant this user suggested; null or "" when there is none.
     */
    public String getRestaurantID() {
        return restaurantID;
    }

    public void setRestaurantID(String restaurantID) {
        this.restaurantID = restaurantID;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Boolean getDeliveryMan() {
        return deliveryMan;
    }

    public void setDeliveryMan(Boolean deliveryMan) {
        this.deliveryMan = deliveryMan;
    }

    public Boolean getAvailable() {
        return available;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public Integer getClientNb() {
        return clientNb;
    }

    public void setClientNb(Integer clientNb) {
        this.clientNb = clientNb;
    }

    public Double getClientRating() {
        return clientRating;
    }

    public void setClientRating(Double clientRating) {
        this.clientRating = clientRating;
    }

    public Integer getDeliveryNb() {
        return deliveryNb;
    }

    public void setDeliveryNb(Integer deliveryNb) {
        this.deliveryNb = deliveryNb;
    }

    public Double getDeliveryRating() {
        return deliveryRating;
    }

    public void setDeliveryRating(Double deliveryRating) {
        this.deliveryRating = deliveryRating;
    }

    public Double getGains() {
        return gains;
    }

    public void setGains(Double gains) {
        this.gains = gains;
    }

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public Double getUserLat() {
        return userLat;
    }

    public void setUserLat(Double userLat) {
        this.userLat = userLat;
    }

    public Double getUserLng() {
        return userLng;
    }

    public void setUserLng(Double userLng) {
        this.userLng = userLng;
    }
}
