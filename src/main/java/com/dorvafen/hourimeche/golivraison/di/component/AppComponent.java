/*
 * Root Dagger component with Singleton scope, built from AppModule; its one entry point injects
 * the App instance.
 */
package com.dorvafen.hourimeche.golivraison.di.component;

import com.dorvafen.hourimeche.golivraison.App;
import com.dorvafen.hourimeche.golivraison.di.module.AppModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * AppComponent
 */
@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {

    void inject(App app);

}
