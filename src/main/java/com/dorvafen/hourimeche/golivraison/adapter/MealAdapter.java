/*
 * Shows the basket's meals as cards with name, base or chosen price, extra options and a computed
 * total, and lets the user remove a meal with a bin icon. onCreateViewHolder inflates a card whose
 * holder binds the views, and onBindViewHolder fills them from the meal at that position. The
 * removal handler hands the meal to the RestaurantView taken from the context. It then notifies
 * the list and dismisses the hosting dialog once getItemCount reaches zero.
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvafen.hourimeche.golivraison.R;
import com.dorvafen.hourimeche.golivraison.activities.restaurant.RestaurantView;
import com.dorvafen.hourimeche.golivraison.model.Meal;
import com.dorvafen.hourimeche.golivraison.model.Option;

import java.util.List;

public class MealAdapter extends RecyclerView.Adapter<MealAdapter.viewHolder> {

    private RestaurantView restaurantView;
    private List<Meal> meals;
    /**
     * The dialog that hosts this list. It is dismissed when the last meal is removed.
     */
    private MaterialDialog materialDialog;

    public MealAdapter(List<Meal> meals, Context context, MaterialDialog materialDialog) {

        this.meals = meals;
        this.materialDialog = materialDialog;

        // The given Context is cast, so it must implement RestaurantView or this throws
        // ClassCastException.
        restaurantView = (RestaurantView) context;

    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_meal, parent, false);

        return new viewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull final viewHolder holder, final int position) {

        holder.mealName.setText(meals.get(position).getName());
        holder.mealPrice.setText(String.format("%s Dhs", meals.get(position).getPrice()));

        // The total starts at the base price, which the first choice's price replaces when a
        // choice list exists. Example: base 30, first choice 35 and options 5 and 10 give 35 + 5 +
        // 10 = 50, shown as "50.0 Dhs" because %s prints the float.
        float total = meals.get(position).getPrice();

        // Only the first entry of a non-null choice list is read, so such a list must hold at
        // least one choice or get(0) throws.
        if (meals.get(position).getChoiceList() != null) {

            holder.radioboxesText.setVisibility(View.VISIBLE);
            holder.radioboxesText.setText(String.format("Type : %s", meals.get(position).getChoiceList().get(0).getName()));
            holder.mealPrice.setText(String.format("%s Dhs", meals.get(position).getChoiceList().get(0).getPrice()));
            total = meals.get(position).getChoiceList().get(0).getPrice();

        } else {

            holder.radioboxesText.setVisibility(View.GONE);

        }

        // getOptionList must not be null. An empty list hides the options section.
        if (!meals.get(position).getOptionList().isEmpty()) {

            holder.checkboxesLayout.setVisibility(View.VISIBLE);

            String names = "";
            String prices = "";

            for (Option option : meals.get(position).getOptionList()) {

                names = names + option.getName() + "\n";
                prices = prices + option.getPrice() + " Dhs\n";

                total += option.getPrice();

            }

            holder.checkboxesName.setText(names);
            holder.checkboxesPrice.setText(prices);

            // With options, the price line stays visible to show the base or choice price apart
            // from the total. Without them the total equals that price, so the line is hidden.
            holder.mealPrice.setVisibility(View.VISIBLE);

        } else {

            // A recycled row must not keep another meal's options.
            holder.checkboxesLayout.setVisibility(View.GONE);
            holder.mealPrice.setVisibility(View.GONE);

        }

        holder.priceTotal.setText(String.format("%s Dhs", total));

        // A new listener is set on every bind. It reads getAdapterPosition at click time instead
        // of the captured position, so it acts on the meal now in this row after earlier rows have
        // moved.
        holder.garbage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                restaurantView.showErrorToasty(meals.get(holder.getAdapterPosition()).getName()+" à été supprimé du panier");

                restaurantView.removeMealToBasket(meals.get(holder.getAdapterPosition()));

                MealAdapter.this.notifyItemRemoved(holder.getAdapterPosition());

                // Rows from the removed position onward are marked changed so that they rebind.
                MealAdapter.this.notifyItemRangeChanged(holder.getAdapterPosition(), getItemCount());

                // getItemCount reads meals.size(), so this reaches zero only if removeMealToBasket
                // shrinks this same list.
                if(getItemCount() == 0){

                    materialDialog.dismiss();

                }

            }
        });

    }

    @Override
    public int getItemCount() {

        return meals.size();

    }

    /**
     * Holds the row's views. The fields are package-private and non-final so the generated binding
     * class can assign and clear them.
     */
    class viewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_name) TextView mealName;
        @BindView(R.id.item_price) TextView mealPrice;
        @BindView(R.id.radioboxes) TextView radioboxesText;
        @BindView(R.id.total) TextView priceTotal;
        @BindView(R.id.checkboxes_name) TextView checkboxesName;
        @BindView(R.id.checkboxes_price) TextView checkboxesPrice;

        @BindView(R.id.checkboxes) LinearLayout checkboxesLayout;

        @BindView(R.id.garbage) ImageView garbage;

        viewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }

    }

}
