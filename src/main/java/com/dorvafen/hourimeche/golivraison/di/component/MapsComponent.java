/*
 * Declares the injector for MapsActivity, with bindings from MapsModule and the AppComponent
 * dependency, scoped by AppScope.
 */
package com.dorvafen.hourimeche.golivraison.di.component;

import com.dorvafen.hourimeche.golivraison.activities.maps.MapsActivity;
import com.dorvafen.hourimeche.golivraison.di.AppScope;
import com.dorvafen.hourimeche.golivraison.di.module.MapsModule;

import dagger.Component;

@AppScope
@Component(dependencies = AppComponent.class, modules = {MapsModule.class})
public interface MapsComponent {

    void inject(MapsActivity mapsActivity);


}
