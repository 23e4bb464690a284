/*
 * Fills the five view fields of a RestaurantAdapter row holder from the restaurant card by id and
 * nulls them on unbind. It runs from ButterKnife.bind inside the holder constructor, before that
 * constructor reads switchButton.
 */
package com.dorvafen.hourimeche.golivraison.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvafen.hourimeche.golivraison.R;

public class RestaurantAdapter$viewHolder_ViewBinding implements Unbinder {
  private RestaurantAdapter.viewHolder target;

  @UiThread
  public RestaurantAdapter$viewHolder_ViewBinding(RestaurantAdapter.viewHolder target, View source) {
    this.target = target;

    // restaurantName and restaurantDistance come from R.id.textView and R.id.txtDistance. Each
    // lookup throws if the id is absent from the card or names a view of another type.
    target.restaurantName = Utils.findRequiredViewAsType(source, R.id.textView, "field 'restaurantName'", TextView.class);
    target.restaurantDistance = Utils.findRequiredViewAsType(source, R.id.txtDistance, "field 'restaurantDistance'", TextView.class);
    target.restaurantPicture = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'restaurantPicture'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card, "field 'cardView'", CardView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestaurantAdapter.viewHolder target = this.target;
    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.restaurantName = null;
    target.restaurantDistance = null;
    target.restaurantPicture = null;
    target.cardView = null;
    target.switchButton = null;
  }
}
