/*
 * Dagger Factory that turns a Context provider and an AdressesView provider into AdressesPresenter
 * instances: each get() queries both providers and calls AdressesModule.providePresenter, which
 * makes a new presenter. Module and providers are final and set once, through the constructor or
 * the matching static create.
 */
package com.dorvafen.hourimeche.golivraison.di.module;

import android.content.Context;

import com.dorvafen.hourimeche.golivraison.activities.adresses.AdressesPresenter;
import com.dorvafen.hourimeche.golivraison.activities.adresses.AdressesView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdressesModule_ProvidePresenterFactory
        implements Factory<AdressesPresenter> {
    private final AdressesModule module;

    private final javax.inject.Provider<Context> contextProvider;

    private final javax.inject.Provider<AdressesView> viewProvider;

    public AdressesModule_ProvidePresenterFactory(
            AdressesModule module,
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<AdressesView> viewProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public AdressesPresenter get() {
        // Arguments are evaluated left to right, so the Context is read before the view; a null
        // presenter would raise a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.providePresenter(contextProvider.get(), viewProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AdressesPresenter> create(
            AdressesModule module,
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<AdressesView> viewProvider) {
        return new AdressesModule_ProvidePresenterFactory(module, contextProvider, viewProvider);
    }
}
