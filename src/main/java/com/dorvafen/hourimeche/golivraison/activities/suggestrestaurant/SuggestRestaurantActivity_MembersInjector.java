/*
 * Fills the dependency fields of a SuggestRestaurantActivity from three providers. injectMembers
 * takes one object from each provider on every call. It hands the progress dialog to the
 * base-activity injector and sets the presenter and menu fields directly.
 */
package com.dorvafen.hourimeche.golivraison.activities.suggestrestaurant;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dorvafen.hourimeche.golivraison.common.BaseActivity_MembersInjector;
import com.dorvafen.hourimeche.golivraison.common.NavMenu;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestRestaurantActivity_MembersInjector implements MembersInjector<SuggestRestaurantActivity> {
  private final Provider<SweetAlertDialog> progressDialogProvider;

  private final Provider<SuggestRestaurantPresenter> presenterProvider;

  private final Provider<NavMenu> menuProvider;

  public SuggestRestaurantActivity_MembersInjector(
      Provider<SweetAlertDialog> progressDialogProvider,
      Provider<SuggestRestaurantPresenter> presenterProvider,
      Provider<NavMenu> menuProvider) {
    this.progressDialogProvider = progressDialogProvider;
    this.presenterProvider = presenterProvider;
    this.menuProvider = menuProvider;
  }

  public static MembersInjector<SuggestRestaurantActivity> create(
      Provider<SweetAlertDialog> progressDialogProvider,
      Provider<SuggestRestaurantPresenter> presenterProvider,
      Provider<NavMenu> menuProvider) {
    return new SuggestRestaurantActivity_MembersInjector(
        progressDialogProvider, presenterProvider, menuProvider);
  }

  /**
   * The progress dialog is set first, then the presenter, then the menu. Each call does a fresh
   * get() on every provider, so whether two activities share an object depends on the provider.
   */
  @Override
  public void injectMembers(SuggestRestaurantActivity instance) {
    BaseActivity_MembersInjector.injectProgressDialog(instance, progressDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectMenu(instance, menuProvider.get());
  }

  /**
   * The field is assigned directly, so presenter and menu must stay visible to this package for
   * these helpers to compile.
   */
  public static void injectPresenter(
      SuggestRestaurantActivity instance, SuggestRestaurantPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMenu(SuggestRestaurantActivity instance, NavMenu menu) {
    instance.menu = menu;
  }
}
