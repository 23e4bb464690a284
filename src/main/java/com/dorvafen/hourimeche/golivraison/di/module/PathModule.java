/*
 * Puts the PathView received at construction into a Dagger graph and builds a PathPresenter from
 * it and the Context from the included ContextModule.
 */
package com.dorvafen.hourimeche.golivraison.di.module;

import android.content.Context;

import com.dorvafen.hourimeche.golivraison.activities.path.PathPresenter;
import com.dorvafen.hourimeche.golivraison.activities.path.PathView;

import dagger.Provides;

@dagger.Module(includes = ContextModule.class)
public class PathModule {

    private PathView view;

    public PathModule(PathView view) {
        this.view = view;
    }

    @Provides
    public PathView provideView() { return this.view; }

    /**
     * A fresh presenter per call.
     */
    @Provides
    public PathPresenter providePresenter(Context context, PathView view) { return new PathPresenter(context, view); }
}
