/*
 * The constructor fixes the position and logoUrl, while the name and the marker bitmap can still
 * be set. Because the bitmap is transient, a Path read back after Java serialization has a null
 * logo, which must be drawn again from logoUrl.
 */
package com.dorvafen.hourimeche.golivraison.model;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * A named point of a delivery (restaurant, client, delivery man) shown on the path map. The
 * marker bitmap is drawn later from the picture at logoUrl; it is transient, so it is not put into
 * Intents.
 */
public class Path implements Serializable {
    private String name;
    private String logoUrl;
    private transient Bitmap logo;
    private double lat;
    private double lng;

    public Path(String name, String logoUrl, double lat, double lng) {
        this.name = name;
        this.logoUrl = logoUrl;
        this.lat = lat;
        this.lng = lng;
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

    public Bitmap getLogo() {
        return logo;
    }

    public void setLogo(Bitmap logo) {
        this.logo = logo;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
