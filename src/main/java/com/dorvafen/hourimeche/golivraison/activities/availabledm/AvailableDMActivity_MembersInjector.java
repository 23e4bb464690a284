/*
 * Fills the injectable fields of an AvailableDMActivity from three providers: the base activity's
 * progress dialog, the screen's presenter and the navigation menu. The constructor and the static
 * create factory only keep the providers. injectMembers asks each provider for one value per call
 * and hands it to a setter, base-class field first. The static setters take ready values, so a
 * component can call them without going through providers.
 */
package com.dorvafen.hourimeche.golivraison.activities.availabledm;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dorvafen.hourimeche.golivraison.common.BaseActivity_MembersInjector;
import com.dorvafen.hourimeche.golivraison.common.NavMenu;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvailableDMActivity_MembersInjector
    implements MembersInjector<AvailableDMActivity> {
  private final Provider<SweetAlertDialog> progressDialogProvider;

  private final Provider<AvailableDMPresenter> presenterProvider;

  private final Provider<NavMenu> menuProvider;

  public AvailableDMActivity_MembersInjector(
      Provider<SweetAlertDialog> progressDialogProvider,
      Provider<AvailableDMPresenter> presenterProvider,
      Provider<NavMenu> menuProvider) {
    this.progressDialogProvider = progressDialogProvider;
    this.presenterProvider = presenterProvider;
    this.menuProvider = menuProvider;
  }

  public static MembersInjector<AvailableDMActivity> create(
      Provider<SweetAlertDialog> progressDialogProvider,
      Provider<AvailableDMPresenter> presenterProvider,
      Provider<NavMenu> menuProvider) {
    return new AvailableDMActivity_MembersInjector(
        progressDialogProvider, presenterProvider, menuProvider);
  }

  @Override
  public void injectMembers(AvailableDMActivity instance) {
    // The progress dialog is a base-activity field, so it is set through the base class's injector
    // rather than a setter declared here.
    BaseActivity_MembersInjector.injectProgressDialog(
        instance, progressDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectMenu(instance, menuProvider.get());
  }

  public static void injectPresenter(
      AvailableDMActivity instance, AvailableDMPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMenu(AvailableDMActivity instance, NavMenu menu) {
    instance.menu = menu;
  }
}
