/*
 * Builds the objects MainActivity needs and assigns them to its fields when inject is called. The
 * Builder requires a ContextModule, a MainModule and an AppComponent. The constructor passes the
 * Builder to initialize, which wraps the context and wait-dialog factories in memoizing providers.
 * injectMainActivity then takes the cached dialog and a newly built presenter from them. The
 * Context and the dialog last as long as this component, while the presenter is made again on
 * every inject.
 */
package com.dorvafen.hourimeche.golivraison.di.component;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dorvafen.hourimeche.golivraison.activities.main.MainActivity;
import com.dorvafen.hourimeche.golivraison.activities.main.MainActivity_MembersInjector;
import com.dorvafen.hourimeche.golivraison.activities.main.MainPresenter;
import com.dorvafen.hourimeche.golivraison.common.BaseActivity_MembersInjector;
import com.dorvafen.hourimeche.golivraison.di.module.ContextModule;
import com.dorvafen.hourimeche.golivraison.di.module.ContextModule_GetContextFactory;
import com.dorvafen.hourimeche.golivraison.di.module.ContextModule_WaitDialogFactory;
import com.dorvafen.hourimeche.golivraison.di.module.MainModule;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each instance keeps its own cached Context and wait dialog. Building a second component yields
 * new ones. MainActivity has no menu, so no NavMenu is provided.
 */
public final class DaggerMainComponent implements MainComponent {
  /**
   * DoubleCheck means the first get() asks ContextModule for a Context and every later get()
   * returns that same object. The presenter and the wait-dialog factory both receive it.
   */
  private Provider<Context> getContextProvider;

  /**
   * Built on getContextProvider, so any Context the dialog factory takes from it is the one cached
   * here.
   */
  private Provider<SweetAlertDialog> waitDialogProvider;

  /**
   * Held as a plain module reference, so getMainPresenter calls provideView and providePresenter
   * directly on each inject.
   */
  private MainModule mainModule;

  private DaggerMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached: every call asks the module for a fresh view and presenter. A null from provideView
   * or providePresenter throws NullPointerException with the message below.
   */
  private MainPresenter getMainPresenter() {
    return Preconditions.checkNotNull(
        mainModule.providePresenter(
            getContextProvider.get(),
            Preconditions.checkNotNull(
                mainModule.provideView(),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Must be assigned first, because the wait-dialog factory below is created with this provider
    // as its argument.
    this.getContextProvider =
        DoubleCheck.provider(ContextModule_GetContextFactory.create(builder.contextModule));

    this.waitDialogProvider =
        DoubleCheck.provider(
            ContextModule_WaitDialogFactory.create(builder.contextModule, getContextProvider));

    // The modules come from the builder at construction. Calling build twice on one builder
    // therefore gives two components with separate caches that still share the same module
    // objects.
    this.mainModule = builder.mainModule;
  }

  @Override
  public void inject(MainActivity activity) {

    // The activity is filled in place, and the returned reference is dropped.
    injectMainActivity(activity);
  }

  @CanIgnoreReturnValue
  private MainActivity injectMainActivity(MainActivity instance) {

    // The dialog provider is memoized, so repeated inject calls on one component share one dialog.
    // The presenter is rebuilt on each call.
    BaseActivity_MembersInjector.injectProgressDialog(instance, waitDialogProvider.get());

    // Example: injecting two MainActivity instances with one component calls provideView and
    // providePresenter twice. That gives two presenters, but both are built with the same cached
    // Context.
    MainActivity_MembersInjector.injectPresenter(instance, getMainPresenter());

    return instance;
  }

  public static final class Builder {
    private MainModule mainModule;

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
    public MainComponent build() {
      if (contextModule == null) {
        throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
      }
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // At this point all three fields are non-null, so initialize can pass contextModule to the
      // factories without checking it again.
      return new DaggerMainComponent(this);
    }

    public Builder mainModule(MainModule mainModule) {
      // Null throws NullPointerException here. Calling the setter again replaces the earlier
      // module.
      this.mainModule = Preconditions.checkNotNull(mainModule);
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
