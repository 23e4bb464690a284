/*
 * Holds the encoded string exactly as received; Gson leaves it null when the field is missing.
 */
package com.dorvafen.hourimeche.golivraison.gps.models;

import com.google.gson.annotations.SerializedName;

/**
 * The route's line in the encoded polyline format; Utils.decodePoly turns it into points.
 */
public class OverviewPolyline {

    @SerializedName("points")
    private String points;

    public String getPoints() {
        return points;
    }
}
