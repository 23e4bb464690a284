/*
 * Yields a ValidationPresenter whenever get() is called. It gathers a Context and a ValidationView
 * from the two providers and forwards them to ValidationModule.providePresenter. The collaborators
 * are fixed at construction, and each call runs the module method again instead of reusing an
 * earlier presenter.
 */
package com.dorvafen.hourimeche.golivraison.di.module;

import android.content.Context;

import com.dorvafen.hourimeche.golivraison.activities.validation.ValidationPresenter;
import com.dorvafen.hourimeche.golivraison.activities.validation.ValidationView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ValidationModule_ProvidePresenterFactory implements Factory<ValidationPresenter> {
  private final ValidationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ValidationView> viewProvider;

  public ValidationModule_ProvidePresenterFactory(
      ValidationModule module,
      Provider<Context> contextProvider,
      Provider<ValidationView> viewProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ValidationPresenter get() {
    // The providers are called context first, then view. A null presenter from the module raises a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(contextProvider.get(), viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor, returned as the Factory interface.
   */
  public static Factory<ValidationPresenter> create(
      ValidationModule module,
      Provider<Context> contextProvider,
      Provider<ValidationView> viewProvider) {
    return new ValidationModule_ProvidePresenterFactory(module, contextProvider, viewProvider);
  }
}
