/*
 * Provides to Dagger the OrdersView passed to the constructor, and an OrdersPresenter built from
 * that view plus the Context the included ContextModule supplies.
 */
package com.dorvafen.hourimeche.golivraison.di.module;

import android.content.Context;

import com.dorvafen.hourimeche.golivraison.activities.orders.OrdersPresenter;
import com.dorvafen.hourimeche.golivraison.activities.orders.OrdersView;

import dagger.Provides;

@dagger.Module(includes = ContextModule.class)
public class OrdersModule {

    /**
     * Handed back unchanged by provideView, so the presenter uses this same view.
     */
    private OrdersView view;

    public OrdersModule(OrdersView view) {
        this.view = view;
    }

    @Provides
    public OrdersView provideView() { return this.view; }

    @Provides
    public OrdersPresenter providePresenter(Context context, OrdersView view) { return new OrdersPresenter(context, view); }
}
