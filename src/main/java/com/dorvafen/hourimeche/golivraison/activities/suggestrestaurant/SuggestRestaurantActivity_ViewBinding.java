/*
 * Finds the activity's views by id, stores them in its fields and wires five clickable views to
 * activity methods through debouncing click listeners. Without a source view, the search root is
 * the window's decor view. Each clickable view is also kept in a private field so that unbind can
 * detach its listener. unbind clears the target and every reference, and it works only once: a
 * second call throws IllegalStateException.
 */
package com.dorvafen.hourimeche.golivraison.activities.suggestrestaurant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvafen.hourimeche.golivraison.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SuggestRestaurantActivity_ViewBinding implements Unbinder {
  private SuggestRestaurantActivity target;

  private View restaurantPictureView;

  private View removeMealView;

  private View saveView;

  private View addMealView;

  private View addPictureView;

  @UiThread
  public SuggestRestaurantActivity_ViewBinding(SuggestRestaurantActivity target) {
    // The decor view covers the whole window, so the layout must already be set on the activity.
    // Otherwise the required lookups below find nothing and fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestRestaurantActivity_ViewBinding(final SuggestRestaurantActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted strings only name the field or method in the error raised when a required view is
    // missing or has the wrong type.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.restaurantMealsLayout = Utils.findRequiredViewAsType(source, R.id.restaurant_meals, "field 'restaurantMealsLayout'", LinearLayout.class);
    target.restaurantName = Utils.findRequiredViewAsType(source, R.id.restaurant_name, "field 'restaurantName'", TextInputEditText.class);
    target.restaurantLat = Utils.findRequiredViewAsType(source, R.id.restaurant_lat, "field 'restaurantLat'", TextInputEditText.class);
    target.restaurantLng = Utils.findRequiredViewAsType(source, R.id.restaurant_lng, "field 'restaurantLng'", TextInputEditText.class);
    // restaurant_picture is both a field and a click target. The untyped view is kept in
    // restaurantPictureView so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.restaurant_picture, "field 'restaurantPicture' and method 'showImage'");
    target.restaurantPicture = Utils.castView(view, R.id.restaurant_picture, "field 'restaurantPicture'", CircleImageView.class);
    restaurantPictureView = view;
    // A debounced click is dropped while an earlier debounced click is still pending re-enable.
    // For example, a quick double tap on save calls save once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.restaurant_remove_meal, "field 'removeMealButton' and method 'removeMeal'");
    target.removeMealButton = Utils.castView(view, R.id.restaurant_remove_meal, "field 'removeMealButton'", Button.class);
    removeMealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.removeMeal();
      }
    });
    view = Utils.findRequiredView(source, R.id.restaurant_save, "field 'saveRestaurant' and method 'save'");
    target.saveRestaurant = Utils.castView(view, R.id.restaurant_save, "field 'saveRestaurant'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
    // The add-meal and add-picture views bind only a method and no activity field. The reference
    // is kept solely so that unbind can clear the listener.
    view = Utils.findRequiredView(source, R.id.restaurant_add_meal, "method 'addMeal'");
    addMealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addMeal();
      }
    });
    view = Utils.findRequiredView(source, R.id.restaurant_add_picture, "method 'chooseImage'");
    addPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseImage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target and then nulling it before any other work makes a repeated unbind fail fast,
    // instead of clearing things twice.
    SuggestRestaurantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its views. Any use of these fields after unbind
    // sees null.
    target.drawer = null;
    target.navigationView = null;
    target.toolbar = null;
    target.restaurantMealsLayout = null;
    target.restaurantName = null;
    target.restaurantLat = null;
    target.restaurantLng = null;
    target.restaurantPicture = null;
    target.removeMealButton = null;
    target.saveRestaurant = null;

    // Removing each listener stops the views from holding anonymous classes that still reference
    // the old target.
    restaurantPictureView.setOnClickListener(null);
    restaurantPictureView = null;
    removeMealView.setOnClickListener(null);
    removeMealView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    addMealView.setOnClickListener(null);
    addMealView = null;
    addPictureView.setOnClickListener(null);
    addPictureView = null;
  }
}
