/*
 * Fills an AProposActivity with its dependencies. The Builder collects a ContextModule, an
 * AProposModule and an AppComponent, and build checks that all three are set. The constructor then
 * turns the context module into memoized providers. The Context provider feeds both the
 * wait-dialog and nav-menu providers, so they share one Context per component instance. Each
 * inject call sets the activity's progress dialog, then its presenter, then its menu, and the
 * presenter is asked from the module again on every call.
 */
package com.dorvafen.hourimeche.golivraison.di.component;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dorvafen.hourimeche.golivraison.activities.apropos.AProposActivity;
import com.dorvafen.hourimeche.golivraison.activities.apropos.AProposActivity_MembersInjector;
import com.dorvafen.hourimeche.golivraison.activities.apropos.AProposPresenter;
import com.dorvafen.hourimeche.golivraison.common.BaseActivity_MembersInjector;
import com.dorvafen.hourimeche.golivraison.common.NavMenu;
import com.dorvafen.hourimeche.golivraison.di.module.AProposModule;
import com.dorvafen.hourimeche.golivraison.di.module.ContextModule;
import com.dorvafen.hourimeche.golivraison.di.module.ContextModule_GetContextFactory;
import com.dorvafen.hourimeche.golivraison.di.module.ContextModule_GetNavMenuFactory;
import com.dorvafen.hourimeche.golivraison.di.module.ContextModule_WaitDialogFactory;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAProposComponent implements AProposComponent {
  private Provider<Context> getContextProvider;

  private Provider<SweetAlertDialog> waitDialogProvider;

  private AProposModule aProposModule;

  private Provider<NavMenu> getNavMenuProvider;

  private DaggerAProposComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Calls the module's providePresenter on every call, and nothing here caches the result; it
   * passes the memoized Context and the module's view. A null view or a null presenter throws
   * NullPointerException with the message shown.
   */
  private AProposPresenter getAProposPresenter() {
    return Preconditions.checkNotNull(
        aProposModule.providePresenter(
            getContextProvider.get(),
            Preconditions.checkNotNull(
                aProposModule.provideView(),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck makes the first get build the Context and every later get return that same
    // object. This provider must exist before the two below, which take it as input.
    this.getContextProvider =
        DoubleCheck.provider(ContextModule_GetContextFactory.create(builder.contextModule));

    this.waitDialogProvider =
        DoubleCheck.provider(
            ContextModule_WaitDialogFactory.create(builder.contextModule, getContextProvider));

    // Stored so getAProposPresenter can reach the module; build has already made sure it is not
    // null.
    this.aProposModule = builder.aProposModule;

    this.getNavMenuProvider =
        DoubleCheck.provider(
            ContextModule_GetNavMenuFactory.create(builder.contextModule, getContextProvider));
  }

  @Override
  public void inject(AProposActivity activity) {

    injectAProposActivity(activity);
  }

  @CanIgnoreReturnValue
  private AProposActivity injectAProposActivity(AProposActivity instance) {

    // The same dialog object goes to every activity this component injects, because its provider
    // is memoized.
    BaseActivity_MembersInjector.injectProgressDialog(instance, waitDialogProvider.get());

    AProposActivity_MembersInjector.injectPresenter(instance, getAProposPresenter());

    AProposActivity_MembersInjector.injectMenu(instance, getNavMenuProvider.get());

    return instance;
  }

  public static final class Builder {
    private AProposModule aProposModule;

    private ContextModule contextModule;

    private AppComponent appComponent;

    private Builder() {}

    public AProposComponent build() {
      // The required pieces are checked in this order, and the first missing one stops build with
      // IllegalStateException naming its class; for example, setting only contextModule fails on
      // AProposModule.
      if (contextModule == null) {
        throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
      }
      if (aProposModule == null) {
        throw new IllegalStateException(AProposModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAProposComponent(this);
    }

    public Builder aProposModule(AProposModule aProposModule) {
      // A null argument throws NullPointerException at once; calling this setter a second time
      // replaces the earlier module.
      this.aProposModule = Preconditions.checkNotNull(aProposModule);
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
