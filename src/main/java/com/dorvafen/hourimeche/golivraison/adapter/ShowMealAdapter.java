/*
 * Shows a list of meals as cards, each with its name, price, first chosen type, option lines and a
 * running total. onCreateViewHolder inflates a card and its holder binds the views.
 * onBindViewHolder then fills that card from the meal at the given position, and it resets
 * visibility in both branches because holders are recycled between rows.
 */
package com.dorvafen.hourimeche.golivraison.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvafen.hourimeche.golivraison.R;
import com.dorvafen.hourimeche.golivraison.model.Meal;
import com.dorvafen.hourimeche.golivraison.model.Option;

import java.util.List;

public class ShowMealAdapter extends RecyclerView.Adapter<ShowMealAdapter.viewHolder> {
    /**
     * Held by reference; its size is the row count, and the adapter never changes it.
     */
    private List<Meal> meals;

    public ShowMealAdapter(List<Meal> meals, Context context) {
        this.meals = meals;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_meal, parent, false);
        return new viewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        // Each bind reads the meal again from the list at this position.
        holder.mealName.setText(meals.get(position).getName());
        holder.mealPrice.setText(String.format("%s Dhs", meals.get(position).getPrice()));
        float total=meals.get(position).getPrice();
        // A non-null choice list must have at least one entry, since only element 0 is read. Its
        // price replaces the shown price and the start of the total.
        if(meals.get(position).getChoiceList()!=null){
            holder.radioboxesText.setVisibility(View.VISIBLE);
            holder.radioboxesText.setText(String.format("Type : %s",meals.get(position).getChoiceList().get(0).getName()));
            holder.mealPrice.setText(String.format("%s Dhs", meals.get(position).getChoiceList().get(0).getPrice()));
            // the chosen type's price replaces the base price
            total=meals.get(position).getChoiceList().get(0).getPrice();
        } else {
            holder.radioboxesText.setVisibility(View.GONE);
        }
        // The option list must not be null here, as isEmpty() is called on it directly.
        if(!meals.get(position).getOptionList().isEmpty()){
            holder.checkboxesLayout.setVisibility(View.VISIBLE);
            // Names and prices go into two text views, each entry ending in a newline, so row n of
            // one column lines up with row n of the other.
            String optionName="";
            String optionPrice="";
            for (Option option: meals.get(position).getOptionList()){
                optionName=optionName+option.getName()+"\n";
                optionPrice=optionPrice+option.getPrice()+" Dhs"+"\n";
                // Worked example: base price 30 replaced by a type priced 40, then options priced
                // 5 and 10, gives a total of 55.
                total+=option.getPrice();
            }
            holder.checkboxesName.setText(optionName);
            holder.checkboxesPrice.setText(optionPrice);
            // The per-item price line is shown only when options exist; without options the total
            // alone carries the price.
            holder.mealPrice.setVisibility(View.VISIBLE);
        } else {
            // A recycled holder must not keep another meal's options.
            holder.checkboxesLayout.setVisibility(View.GONE);
            holder.mealPrice.setVisibility(View.GONE);
        }
        // total is a float, so %s prints it with a decimal part, e.g. "55.0 Dhs".
        holder.priceTotal.setText(String.format("%s Dhs",total));

    }

    @Override
    public int getItemCount() {
        return meals.size();
    }

    class viewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_name)
        TextView mealName;
        @BindView(R.id.item_price)
        TextView mealPrice;
        @BindView(R.id.total)
        TextView priceTotal;
        @BindView(R.id.radioboxes)
        TextView radioboxesText;
        @BindView(R.id.checkboxes_name)
        TextView checkboxesName;
        @BindView(R.id.checkboxes_price)
        TextView checkboxesPrice;
        @BindView(R.id.checkboxes)
        LinearLayout checkboxesLayout;
        @BindView(R.id.garbage)
        ImageView garbage;



        viewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields below through the matching binding class; it must run
            // before any field is touched.
            ButterKnife.bind(this, itemView);
            // The delete icon is hidden once, on creation, and no bind call in this adapter shows
            // it again.
            garbage.setVisibility(View.GONE);
        }
    }
}
