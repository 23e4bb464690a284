/*
 * Assigns an AvailableDMActivity's drawer, navigation view, toolbar and recycler view from views
 * found by id, and nulls all four on unbind. The target reference is cleared on unbind, so the
 * same binding cannot be unbound twice.
 */
package com.dorvafen.hourimeche.golivraison.activities.availabledm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvafen.hourimeche.golivraison.R;

public class AvailableDMActivity_ViewBinding implements Unbinder {
  private AvailableDMActivity target;

  @UiThread
  public AvailableDMActivity_ViewBinding(AvailableDMActivity target) {
    // Without an explicit root, views are searched under the window's decor view, so
    // setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AvailableDMActivity_ViewBinding(AvailableDMActivity target, View source) {
    this.target = target;

    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The recycler is required like the other views; a layout without this id makes binding fail.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleV, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvailableDMActivity target = this.target;
    // Calling unbind again fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer = null;
    target.navigationView = null;
    target.toolbar = null;
    target.recyclerView = null;
  }
}
