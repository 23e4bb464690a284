/*
 * Exposes to Dagger the RestaurantView given at construction and a RestaurantPresenter built from
 * that view and the Context supplied by the included ContextModule.
 */
package com.dorvafen.hourimeche.golivraison.di.module;

import android.content.Context;

import com.dorvafen.hourimeche.golivraison.activities.restaurant.RestaurantPresenter;
import com.dorvafen.hourimeche.golivraison.activities.restaurant.RestaurantView;

import dagger.Provides;

@dagger.Module(includes = ContextModule.class)
public class RestaurantModule {

    private RestaurantView view;

    public RestaurantModule(RestaurantView view) {
        this.view = view;
    }

    @Provides
    public RestaurantView provideView() { return this.view; }

    /**
     * Creates a new presenter on every call; this module does not keep it.
     */
    @Provides
    public RestaurantPresenter providePresenter(Context context, RestaurantView view) { return new RestaurantPresenter(context, view); }
}
