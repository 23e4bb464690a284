/*
 * Puts a SweetAlertDialog from a Provider into a BaseActivity's progressDialog field.
 * injectMembers takes a fresh value from the provider on each call and passes it to the static
 * injectProgressDialog.
 */
package com.dorvafen.hourimeche.golivraison.common;

import cn.pedant.SweetAlert.SweetAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<SweetAlertDialog> progressDialogProvider;

  public BaseActivity_MembersInjector(Provider<SweetAlertDialog> progressDialogProvider) {
    this.progressDialogProvider = progressDialogProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<SweetAlertDialog> progressDialogProvider) {
    return new BaseActivity_MembersInjector(progressDialogProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectProgressDialog(instance, progressDialogProvider.get());
  }

  public static void injectProgressDialog(BaseActivity instance,
      SweetAlertDialog progressDialog) {
    // Writes the package-private field directly, which works because both classes share this
    // package.
    instance.progressDialog = progressDialog;
  }
}
