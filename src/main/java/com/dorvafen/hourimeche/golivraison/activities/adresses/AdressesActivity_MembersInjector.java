/*
 * Fills AdressesActivity's injected fields from Dagger providers. injectMembers takes one instance
 * from each provider. It sets the progress dialog through the base activity's injector, then the
 * presenter and the menu. The static inject methods assign the package-private fields directly, so
 * those fields cannot become private without breaking this class.
 */
package com.dorvafen.hourimeche.golivraison.activities.adresses;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dorvafen.hourimeche.golivraison.common.BaseActivity_MembersInjector;
import com.dorvafen.hourimeche.golivraison.common.NavMenu;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdressesActivity_MembersInjector implements MembersInjector<AdressesActivity> {
  private final Provider<SweetAlertDialog> progressDialogProvider;

  private final Provider<AdressesPresenter> presenterProvider;

  private final Provider<NavMenu> menuProvider;

  public AdressesActivity_MembersInjector(
      Provider<SweetAlertDialog> progressDialogProvider,
      Provider<AdressesPresenter> presenterProvider,
      Provider<NavMenu> menuProvider) {
    this.progressDialogProvider = progressDialogProvider;
    this.presenterProvider = presenterProvider;
    this.menuProvider = menuProvider;
  }

  public static MembersInjector<AdressesActivity> create(
      Provider<SweetAlertDialog> progressDialogProvider,
      Provider<AdressesPresenter> presenterProvider,
      Provider<NavMenu> menuProvider) {
    return new AdressesActivity_MembersInjector(
        progressDialogProvider, presenterProvider, menuProvider);
  }

  @Override
  public void injectMembers(AdressesActivity instance) {
    // The progress dialog belongs to BaseActivity and is assigned by its own injector.
    BaseActivity_MembersInjector.injectProgressDialog(instance, progressDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectMenu(instance, menuProvider.get());
  }

  public static void injectPresenter(
      AdressesActivity instance, AdressesPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMenu(AdressesActivity instance, NavMenu menu) {
    instance.menu = menu;
  }
}
