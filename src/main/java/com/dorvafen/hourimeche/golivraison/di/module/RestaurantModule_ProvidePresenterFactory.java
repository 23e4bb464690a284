/*
 * Builds a RestaurantPresenter on every get() call by taking a Context and a RestaurantView from
 * their providers and passing both to RestaurantModule.providePresenter. The module and the two
 * providers are fixed at construction, and nothing is cached, so each call returns whatever the
 * module produces at that moment.
 */
package com.dorvafen.hourimeche.golivraison.di.module;

import android.content.Context;

import com.dorvafen.hourimeche.golivraison.activities.restaurant.RestaurantPresenter;
import com.dorvafen.hourimeche.golivraison.activities.restaurant.RestaurantView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestaurantModule_ProvidePresenterFactory implements Factory<RestaurantPresenter> {
  private final RestaurantModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RestaurantView> viewProvider;

  public RestaurantModule_ProvidePresenterFactory(
      RestaurantModule module,
      Provider<Context> contextProvider,
      Provider<RestaurantView> viewProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public RestaurantPresenter get() {
    // The context provider is asked before the view provider. If the module returns null, a
    // NullPointerException with this message is thrown instead of a null presenter.
    return Preconditions.checkNotNull(
        module.providePresenter(contextProvider.get(), viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, but the result is typed as the Factory interface.
   */
  public static Factory<RestaurantPresenter> create(
      RestaurantModule module,
      Provider<Context> contextProvider,
      Provider<RestaurantView> viewProvider) {
    return new RestaurantModule_ProvidePresenterFactory(module, contextProvider, viewProvider);
  }
}
