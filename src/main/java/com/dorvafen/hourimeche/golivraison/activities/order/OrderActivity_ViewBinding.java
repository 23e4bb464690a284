/*
 * Binds OrderActivity's annotated fields to the views in its layout and sends clicks on basket,
 * accept, decline, client phone and route to the matching activity methods. The constructor looks
 * each id up under a root view and fails if a required one is absent. unbind later clears every
 * field and listener, and may run only once.
 */
package com.dorvafen.hourimeche.golivraison.activities.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvafen.hourimeche.golivraison.R;

import net.crosp.libs.android.circletimeview.CircleTimeView;

public class OrderActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private OrderActivity target;

  /**
   * Holds the basket view so unbind can remove its click listener; the four fields below do the
   * same for accept, decline, client phone and route.
   */
  private View view2131296326;

  private View view2131296266;

  private View view2131296385;

  private View view2131296359;

  private View view2131296651;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup serves both the field and the click handler, so the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.basket, "field 'basketButton' and method 'showMeals'");
    target.basketButton = Utils.castView(view, R.id.basket, "field 'basketButton'", ImageButton.class);
    view2131296326 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap calls showMeals once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMeals();
      }
    });
    target.circleTimerView = Utils.findRequiredViewAsType(source, R.id.circle_timer_view, "field 'circleTimerView'", CircleTimeView.class);
    view = Utils.findRequiredView(source, R.id.accept, "field 'btnAccept' and method 'acceptOrder'");
    target.btnAccept = Utils.castView(view, R.id.accept, "field 'btnAccept'", ImageButton.class);
    view2131296266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acceptOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.decline, "field 'btnDecline' and method 'declineOrder'");
    target.btnDecline = Utils.castView(view, R.id.decline, "field 'btnDecline'", ImageButton.class);
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.declineOrder();
      }
    });
    target.clientName = Utils.findRequiredViewAsType(source, R.id.client_name, "field 'clientName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.client_phone, "field 'clientPhone' and method 'call'");
    target.clientPhone = Utils.castView(view, R.id.client_phone, "field 'clientPhone'", TextView.class);
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call();
      }
    });
    target.priceCommande = Utils.findRequiredViewAsType(source, R.id.price_commande, "field 'priceCommande'", TextView.class);
    target.priceDelivery = Utils.findRequiredViewAsType(source, R.id.price_delivery, "field 'priceDelivery'", TextView.class);
    target.priceOrder = Utils.findRequiredViewAsType(source, R.id.price_order, "field 'priceOrder'", TextView.class);
    target.statutOrder = Utils.findRequiredViewAsType(source, R.id.statut, "field 'statutOrder'", TextView.class);
    // The route view has no field on the activity and is kept here only for its listener.
    view = Utils.findRequiredView(source, R.id.trajet, "method 'goToTraject'");
    view2131296651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToTraject();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be garbage-collected and makes any later use of them fail
    // at once.
    target.drawer = null;
    target.navigationView = null;
    target.toolbar = null;
    target.basketButton = null;
    target.circleTimerView = null;
    target.btnAccept = null;
    target.btnDecline = null;
    target.clientName = null;
    target.clientPhone = null;
    target.priceCommande = null;
    target.priceDelivery = null;
    target.priceOrder = null;
    target.statutOrder = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131296266.setOnClickListener(null);
    view2131296266 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
  }
}
