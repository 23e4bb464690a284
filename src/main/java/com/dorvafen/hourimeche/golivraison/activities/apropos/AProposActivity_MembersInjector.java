/*
 * Fills the injectable fields of an AProposActivity from three providers: the progress dialog
 * declared on the base activity, the presenter and the navigation menu. The constructor and the
 * static create factory only capture the providers. Each injectMembers call pulls one value from
 * every provider and passes it to a setter. The static setters can also be called directly by a
 * component that already holds the values.
 */
package com.dorvafen.hourimeche.golivraison.activities.apropos;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dorvafen.hourimeche.golivraison.common.BaseActivity_MembersInjector;
import com.dorvafen.hourimeche.golivraison.common.NavMenu;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AProposActivity_MembersInjector
    implements MembersInjector<AProposActivity> {
  private final Provider<SweetAlertDialog> progressDialogProvider;

  private final Provider<AProposPresenter> presenterProvider;

  private final Provider<NavMenu> menuProvider;

  public AProposActivity_MembersInjector(
      Provider<SweetAlertDialog> progressDialogProvider,
      Provider<AProposPresenter> presenterProvider,
      Provider<NavMenu> menuProvider) {
    this.progressDialogProvider = progressDialogProvider;
    this.presenterProvider = presenterProvider;
    this.menuProvider = menuProvider;
  }

  public static MembersInjector<AProposActivity> create(
      Provider<SweetAlertDialog> progressDialogProvider,
      Provider<AProposPresenter> presenterProvider,
      Provider<NavMenu> menuProvider) {
    return new AProposActivity_MembersInjector(
        progressDialogProvider, presenterProvider, menuProvider);
  }

  @Override
  public void injectMembers(AProposActivity instance) {
    // The dialog field belongs to the base activity, so the base class's injector sets it, and it
    // is set before the presenter and menu fields.
    BaseActivity_MembersInjector.injectProgressDialog(
        instance, progressDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectMenu(instance, menuProvider.get());
  }

  public static void injectPresenter(
      AProposActivity instance, AProposPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMenu(AProposActivity instance, NavMenu menu) {
    instance.menu = menu;
  }
}
