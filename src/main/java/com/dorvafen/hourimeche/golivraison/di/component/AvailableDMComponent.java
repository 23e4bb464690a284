/*
 * Dagger component in AppScope for AvailableDMActivity: it depends on AppComponent, takes bindings
 * from AvailableDMModule, and its single method injects such an activity.
 */
package com.dorvafen.hourimeche.golivraison.di.component;

import com.dorvafen.hourimeche.golivraison.activities.availabledm.AvailableDMActivity;
import com.dorvafen.hourimeche.golivraison.di.AppScope;
import com.dorvafen.hourimeche.golivraison.di.module.AvailableDMModule;

import dagger.Component;

/**
 * AvailableDMComponent
 */
@AppScope
@Component(dependencies = AppComponent.class, modules = {AvailableDMModule.class})
public interface AvailableDMComponent {

    void inject(AvailableDMActivity activity);

}
