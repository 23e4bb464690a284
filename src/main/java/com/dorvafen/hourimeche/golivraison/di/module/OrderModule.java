/*
 * Makes the OrderView given at construction available to Dagger and builds an OrderPresenter from
 * it and the Context from the included ContextModule.
 */
package com.dorvafen.hourimeche.golivraison.di.module;

import android.content.Context;

import com.dorvafen.hourimeche.golivraison.activities.order.OrderPresenter;
import com.dorvafen.hourimeche.golivraison.activities.order.OrderView;

import dagger.Provides;

@dagger.Module(includes = ContextModule.class)
public class OrderModule {

    private OrderView view;

    public OrderModule(OrderView view) {
        this.view = view;
    }

    @Provides
    public OrderView provideView() { return this.view; }

    /**
     * Returns a new presenter on every call.
     */
    @Provides
    public OrderPresenter providePresenter(Context context, OrderView view) { return new OrderPresenter(context, view); }
}
