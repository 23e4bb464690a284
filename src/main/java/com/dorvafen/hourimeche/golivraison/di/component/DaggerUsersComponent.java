/*
 * Fills a UsersActivity with a progress dialog, a presenter and a NavMenu. The caller must set the
 * ContextModule, UsersModule and AppComponent on the Builder before build. Construction runs
 * initialize once to set up the providers, and each inject call then reads from them. The Context,
 * dialog and menu providers go through DoubleCheck, so they are built lazily and then reused; the
 * presenter is requested from UsersModule anew on each inject.
 */
package com.dorvafen.hourimeche.golivraison.di.component;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dorvafen.hourimeche.golivraison.activities.users.UsersActivity;
import com.dorvafen.hourimeche.golivraison.activities.users.UsersActivity_MembersInjector;
import com.dorvafen.hourimeche.golivraison.activities.users.UsersPresenter;
import com.dorvafen.hourimeche.golivraison.common.BaseActivity_MembersInjector;
import com.dorvafen.hourimeche.golivraison.common.NavMenu;
import com.dorvafen.hourimeche.golivraison.di.module.ContextModule;
import com.dorvafen.hourimeche.golivraison.di.module.ContextModule_GetContextFactory;
import com.dorvafen.hourimeche.golivraison.di.module.ContextModule_GetNavMenuFactory;
import com.dorvafen.hourimeche.golivraison.di.module.ContextModule_WaitDialogFactory;
import com.dorvafen.hourimeche.golivraison.di.module.UsersModule;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerUsersComponent implements UsersComponent {

    /**
     * Both the dialog and menu factories read this provider, so they receive the same cached
     * Context.
     */
    private Provider<Context> getContextProvider;
    private Provider<SweetAlertDialog> waitDialogProvider;
    private UsersModule usersModule;
    private Provider<NavMenu> getNavMenuProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Order matters: the following factory creations pass this field in, and it would still be
        // null if assigned later.
        this.getContextProvider = DoubleCheck.provider(ContextModule_GetContextFactory.create(builder.contextModule));
        this.waitDialogProvider = DoubleCheck.provider(ContextModule_WaitDialogFactory.create(builder.contextModule, getContextProvider));
        this.usersModule = builder.usersModule;


        this.getNavMenuProvider =
                DoubleCheck.provider(ContextModule_GetNavMenuFactory.create(builder.contextModule, getContextProvider));
    }

    @Override
    public void inject(UsersActivity usersActivity) {
        injectUsersActivity(usersActivity);
    }


    @CanIgnoreReturnValue
    private UsersActivity injectUsersActivity(UsersActivity instance) {
        // The progress dialog belongs to the base activity's injector and is set before the
        // presenter and menu.
        BaseActivity_MembersInjector.injectProgressDialog(instance, waitDialogProvider.get());
        UsersActivity_MembersInjector.injectPresenter(instance, getUsersPresenter());
        UsersActivity_MembersInjector.injectMenu(instance, getNavMenuProvider.get());
        return instance;
    }


    /**
     * Reached only through Builder.build, which guarantees the modules are present before
     * initialize reads them.
     */
    private DaggerUsersComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The Context is fetched first, then provideView. A null from provideView or providePresenter
     * throws NullPointerException carrying the given message.
     */
    private UsersPresenter getUsersPresenter() {
        return Preconditions.checkNotNull(
                usersModule.providePresenter(
                        getContextProvider.get(), Preconditions.checkNotNull(usersModule.provideView(), "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }


    public static final class Builder {
        private ContextModule contextModule;
        private AppComponent appComponent;

        private UsersModule usersModule;

        private Builder() {
        }

        /**
         * Throws IllegalStateException for the first missing input, checked in the order
         * ContextModule, UsersModule, AppComponent.
         */
        public UsersComponent build() {
            if (contextModule == null) {
                throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
            }
            if (usersModule == null) {
                throw new IllegalStateException(UsersModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerUsersComponent(this);
        }

        public Builder usersModule(UsersModule usersModule) {
            // Rejects null at once with NullPointerException; calling twice keeps the latest
            // module.
            this.usersModule = Preconditions.checkNotNull(usersModule);
            return this;
        }

        public Builder contextModule(ContextModule contextModule) {
            this.contextModule = Preconditions.checkNotNull(contextModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

}
