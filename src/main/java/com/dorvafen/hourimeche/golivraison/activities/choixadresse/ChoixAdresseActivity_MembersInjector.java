/*
 * Fills the injectable fields of a ChoixAdresseActivity from three providers: the base activity's
 * progress dialog, the presenter and the navigation menu. The constructor and the static create
 * factory only store the providers. injectMembers takes one value from each provider per call and
 * assigns it, the base-class field first, then presenter and menu. The static setters accept ready
 * values, so a component can use them without providers.
 */
package com.dorvafen.hourimeche.golivraison.activities.choixadresse;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dorvafen.hourimeche.golivraison.common.BaseActivity_MembersInjector;
import com.dorvafen.hourimeche.golivraison.common.NavMenu;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoixAdresseActivity_MembersInjector
    implements MembersInjector<ChoixAdresseActivity> {
  private final Provider<SweetAlertDialog> progressDialogProvider;

  private final Provider<ChoixAdressePresenter> presenterProvider;

  private final Provider<NavMenu> menuProvider;

  public ChoixAdresseActivity_MembersInjector(
      Provider<SweetAlertDialog> progressDialogProvider,
      Provider<ChoixAdressePresenter> presenterProvider,
      Provider<NavMenu> menuProvider) {
    this.progressDialogProvider = progressDialogProvider;
    this.presenterProvider = presenterProvider;
    this.menuProvider = menuProvider;
  }

  public static MembersInjector<ChoixAdresseActivity> create(
      Provider<SweetAlertDialog> progressDialogProvider,
      Provider<ChoixAdressePresenter> presenterProvider,
      Provider<NavMenu> menuProvider) {
    return new ChoixAdresseActivity_MembersInjector(
        progressDialogProvider, presenterProvider, menuProvider);
  }

  @Override
  public void injectMembers(ChoixAdresseActivity instance) {
    // The dialog field is declared on the base activity, so the base class's injector assigns it
    // rather than a setter in this class.
    BaseActivity_MembersInjector.injectProgressDialog(
        instance, progressDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectMenu(instance, menuProvider.get());
  }

  public static void injectPresenter(
      ChoixAdresseActivity instance, ChoixAdressePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMenu(ChoixAdresseActivity instance, NavMenu menu) {
    instance.menu = menu;
  }
}
