/*
 * Connects FullScreenActivity to its layout. The constructor looks up the image view and the back
 * button and wires a click on the button to target.back(); unbind() reverses this and fails if it
 * is called a second time.
 */
package com.dorvafen.hourimeche.golivraison.activities.fullscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvafen.hourimeche.golivraison.R;

public class FullScreenActivity_ViewBinding implements Unbinder {
  private FullScreenActivity target;

  private View view7f090044;

  @UiThread
  public FullScreenActivity_ViewBinding(FullScreenActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullScreenActivity_ViewBinding(final FullScreenActivity target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img3, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
    view7f090044 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not call back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FullScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    view7f090044.setOnClickListener(null);
    view7f090044 = null;
  }
}
