/*
 * Declares the injector for OrdersActivity, using OrdersModule together with the AppComponent
 * dependency, and annotated with AppScope.
 */
package com.dorvafen.hourimeche.golivraison.di.component;

import com.dorvafen.hourimeche.golivraison.activities.orders.OrdersActivity;
import com.dorvafen.hourimeche.golivraison.di.AppScope;
import com.dorvafen.hourimeche.golivraison.di.module.OrdersModule;

import dagger.Component;

@AppScope
@Component(dependencies = AppComponent.class, modules = {OrdersModule.class})
public interface OrdersComponent {

    void inject(OrdersActivity ordersActivity);


}
