/*
 * Binds the four fields of a UserAdapter view holder to the views of a user card. The constructor
 * resolves each id under the root view and checks its type. unbind() clears the fields and the
 * holder reference.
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

public class UserAdapter$viewHolder_ViewBinding implements Unbinder {
  private UserAdapter.viewHolder target;

  @UiThread
  public UserAdapter$viewHolder_ViewBinding(UserAdapter.viewHolder target, View source) {
    this.target = target;

    target.userPhone = Utils.findRequiredViewAsType(source, R.id.textView, "field 'userPhone'", TextView.class);
    // userName reads R.id.txtDistance and userPhone reads R.id.textView, matching the @BindView
    // ids on the holder fields.
    target.userName = Utils.findRequiredViewAsType(source, R.id.txtDistance, "field 'userName'", TextView.class);
    target.userPicture = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'userPicture'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAdapter.viewHolder target = this.target;
    // Clearing target first makes any later unbind() call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPhone = null;
    target.userName = null;
    target.userPicture = null;
    target.cardView = null;
  }
}
