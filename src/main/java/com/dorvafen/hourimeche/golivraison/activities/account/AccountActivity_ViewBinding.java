/*
 * Connects AccountActivity's annotated fields and click handlers to the views in its layout. The
 * constructor looks up each required view under the given root, casts it to the field's type and
 * assigns it. It attaches debouncing click listeners that call showImage, chooseDate, save and
 * chooseImage. The four clickable views are also kept here so unbind can detach their listeners.
 * unbind then clears every field and may only run once per binding.
 */
package com.dorvafen.hourimeche.golivraison.activities.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvafen.hourimeche.golivraison.R;

import de.hdodenhof.circleimageview.CircleImageView;

import io.ghyeok.stickyswitch.widget.StickySwitch;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class AccountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind fail.
   */
  private AccountActivity target;

  /**
   * These four fields hold the clickable views only so unbind can remove their listeners:
   * view2131296279 is the picture, view2131296269 the birth button, view2131296280 the save button
   * and view2131296267 the add-picture view.
   */
  private View view2131296279;

  private View view2131296269;

  private View view2131296267;

  private View view2131296280;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    // Without an explicit root, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or has the wrong type, and the quoted
    // text names the field or method in that error.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The picture is both a bound field and a click target, so it is found once, cast into the
    // field, then kept for unbinding.
    view = Utils.findRequiredView(source, R.id.account_picture, "field 'accountPicture' and method 'showImage'");
    target.accountPicture = Utils.castView(view, R.id.account_picture, "field 'accountPicture'", CircleImageView.class);
    view2131296279 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not call
    // showImage twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showImage();
      }
    });
    target.accountName = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'accountName'", TextInputEditText.class);
    target.accountEmail = Utils.findRequiredViewAsType(source, R.id.account_email, "field 'accountEmail'", TextInputEditText.class);
    target.accountPhone = Utils.findRequiredViewAsType(source, R.id.account_phone, "field 'accountPhone'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.account_birth, "field 'accountBirth' and method 'chooseDate'");
    target.accountBirth = Utils.castView(view, R.id.account_birth, "field 'accountBirth'", Button.class);
    view2131296269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseDate();
      }
    });
    target.accountType = Utils.findRequiredViewAsType(source, R.id.account_type, "field 'accountType'", StickySwitch.class);
    target.accountClientNb = Utils.findRequiredViewAsType(source, R.id.account_client_nb, "field 'accountClientNb'", TextView.class);
    target.accountClientRating = Utils.findRequiredViewAsType(source, R.id.account_client_rating, "field 'accountClientRating'", MaterialRatingBar.class);
    target.accountDeliveryNb = Utils.findRequiredViewAsType(source, R.id.account_delivery_nb, "field 'accountDeliveryNb'", TextView.class);
    target.accountDeliveryRating = Utils.findRequiredViewAsType(source, R.id.account_delivery_rating, "field 'accountDeliveryRating'", MaterialRatingBar.class);
    target.accountGains = Utils.findRequiredViewAsType(source, R.id.account_gains, "field 'accountGains'", TextView.class);
    target.accountBalance = Utils.findRequiredViewAsType(source, R.id.account_balance, "field 'accountBalance'", TextView.class);
    target.accountSetBalance = Utils.findRequiredViewAsType(source, R.id.account_set_balance, "field 'accountSetBalance'", TextInputEditText.class);
    target.accountSetBalanceLayout = Utils.findRequiredViewAsType(source, R.id.account_set_balance_layout, "field 'accountSetBalanceLayout'", TextInputLayout.class);
    // The save and add-picture views only carry click handlers, so no activity field is assigned
    // for them.
    view = Utils.findRequiredView(source, R.id.account_save, "method 'save'");
    view2131296280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_add_picture, "method 'chooseImage'");
    view2131296267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseImage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountActivity target = this.target;
    // Guards against unbinding twice; the target reference is dropped before its fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views the activity was holding.
    target.drawer = null;
    target.navigationView = null;
    target.toolbar = null;
    target.accountPicture = null;
    target.accountName = null;
    target.accountEmail = null;
    target.accountPhone = null;
    target.accountBirth = null;
    target.accountType = null;
    target.accountClientNb = null;
    target.accountClientRating = null;
    target.accountDeliveryNb = null;
    target.accountDeliveryRating = null;
    target.accountGains = null;
    target.accountBalance = null;
    target.accountSetBalance = null;
    target.accountSetBalanceLayout = null;

    // Removing the listeners stops the views from reaching target through the anonymous click
    // handlers.
    view2131296279.setOnClickListener(null);
    view2131296279 = null;
    view2131296269.setOnClickListener(null);
    view2131296269 = null;
    view2131296280.setOnClickListener(null);
    view2131296280 = null;
    view2131296267.setOnClickListener(null);
    view2131296267 = null;
  }
}
