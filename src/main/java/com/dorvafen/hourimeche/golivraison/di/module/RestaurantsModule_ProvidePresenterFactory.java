/*
 * Produces a new RestaurantsPresenter each time get() runs. It pulls a Context and a
 * RestaurantsView from the two providers and hands them to RestaurantsModule.providePresenter. The
 * providers and the module are set once in the constructor, so repeated calls do not share a
 * presenter unless the module returns the same one.
 */
package com.dorvafen.hourimeche.golivraison.di.module;

import android.content.Context;

import com.dorvafen.hourimeche.golivraison.activities.restaurants.RestaurantsPresenter;
import com.dorvafen.hourimeche.golivraison.activities.restaurants.RestaurantsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestaurantsModule_ProvidePresenterFactory implements Factory<RestaurantsPresenter> {
  private final RestaurantsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RestaurantsView> viewProvider;

  public RestaurantsModule_ProvidePresenterFactory(
      RestaurantsModule module,
      Provider<Context> contextProvider,
      Provider<RestaurantsView> viewProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public RestaurantsPresenter get() {
    // The context is fetched first, then the view. A null result from the module fails here with a
    // NullPointerException that carries this message.
    return Preconditions.checkNotNull(
        module.providePresenter(contextProvider.get(), viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor that exposes only the Factory type.
   */
  public static Factory<RestaurantsPresenter> create(
      RestaurantsModule module,
      Provider<Context> contextProvider,
      Provider<RestaurantsView> viewProvider) {
    return new RestaurantsModule_ProvidePresenterFactory(module, contextProvider, viewProvider);
  }
}
