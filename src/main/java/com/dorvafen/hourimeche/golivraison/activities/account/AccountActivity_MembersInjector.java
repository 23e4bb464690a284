/*
 * Fills AccountActivity's injected fields from three providers: the progress dialog through the
 * base activity's injector, then the presenter and the menu. The constructor and the create
 * factory only store the providers. Each injectMembers call asks every provider once. The static
 * inject methods assign the fields directly, which needs those fields to be non-private.
 */
package com.dorvafen.hourimeche.golivraison.activities.account;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dorvafen.hourimeche.golivraison.common.BaseActivity_MembersInjector;
import com.dorvafen.hourimeche.golivraison.common.NavMenu;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountActivity_MembersInjector implements MembersInjector<AccountActivity> {
  /**
   * Providers are kept instead of values, so each injection gets whatever instance the component
   * supplies at that moment.
   */
  private final Provider<SweetAlertDialog> progressDialogProvider;

  private final Provider<AccountPresenter> presenterProvider;

  private final Provider<NavMenu> menuProvider;

  public AccountActivity_MembersInjector(
      Provider<SweetAlertDialog> progressDialogProvider,
      Provider<AccountPresenter> presenterProvider,
      Provider<NavMenu> menuProvider) {
    this.progressDialogProvider = progressDialogProvider;
    this.presenterProvider = presenterProvider;
    this.menuProvider = menuProvider;
  }

  public static MembersInjector<AccountActivity> create(
      Provider<SweetAlertDialog> progressDialogProvider,
      Provider<AccountPresenter> presenterProvider,
      Provider<NavMenu> menuProvider) {
    return new AccountActivity_MembersInjector(progressDialogProvider, presenterProvider, menuProvider);
  }

  @Override
  public void injectMembers(AccountActivity instance) {
    // The base-class field is set first, then this class's own two fields.
    BaseActivity_MembersInjector.injectProgressDialog(instance, progressDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectMenu(instance, menuProvider.get());
  }

  public static void injectPresenter(AccountActivity instance, AccountPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMenu(AccountActivity instance, NavMenu menu) {
    instance.menu = menu;
  }
}
