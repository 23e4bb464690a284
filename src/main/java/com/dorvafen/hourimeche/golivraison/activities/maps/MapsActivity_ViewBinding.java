/*
 * Ties MapsActivity's view fields to ids in activity_maps. The one-argument constructor searches
 * from the window's decor view, so the layout must be set before it runs. Every lookup is
 * required, so one missing or mistyped id stops the whole binding. unbind nulls the same six
 * fields and works only once.
 */
package com.dorvafen.hourimeche.golivraison.activities.maps;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvafen.hourimeche.golivraison.R;

/**
 * Binds MapsActivity's view fields from activity_maps, and clears them in unbind.
 */
public class MapsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it also records whether unbind has already run.
   */
  private MapsActivity target;

  @UiThread
  public MapsActivity_ViewBinding(MapsActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapsActivity_ViewBinding(MapsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    // The string names the field in the exception message when this lookup fails.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.mapLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.welcomeLayout = Utils.findRequiredViewAsType(source, R.id.maps_welcome, "field 'welcomeLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.maps_restaurants, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapsActivity target = this.target;
    // A second unbind() call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets the check above reject a second call.
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.drawer = null;
    target.navigationView = null;
    target.toolbar = null;
    target.relativeLayout = null;
    target.welcomeLayout = null;
    target.recyclerView = null;
  }
}
