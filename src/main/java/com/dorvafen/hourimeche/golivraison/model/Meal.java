/*
 * Mutable Serializable bean for a menu meal or basket entry, with a no-argument constructor and a
 * getter/setter pair per field. Being Serializable lets it travel inside an Order or an Intent,
 * which also requires the Option objects and list implementations it holds to be serializable. The
 * setters keep the given lists by reference, so the caller and the meal share them.
 */
package com.dorvafen.hourimeche.golivraison.model;

import java.io.Serializable;
import java.util.List;

/**
 * A meal of a restaurant's menu, also used as a basket entry. In the basket the choice list holds
 * only the chosen entry and the option list only the ticked options. The type groups meals into
 * menu sections.
 */
public class Meal implements Serializable {
    private String id;
    private String name;
    private String type;
    private float price;
    /**
     * Both lists are null until set, because the no-argument constructor creates neither.
     */
    private List<Option> optionList;
    private List<Option> choiceList;

    public Meal() {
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public List<Option> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<Option> optionList) {
        this.optionList = optionList;
    }

    public List<Option> getChoiceList() {
        return choiceList;
    }

    public void setChoiceList(List<Option> choiceList) {
        this.choiceList = choiceList;
    }
}
