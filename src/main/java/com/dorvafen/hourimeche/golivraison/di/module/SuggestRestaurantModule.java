/*
 * Dagger module for the restaurant-suggestion screen. It exposes the SuggestRestaurantView passed
 * to its constructor, and it combines that view with a Context from ContextModule to create a
 * SuggestRestaurantPresenter.
 */
package com.dorvafen.hourimeche.golivraison.di.module;

import android.content.Context;

import com.dorvafen.hourimeche.golivraison.activities.suggestrestaurant.SuggestRestaurantPresenter;
import com.dorvafen.hourimeche.golivraison.activities.suggestrestaurant.SuggestRestaurantView;

import dagger.Module;
import dagger.Provides;

@Module(includes = {ContextModule.class})
public class SuggestRestaurantModule {

    private SuggestRestaurantView view;

    public SuggestRestaurantModule(SuggestRestaurantView view) {
        this.view = view;
    }

    @Provides
    public SuggestRestaurantView provideView() {
        return view;
    }

    // The view argument comes from the SuggestRestaurantView binding, which provideView fills with
    // the view held by this module.
    @Provides
    public SuggestRestaurantPresenter providePresenter(Context context, SuggestRestaurantView view) {
        return new SuggestRestaurantPresenter(context, view);
    }

}
