/*
 * Gives a Dagger graph the AdressesView passed in at construction, and an AdressesPresenter made
 * from it and the Context from the included ContextModule.
 */
package com.dorvafen.hourimeche.golivraison.di.module;

import android.content.Context;

import com.dorvafen.hourimeche.golivraison.activities.adresses.AdressesPresenter;
import com.dorvafen.hourimeche.golivraison.activities.adresses.AdressesView;

import dagger.Provides;

@dagger.Module(includes = ContextModule.class)
public class AdressesModule {

    private AdressesView view;

    public AdressesModule(AdressesView view) {
        this.view = view;
    }

    @Provides
    public AdressesView provideView() { return this.view; }

    /**
     * A new presenter is built on every call.
     */
    @Provides
    public AdressesPresenter providePresenter(Context context, AdressesView view) { return new AdressesPresenter(context, view); }
}
