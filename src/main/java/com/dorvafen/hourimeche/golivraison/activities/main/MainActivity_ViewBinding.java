/*
 * Connects MainActivity to its layout. The constructor fetches the phone and code text fields and
 * attaches debounced click listeners that call verifySignIn and verifyVerificationCode. unbind()
 * nulls the fields and removes both listeners, and a second call throws because the target
 * reference has already been cleared.
 */
package com.dorvafen.hourimeche.golivraison.activities.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvafen.hourimeche.golivraison.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view7f09004e;

  private View view7f09004f;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextInputEditText.class);
    target.userVerification = Utils.findRequiredViewAsType(source, R.id.user_verification, "field 'userVerification'", TextInputEditText.class);
    // The same local variable is reused for each button, and the field keeps its own reference so
    // unbind() can detach that button's listener later.
    view = Utils.findRequiredView(source, R.id.button_login, "method 'verifySignIn'");
    view7f09004e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verifySignIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_verify, "method 'verifyVerificationCode'");
    view7f09004f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verifyVerificationCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Because target is cleared just below, this check is what rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPhone = null;
    target.userVerification = null;

    // Removing the listeners stops a click on a still-referenced view from calling into the
    // released activity.
    view7f09004e.setOnClickListener(null);
    view7f09004e = null;
    view7f09004f.setOnClickListener(null);
    view7f09004f = null;
  }
}
