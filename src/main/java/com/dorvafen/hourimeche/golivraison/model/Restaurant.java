/*
 * Mutable Serializable bean for a restaurant, with a no-argument constructor and getter/setter
 * pairs. Its meals list carries the whole menu, so serializing a restaurant also serializes every
 * Meal and Option in it. The transient logo comes back null after serialization and has to be
 * drawn again from logoUrl. This class never sets distance: it holds 0.0 until the caller computes
 * and sets it.
 */
package com.dorvafen.hourimeche.golivraison.model;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.List;

/**
 * A restaurant, stored in restaurants/{id} with its menu. The logo bitmap is the map marker drawn
 * on the device: it is transient, so it is neither put into Intents nor stored; only logoUrl is.
 * The distance (in metres) is worked out on the device from the user's position.
 */
public class Restaurant implements Serializable {
    private String id;
    private String name;
    private String logoUrl;
    private transient Bitmap logo;
    private double lat;
    private double lng;
    private double distance;
    /**
     * False by default, so a restaurant built without calling setShown counts as hidden.
     */
    private boolean shown;
    /**
     * Null until set, and kept by reference.
     */
    private List<Meal> meals;

    public Restaurant() {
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

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public Bitmap getLogo() {
        return logo;
    }

    public void setLogo(Bitmap logo) {
        this.logo = logo;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    /**
     * Hidden restaurants are listed only for admins.
     */
    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public List<Meal> getMeals() {
        return meals;
    }

    public void setMeals(List<Meal> meals) {
        this.meals = meals;
    }
}
