/*
 * Copies the name text, garbage icon and card of an address card into a
 * ChoixAdresseAdapter.viewHolder and clears them on unbind. ButterKnife.bind in the holder's
 * constructor finds this class by the holder's binary name.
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

public class ChoixAdresseAdapter$viewHolder_ViewBinding implements Unbinder {
  private ChoixAdresseAdapter.viewHolder target;

  @UiThread
  public ChoixAdresseAdapter$viewHolder_ViewBinding(ChoixAdresseAdapter.viewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing or the view has another type, naming the
    // field.
    target.addressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'addressName'", TextView.class);
    target.addressGarbage = Utils.findRequiredViewAsType(source, R.id.address_garbage, "field 'addressGarbage'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoixAdresseAdapter.viewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressName = null;
    target.addressGarbage = null;
    target.cardView = null;
  }
}
