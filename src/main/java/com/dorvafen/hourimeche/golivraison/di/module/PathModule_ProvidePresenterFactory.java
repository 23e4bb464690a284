/*
 * Dagger Factory for PathPresenter: each get() reads a Context and a PathView from its providers
 * and passes them to PathModule.providePresenter, which returns a new presenter. create only
 * forwards to the constructor, and the three fields stay fixed after it.
 */
package com.dorvafen.hourimeche.golivraison.di.module;

import android.content.Context;

import com.dorvafen.hourimeche.golivraison.activities.path.PathPresenter;
import com.dorvafen.hourimeche.golivraison.activities.path.PathView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PathModule_ProvidePresenterFactory
        implements Factory<PathPresenter> {
    private final PathModule module;

    private final Provider<Context> contextProvider;

    private final Provider<PathView> viewProvider;

    public PathModule_ProvidePresenterFactory(
            PathModule module,
            Provider<Context> contextProvider,
            Provider<PathView> viewProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public PathPresenter get() {
        // Providers are queried afresh on every call, Context before view; if the module returned
        // null, a NullPointerException with the message below would be thrown.
        return Preconditions.checkNotNull(
                module.providePresenter(contextProvider.get(), viewProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PathPresenter> create(
            PathModule module,
            Provider<Context> contextProvider,
            Provider<PathView> viewProvider) {
        return new PathModule_ProvidePresenterFactory(module, contextProvider, viewProvider);
    }
}
