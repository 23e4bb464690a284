/*
 * Dagger component in AppScope for ChoixAdresseActivity: it depends on AppComponent, takes
 * bindings from ChoixAdresseModule, and its single method fills an activity's injected fields.
 */
package com.dorvafen.hourimeche.golivraison.di.component;

import com.dorvafen.hourimeche.golivraison.activities.choixadresse.ChoixAdresseActivity;
import com.dorvafen.hourimeche.golivraison.di.AppScope;
import com.dorvafen.hourimeche.golivraison.di.module.ChoixAdresseModule;

import dagger.Component;

/**
 * ChoixAdresseComponent
 */
@AppScope
@Component(dependencies = AppComponent.class, modules = {ChoixAdresseModule.class})
public interface ChoixAdresseComponent {

    void inject(ChoixAdresseActivity activity);

}
