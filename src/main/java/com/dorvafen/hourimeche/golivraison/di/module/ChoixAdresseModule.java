/*
 * Supplies Dagger with the ChoixAdresseView given at construction and a ChoixAdressePresenter made
 * from that view and the Context provided by the included ContextModule.
 */
package com.dorvafen.hourimeche.golivraison.di.module;

import android.content.Context;

import com.dorvafen.hourimeche.golivraison.activities.choixadresse.ChoixAdressePresenter;
import com.dorvafen.hourimeche.golivraison.activities.choixadresse.ChoixAdresseView;

import dagger.Provides;

@dagger.Module(includes = ContextModule.class)
public class ChoixAdresseModule {

    /**
     * provideView returns this field unchanged, so the presenter receives the same view.
     */
    private ChoixAdresseView view;

    public ChoixAdresseModule(ChoixAdresseView view) {
        this.view = view;
    }

    @Provides
    public ChoixAdresseView provideView() { return this.view; }

    @Provides
    public ChoixAdressePresenter providePresenter(Context context, ChoixAdresseView view) { return new ChoixAdressePresenter(context, view); }
}
