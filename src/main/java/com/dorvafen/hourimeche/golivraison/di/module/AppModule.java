/*
 * Exposes one App object to the Dagger graph as its Context: the constructor stores it, and
 * provideContext hands back that same reference on every call.
 */
package com.dorvafen.hourimeche.golivraison.di.module;

import android.content.Context;

import com.dorvafen.hourimeche.golivraison.App;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Module of the singleton AppComponent. It supplies the App passed to its constructor as the
 * application Context.
 */
@dagger.Module
public class AppModule {

    App app;

    public AppModule(App app) {
        this.app = app;
    }

    @Singleton
    @Provides
    public Context provideContext() { return this.app; }
}
