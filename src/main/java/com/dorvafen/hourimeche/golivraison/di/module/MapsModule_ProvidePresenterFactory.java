/*
 * Dagger Factory for MapsPresenter: get() reads a Context and a MapsView from its providers and
 * passes them to MapsModule.providePresenter, which builds a new presenter each time. The static
 * create is equivalent to the constructor.
 */
package com.dorvafen.hourimeche.golivraison.di.module;

import android.content.Context;

import com.dorvafen.hourimeche.golivraison.activities.maps.MapsPresenter;
import com.dorvafen.hourimeche.golivraison.activities.maps.MapsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapsModule_ProvidePresenterFactory
        implements Factory<MapsPresenter> {
    private final MapsModule module;

    private final Provider<Context> contextProvider;

    private final Provider<MapsView> viewProvider;

    public MapsModule_ProvidePresenterFactory(
            MapsModule module,
            Provider<Context> contextProvider,
            Provider<MapsView> viewProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public MapsPresenter get() {
        // The Context provider is called before the view provider; a null result becomes a
        // NullPointerException with the message below instead of reaching the caller.
        return Preconditions.checkNotNull(
                module.providePresenter(contextProvider.get(), viewProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MapsPresenter> create(
            MapsModule module,
            Provider<Context> contextProvider,
            Provider<MapsView> viewProvider) {
        return new MapsModule_ProvidePresenterFactory(module, contextProvider, viewProvider);
    }
}
