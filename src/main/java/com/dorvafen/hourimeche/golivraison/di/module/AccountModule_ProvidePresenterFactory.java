/*
 * Dagger Factory for AccountPresenter whose get() reads a Context and an AccountView from the
 * providers held since construction and hands them to AccountModule.providePresenter, which builds
 * a new presenter each time. The static create method is an alternative to calling the constructor
 * and adds nothing.
 */
package com.dorvafen.hourimeche.golivraison.di.module;

import android.content.Context;

import com.dorvafen.hourimeche.golivraison.activities.account.AccountPresenter;
import com.dorvafen.hourimeche.golivraison.activities.account.AccountView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountModule_ProvidePresenterFactory
        implements Factory<AccountPresenter> {
    private final AccountModule module;

    private final javax.inject.Provider<Context> contextProvider;

    private final javax.inject.Provider<AccountView> viewProvider;

    public AccountModule_ProvidePresenterFactory(
            AccountModule module,
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<AccountView> viewProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public AccountPresenter get() {
        // The providers are queried on every get(), Context first; if the module ever returned
        // null, checkNotNull would throw a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.providePresenter(contextProvider.get(), viewProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AccountPresenter> create(
            AccountModule module,
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<AccountView> viewProvider) {
        return new AccountModule_ProvidePresenterFactory(module, contextProvider, viewProvider);
    }
}
