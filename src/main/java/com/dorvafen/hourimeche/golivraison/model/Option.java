/*
 * Serializable name and price pair held in a Meal's lists. Because the constructor takes no
 * arguments, the name is null and the price 0 until the setters run.
 */
package com.dorvafen.hourimeche.golivraison.model;

import java.io.Serializable;

/**
 * One option (added to the meal price) or one choice (replacing the meal price) of a meal.
 */
public class Option implements Serializable {
    private String name;
    private float price;

    public Option() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
