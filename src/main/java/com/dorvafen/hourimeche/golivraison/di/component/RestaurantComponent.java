/*
 * Declares the injector that fills a RestaurantActivity, with bindings from RestaurantModule and
 * the AppComponent dependency, scoped by AppScope.
 */
package com.dorvafen.hourimeche.golivraison.di.component;

import com.dorvafen.hourimeche.golivraison.activities.restaurant.RestaurantActivity;
import com.dorvafen.hourimeche.golivraison.di.AppScope;
import com.dorvafen.hourimeche.golivraison.di.module.RestaurantModule;

import dagger.Component;

@AppScope
@Component(dependencies = AppComponent.class, modules = {RestaurantModule.class})
public interface RestaurantComponent {

    void inject(RestaurantActivity restaurantActivity);


}
