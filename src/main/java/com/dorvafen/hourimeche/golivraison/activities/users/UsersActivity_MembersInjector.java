/*
 * Fills the injected fields of a UsersActivity from three providers: the progress dialog, which
 * belongs to the base activity and is written through its injector, then the presenter and the
 * navigation menu. Each injectMembers call asks every provider for a fresh value, so whether
 * instances are shared depends on how those providers are scoped.
 */
package com.dorvafen.hourimeche.golivraison.activities.users;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dorvafen.hourimeche.golivraison.common.BaseActivity_MembersInjector;
import com.dorvafen.hourimeche.golivraison.common.NavMenu;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsersActivity_MembersInjector implements MembersInjector<UsersActivity> {
  private final Provider<SweetAlertDialog> progressDialogProvider;

  private final Provider<UsersPresenter> presenterProvider;

  private final Provider<NavMenu> menuProvider;

  public UsersActivity_MembersInjector(
      Provider<SweetAlertDialog> progressDialogProvider,
      Provider<UsersPresenter> presenterProvider,
      Provider<NavMenu> menuProvider) {
    this.progressDialogProvider = progressDialogProvider;
    this.presenterProvider = presenterProvider;
    this.menuProvider = menuProvider;
  }

  public static MembersInjector<UsersActivity> create(
      Provider<SweetAlertDialog> progressDialogProvider,
      Provider<UsersPresenter> presenterProvider,
      Provider<NavMenu> menuProvider) {
    return new UsersActivity_MembersInjector(
        progressDialogProvider, presenterProvider, menuProvider);
  }

  /**
   * The base-class field is written first through the base injector's static helper, then this
   * class's own two fields; after the call all three are set.
   */
  @Override
  public void injectMembers(UsersActivity instance) {
    BaseActivity_MembersInjector.injectProgressDialog(instance, progressDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectMenu(instance, menuProvider.get());
  }

  /**
   * Static so a caller can write the field without building an injector; it assigns the
   * package-visible field as given, with no null check.
   */
  public static void injectPresenter(UsersActivity instance, UsersPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMenu(UsersActivity instance, NavMenu menu) {
    instance.menu = menu;
  }
}
