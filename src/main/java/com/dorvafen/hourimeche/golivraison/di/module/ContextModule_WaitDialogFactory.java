/*
 * Dagger Factory for SweetAlertDialog: get() passes the provided Context to
 * ContextModule.waitDialog, so each call yields a fresh non-cancelable progress dialog. create
 * just calls the constructor.
 */
package com.dorvafen.hourimeche.golivraison.di.module;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_WaitDialogFactory
        implements Factory<SweetAlertDialog> {
    private final ContextModule module;

    private final javax.inject.Provider<Context> contextProvider;

    public ContextModule_WaitDialogFactory(
            ContextModule module, javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SweetAlertDialog get() {
        // The Context is read from its provider on every get(); a null dialog from the module
        // becomes a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.waitDialog(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SweetAlertDialog> create(
            ContextModule module, javax.inject.Provider<Context> contextProvider) {
        return new ContextModule_WaitDialogFactory(module, contextProvider);
    }
}
