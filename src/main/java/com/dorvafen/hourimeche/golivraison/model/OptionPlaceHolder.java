/*
 * Groups the name and price EditText views of one option or choice row so a form can read both
 * later. It stores references to the views themselves, not their text.
 */
package com.dorvafen.hourimeche.golivraison.model;

import android.widget.EditText;

import java.io.Serializable;

/**
 * Form holder for one option or choice row: its name and price input fields.
 */
public class OptionPlaceHolder implements Serializable {
    private EditText name;
    private EditText price;

    public OptionPlaceHolder() {
    }

    public EditText getName() {
        return name;
    }

    public void setName(EditText name) {
        this.name = name;
    }

    public EditText getPrice() {
        return price;
    }

    public void setPrice(EditText price) {
        this.price = price;
    }
}
