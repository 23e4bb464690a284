/*
 * Root dependency-injection component for the app, built through its Builder. build refuses to run
 * until an AppModule has been set, and then returns a component whose inject leaves the App
 * untouched.
 */
package com.dorvafen.hourimeche.golivraison.di.component;

import com.dorvafen.hourimeche.golivraison.App;
import com.dorvafen.hourimeche.golivraison.di.module.AppModule;

import dagger.internal.Preconditions;

/**
 * Singleton root. App declares no injected field, so inject has nothing to set; the component
 * exists so that the screen components can be given it as their dependency.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * The builder's module is checked in build but not kept, so the component holds no state.
   */
  private DaggerAppComponent(Builder builder) {}

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(App app) {}

  public static final class Builder {
    /**
     * Stays null until appModule is called, and build fails while it is null.
     */
    private AppModule appModule;

    private Builder() {}

    /**
     * The module is mandatory: building without it throws IllegalStateException.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Null throws NullPointerException here.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
