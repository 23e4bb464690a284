/*
 * Copies the six views of a delivery card into an AvailableDMAdapter.viewHolder and clears them on
 * unbind. They are the phone and name texts, the distance text, the picture, the request button
 * and the rating bar. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's binary name.
 */
package com.dorvafen.hourimeche.golivraison.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvafen.hourimeche.golivraison.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class AvailableDMAdapter$viewHolder_ViewBinding implements Unbinder {
  private AvailableDMAdapter.viewHolder target;

  @UiThread
  public AvailableDMAdapter$viewHolder_ViewBinding(AvailableDMAdapter.viewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup fail at once, with the field named
    // in the message.
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.textView, "field 'userPhone'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'userName'", TextView.class);
    target.userDistance = Utils.findRequiredViewAsType(source, R.id.txtDistance, "field 'userDistance'", TextView.class);
    target.userPicture = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'userPicture'", ImageView.class);
    target.userDemander = Utils.findRequiredViewAsType(source, R.id.button, "field 'userDemander'", Button.class);
    target.userRating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'userRating'", MaterialRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvailableDMAdapter.viewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so the holder drops its view references and a second
    // unbind throws instead of running twice.
    this.target = null;

    target.userPhone = null;
    target.userName = null;
    target.userDistance = null;
    target.userPicture = null;
    target.userDemander = null;
    target.userRating = null;
  }
}
