/*
 * Declares the injector for SuggestRestaurantActivity; its builder requires
 * SuggestRestaurantModule, a ContextModule and AppComponent before build succeeds, all under
 * AppScope.
 */
package com.dorvafen.hourimeche.golivraison.di.component;

import com.dorvafen.hourimeche.golivraison.activities.suggestrestaurant.SuggestRestaurantActivity;
import com.dorvafen.hourimeche.golivraison.di.AppScope;
import com.dorvafen.hourimeche.golivraison.di.module.SuggestRestaurantModule;

import dagger.Component;

@AppScope
@Component(dependencies = AppComponent.class, modules = {SuggestRestaurantModule.class})
public interface SuggestRestaurantComponent {

    void inject(SuggestRestaurantActivity suggestRestaurantActivity);


}
