/*
 * Declares the injector for ValidationActivity; building it requires ValidationModule, a
 * ContextModule and the AppComponent dependency, under AppScope.
 */
package com.dorvafen.hourimeche.golivraison.di.component;

import com.dorvafen.hourimeche.golivraison.activities.validation.ValidationActivity;
import com.dorvafen.hourimeche.golivraison.di.AppScope;
import com.dorvafen.hourimeche.golivraison.di.module.ValidationModule;

import dagger.Component;

@AppScope
@Component(dependencies = AppComponent.class, modules = {ValidationModule.class})
public interface ValidationComponent {

    void inject(ValidationActivity validationActivity);


}
