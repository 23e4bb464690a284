/*
 * Supplies a SuggestRestaurantPresenter on demand. Each get() asks the Context provider and the
 * SuggestRestaurantView provider for a value, then calls SuggestRestaurantModule.providePresenter
 * with them. All three collaborators are stored as final fields at construction. The factory keeps
 * no presenter, so a new module call happens on every request.
 */
package com.dorvafen.hourimeche.golivraison.di.module;

import android.content.Context;

import com.dorvafen.hourimeche.golivraison.activities.suggestrestaurant.SuggestRestaurantPresenter;
import com.dorvafen.hourimeche.golivraison.activities.suggestrestaurant.SuggestRestaurantView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SuggestRestaurantModule_ProvidePresenterFactory implements Factory<SuggestRestaurantPresenter> {
  private final SuggestRestaurantModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SuggestRestaurantView> viewProvider;

  public SuggestRestaurantModule_ProvidePresenterFactory(
      SuggestRestaurantModule module,
      Provider<Context> contextProvider,
      Provider<SuggestRestaurantView> viewProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SuggestRestaurantPresenter get() {
    // The order of evaluation is context provider, then view provider, then the module call. A
    // null presenter is rejected with a NullPointerException and this message.
    return Preconditions.checkNotNull(
        module.providePresenter(contextProvider.get(), viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the constructor and returns the instance as a Factory.
   */
  public static Factory<SuggestRestaurantPresenter> create(
      SuggestRestaurantModule module,
      Provider<Context> contextProvider,
      Provider<SuggestRestaurantView> viewProvider) {
    return new SuggestRestaurantModule_ProvidePresenterFactory(module, contextProvider, viewProvider);
  }
}
