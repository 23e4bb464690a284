/*
 * Dagger Factory yielding OrdersPresenter objects: get() queries the Context and OrdersView
 * providers it was given and hands the results to OrdersModule.providePresenter, which creates a
 * new presenter per call. create is a static shortcut for the constructor, and the three final
 * fields do not change afterwards.
 */
package com.dorvafen.hourimeche.golivraison.di.module;

import android.content.Context;

import com.dorvafen.hourimeche.golivraison.activities.orders.OrdersPresenter;
import com.dorvafen.hourimeche.golivraison.activities.orders.OrdersView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrdersModule_ProvidePresenterFactory
        implements Factory<OrdersPresenter> {
    private final OrdersModule module;

    private final Provider<Context> contextProvider;

    private final Provider<OrdersView> viewProvider;

    public OrdersModule_ProvidePresenterFactory(
            OrdersModule module,
            Provider<Context> contextProvider,
            Provider<OrdersView> viewProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public OrdersPresenter get() {
        // The Context is read first, then the view; a null presenter is rejected with a
        // NullPointerException carrying the message below.
        return Preconditions.checkNotNull(
                module.providePresenter(contextProvider.get(), viewProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OrdersPresenter> create(
            OrdersModule module,
            Provider<Context> contextProvider,
            Provider<OrdersView> viewProvider) {
        return new OrdersModule_ProvidePresenterFactory(module, contextProvider, viewProvider);
    }
}
