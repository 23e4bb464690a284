/*
 * Keeps one AppComponent for the whole process. onCreate builds it from an AppModule on this App
 * before any screen can ask for it, and get turns any context of the app back into this App so
 * callers reach component().
 */
package com.dorvafen.hourimeche.golivraison;

import android.app.Application;
import android.content.Context;

import com.dorvafen.hourimeche.golivraison.di.component.AppComponent;
import com.dorvafen.hourimeche.golivraison.di.component.DaggerAppComponent;
import com.dorvafen.hourimeche.golivraison.di.module.AppModule;

/**
 * The application: builds the singleton AppComponent once, when the process starts. Every screen
 * reads it through App.get(context).component() to build its own component.
 */
public class App extends Application {

    private AppComponent component;

    /**
     * @param context any context of this application
     * @return the running App
     */
    public static App get(Context context) {
        // The cast throws ClassCastException if the application object is not an App.
        return (App) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this runs, component() returns null.
        component = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        // The component also injects this App's own members once it is built.
        component.inject(this);
    }

    public AppComponent component() {
        return component;
    }
}
