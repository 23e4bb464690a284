/*
 * Exposes the AccountView given at construction to Dagger and builds an AccountPresenter from it
 * plus the Context that the included ContextModule supplies.
 */
package com.dorvafen.hourimeche.golivraison.di.module;

import android.content.Context;

import com.dorvafen.hourimeche.golivraison.activities.account.AccountPresenter;
import com.dorvafen.hourimeche.golivraison.activities.account.AccountView;

import dagger.Provides;

@dagger.Module(includes = ContextModule.class)
public class AccountModule {

    /**
     * Returned as is by provideView, so the presenter gets this same view.
     */
    private AccountView view;

    public AccountModule(AccountView view) {
        this.view = view;
    }

    @Provides
    public AccountView provideView() { return this.view; }

    @Provides
    public AccountPresenter providePresenter(Context context, AccountView view) { return new AccountPresenter(context, view); }
}
