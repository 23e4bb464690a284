/*
 * Filters a list of restaurants by a case-insensitive substring of their names and pushes the
 * matches into a RestaurantAdapter. performFiltering builds a FilterResults from the list given at
 * construction. Android's Filter then hands that result to publishResults, which gives the list to
 * the adapter and tells it to redraw. The adapter and the full list are shared with the caller and
 * are never copied here.
 */
package com.dorvafen.hourimeche.golivraison.adapter;

import android.widget.Filter;

import com.dorvafen.hourimeche.golivraison.model.Restaurant;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters restaurants by name and hands the result to the adapter that built it.
 */
class RestaurantCustomFilter extends Filter {
    /**
     * The adapter that receives each result in publishResults.
     */
    private RestaurantAdapter adapter;
    /**
     * Full source list that every query searches. This class never changes it, so a new query
     * searches the whole list and not the previous result.
     */
    private List<Restaurant> filterList;

    RestaurantCustomFilter(List<Restaurant> filterList, RestaurantAdapter adapter) {
        this.adapter = adapter;
        this.filterList = filterList;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // A fresh result object per call, so two queries never share counts or lists.
        FilterResults results = new FilterResults();
        //checking if the char of filter isn't null and greater than 0
        if (constraint != null && constraint.length() > 0) {
            // Both sides are upper-cased, so "pizza" matches "Pizza Roma".
            constraint = constraint.toString().toUpperCase();

            // Matches go into a new list, which leaves filterList untouched.
            List<Restaurant> filteredRestaurants = new ArrayList<>();
            for (int i = 0; i < filterList.size(); i++) {

                // Example: with names "Pizza Roma" and "Sushi Bar" and the constraint "pi", the
                // constraint becomes "PI". Only "PIZZA ROMA" contains it, so one restaurant is
                // kept and count is 1.
                if (filterList.get(i).getName().toUpperCase().contains(constraint)) {
                    filteredRestaurants.add(filterList.get(i));
                }
            }
            results.count = filteredRestaurants.size();
            results.values = filteredRestaurants;
        } else {

            // A null or empty constraint returns the original list itself, not a copy.
            results.count = filterList.size();
            results.values = filterList;

        }
        return results;
    }

    /**
     * Android's Filter calls this on the UI thread after performFiltering has run on a worker
     * thread. That is why the adapter is only touched here.
     */
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        //set restaurants changes
        adapter.setRestaurants((List<Restaurant>) results.values);
        //refresh adapter
        adapter.notifyDataSetChanged();
    }
}
