/*
 * Connects AdressesActivity's @BindView fields and @OnClick methods to the views of the inflated
 * layout. The constructor looks up each required id, casts it to the field's type and attaches
 * debounced click listeners for add, save and cancel. unbind reverses all of it, clearing the
 * fields and detaching those listeners, and may run only once. The three numeric-named fields keep
 * the clicked views so their listeners can be removed later.
 */
package com.dorvafen.hourimeche.golivraison.activities.adresses;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvafen.hourimeche.golivraison.R;

public class AdressesActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AdressesActivity target;

  private View view2131296306;

  private View view2131296566;

  private View view2131296311;

  @UiThread
  public AdressesActivity_ViewBinding(AdressesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdressesActivity_ViewBinding(final AdressesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing or the view has another type,
    // naming the field in the message.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleV, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click handler, so the button is cast and given a
    // listener from the same view.
    view = Utils.findRequiredView(source, R.id.add_adresse, "field 'addAdresse' and method 'showMapAdd'");
    target.addAdresse = Utils.castView(view, R.id.add_adresse, "field 'addAdresse'", Button.class);
    view2131296306 = view;
    // The debouncing listener stops rapid repeated taps from running showMapAdd twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMapAdd();
      }
    });
    target.adresseNameTextView = Utils.findRequiredViewAsType(source, R.id.adresse_name_textView, "field 'adresseNameTextView'", TextView.class);
    target.adresseNameLayout = Utils.findRequiredViewAsType(source, R.id.adresse_name_input, "field 'adresseNameLayout'", TextInputLayout.class);
    target.adresseName = Utils.findRequiredViewAsType(source, R.id.adresse_name, "field 'adresseName'", EditText.class);
    target.adresseMap = Utils.findRequiredViewAsType(source, R.id.adresse_map_layout, "field 'adresseMap'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.save_adresse, "field 'saveAdresse' and method 'saveAdresse'");
    target.saveAdresse = Utils.castView(view, R.id.save_adresse, "field 'saveAdresse'", Button.class);
    view2131296566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveAdresse();
      }
    });
    view = Utils.findRequiredView(source, R.id.adresse_cancel, "field 'cancelAdresse' and method 'cancel'");
    target.cancelAdresse = Utils.castView(view, R.id.adresse_cancel, "field 'cancelAdresse'", Button.class);
    view2131296311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdressesActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer = null;
    target.navigationView = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.addAdresse = null;
    target.adresseNameTextView = null;
    target.adresseNameLayout = null;
    target.adresseName = null;
    target.adresseMap = null;
    target.saveAdresse = null;
    target.cancelAdresse = null;

    // Listeners are removed so the views no longer keep a reference to the activity after
    // unbinding.
    view2131296306.setOnClickListener(null);
    view2131296306 = null;
    view2131296566.setOnClickListener(null);
    view2131296566 = null;
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
  }
}
