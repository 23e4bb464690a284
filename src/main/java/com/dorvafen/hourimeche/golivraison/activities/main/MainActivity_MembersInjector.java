/*
 * Fills a MainActivity's injected fields. injectMembers sets the BaseActivity progress dialog
 * first and then the presenter, taking a fresh value from each provider on every call. The static
 * injectPresenter writes the package-visible field directly, so it works without an injector
 * instance.
 */
package com.dorvafen.hourimeche.golivraison.activities.main;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dorvafen.hourimeche.golivraison.common.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<SweetAlertDialog> progressDialogProvider;

  private final Provider<MainPresenter> presenterProvider;

  public MainActivity_MembersInjector(
      Provider<SweetAlertDialog> progressDialogProvider,
      Provider<MainPresenter> presenterProvider) {
    this.progressDialogProvider = progressDialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<SweetAlertDialog> progressDialogProvider,
      Provider<MainPresenter> presenterProvider) {
    return new MainActivity_MembersInjector(progressDialogProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The base-class dialog is assigned before the presenter; neither value is checked for null
    // here.
    BaseActivity_MembersInjector.injectProgressDialog(instance, progressDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }
}
