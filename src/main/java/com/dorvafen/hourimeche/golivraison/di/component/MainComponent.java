/*
 * Declares the injector for MainActivity, drawing bindings from MainModule and from the
 * AppComponent it depends on, under AppScope.
 */
package com.dorvafen.hourimeche.golivraison.di.component;

import com.dorvafen.hourimeche.golivraison.activities.main.MainActivity;
import com.dorvafen.hourimeche.golivraison.di.AppScope;
import com.dorvafen.hourimeche.golivraison.di.module.MainModule;

import dagger.Component;

@AppScope
@Component(dependencies = AppComponent.class, modules = {MainModule.class})
public interface MainComponent {

    void inject(MainActivity mainActivity);


}
