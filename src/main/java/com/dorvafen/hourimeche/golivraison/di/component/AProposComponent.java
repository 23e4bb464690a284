/*
 * Dagger component in AppScope for AProposActivity: it depends on AppComponent, draws bindings
 * from AProposModule, and its single method injects an activity.
 */
package com.dorvafen.hourimeche.golivraison.di.component;

import com.dorvafen.hourimeche.golivraison.activities.apropos.AProposActivity;
import com.dorvafen.hourimeche.golivraison.di.AppScope;
import com.dorvafen.hourimeche.golivraison.di.module.AProposModule;

import dagger.Component;

/**
 * AProposComponent
 */
@AppScope
@Component(dependencies = AppComponent.class, modules = {AProposModule.class})
public interface AProposComponent {

    void inject(AProposActivity activity);

}
