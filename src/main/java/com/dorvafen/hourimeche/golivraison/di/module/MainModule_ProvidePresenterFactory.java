/*
 * Dagger Factory for MainPresenter: each get() reads a Context and a MainView from its providers
 * and passes them, in that order, to MainModule.providePresenter. The module and both providers
 * are set once, through the constructor or the equivalent static create.
 */
package com.dorvafen.hourimeche.golivraison.di.module;

import android.content.Context;

import com.dorvafen.hourimeche.golivraison.activities.main.MainPresenter;
import com.dorvafen.hourimeche.golivraison.activities.main.MainView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidePresenterFactory implements
        Factory<MainPresenter> {
    private final MainModule module;
    private final Provider<Context> contextProvider;
    private final Provider<MainView> viewProvider;

    public MainModule_ProvidePresenterFactory(
            MainModule module,
            Provider<Context> contextProvider,
            Provider<MainView> viewProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public MainPresenter get() {
        // Whatever providePresenter returns is handed back only if non-null; a null raises a
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.providePresenter(contextProvider.get(), viewProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MainPresenter> create(
            MainModule module, Provider<Context> contextProvider, Provider<MainView> viewProvider) {
        return new MainModule_ProvidePresenterFactory(module, contextProvider, viewProvider);
    }
}
