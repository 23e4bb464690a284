/*
 * Assigns the four view fields of an OrdersAdapter row holder from the inflated order card by id,
 * and clears them on unbind. ButterKnife.bind in the holder constructor locates this class and
 * runs it.
 */
package com.dorvafen.hourimeche.golivraison.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvafen.hourimeche.golivraison.R;

public class OrdersAdapter$viewHolder_ViewBinding implements Unbinder {
  private OrdersAdapter.viewHolder target;

  @UiThread
  public OrdersAdapter$viewHolder_ViewBinding(OrdersAdapter.viewHolder target, View source) {
    this.target = target;

    // Field names don't match the ids: userName comes from R.id.textView and orderDate from
    // R.id.txtDistance, so the layout must keep these ids. A missing id or a wrong view type
    // throws here.
    target.userName = Utils.findRequiredViewAsType(source, R.id.textView, "field 'userName'", TextView.class);
    target.orderDate = Utils.findRequiredViewAsType(source, R.id.txtDistance, "field 'orderDate'", TextView.class);
    target.restaurantPicture = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'restaurantPicture'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersAdapter.viewHolder target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.orderDate = null;
    target.restaurantPicture = null;
    target.cardView = null;
  }
}
