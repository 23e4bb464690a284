/*
 * ButterKnife binding for OrdersActivity. The constructor finds each bound view id in the given
 * view tree and stores the view in the matching activity field, and unbind sets those fields back
 * to null. A lookup throws with the field's name in the message if the view is missing or has the
 * wrong type.
 */
package com.dorvafen.hourimeche.golivraison.activities.orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvafen.hourimeche.golivraison.R;

import io.ghyeok.stickyswitch.widget.StickySwitch;

public class OrdersActivity_ViewBinding implements Unbinder {
    private OrdersActivity target;

    @UiThread
    public OrdersActivity_ViewBinding(OrdersActivity target) {
        // Searches the window's decor view, which covers the whole activity layout, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrdersActivity_ViewBinding(OrdersActivity target, View source) {
        this.target = target;

        // Each lookup checks both that the view exists and that it has the expected class before
        // assigning it.
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleV, "field 'recyclerView'", RecyclerView.class);
        target.accountType = Utils.findRequiredViewAsType(source, R.id.account_type, "field 'accountType'", StickySwitch.class);
        target.accountTypeText = Utils.findRequiredViewAsType(source, R.id.account_type_text, "field 'accountTypeText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrdersActivity target = this.target;
        // A second unbind throws instead of doing nothing; target is cleared before the fields
        // are, so this binding cannot be used again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.drawer = null;
        target.navigationView = null;
        target.toolbar = null;
        target.recyclerView = null;
        target.accountType = null;
        target.accountTypeText = null;
    }
}
