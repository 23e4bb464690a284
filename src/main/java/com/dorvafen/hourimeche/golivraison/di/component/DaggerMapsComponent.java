/*
 * Builds the objects MapsActivity needs and assigns them to its fields when inject is called. The
 * Builder requires a ContextModule, a MapsModule and an AppComponent. The constructor passes the
 * Builder to initialize, which wraps the context, wait-dialog and NavMenu factories in memoizing
 * providers. injectMapsActivity then fills the dialog, a newly built presenter and the menu, in
 * that order. The cached objects last as long as this component, while the presenter is made again
 * on every inject.
 */
package com.dorvafen.hourimeche.golivraison.di.component;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dorvafen.hourimeche.golivraison.activities.maps.MapsActivity;
import com.dorvafen.hourimeche.golivraison.activities.maps.MapsActivity_MembersInjector;
import com.dorvafen.hourimeche.golivraison.activities.maps.MapsPresenter;
import com.dorvafen.hourimeche.golivraison.common.BaseActivity_MembersInjector;
import com.dorvafen.hourimeche.golivraison.common.NavMenu;
import com.dorvafen.hourimeche.golivraison.di.module.ContextModule;
import com.dorvafen.hourimeche.golivraison.di.module.ContextModule_GetContextFactory;
import com.dorvafen.hourimeche.golivraison.di.module.ContextModule_GetNavMenuFactory;
import com.dorvafen.hourimeche.golivraison.di.module.ContextModule_WaitDialogFactory;
import com.dorvafen.hourimeche.golivraison.di.module.MapsModule;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each instance keeps its own cached Context, wait dialog and NavMenu. Building a second component
 * yields new ones.
 */
public final class DaggerMapsComponent implements MapsComponent {
  /**
   * DoubleCheck means the first get() asks ContextModule for a Context and every later get()
   * returns that same object. The presenter, the dialog factory and the NavMenu factory all
   * receive it.
   */
  private Provider<Context> getContextProvider;

  /**
   * Built on getContextProvider, so any Context the dialog factory takes from it is the one cached
   * here.
   */
  private Provider<SweetAlertDialog> waitDialogProvider;

  /**
   * Held as a plain module reference, so getMapsPresenter calls provideView and providePresenter
   * directly on each inject.
   */
  private MapsModule mapsModule;

  /**
   * Memoized like the dialog. The first get() creates the NavMenu from the cached Context, and
   * later calls return it again.
   */
  private Provider<NavMenu> getNavMenuProvider;

  private DaggerMapsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached: every call asks the module for a fresh view and presenter. A null from provideView
   * or providePresenter throws NullPointerException with the message below.
   */
  private MapsPresenter getMapsPresenter() {
    return Preconditions.checkNotNull(
        mapsModule.providePresenter(
            getContextProvider.get(),
            Preconditions.checkNotNull(
                mapsModule.provideView(),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Must be assigned first, because the wait-dialog and NavMenu factories below are created with
    // this provider as their argument.
    this.getContextProvider =
        DoubleCheck.provider(ContextModule_GetContextFactory.create(builder.contextModule));

    this.waitDialogProvider =
        DoubleCheck.provider(
            ContextModule_WaitDialogFactory.create(builder.contextModule, getContextProvider));

    // The modules come from the builder at construction. Calling build twice on one builder gives
    // two components with separate caches that share the same modules.
    this.mapsModule = builder.mapsModule;

    this.getNavMenuProvider =
        DoubleCheck.provider(
            ContextModule_GetNavMenuFactory.create(builder.contextModule, getContextProvider));
  }

  @Override
  public void inject(MapsActivity activity) {

    // The activity is filled in place, and the returned reference is dropped.
    injectMapsActivity(activity);
  }

  @CanIgnoreReturnValue
  private MapsActivity injectMapsActivity(MapsActivity instance) {

    // The dialog provider is memoized, so repeated inject calls on one component share one dialog.
    // The presenter is rebuilt on each call.
    BaseActivity_MembersInjector.injectProgressDialog(instance, waitDialogProvider.get());

    // Example: injecting two MapsActivity instances with one component yields two presenters built
    // with one shared Context.
    MapsActivity_MembersInjector.injectPresenter(instance, getMapsPresenter());

    // Unlike the presenter, the menu comes from a cached provider, so every activity injected by
    // one component receives the same NavMenu object.
    MapsActivity_MembersInjector.injectMenu(instance, getNavMenuProvider.get());

    return instance;
  }

  public static final class Builder {
    private MapsModule mapsModule;

    private ContextModule contextModule;

    /**
     * Must be non-null for build to succeed. It is checked after the two modules.
     */
    private AppComponent appComponent;

    private Builder() {}

    /**
     * All three inputs are mandatory. The checks run in this order, so the exception names the
     * first missing one.
     */
    public MapsComponent build() {
      if (contextModule == null) {
        throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
      }
      if (mapsModule == null) {
        throw new IllegalStateException(MapsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // At this point all three fields are non-null, so initialize can pass contextModule to every
      // factory without checking it again.
      return new DaggerMapsComponent(this);
    }

    public Builder mapsModule(MapsModule mapsModule) {
      // Null throws NullPointerException here. Calling the setter again replaces the earlier
      // module.
      this.mapsModule = Preconditions.checkNotNull(mapsModule);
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
