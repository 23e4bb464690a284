/*
 * Fills a RestaurantsActivity's injected fields from three providers: the progress dialog through
 * BaseActivity_MembersInjector, and the presenter and nav menu through the static setters here.
 * Each call to injectMembers calls get() once on each provider, in the order dialog, presenter,
 * menu.
 */
package com.dorvafen.hourimeche.golivraison.activities.restaurants;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dorvafen.hourimeche.golivraison.common.BaseActivity_MembersInjector;
import com.dorvafen.hourimeche.golivraison.common.NavMenu;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestaurantsActivity_MembersInjector implements MembersInjector<RestaurantsActivity> {
  private final Provider<SweetAlertDialog> progressDialogProvider;

  private final Provider<RestaurantsPresenter> presenterProvider;

  private final Provider<NavMenu> menuProvider;

  public RestaurantsActivity_MembersInjector(
      Provider<SweetAlertDialog> progressDialogProvider,
      Provider<RestaurantsPresenter> presenterProvider,
      Provider<NavMenu> menuProvider) {
    this.progressDialogProvider = progressDialogProvider;
    this.presenterProvider = presenterProvider;
    this.menuProvider = menuProvider;
  }

  public static MembersInjector<RestaurantsActivity> create(
      Provider<SweetAlertDialog> progressDialogProvider,
      Provider<RestaurantsPresenter> presenterProvider,
      Provider<NavMenu> menuProvider) {
    return new RestaurantsActivity_MembersInjector(
        progressDialogProvider, presenterProvider, menuProvider);
  }

  @Override
  public void injectMembers(RestaurantsActivity instance) {
    // The dialog field is set through BaseActivity_MembersInjector rather than a setter of this
    // class, and it is set before the presenter and menu.
    BaseActivity_MembersInjector.injectProgressDialog(instance, progressDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectMenu(instance, menuProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package. Being static, it
   * can be used without a provider or an injector instance.
   */
  public static void injectPresenter(RestaurantsActivity instance, RestaurantsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMenu(RestaurantsActivity instance, NavMenu menu) {
    instance.menu = menu;
  }
}
