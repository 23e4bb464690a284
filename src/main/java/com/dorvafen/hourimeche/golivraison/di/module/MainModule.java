/*
 * Dagger module for the main screen. It holds the MainView passed in and builds a MainPresenter
 * from that view and the Context of the included module.
 */
package com.dorvafen.hourimeche.golivraison.di.module;

import android.content.Context;

import com.dorvafen.hourimeche.golivraison.activities.main.MainPresenter;
import com.dorvafen.hourimeche.golivraison.activities.main.MainView;

import dagger.Provides;

/**
 * Includes ContextModule so that providePresenter can be given a Context.
 */
@dagger.Module(includes = ContextModule.class)
public class MainModule {

    /**
     * The screen the presenter will drive; provideView returns this same object on every request.
     */
    private MainView view;

    public MainModule(MainView view) {
        this.view = view;
    }

    @Provides
    public MainView provideView() { return this.view; }

    /**
     * Not scoped, so each request builds a new presenter.
     */
    @Provides
    public MainPresenter providePresenter(Context context, MainView view) { return new MainPresenter(context, view); }
}
