/*
 * Runs the navigation drawer for a host activity and fills its header from the user kept in
 * preferences. The constructor treats the context as an Activity, so a caller must pass one. Item
 * clicks, header taps and back presses all finish the host and start the target screen.
 * setUserInfos shows the user's details, links the availability switch to Firebase and
 * preferences, and decides which menu items are visible.
 */
package com.dorvafen.hourimeche.golivraison.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.MenuItem;
import android.widget.TextView;

import com.dorvafen.hourimeche.golivraison.R;
import com.dorvafen.hourimeche.golivraison.activities.account.AccountActivity;
import com.dorvafen.hourimeche.golivraison.activities.adresses.AdressesActivity;
import com.dorvafen.hourimeche.golivraison.activities.apropos.AProposActivity;
import com.dorvafen.hourimeche.golivraison.activities.main.MainActivity;
import com.dorvafen.hourimeche.golivraison.activities.maps.MapsActivity;
import com.dorvafen.hourimeche.golivraison.activities.orders.OrdersActivity;
import com.dorvafen.hourimeche.golivraison.activities.restaurants.RestaurantsActivity;
import com.dorvafen.hourimeche.golivraison.activities.suggestrestaurant.SuggestRestaurantActivity;
import com.dorvafen.hourimeche.golivraison.activities.users.UsersActivity;
import com.dorvafen.hourimeche.golivraison.helper.FireBaseHelper;
import com.dorvafen.hourimeche.golivraison.helper.PreferencesHelper;
import com.dorvafen.hourimeche.golivraison.model.User;
import com.bumptech.glide.Glide;
import com.github.angads25.toggle.LabeledSwitch;
import com.github.angads25.toggle.interfaces.OnToggledListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class NavMenu {
    private PreferencesHelper preferencesHelper;
    private FireBaseHelper fireBaseHelper;
    private Context context;
    private Activity activity;

    public NavMenu(Context context) {
        this.context=context;
        // The same object is kept both as Context and as Activity; anything that is not an
        // Activity fails with a ClassCastException here.
        activity =(Activity)context;
        preferencesHelper=new PreferencesHelper(context);
        fireBaseHelper=new FireBaseHelper(context);

    }

    /**
     * Each branch finishes the host before starting the next screen, so back from the new screen
     * does not return here. Ids not listed do nothing.
     */
    public void onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        switch (item.getItemId()) {
            case R.id.aaa:
                activity.finish();
                context.startActivity(new Intent(context, RestaurantsActivity.class));

                break;
            case R.id.zzz:
                activity.finish();
                context.startActivity(new Intent(context, MapsActivity.class));
                break;
            case R.id.bbb:
                activity.finish();
                context.startActivity(new Intent(context, AdressesActivity.class));

                break;
            case R.id.eee:
                activity.finish();
                context.startActivity(new Intent(context, OrdersActivity.class));

                break;
            case R.id.ggg:
                // Suggest restaurant to user
                activity.finish();
                context.startActivity(new Intent(context, SuggestRestaurantActivity.class));

                break;
            case R.id.hhh:
                // Edit my suggestion of restaurant
                activity.finish();
                Intent intent=new Intent(context, SuggestRestaurantActivity.class);
                // The stored user's restaurant id goes to SuggestRestaurantActivity under the
                // extra "restaurantId".
                intent.putExtra("restaurantId",preferencesHelper.getUser().getRestaurantID());
                context.startActivity(intent);

                break;
            case R.id.iii:
                // Manage users
                activity.finish();
                context.startActivity(new Intent(context, UsersActivity.class));
                break;
            case R.id.fff:
                // About section
                activity.finish();
                context.startActivity(new Intent(context, AProposActivity.class));
                break;
            case R.id.yyy:
                // SignOut section
                new FireBaseHelper(context).signOut();
                preferencesHelper.resetUserInfos();
                activity.finish();
                context.startActivity(new Intent(context, MainActivity.class));
                break;
        }

    }
    public void setUserInfos(NavigationView navigationView) {

        // Takes header 0, so the NavigationView must have a header. android.view.View is written
        // out because View in this package means the common interface.
        android.view.View header =  navigationView.getHeaderView(0);
        CircleImageView userImage= header.findViewById(R.id.menu_user_image);
        TextView userName= header.findViewById(R.id.menu_user_name);
        TextView userPhone= header.findViewById(R.id.menu_user_phone);
        LabeledSwitch availabilitySwitch = header.findViewById(R.id.menu_user_availability);
        // Tapping the header replaces the host with the account screen.
        header.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                activity.finish();
                context.startActivity(new Intent(context, AccountActivity.class));
            }
        });
        Glide.with(context).load(preferencesHelper.getUser().getPictureUrl()).into(userImage);
        userName.setText(preferencesHelper.getUser().getName());
        userPhone.setText(preferencesHelper.getUser().getPhone());
        availabilitySwitch.setOn(preferencesHelper.getUser().getAvailable());

        // On each toggle a User holding only the new availability and the current UID is sent to
        // updateUserInfo and also stored with setUser.
        availabilitySwitch.setOnToggledListener(new OnToggledListener() {
            @Override
            public void onSwitched(LabeledSwitch labeledSwitch, boolean isOn) {
                User u = new User();
                u.setAvailable(isOn);
                u.setId(fireBaseHelper.getUserUID());
                fireBaseHelper.updateUserInfo(u);
                preferencesHelper.setUser(u);
            }
        });
        // ccc and ddd are hidden every time, whatever the user's role.
        navigationView.getMenu().findItem(R.id.ccc).setVisible(false);
        navigationView.getMenu().findItem(R.id.ddd).setVisible(false);
        // iii is only ever made visible here; for others it keeps whatever visibility the menu
        // resource gives it.
        if(fireBaseHelper.isAdmin()) {
            navigationView.getMenu().findItem(R.id.iii).setVisible(true);
        }
        // A null or empty restaurant id offers ggg (suggest) and hides hhh (edit). Any stored id
        // does the reverse. For example, id "" shows ggg only.
        if(preferencesHelper.getUser().getRestaurantID()!=null && !preferencesHelper.getUser().getRestaurantID().equals("")){
            navigationView.getMenu().findItem(R.id.ggg).setVisible(false);
            navigationView.getMenu().findItem(R.id.hhh).setVisible(true);
        } else {
            navigationView.getMenu().findItem(R.id.ggg).setVisible(true);
            navigationView.getMenu().findItem(R.id.hhh).setVisible(false);
        }
        // Runs after the restaurant check and overrides it: when either helper check holds, both
        // ggg and hhh are shown.
        if(fireBaseHelper.isAyoub() || fireBaseHelper.isAdmin()){
            navigationView.getMenu().findItem(R.id.ggg).setVisible(true);
            navigationView.getMenu().findItem(R.id.hhh).setVisible(true);
        }

        // The switch is only made visible for delivery men; otherwise it keeps its layout
        // visibility.
        if(preferencesHelper.getUser().getDeliveryMan()){
            availabilitySwitch.setVisibility(android.view.View.VISIBLE);
        }

    }

    public void onBackPressed() {
        // Back always leaves the host for MapsActivity rather than the previous screen.
        activity.finish();
        context.startActivity(new Intent(context, MapsActivity.class));
    }

}
