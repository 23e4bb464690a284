/*
 * Fills a SuggestRestaurantActivity with its progress dialog, presenter and navigation menu. A
 * caller gets a Builder from builder(), sets the ContextModule, SuggestRestaurantModule and
 * AppComponent, and calls build. The constructor then runs initialize, which creates every
 * provider once, and inject pulls values from those providers. The Context, dialog and NavMenu are
 * wrapped in DoubleCheck, so each is created on first use and reused afterwards. providePresenter,
 * by contrast, is called again on every inject.
 */
package com.dorvafen.hourimeche.golivraison.di.component;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dorvafen.hourimeche.golivraison.activities.suggestrestaurant.SuggestRestaurantActivity;
import com.dorvafen.hourimeche.golivraison.activities.suggestrestaurant.SuggestRestaurantActivity_MembersInjector;
import com.dorvafen.hourimeche.golivraison.activities.suggestrestaurant.SuggestRestaurantPresenter;
import com.dorvafen.hourimeche.golivraison.common.BaseActivity_MembersInjector;
import com.dorvafen.hourimeche.golivraison.common.NavMenu;
import com.dorvafen.hourimeche.golivraison.di.module.ContextModule;
import com.dorvafen.hourimeche.golivraison.di.module.ContextModule_GetContextFactory;
import com.dorvafen.hourimeche.golivraison.di.module.ContextModule_GetNavMenuFactory;
import com.dorvafen.hourimeche.golivraison.di.module.ContextModule_WaitDialogFactory;
import com.dorvafen.hourimeche.golivraison.di.module.SuggestRestaurantModule;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerSuggestRestaurantComponent implements SuggestRestaurantComponent {

    /**
     * One cached Context is shared by both the dialog factory and the menu factory created in
     * initialize.
     */
    private Provider<Context> getContextProvider;
    private Provider<SweetAlertDialog> waitDialogProvider;
    private SuggestRestaurantModule suggestRestaurantModule;
    private Provider<NavMenu> getNavMenuProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // This must be assigned first. The next two factories capture this field's current value
        // and would receive null if it were set after them.
        this.getContextProvider = DoubleCheck.provider(ContextModule_GetContextFactory.create(builder.contextModule));
        this.waitDialogProvider = DoubleCheck.provider(ContextModule_WaitDialogFactory.create(builder.contextModule, getContextProvider));
        // Kept as the module itself rather than a provider, because getSuggestRestaurantPresenter
        // calls into it directly on each use.
        this.suggestRestaurantModule = builder.suggestRestaurantModule;


        this.getNavMenuProvider =
                DoubleCheck.provider(ContextModule_GetNavMenuFactory.create(builder.contextModule, getContextProvider));
    }

    @Override
    public void inject(SuggestRestaurantActivity suggestRestaurantActivity) {
        injectSuggestRestaurantActivity(suggestRestaurantActivity);
    }


    @CanIgnoreReturnValue
    private SuggestRestaurantActivity injectSuggestRestaurantActivity(SuggestRestaurantActivity instance) {
        // The cached providers hand every inject the same dialog and NavMenu objects. A second
        // activity injected through this component therefore shares them with the first.
        BaseActivity_MembersInjector.injectProgressDialog(instance, waitDialogProvider.get());
        SuggestRestaurantActivity_MembersInjector.injectPresenter(instance, getSuggestRestaurantPresenter());
        SuggestRestaurantActivity_MembersInjector.injectMenu(instance, getNavMenuProvider.get());
        return instance;
    }


    /**
     * Private, so instances only come from Builder.build after its checks pass.
     */
    private DaggerSuggestRestaurantComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Arguments are evaluated left to right: the Context first, then provideView. A null view
     * throws NullPointerException with the given message before providePresenter runs, and a null
     * presenter throws the same way.
     */
    private SuggestRestaurantPresenter getSuggestRestaurantPresenter() {
        return Preconditions.checkNotNull(
                suggestRestaurantModule.providePresenter(
                        getContextProvider.get(), Preconditions.checkNotNull(suggestRestaurantModule.provideView(), "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }


    public static final class Builder {
        private ContextModule contextModule;
        private AppComponent appComponent;

        private SuggestRestaurantModule suggestRestaurantModule;

        private Builder() {
        }

        /**
         * Checks the required inputs in order and throws IllegalStateException naming the first
         * one unset. For example, with only contextModule set, it reports SuggestRestaurantModule.
         */
        public SuggestRestaurantComponent build() {
            if (contextModule == null) {
                throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
            }
            if (suggestRestaurantModule == null) {
                throw new IllegalStateException(SuggestRestaurantModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSuggestRestaurantComponent(this);
        }

        public Builder suggestRestaurantModule(SuggestRestaurantModule suggestRestaurantModule) {
            // A null argument throws NullPointerException here, so build only ever sees unset
            // fields, never explicit nulls. A second call replaces the earlier module.
            this.suggestRestaurantModule = Preconditions.checkNotNull(suggestRestaurantModule);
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
