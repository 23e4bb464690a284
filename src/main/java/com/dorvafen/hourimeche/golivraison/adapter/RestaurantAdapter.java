/*
 * Lists restaurants as cards with logo, name and distance, tints cards beyond a maximum distance
 * and opens the restaurant screen on tap. Admins also get a long press that opens the suggest
 * screen with the restaurant id. They also get a switch that stores the restaurant's shown flag
 * through FireBaseHelper. getFilter builds a RestaurantCustomFilter over the list and this
 * adapter, and setRestaurants swaps the list the adapter reads. The holder constructor binds the
 * row views with ButterKnife and reveals the switch for admins.
 */
package com.dorvafen.hourimeche.golivraison.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvafen.hourimeche.golivraison.R;
import com.dorvafen.hourimeche.golivraison.activities.restaurant.RestaurantActivity;
import com.dorvafen.hourimeche.golivraison.activities.suggestrestaurant.SuggestRestaurantActivity;
import com.dorvafen.hourimeche.golivraison.helper.FireBaseHelper;
import com.dorvafen.hourimeche.golivraison.model.Restaurant;
import com.bumptech.glide.Glide;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Locale;

public class RestaurantAdapter extends RecyclerView.Adapter<RestaurantAdapter.viewHolder> {

    private List<Restaurant> restaurants;
    private Context context;
    /**
     * Created on the first getFilter call and reused afterwards.
     */
    private RestaurantCustomFilter filter;

    /**
     * Serves the switch's database writes and the admin check in the holder constructor. The click
     * handlers build their own helpers instead.
     */
    private FireBaseHelper fireBaseHelper;

    public RestaurantAdapter(List<Restaurant> restaurants, Context context) {

        this.restaurants = restaurants;
        this.context = context;

        fireBaseHelper = new FireBaseHelper(context);

    }

    /**
     * Replaces only the list reference and does not notify the RecyclerView.
     */
    public void setRestaurants(List<Restaurant> restaurants) {

        this.restaurants = restaurants;

    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_restaurant, parent, false);

        return new viewHolder(view);

    }

    /**
     * The old switch listener is removed first, and setChecked runs before the new one is
     * attached. This way, showing the current restaurant's state writes nothing to the database.
     * Otherwise a recycled row's old listener would fire and store a value for whichever
     * restaurant it resolved to.
     */
    @Override
    public void onBindViewHolder(@NonNull final viewHolder holder, int position) {

        // Clear
        holder.switchButton.setOnCheckedChangeListener(null);

        // Pick the photo & the name & the distance
        Glide.with(context)
                .load(restaurants.get(position).getLogoUrl())
                .into(holder.restaurantPicture);

        holder.restaurantName.setText(restaurants.get(position).getName());
        // getDistance is divided by 1000 for display. For example 2345 becomes 2.345, printed as
        // "2.35 Km", or "2,35 Km" in a locale that uses a decimal comma.
        double distance = restaurants.get(position).getDistance()/1000.0;
        holder.restaurantDistance.setText(String.format(Locale.getDefault(),"%.2f Km", distance));

        // Change the color of the card if the restaurant is out of range
        if (restaurants.get(position).getDistance() < Double.valueOf(context.getString(R.string.max_distance))) {

            // Reached when the distance is below max_distance. That string resource is parsed with
            // Double.valueOf on every bind and compared with the raw value before the division. A
            // non-numeric resource throws NumberFormatException.
            holder.cardView.setBackgroundColor(context.getResources().getColor(R.color.white));

        }else {

            holder.cardView.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryLight));

        }

        // Open the restaurant
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Passing either FireBaseHelper check skips the distance limit. Other users open
                // only restaurants below max_distance and get an error toast otherwise.
                if (new FireBaseHelper(context).isAdmin() || new FireBaseHelper(context).isAyoub()) {

                    show(holder.getAdapterPosition(), true);

                }else {

                    if (restaurants.get(holder.getAdapterPosition()).getDistance() < Double.valueOf(context.getString(R.string.max_distance))) {

                        show(holder.getAdapterPosition(), true);

                    }else {

                        Toasty.error(context, "C'est loin").show();

                    }

                }


            }
        });

        // Open the suggest screen
        holder.cardView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // An admin's long press is consumed, so the tap does not open the restaurant too.
                if (new FireBaseHelper(context).isAdmin()) {

                    show(holder.getAdapterPosition(), false);
                    return true;

                }
                return false;
            }
        });

        // The switcher for disable the restaurant

        // Right state of the switch
        holder.switchButton.setChecked(restaurants.get(position).isShown());

        // Change result on the Data base
        holder.switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                // The in-memory restaurant is updated first so a later rebind shows the new state.
                // Then the flag is written for that restaurant's id, using the position read at
                // change time.
                restaurants.get(holder.getAdapterPosition()).setShown(isChecked);
                fireBaseHelper.setRestaurantVisibility(restaurants.get(holder.getAdapterPosition()).getId(), isChecked);

            }
        });

    }

    /**
     * When openRestaurant is true, the whole Restaurant goes as an extra to RestaurantActivity.
     * When it is false, only the id goes to SuggestRestaurantActivity.
     */
    private void show(int position, boolean openRestaurant){

        if (openRestaurant) {

            Intent intent = new Intent(context, RestaurantActivity.class);

            Restaurant restaurant = restaurants.get(position);
            // This clears the logo on the object held in the list itself, not on a copy, before it
            // goes into the intent.
            restaurant.setLogo(null);

            intent.putExtra("restaurant", restaurant);

            context.startActivity(intent);

        }else {

            Intent intent = new Intent(context, SuggestRestaurantActivity.class);

            intent.putExtra("restaurantId", restaurants.get(position).getId());

            context.startActivity(intent);

        }

    }

    /**
     * The filter is built with the list held at that moment, so later setRestaurants calls don't
     * reach it.
     */
    public Filter getFilter() {

        if (filter == null) {

            filter = new RestaurantCustomFilter(restaurants, this);

        }

        return filter;
    }

    @Override
    public int getItemCount() {

        return restaurants.size();

    }

    class viewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageView) ImageView restaurantPicture;
        @BindView(R.id.textView) TextView restaurantName;
        @BindView(R.id.txtDistance) TextView restaurantDistance;
        @BindView(R.id.card) CardView cardView;

        @BindView(R.id.switch_button) Switch switchButton;

        viewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // Runs for each created holder and reads the adapter's fireBaseHelper, which the
            // adapter constructor sets before any row exists. For non-admins the switch keeps the
            // visibility given by the layout.
            if (fireBaseHelper.isAdmin()){

                // If you are Admin :)
                switchButton.setVisibility(View.VISIBLE);

            }

        }

    }

}
