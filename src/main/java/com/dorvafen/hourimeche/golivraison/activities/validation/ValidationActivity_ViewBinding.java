/*
 * Looks up six views of a ValidationActivity layout into its fields and attaches a click listener
 * on the checkout view that calls the activity's checkout method. unbind nulls the fields and
 * detaches that listener. Every lookup throws if the id is missing or the view's type differs,
 * naming the field or method in the message.
 */
package com.dorvafen.hourimeche.golivraison.activities.validation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvafen.hourimeche.golivraison.R;

public class ValidationActivity_ViewBinding implements Unbinder {
  private ValidationActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View checkoutView;

  @UiThread
  public ValidationActivity_ViewBinding(ValidationActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ValidationActivity_ViewBinding(final ValidationActivity target, View source) {
    this.target = target;

    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.commandePrice = Utils.findRequiredViewAsType(source, R.id.commande_price, "field 'commandePrice'", TextView.class);
    target.livraisonPrice = Utils.findRequiredViewAsType(source, R.id.livraison_price, "field 'livraisonPrice'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    // Looked up as a plain View, since only its click is bound and no field receives it.
    View view = Utils.findRequiredView(source, R.id.checkout, "method 'checkout'");
    checkoutView = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // calls checkout once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.checkout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ValidationActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer = null;
    target.navigationView = null;
    target.toolbar = null;
    target.commandePrice = null;
    target.livraisonPrice = null;
    target.totalPrice = null;

    // Removing the listener stops a later click from calling into the unbound activity.
    checkoutView.setOnClickListener(null);
    checkoutView = null;
  }
}
