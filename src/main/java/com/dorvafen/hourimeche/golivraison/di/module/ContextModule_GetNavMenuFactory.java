/*
 * Dagger Factory for NavMenu: get() takes the Context from its provider and hands it to
 * ContextModule.getNavMenu, which builds a new NavMenu on each call. The static create method just
 * calls the constructor.
 */
package com.dorvafen.hourimeche.golivraison.di.module;

import android.content.Context;

import com.dorvafen.hourimeche.golivraison.common.NavMenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextModule_GetNavMenuFactory implements Factory<NavMenu> {
    private final ContextModule module;

    private final Provider<Context> contextProvider;

    public ContextModule_GetNavMenuFactory(
            ContextModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public NavMenu get() {
        // A null from getNavMenu becomes a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.getNavMenu(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NavMenu> create(
            ContextModule module, Provider<Context> contextProvider) {
        return new ContextModule_GetNavMenuFactory(module, contextProvider);
    }
}
