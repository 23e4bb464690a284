/*
 * Dagger Factory that yields an AProposPresenter: get() pulls a Context and an AProposView from
 * its two providers and passes them to AProposModule.providePresenter, so every call produces a
 * new presenter. The module and providers are fixed at construction; create does nothing but call
 * the constructor.
 */
package com.dorvafen.hourimeche.golivraison.di.module;

import android.content.Context;

import com.dorvafen.hourimeche.golivraison.activities.apropos.AProposPresenter;
import com.dorvafen.hourimeche.golivraison.activities.apropos.AProposView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AProposModule_ProvidePresenterFactory
        implements Factory<AProposPresenter> {
    private final AProposModule module;

    private final javax.inject.Provider<Context> contextProvider;

    private final javax.inject.Provider<AProposView> viewProvider;

    public AProposModule_ProvidePresenterFactory(
            AProposModule module,
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<AProposView> viewProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public AProposPresenter get() {
        // Java evaluates the arguments left to right, so the Context is fetched before the view; a
        // null from the module becomes a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.providePresenter(contextProvider.get(), viewProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AProposPresenter> create(
            AProposModule module,
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<AProposView> viewProvider) {
        return new AProposModule_ProvidePresenterFactory(module, contextProvider, viewProvider);
    }
}
