/*
 * Binds four views of a PathActivity (drawer, navigation view, toolbar and map container) into its
 * fields, and clears them again on unbind. The one-argument constructor searches the window's
 * decor view, and each lookup fails if the id is missing or the view has another type.
 */
package com.dorvafen.hourimeche.golivraison.activities.path;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvafen.hourimeche.golivraison.R;

public class PathActivity_ViewBinding implements Unbinder {
  private PathActivity target;

  @UiThread
  public PathActivity_ViewBinding(PathActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PathActivity_ViewBinding(PathActivity target, View source) {
    this.target = target;

    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.mapLayout, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and nulled before the fields are cleared, so a second unbind finds null
    // and throws instead of running again.
    PathActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer = null;
    target.navigationView = null;
    target.toolbar = null;
    target.relativeLayout = null;
  }
}
