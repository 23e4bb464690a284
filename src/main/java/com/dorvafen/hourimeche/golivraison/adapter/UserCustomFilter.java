/*
 * Filters a list of users by a search text and pushes the result into one of two adapters.
 * performFiltering builds the matching sublist from the list given at construction. publishResults
 * hands that sublist to whichever adapter was passed in and refreshes it. Each constructor sets
 * only one adapter, so the other stays null.
 */
package com.dorvafen.hourimeche.golivraison.adapter;

import android.widget.Filter;

import com.dorvafen.hourimeche.golivraison.model.User;

import java.util.ArrayList;
import java.util.List;

class UserCustomFilter extends Filter {
    private UserAdapter userAdapter;
    private AvailableDMAdapter availableDMAdapter;
    /**
     * The source list; it is never replaced, so each search starts from the full set.
     */
    private List<User> filterList;

    UserCustomFilter(List<User> filterList, UserAdapter userAdapter) {
        this.userAdapter = userAdapter;
        this.filterList = filterList;
    }

    UserCustomFilter(List<User> filterList, AvailableDMAdapter availableDMAdapter) {
        this.availableDMAdapter = availableDMAdapter;
        this.filterList = filterList;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        //checking if the char of filter isn't null and greater than 0
        if (constraint != null && constraint.length() > 0) {
            //change all to upper
            constraint = constraint.toString().toUpperCase();

            List<User> filteredUsers = new ArrayList<>();
            for (int i = 0; i < filterList.size(); i++) {

                // Names are uppercased before matching, so "ali" matches "Alia". Phones are
                // matched against the uppercased text as they are, which keeps digit queries such
                // as "06" working.
                if (filterList.get(i).getPhone().contains(constraint) || filterList.get(i).getName().toUpperCase().contains(constraint)) {
                    filteredUsers.add(filterList.get(i));
                }
            }
            results.count = filteredUsers.size();
            results.values = filteredUsers;
        } else {

            // A null or empty query returns the source list itself, restoring every user.
            results.count = filterList.size();
            results.values = filterList;

        }
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Android's Filter calls this on the UI thread, so changing the adapter and notifying it
        // is done here and not in performFiltering.
        if (userAdapter != null) {
            //set users changes
            userAdapter.setUsers((List<User>) results.values);
            //refresh adapters
            userAdapter.notifyDataSetChanged();
        }
        if (availableDMAdapter != null) {
            //set users changes
            availableDMAdapter.setUsers((List<User>) results.values);
            //refresh adapters
            availableDMAdapter.notifyDataSetChanged();
        }
    }
}
