/*
 * Builds ConversationRestoredUseCaseImpl for Dagger from a CoroutineScope provider and a
 * CoroutineDispatcher provider. Both providers are stored at construction and read once per get()
 * call, and the two values go through newInstance to the constructor. The factory holds no
 * instance of its own, so every get() yields a new use case object.
 */
package com.minevex.feature_chat_inbox.inbox.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class ConversationRestoredUseCaseImpl_Factory implements Factory<ConversationRestoredUseCaseImpl> {
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<CoroutineDispatcher> mainProvider;

  public ConversationRestoredUseCaseImpl_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<CoroutineDispatcher> mainProvider) {
    this.scopeProvider = scopeProvider;
    this.mainProvider = mainProvider;
  }

  @Override
  public ConversationRestoredUseCaseImpl get() {
    return newInstance(scopeProvider.get(), mainProvider.get());
  }

  public static ConversationRestoredUseCaseImpl_Factory create(
      Provider<CoroutineScope> scopeProvider, Provider<CoroutineDispatcher> mainProvider) {
    return new ConversationRestoredUseCaseImpl_Factory(scopeProvider, mainProvider);
  }

  /**
   * Can be called without providers when a scope and a dispatcher already exist.
   */
  public static ConversationRestoredUseCaseImpl newInstance(CoroutineScope scope,
      CoroutineDispatcher main) {
    return new ConversationRestoredUseCaseImpl(scope, main);
  }
}
