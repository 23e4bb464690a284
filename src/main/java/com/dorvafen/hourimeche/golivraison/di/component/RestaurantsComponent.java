/*
 * Declares the injector that fills a RestaurantsActivity, using RestaurantsModule and bindings
 * from the AppComponent it depends on, under AppScope.
 */
package com.dorvafen.hourimeche.golivraison.di.component;

import com.dorvafen.hourimeche.golivraison.activities.restaurants.RestaurantsActivity;
import com.dorvafen.hourimeche.golivraison.di.AppScope;
import com.dorvafen.hourimeche.golivraison.di.module.RestaurantsModule;

import dagger.Component;

@AppScope
@Component(dependencies = AppComponent.class, modules = {RestaurantsModule.class})
public interface RestaurantsComponent {

    void inject(RestaurantsActivity restaurantsActivity);


}
