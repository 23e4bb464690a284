/*
 * Dagger Factory for OrderPresenter: on each get() it asks its providers for a Context and an
 * OrderView and passes them to OrderModule.providePresenter, which builds a new presenter. Module
 * and providers are set once by the constructor, which create just calls.
 */
package com.dorvafen.hourimeche.golivraison.di.module;

import android.content.Context;

import com.dorvafen.hourimeche.golivraison.activities.order.OrderPresenter;
import com.dorvafen.hourimeche.golivraison.activities.order.OrderView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderModule_ProvidePresenterFactory
        implements Factory<OrderPresenter> {
    private final OrderModule module;

    private final Provider<Context> contextProvider;

    private final Provider<OrderView> viewProvider;

    public OrderModule_ProvidePresenterFactory(
            OrderModule module,
            Provider<Context> contextProvider,
            Provider<OrderView> viewProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public OrderPresenter get() {
        // Left-to-right argument evaluation fetches the Context before the view; a null presenter
        // would make checkNotNull throw a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.providePresenter(contextProvider.get(), viewProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OrderPresenter> create(
            OrderModule module,
            Provider<Context> contextProvider,
            Provider<OrderView> viewProvider) {
        return new OrderModule_ProvidePresenterFactory(module, contextProvider, viewProvider);
    }
}
