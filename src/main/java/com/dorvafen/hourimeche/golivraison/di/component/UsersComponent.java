/*
 * Declares the injector for UsersActivity, whose builder needs UsersModule, a ContextModule and
 * the AppComponent dependency, under AppScope.
 */
package com.dorvafen.hourimeche.golivraison.di.component;

import com.dorvafen.hourimeche.golivraison.activities.users.UsersActivity;
import com.dorvafen.hourimeche.golivraison.di.AppScope;
import com.dorvafen.hourimeche.golivraison.di.module.UsersModule;

import dagger.Component;

@AppScope
@Component(dependencies = AppComponent.class, modules = {UsersModule.class})
public interface UsersComponent {

    void inject(UsersActivity usersActivity);


}
