/*
 * Lets a Dagger graph get the AProposView passed to the constructor and an AProposPresenter built
 * from that view and the Context supplied by the included ContextModule.
 */
package com.dorvafen.hourimeche.golivraison.di.module;

import android.content.Context;

import com.dorvafen.hourimeche.golivraison.activities.apropos.AProposPresenter;
import com.dorvafen.hourimeche.golivraison.activities.apropos.AProposView;

import dagger.Provides;

@dagger.Module(includes = ContextModule.class)
public class AProposModule {

    private AProposView view;

    public AProposModule(AProposView view) {
        this.view = view;
    }

    @Provides
    public AProposView provideView() { return this.view; }

    /**
     * Builds a new presenter on each call; nothing here keeps it.
     */
    @Provides
    public AProposPresenter providePresenter(Context context, AProposView view) { return new AProposPresenter(context, view); }
}
