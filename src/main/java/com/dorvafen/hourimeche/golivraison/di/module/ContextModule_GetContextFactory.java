/*
 * Factory that generated components such as DaggerRestaurantsComponent use to get the module's
 * Context; that component wraps it in a memoizing provider.
 */
package com.dorvafen.hourimeche.golivraison.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() calls ContextModule.getContext again, which returns the Context given to the
 * module's constructor.
 */
public final class ContextModule_GetContextFactory implements Factory<Context> {
    /**
     * Set once at creation; get() asks it on each call.
     */
    private final ContextModule module;

    public ContextModule_GetContextFactory(ContextModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        // If getContext returns null, this throws NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator used by the generated components; each call makes a new, uncached factory.
     */
    public static Factory<Context> create(ContextModule module) {
        return new ContextModule_GetContextFactory(module);
    }
}
