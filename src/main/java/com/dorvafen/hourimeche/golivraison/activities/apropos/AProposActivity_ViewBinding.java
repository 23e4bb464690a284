/*
 * Looks up the drawer, navigation view and toolbar of an AProposActivity by id and assigns them to
 * its fields, then nulls them again on unbind. A binding object can be unbound only once, after
 * which it no longer refers to the activity.
 */
package com.dorvafen.hourimeche.golivraison.activities.apropos;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvafen.hourimeche.golivraison.R;

public class AProposActivity_ViewBinding implements Unbinder {
  private AProposActivity target;

  @UiThread
  public AProposActivity_ViewBinding(AProposActivity target) {
    // With no root given, lookups start from the window's decor view, so the activity's content
    // view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AProposActivity_ViewBinding(AProposActivity target, View source) {
    this.target = target;

    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AProposActivity target = this.target;
    // A second unbind fails here instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer = null;
    target.navigationView = null;
    target.toolbar = null;
  }
}
