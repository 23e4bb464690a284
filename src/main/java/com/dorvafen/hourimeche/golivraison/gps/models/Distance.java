/*
 * Gson model of a directions distance; text stays null when the answer has no such field.
 */
package com.dorvafen.hourimeche.golivraison.gps.models;

import com.google.gson.annotations.SerializedName;

/**
 * A leg's length as display text, e.g. "2.3 km".
 */
public class Distance {

    @SerializedName("text")
    private String text;

    public String getText() {
        return text;
    }
}
