/*
 * Dagger Factory for AvailableDMPresenter: get() fetches a Context and an AvailableDMView from the
 * providers it was built with and passes both to AvailableDMModule.providePresenter, which returns
 * a new presenter on every call. create only wraps the constructor, and all three fields are final
 * after it.
 */
package com.dorvafen.hourimeche.golivraison.di.module;

import android.content.Context;

import com.dorvafen.hourimeche.golivraison.activities.availabledm.AvailableDMPresenter;
import com.dorvafen.hourimeche.golivraison.activities.availabledm.AvailableDMView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AvailableDMModule_ProvidePresenterFactory
        implements Factory<AvailableDMPresenter> {
    private final AvailableDMModule module;

    private final Provider<Context> contextProvider;

    private final Provider<AvailableDMView> viewProvider;

    public AvailableDMModule_ProvidePresenterFactory(
            AvailableDMModule module,
            Provider<Context> contextProvider,
            Provider<AvailableDMView> viewProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public AvailableDMPresenter get() {
        // The Context is obtained before the view, per Java's left-to-right argument order; a null
        // from providePresenter is turned into a NullPointerException carrying the message below.
        return Preconditions.checkNotNull(
                module.providePresenter(contextProvider.get(), viewProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AvailableDMPresenter> create(
            AvailableDMModule module,
            Provider<Context> contextProvider,
            Provider<AvailableDMView> viewProvider) {
        return new AvailableDMModule_ProvidePresenterFactory(module, contextProvider, viewProvider);
    }
}
