/*
 * Gson maps the answer's routes array here; getRoutes returns null if that field is absent.
 */
package com.dorvafen.hourimeche.golivraison.gps.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top of a directions answer, as Gson reads it: the routes found.
 */
public class Example {

    @SerializedName("routes")
    private List<Route> routes;

    public List<Route> getRoutes() {
        return routes;
    }
}
