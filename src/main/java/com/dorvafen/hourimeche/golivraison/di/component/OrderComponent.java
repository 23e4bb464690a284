/*
 * Declares the injector for OrderActivity, combining OrderModule with bindings exposed by the
 * AppComponent it depends on, under AppScope.
 */
package com.dorvafen.hourimeche.golivraison.di.component;

import com.dorvafen.hourimeche.golivraison.activities.order.OrderActivity;
import com.dorvafen.hourimeche.golivraison.di.AppScope;
import com.dorvafen.hourimeche.golivraison.di.module.OrderModule;

import dagger.Component;

@AppScope
@Component(dependencies = AppComponent.class, modules = {OrderModule.class})
public interface OrderComponent {

    void inject(OrderActivity orderActivity);


}
