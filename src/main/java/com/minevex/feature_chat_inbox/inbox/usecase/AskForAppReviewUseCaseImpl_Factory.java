/*
 * Builds AskForAppReviewUseCaseImpl objects for Dagger. The scope and dispatcher providers are
 * stored when the factory is built, and each get() call reads one value from each and passes both
 * through newInstance to the constructor. create() and the public constructor wire the factory the
 * same way.
 */
package com.minevex.feature_chat_inbox.inbox.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class AskForAppReviewUseCaseImpl_Factory implements Factory<AskForAppReviewUseCaseImpl> {
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<CoroutineDispatcher> mainProvider;

  public AskForAppReviewUseCaseImpl_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<CoroutineDispatcher> mainProvider) {
    this.scopeProvider = scopeProvider;
    this.mainProvider = mainProvider;
  }

  @Override
  public AskForAppReviewUseCaseImpl get() {
    // Both providers are read on every call and the factory keeps no instance, so each call gives
    // a new use case object; whether the scope or dispatcher is shared between those objects
    // depends on how the providers are bound.
    return newInstance(scopeProvider.get(), mainProvider.get());
  }

  public static AskForAppReviewUseCaseImpl_Factory create(Provider<CoroutineScope> scopeProvider,
      Provider<CoroutineDispatcher> mainProvider) {
    return new AskForAppReviewUseCaseImpl_Factory(scopeProvider, mainProvider);
  }

  public static AskForAppReviewUseCaseImpl newInstance(CoroutineScope scope,
      CoroutineDispatcher main) {
    return new AskForAppReviewUseCaseImpl(scope, main);
  }
}
