/*
 * Exposes to Dagger the MapsView given at construction and a MapsPresenter built from it and the
 * Context that the included ContextModule provides.
 */
package com.dorvafen.hourimeche.golivraison.di.module;

import android.content.Context;

import com.dorvafen.hourimeche.golivraison.activities.maps.MapsPresenter;
import com.dorvafen.hourimeche.golivraison.activities.maps.MapsView;

import dagger.Provides;

@dagger.Module(includes = ContextModule.class)
public class MapsModule {

    private MapsView view;

    public MapsModule(MapsView view) {
        this.view = view;
    }

    @Provides
    public MapsView provideView() { return this.view; }

    /**
     * Builds a new presenter on every call.
     */
    @Provides
    public MapsPresenter providePresenter(Context context, MapsView view) { return new MapsPresenter(context, view); }
}
