/*
 * Declares the injector for PathActivity, drawing on PathModule and the AppComponent it depends
 * on, under AppScope.
 */
package com.dorvafen.hourimeche.golivraison.di.component;

import com.dorvafen.hourimeche.golivraison.activities.path.PathActivity;
import com.dorvafen.hourimeche.golivraison.di.AppScope;
import com.dorvafen.hourimeche.golivraison.di.module.PathModule;

import dagger.Component;

@AppScope
@Component(dependencies = AppComponent.class, modules = {PathModule.class})
public interface PathComponent {

    void inject(PathActivity pathActivity);


}
