/*
 * Looks up four required views of RestaurantsActivity by id and stores them in its fields, then
 * clears them again in unbind. Each lookup carries the field name, so a missing or wrongly typed
 * view fails with a message naming that field. unbind may run only once: it nulls target and
 * throws on any later call.
 */
package com.dorvafen.hourimeche.golivraison.activities.restaurants;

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

public class RestaurantsActivity_ViewBinding implements Unbinder {
  private RestaurantsActivity target;

  @UiThread
  public RestaurantsActivity_ViewBinding(RestaurantsActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout, and the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RestaurantsActivity_ViewBinding(RestaurantsActivity target, View source) {
    this.target = target;

    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleV, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestaurantsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a second unbind hit the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.drawer = null;
    target.navigationView = null;
    target.toolbar = null;
    target.recyclerView = null;
  }
}
