/*
 * Dagger component in AppScope for AdressesActivity: it depends on AppComponent, draws bindings
 * from AdressesModule, and its single method injects an activity.
 */
package com.dorvafen.hourimeche.golivraison.di.component;

import com.dorvafen.hourimeche.golivraison.activities.adresses.AdressesActivity;
import com.dorvafen.hourimeche.golivraison.di.AppScope;
import com.dorvafen.hourimeche.golivraison.di.module.AdressesModule;

import dagger.Component;

/**
 * AdressesComponent
 */
@AppScope
@Component(dependencies = AppComponent.class, modules = {AdressesModule.class})
public interface AdressesComponent {

    void inject(AdressesActivity activity);

}
