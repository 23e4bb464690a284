/*
 * Dagger module that stores a UsersView. It builds a UsersPresenter from that view and from the
 * Context bound by the included ContextModule.
 */
package com.dorvafen.hourimeche.golivraison.di.module;

import android.content.Context;

import com.dorvafen.hourimeche.golivraison.activities.users.UsersPresenter;
import com.dorvafen.hourimeche.golivraison.activities.users.UsersView;

import dagger.Module;
import dagger.Provides;

@Module(includes = {ContextModule.class})
public class UsersModule {

    private UsersView view;

    public UsersModule(UsersView view) {
        this.view = view;
    }

    @Provides
    public UsersView provideView() {
        return view;
    }

    // The view parameter is satisfied by the UsersView binding, which provideView backs with the
    // stored view.
    @Provides
    public UsersPresenter providePresenter(Context context, UsersView view) {
        return new UsersPresenter(context, view);
    }

}
