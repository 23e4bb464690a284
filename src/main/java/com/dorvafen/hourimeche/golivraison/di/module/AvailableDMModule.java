/*
 * Binds the AvailableDMView handed to the constructor into a Dagger graph and builds an
 * AvailableDMPresenter from it together with the Context that the included ContextModule provides.
 */
package com.dorvafen.hourimeche.golivraison.di.module;

import android.content.Context;

import com.dorvafen.hourimeche.golivraison.activities.availabledm.AvailableDMPresenter;
import com.dorvafen.hourimeche.golivraison.activities.availabledm.AvailableDMView;

import dagger.Provides;

@dagger.Module(includes = ContextModule.class)
public class AvailableDMModule {

    private AvailableDMView view;

    public AvailableDMModule(AvailableDMView view) {
        this.view = view;
    }

    @Provides
    public AvailableDMView provideView() { return this.view; }

    /**
     * Each call makes a fresh presenter; none is stored.
     */
    @Provides
    public AvailableDMPresenter providePresenter(Context context, AvailableDMView view) { return new AvailableDMPresenter(context, view); }
}
