/*
 * Binds each field of a ShowMealAdapter view holder to its view in the meal card. The constructor
 * looks up each id under the given root view, checks its type and assigns it to the holder.
 * unbind() later sets every one of those fields to null again. The holder and this binding share
 * the same eight fields, so adding a view to one means adding it to the other.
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

public class ShowMealAdapter$viewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; set to null by unbind() to mark the bindings as cleared.
   */
  private ShowMealAdapter.viewHolder target;

  @UiThread
  public ShowMealAdapter$viewHolder_ViewBinding(ShowMealAdapter.viewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the quoted field if the id is missing
    // under source or the view has another type, so a layout mismatch shows up when the holder is
    // created.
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
    ShowMealAdapter.viewHolder target = this.target;
    // A second unbind() call throws, because the first one already set target to null.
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
