/*
 * Fills the injected fields of an OrderActivity: first the progress dialog through the base
 * activity's injector, then the presenter and the navigation menu, each taken from its Provider at
 * the moment injectMembers runs.
 */
package com.dorvafen.hourimeche.golivraison.activities.order;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dorvafen.hourimeche.golivraison.common.BaseActivity_MembersInjector;
import com.dorvafen.hourimeche.golivraison.common.NavMenu;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderActivity_MembersInjector implements MembersInjector<OrderActivity> {
  private final Provider<SweetAlertDialog> progressDialogProvider;

  private final Provider<OrderPresenter> presenterProvider;

  private final Provider<NavMenu> menuProvider;

  public OrderActivity_MembersInjector(
      Provider<SweetAlertDialog> progressDialogProvider,
      Provider<OrderPresenter> presenterProvider,
      Provider<NavMenu> menuProvider) {
    this.progressDialogProvider = progressDialogProvider;
    this.presenterProvider = presenterProvider;
    this.menuProvider = menuProvider;
  }

  public static MembersInjector<OrderActivity> create(
      Provider<SweetAlertDialog> progressDialogProvider,
      Provider<OrderPresenter> presenterProvider,
      Provider<NavMenu> menuProvider) {
    return new OrderActivity_MembersInjector(progressDialogProvider, presenterProvider, menuProvider);
  }

  @Override
  public void injectMembers(OrderActivity instance) {
    // The base class field is filled first, then this class's own; each get may return a new
    // instance, depending on the provider's scope.
    BaseActivity_MembersInjector.injectProgressDialog(instance, progressDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectMenu(instance, menuProvider.get());
  }

  /**
   * Static setters let a component assign a field directly, without a MembersInjector instance;
   * they rely on package access to the fields.
   */
  public static void injectPresenter(OrderActivity instance, OrderPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMenu(OrderActivity instance, NavMenu menu) {
    instance.menu = menu;
  }
}
