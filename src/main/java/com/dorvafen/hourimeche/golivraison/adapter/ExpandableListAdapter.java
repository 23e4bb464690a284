/*
 * Builds a restaurant menu as an expandable list: group rows are category names, and child rows
 * are the meals in the map entry for that name. Each child row shows the name and price, one
 * checkbox per option and a radio group of choices. It builds a fresh Meal copy that collects what
 * the user ticks, while the price text holds the running total the listeners edit. The add icon
 * hands the copy to the hosting RestaurantView's basket.
 */
package com.dorvafen.hourimeche.golivraison.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorvafen.hourimeche.golivraison.R;
import com.dorvafen.hourimeche.golivraison.activities.restaurant.RestaurantView;
import com.dorvafen.hourimeche.golivraison.model.Meal;
import com.dorvafen.hourimeche.golivraison.model.Option;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<String> listParent;
    private Map<String, List<Meal>> listChildren;
    private RestaurantView restaurantView;

    public ExpandableListAdapter(Context context, List<String> listParent,
                                 Map<String, List<Meal>> listChildren) {
        this.context = context;
        this.listParent = listParent;
        this.listChildren = listChildren;
        // The context must implement RestaurantView, or construction throws ClassCastException.
        this.restaurantView = (RestaurantView) context;
    }

    @Override
    public int getGroupCount() {
        return this.listParent.size();
    }

    @Override
    public int getChildrenCount(int parent) {
        // Every group name must have a list in the map; a missing entry makes this throw
        // NullPointerException.
        return this.listChildren.get(this.listParent.get(parent)).size();
    }

    @Override
    public long getGroupId(int parent) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return parent;
    }

    @Override
    public long getChildId(int parent, int child) {
        return child;
    }

    @Override
    public String getGroup(int parent) {
        return this.listParent.get(parent);
    }

    @Override
    public Meal getChild(int parent, int child) {
        return this.listChildren.get(this.listParent.get(parent)).get(child);
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int parent, boolean isExpanded, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_group, null);
        }
        TextView tv = convertView.findViewById(R.id.group_name);
        tv.setText(getGroup(parent));
        return convertView;
    }

    @Override
    public View getChildView(final int parent, final int child, boolean isLastChild, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item, null);
        }

        // Views are looked up on every call rather than kept on the row, so a recycled row gets a
        // fresh holder and fresh listeners.
        final ExpandableListAdapter.viewHolder viewHolder = new ExpandableListAdapter.viewHolder();
        viewHolder.itemName = convertView.findViewById(R.id.item_name);
        viewHolder.itemPrice = convertView.findViewById(R.id.item_price);
        viewHolder.itemAdd = convertView.findViewById(R.id.item_add);
        viewHolder.checkboxesLayout = convertView.findViewById(R.id.checkboxes);
        viewHolder.radioboxesLayout = convertView.findViewById(R.id.radioboxes);

        final Meal meal = getChild(parent, child);
        viewHolder.itemName.setText(meal.getName());
        viewHolder.itemPrice.setText(String.valueOf(meal.getPrice()));

        // Create brand new meal to diplay it in the basket with options
        final Meal newMeal = new Meal();
        // The copy starts with an empty option list; ticked options and the choice go into it,
        // never into the menu meal.
        newMeal.setName(meal.getName());
        newMeal.setType(meal.getType());
        newMeal.setPrice(meal.getPrice());
        newMeal.setId(meal.getId());
        newMeal.setOptionList(new ArrayList<Option>());


        // Create Checkboxes
        if (meal.getOptionList() != null && !meal.getOptionList().isEmpty()) {
            viewHolder.checkboxesLayout.setVisibility(View.VISIBLE);
            // Clears checkboxes left over from the meal a recycled row showed before.
            viewHolder.checkboxesLayout.removeAllViewsInLayout();
            for (final Option option : meal.getOptionList()) {
                CheckBox checkBox = new CheckBox(context);
                checkBox.setText(option.getName());
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        // The new total is read back from the price text, so each toggle adds to
                        // or subtracts from what is shown. For example, 5.0 with a 1.5 option
                        // becomes 6.5, and unticking it returns 5.0.
                        float price = Float.parseFloat(viewHolder.itemPrice.getText().toString());
                        if (isChecked) {
                            newMeal.getOptionList().add(option);
                            price += option.getPrice();
                            viewHolder.itemPrice.setText(String.valueOf(price));
                        } else {
                            newMeal.getOptionList().remove(option);
                            price -= option.getPrice();
                            viewHolder.itemPrice.setText(String.valueOf(price));
                        }

                    }
                });
                viewHolder.checkboxesLayout.addView(checkBox);
            }
        } else {
            viewHolder.checkboxesLayout.setVisibility(View.GONE);
        }

        // Create Radioboxes
        if (meal.getChoiceList() != null && !meal.getChoiceList().isEmpty()) {
            viewHolder.radioboxesLayout.setVisibility(View.VISIBLE);
            RadioGroup radioGroup = new RadioGroup(context);
            radioGroup.setOrientation(LinearLayout.HORIZONTAL);

            for (final Option choice : meal.getChoiceList()) {
                RadioButton radioButton = new RadioButton(context);
                radioButton.setText(choice.getName());
                radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        if (isChecked) {
                            // A new choice unticks every checkbox first; each untick fires the
                            // listener above and subtracts its option, then the price text is
                            // overwritten with the choice's own price. For example, at 6.5 with a
                            // 1.5 option ticked, picking a 7.0 choice gives 5.0 after the untick,
                            // then shows 7.0, and the option leaves the copy.
                            for (int i = 0; i < viewHolder.checkboxesLayout.getChildCount(); i++) {
                                CheckBox checkBox = (CheckBox) viewHolder.checkboxesLayout.getChildAt(i);
                                checkBox.setChecked(false);

                            }
                            viewHolder.itemPrice.setText(String.valueOf(choice.getPrice()));
                            // The choice list is replaced, so the copy holds only the latest
                            // choice.
                            newMeal.setChoiceList(new ArrayList<Option>());
                            newMeal.getChoiceList().add(choice);
                        }

                    }
                });
                radioGroup.addView(radioButton);

            }
            // Checking the first button fires its listener, so each row opens with the first
            // choice selected and its price shown instead of the meal's price.
            radioGroup.check(radioGroup.getChildAt(0).getId());
            // Done after the new group is built; it clears a radio group left from a recycled row.
            viewHolder.radioboxesLayout.removeAllViewsInLayout();
            viewHolder.radioboxesLayout.addView(radioGroup);
        } else {
            viewHolder.radioboxesLayout.setVisibility(View.GONE);
        }


        viewHolder.itemAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adds the copy with whatever options and choice are ticked at tap time.
                restaurantView.addMealToBasket(newMeal);
                restaurantView.showSuccessToasty(newMeal.getName() + " à été ajouté au panier");
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int parent, int child) {
        // Child rows report themselves as not selectable; the user acts through their checkboxes,
        // radio buttons and add icon.
        return false;
    }


    class viewHolder {
        TextView itemName;
        TextView itemPrice;
        ImageView itemAdd;
        LinearLayout checkboxesLayout;
        LinearLayout radioboxesLayout;
    }
}
