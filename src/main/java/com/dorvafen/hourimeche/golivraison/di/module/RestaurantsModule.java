/*
 * Dagger module that keeps the RestaurantsView it was constructed with. It builds a
 * RestaurantsPresenter from that view and from a Context supplied by the included ContextModule.
 */
package com.dorvafen.hourimeche.golivraison.di.module;

import android.content.Context;

import com.dorvafen.hourimeche.golivraison.activities.restaurants.RestaurantsPresenter;
import com.dorvafen.hourimeche.golivraison.activities.restaurants.RestaurantsView;

import dagger.Module;
import dagger.Provides;

@Module(includes = {ContextModule.class})
public class RestaurantsModule {

    private RestaurantsView view;

    public RestaurantsModule(RestaurantsView view) {
        this.view = view;

    }

    @Provides
    public RestaurantsView provideView() {
        return view;
    }

    // The view argument is resolved from the graph's RestaurantsView binding, which provideView
    // supplies with the stored view.
    @Provides
    public RestaurantsPresenter providePresenter(Context context, RestaurantsView view) {
        return new RestaurantsPresenter(context, view);
    }


}
