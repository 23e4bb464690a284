/*
 * Gson model of a leg. Only its distance is read, and Gson skips the other fields.
 */
package com.dorvafen.hourimeche.golivraison.gps.models;

import com.google.gson.annotations.SerializedName;

/**
 * One leg of a route, between two of its points.
 */
public class Leg {

    @SerializedName("distance")
    private Distance distance;

    public Distance getDistance() {
        return distance;
    }
}
