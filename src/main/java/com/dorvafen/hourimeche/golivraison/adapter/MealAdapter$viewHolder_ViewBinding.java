/*
 * Wires each view field of a MealAdapter row holder to the view with the matching id inside the
 * row, and clears those fields again on unbind. ButterKnife.bind in the holder's constructor finds
 * this class by the holder's binary name, MealAdapter$viewHolder, and runs its constructor. unbind
 * may only follow that, and only once.
 */
package com.dorvafen.hourimeche.golivraison.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvafen.hourimeche.golivraison.R;

public class MealAdapter$viewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which is how a second unbind is detected.
   */
  private MealAdapter.viewHolder target;

  @UiThread
  public MealAdapter$viewHolder_ViewBinding(MealAdapter.viewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the row or names a view of another
    // type, so the card layout must hold all eight ids. The quoted text only names the field in
    // that error.
    target.mealName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mealName'", TextView.class);
    target.mealPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'mealPrice'", TextView.class);
    target.radioboxesText = Utils.findRequiredViewAsType(source, R.id.radioboxes, "field 'radioboxesText'", TextView.class);
    target.priceTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'priceTotal'", TextView.class);
    target.checkboxesName = Utils.findRequiredViewAsType(source, R.id.checkboxes_name, "field 'checkboxesName'", TextView.class);
    target.checkboxesPrice = Utils.findRequiredViewAsType(source, R.id.checkboxes_price, "field 'checkboxesPrice'", TextView.class);
    target.checkboxesLayout = Utils.findRequiredViewAsType(source, R.id.checkboxes, "field 'checkboxesLayout'", LinearLayout.class);
    target.garbage = Utils.findRequiredViewAsType(source, R.id.garbage, "field 'garbage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MealAdapter.viewHolder target = this.target;
    // A repeated unbind fails here with an exception instead of passing without effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mealName = null;
    target.mealPrice = null;
    target.radioboxesText = null;
    target.priceTotal = null;
    target.checkboxesName = null;
    target.checkboxesPrice = null;
    target.checkboxesLayout = null;
    target.garbage = null;
  }
}
