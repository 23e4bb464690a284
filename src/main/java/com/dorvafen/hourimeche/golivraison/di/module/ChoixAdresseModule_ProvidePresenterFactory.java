/*
 * Dagger Factory that produces ChoixAdressePresenter objects: each get() asks its providers for a
 * Context and a ChoixAdresseView and gives them to ChoixAdresseModule.providePresenter, so a new
 * presenter comes back per call. The module and providers never change after the constructor,
 * which create simply calls.
 */
package com.dorvafen.hourimeche.golivraison.di.module;

import android.content.Context;

import com.dorvafen.hourimeche.golivraison.activities.choixadresse.ChoixAdressePresenter;
import com.dorvafen.hourimeche.golivraison.activities.choixadresse.ChoixAdresseView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChoixAdresseModule_ProvidePresenterFactory
        implements Factory<ChoixAdressePresenter> {
    private final ChoixAdresseModule module;

    private final Provider<Context> contextProvider;

    private final Provider<ChoixAdresseView> viewProvider;

    public ChoixAdresseModule_ProvidePresenterFactory(
            ChoixAdresseModule module,
            Provider<Context> contextProvider,
            Provider<ChoixAdresseView> viewProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public ChoixAdressePresenter get() {
        // Both providers are asked on every call, Context first; should the module return null,
        // checkNotNull throws a NullPointerException with the message below rather than passing
        // null on.
        return Preconditions.checkNotNull(
                module.providePresenter(contextProvider.get(), viewProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChoixAdressePresenter> create(
            ChoixAdresseModule module,
            Provider<Context> contextProvider,
            Provider<ChoixAdresseView> viewProvider) {
        return new ChoixAdresseModule_ProvidePresenterFactory(module, contextProvider, viewProvider);
    }
}
