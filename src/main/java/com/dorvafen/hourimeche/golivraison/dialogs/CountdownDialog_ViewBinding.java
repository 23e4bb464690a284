/*
 * Connects CountdownDialog.timeView to the circle_timer_view in the dialog's window and clears
 * that link on unbind. The layout must already be set when binding happens, because a missing view
 * makes the lookup fail.
 */
package com.dorvafen.hourimeche.golivraison.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvafen.hourimeche.golivraison.R;

import net.crosp.libs.android.circletimeview.CircleTimeView;

public class CountdownDialog_ViewBinding implements Unbinder {
  private CountdownDialog target;

  @UiThread
  public CountdownDialog_ViewBinding(CountdownDialog target) {
    // Searches the window's decor view, which contains the layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountdownDialog_ViewBinding(CountdownDialog target, View source) {
    this.target = target;

    target.timeView = Utils.findRequiredViewAsType(source, R.id.circle_timer_view, "field 'timeView'", CircleTimeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountdownDialog target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeView = null;
  }
}
