/*
 * Dagger module for the validation screen. It returns the ValidationView passed to its constructor
 * and builds a ValidationPresenter from it plus a Context provided by ContextModule.
 */
package com.dorvafen.hourimeche.golivraison.di.module;

import android.content.Context;

import com.dorvafen.hourimeche.golivraison.activities.validation.ValidationPresenter;
import com.dorvafen.hourimeche.golivraison.activities.validation.ValidationView;

import dagger.Module;
import dagger.Provides;

@Module(includes = {ContextModule.class})
public class ValidationModule {

    private ValidationView view;

    public ValidationModule(ValidationView view) {
        this.view = view;
    }

    @Provides
    public ValidationView provideView() {
        return view;
    }

    // The view argument comes from the ValidationView binding, which provideView backs with this
    // module's stored view.
    @Provides
    public ValidationPresenter providePresenter(Context context, ValidationView view) {
        return new ValidationPresenter(context, view);
    }

}
