/*
 * Binds the drawer, navigation view, toolbar and recycler of a ChoixAdresseActivity by id and
 * routes clicks on the checkout view to the activity's checkout method. unbind undoes both the
 * field bindings and the click listener. The checkout view is kept in a field only so that unbind
 * can detach its listener.
 */
package com.dorvafen.hourimeche.golivraison.activities.choixadresse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvafen.hourimeche.golivraison.R;

public class ChoixAdresseActivity_ViewBinding implements Unbinder {
  private ChoixAdresseActivity target;

  private View checkoutView;

  @UiThread
  public ChoixAdresseActivity_ViewBinding(ChoixAdresseActivity target) {
    // With no root given, views are searched under the window's decor view, so the content view
    // must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoixAdresseActivity_ViewBinding(final ChoixAdresseActivity target,
      View source) {
    this.target = target;

    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleV, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The checkout view is fetched as a plain View because only its click listener is needed, not
    // a typed field on the activity.
    view = Utils.findRequiredView(source, R.id.checkout, "method 'checkout'");
    checkoutView = view;
    // The debouncing listener ignores clicks that arrive before the previous click has been
    // handled, so one quick double tap cannot start checkout twice.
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
    ChoixAdresseActivity target = this.target;
    // A second unbind fails here rather than touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer = null;
    target.navigationView = null;
    target.toolbar = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous class's reference to the activity along with the
    // stored view.
    checkoutView.setOnClickListener(null);
    checkoutView = null;
  }
}
