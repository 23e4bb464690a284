/*
 * Dagger component in AppScope for AccountActivity: it depends on AppComponent, draws bindings
 * from AccountModule, and its single method injects an activity.
 */
package com.dorvafen.hourimeche.golivraison.di.component;

import com.dorvafen.hourimeche.golivraison.activities.account.AccountActivity;
import com.dorvafen.hourimeche.golivraison.di.AppScope;
import com.dorvafen.hourimeche.golivraison.di.module.AccountModule;

import dagger.Component;

/**
 * AccountComponent
 */
@AppScope
@Component(dependencies = AppComponent.class, modules = {AccountModule.class})
public interface AccountComponent {

    void inject(AccountActivity activity);

}
