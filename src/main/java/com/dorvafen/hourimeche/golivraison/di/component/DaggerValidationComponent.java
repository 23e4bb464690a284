/*
 * Fills a ValidationActivity with a progress dialog, a presenter and a navigation menu.
 * Builder.build insists on a ContextModule, a ValidationModule and an AppComponent, then the
 * constructor calls initialize to create the providers. inject uses those providers on each call.
 * Because the Context, dialog and NavMenu are behind DoubleCheck, one instance of each is created
 * on first request and shared by later injections. The presenter comes from
 * ValidationModule.providePresenter on every call.
 */
package com.dorvafen.hourimeche.golivraison.di.component;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dorvafen.hourimeche.golivraison.activities.validation.ValidationActivity;
import com.dorvafen.hourimeche.golivraison.activities.validation.ValidationActivity_MembersInjector;
import com.dorvafen.hourimeche.golivraison.activities.validation.ValidationPresenter;
import com.dorvafen.hourimeche.golivraison.common.BaseActivity_MembersInjector;
import com.dorvafen.hourimeche.golivraison.common.NavMenu;
import com.dorvafen.hourimeche.golivraison.di.module.ContextModule;
import com.dorvafen.hourimeche.golivraison.di.module.ContextModule_GetContextFactory;
import com.dorvafen.hourimeche.golivraison.di.module.ContextModule_GetNavMenuFactory;
import com.dorvafen.hourimeche.golivraison.di.module.ContextModule_WaitDialogFactory;
import com.dorvafen.hourimeche.golivraison.di.module.ValidationModule;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerValidationComponent implements ValidationComponent {

    /**
     * A single cached Context feeds both the wait dialog and the NavMenu factories.
     */
    private Provider<Context> getContextProvider;
    private Provider<SweetAlertDialog> waitDialogProvider;
    private ValidationModule validationModule;
    private Provider<NavMenu> getNavMenuProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Assigned before the dependent factories because they store whatever provider this field
        // holds at creation time; a later assignment would leave them with null.
        this.getContextProvider = DoubleCheck.provider(ContextModule_GetContextFactory.create(builder.contextModule));
        this.waitDialogProvider = DoubleCheck.provider(ContextModule_WaitDialogFactory.create(builder.contextModule, getContextProvider));
        // A plain module reference is enough here since getValidationPresenter invokes the module
        // on each inject.
        this.validationModule = builder.validationModule;


        this.getNavMenuProvider =
                DoubleCheck.provider(ContextModule_GetNavMenuFactory.create(builder.contextModule, getContextProvider));
    }

    @Override
    public void inject(ValidationActivity validationActivity) {
        injectValidationActivity(validationActivity);
    }


    @CanIgnoreReturnValue
    private ValidationActivity injectValidationActivity(ValidationActivity instance) {
        // The dialog and NavMenu come from memoized providers, so repeated injections receive
        // identical objects.
        BaseActivity_MembersInjector.injectProgressDialog(instance, waitDialogProvider.get());
        ValidationActivity_MembersInjector.injectPresenter(instance, getValidationPresenter());
        ValidationActivity_MembersInjector.injectMenu(instance, getNavMenuProvider.get());
        return instance;
    }


    /**
     * Only Builder.build creates instances, and it does so after verifying the modules.
     */
    private DaggerValidationComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The Context is obtained before provideView is called. If either provideView or
     * providePresenter returns null, NullPointerException is thrown with the supplied message.
     */
    private ValidationPresenter getValidationPresenter() {
        return Preconditions.checkNotNull(
                validationModule.providePresenter(
                        getContextProvider.get(), Preconditions.checkNotNull(validationModule.provideView(), "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method");
    }


    public static final class Builder {
        private ContextModule contextModule;
        private AppComponent appComponent;

        private ValidationModule validationModule;

        private Builder() {
        }

        /**
         * Each missing input raises IllegalStateException. With none set, the message names
         * ContextModule, since that is checked first.
         */
        public ValidationComponent build() {
            if (contextModule == null) {
                throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
            }
            if (validationModule == null) {
                throw new IllegalStateException(ValidationModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerValidationComponent(this);
        }

        public Builder validationModule(ValidationModule validationModule) {
            // Null is refused immediately with NullPointerException; a repeat call overwrites the
            // earlier module.
            this.validationModule = Preconditions.checkNotNull(validationModule);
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
