/*
 * Binds RestaurantActivity's view fields to views found under a root view, and routes clicks on
 * the checkout and basket buttons to the activity's checkout() and basket() methods. unbind
 * reverses this once: it clears the fields and the listeners.
 */
package com.dorvafen.hourimeche.golivraison.activities.restaurant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvafen.hourimeche.golivraison.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RestaurantActivity_ViewBinding implements Unbinder {
  private RestaurantActivity target;

  private View checkoutView;
  private View basketView;

  @UiThread
  public RestaurantActivity_ViewBinding(RestaurantActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView, or the
    // required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RestaurantActivity_ViewBinding(final RestaurantActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or its view has another type; the quoted text names the field in
    // that error.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.restaurantPicture = Utils.findRequiredViewAsType(source, R.id.restaurant_picture, "field 'restaurantPicture'", CircleImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lvExp, "field 'listView'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.checkout, "field 'checkoutButton' and method 'checkout'");
    target.checkoutButton = Utils.castView(view, R.id.checkout, "field 'checkoutButton'", Button.class);
    // The button views are kept so unbind can remove their listeners after the target's fields are
    // cleared.
    checkoutView = view;
    // The debouncing listener filters out rapid repeated taps, so a double tap does not start
    // checkout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkout();
      }
    });
    view = Utils.findRequiredView(source, R.id.basket, "field 'basketButton' and method 'basket'");
    target.basketButton = Utils.castView(view, R.id.basket, "field 'basketButton'", ImageButton.class);
    basketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.basket();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RestaurantActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer = null;
    target.navigationView = null;
    target.toolbar = null;
    target.restaurantPicture = null;
    target.listView = null;
    target.checkoutButton = null;
    target.basketButton = null;

    // Removing the listeners drops the buttons' reference to the activity, through target.
    checkoutView.setOnClickListener(null);
    checkoutView = null;
    basketView.setOnClickListener(null);
    basketView = null;
  }
}
