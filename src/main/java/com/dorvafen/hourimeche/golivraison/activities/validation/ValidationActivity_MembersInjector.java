/*
 * Fills the injected fields of a ValidationActivity from three providers: the progress dialog,
 * which belongs to the base activity and is written through its injector, then the presenter and
 * the navigation menu. Every injectMembers call draws a new value from each provider, so sharing
 * between activities depends on how the providers are scoped.
 */
package com.dorvafen.hourimeche.golivraison.activities.validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dorvafen.hourimeche.golivraison.common.BaseActivity_MembersInjector;
import com.dorvafen.hourimeche.golivraison.common.NavMenu;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ValidationActivity_MembersInjector implements MembersInjector<ValidationActivity> {
  private final Provider<SweetAlertDialog> progressDialogProvider;

  private final Provider<ValidationPresenter> presenterProvider;

  private final Provider<NavMenu> menuProvider;

  public ValidationActivity_MembersInjector(
      Provider<SweetAlertDialog> progressDialogProvider,
      Provider<ValidationPresenter> presenterProvider,
      Provider<NavMenu> menuProvider) {
    this.progressDialogProvider = progressDialogProvider;
    this.presenterProvider = presenterProvider;
    this.menuProvider = menuProvider;
  }

  public static MembersInjector<ValidationActivity> create(
      Provider<SweetAlertDialog> progressDialogProvider,
      Provider<ValidationPresenter> presenterProvider,
      Provider<NavMenu> menuProvider) {
    return new ValidationActivity_MembersInjector(
        progressDialogProvider, presenterProvider, menuProvider);
  }

  @Override
  public void injectMembers(ValidationActivity instance) {
    // Base-class field first, through the base injector's static helper, then this class's two
    // fields; all three are assigned before the call returns.
    BaseActivity_MembersInjector.injectProgressDialog(instance, progressDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectMenu(instance, menuProvider.get());
  }

  /**
   * Static so a caller can set the field without an injector instance; it writes the
   * package-visible field directly with no null check.
   */
  public static void injectPresenter(ValidationActivity instance, ValidationPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMenu(ValidationActivity instance, NavMenu menu) {
    instance.menu = menu;
  }
}
