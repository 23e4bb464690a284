/*
 * Bundles the inputs of one meal form, which are name, price and type held as EditText views, with
 * two lists of OptionPlaceHolder entries and two running counters for choices and options that
 * each start at 1.
 */
package com.dorvafen.hourimeche.golivraison.model;

import android.widget.EditText;

import java.io.Serializable;
import java.util.List;

public class MealPlaceHolder implements Serializable {
    private EditText name;
    private EditText price;
    private EditText type;
    private List<OptionPlaceHolder> optionList;
    private int choiceCount = 1;
    private int optionCount = 1;
    private List<OptionPlaceHolder> choiceListName;

    public MealPlaceHolder() {
    }

    /**
     * Post-increment: returns the value before the step, so the first call returns 1 and leaves
     * choiceCount at 2; getOptionCount works the same way on optionCount.
     */
    public int getChoiceCount() {
        return choiceCount++;
    }

    public int getOptionCount() {
        return optionCount++;
    }

    /**
     * Returns the value before stepping down, so after two getChoiceCount calls (count 3) this
     * returns 3 and leaves 2; the counters have no lower bound.
     */
    public int getDecrementedChoiceCount() {
        return choiceCount--;
    }

    public int getDecrementedOptionCount() {
        return optionCount--;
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

    public EditText getType() {
        return type;
    }

    public void setType(EditText type) {
        this.type = type;
    }

    public List<OptionPlaceHolder> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<OptionPlaceHolder> optionList) {
        this.optionList = optionList;
    }

    public List<OptionPlaceHolder> getChoiceListName() {
        return choiceListName;
    }

    public void setChoiceListName(List<OptionPlaceHolder> choiceListName) {
        this.choiceListName = choiceListName;
    }

}
