/*
 * Creates a UsersPresenter on each get() by reading a Context and a UsersView from their providers
 * and calling UsersModule.providePresenter with them. The module and the providers are final, and
 * no result is cached between calls.
 */
package com.dorvafen.hourimeche.golivraison.di.module;

import android.content.Context;

import com.dorvafen.hourimeche.golivraison.activities.users.UsersPresenter;
import com.dorvafen.hourimeche.golivraison.activities.users.UsersView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UsersModule_ProvidePresenterFactory implements Factory<UsersPresenter> {
  private final UsersModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UsersView> viewProvider;

  public UsersModule_ProvidePresenterFactory(
      UsersModule module,
      Provider<Context> contextProvider,
      Provider<UsersView> viewProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public UsersPresenter get() {
    // The context is read before the view. If the module hands back null, a NullPointerException
    // with this message is thrown.
    return Preconditions.checkNotNull(
        module.providePresenter(contextProvider.get(), viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor, typed as Factory.
   */
  public static Factory<UsersPresenter> create(
      UsersModule module,
      Provider<Context> contextProvider,
      Provider<UsersView> viewProvider) {
    return new UsersModule_ProvidePresenterFactory(module, contextProvider, viewProvider);
  }
}
