/*
 * Fills RestaurantActivity's injected fields from providers: first the progress dialog field
 * declared on the base activity, then presenter and menu. Each injectMembers call asks every
 * provider for a new get(), so whether instances are shared depends on how those providers are
 * scoped.
 */
package com.dorvafen.hourimeche.golivraison.activities.restaurant;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dorvafen.hourimeche.golivraison.common.BaseActivity_MembersInjector;
import com.dorvafen.hourimeche.golivraison.common.NavMenu;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class RestaurantActivity_MembersInjector implements MembersInjector<RestaurantActivity> {
  private final Provider<SweetAlertDialog> progressDialogProvider;

  private final Provider<RestaurantPresenter> presenterProvider;

  private final Provider<NavMenu> menuProvider;

  public RestaurantActivity_MembersInjector(
      Provider<SweetAlertDialog> progressDialogProvider,
      Provider<RestaurantPresenter> presenterProvider,
      Provider<NavMenu> menuProvider) {
    this.progressDialogProvider = progressDialogProvider;
    this.presenterProvider = presenterProvider;
    this.menuProvider = menuProvider;
  }

  public static MembersInjector<RestaurantActivity> create(
      Provider<SweetAlertDialog> progressDialogProvider,
      Provider<RestaurantPresenter> presenterProvider,
      Provider<NavMenu> menuProvider) {
    return new RestaurantActivity_MembersInjector(
        progressDialogProvider, presenterProvider, menuProvider);
  }

  @Override
  public void injectMembers(RestaurantActivity instance) {
    // The base class's field is set first, through BaseActivity's injector, before the fields this
    // subclass declares.
    BaseActivity_MembersInjector.injectProgressDialog(
        instance, progressDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectMenu(instance, menuProvider.get());
  }

  /**
   * These static setters assign the fields directly, so presenter and menu must stay visible
   * within this package and must not become private.
   */
  public static void injectPresenter(RestaurantActivity instance, RestaurantPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMenu(RestaurantActivity instance, NavMenu menu) {
    instance.menu = menu;
  }
}
