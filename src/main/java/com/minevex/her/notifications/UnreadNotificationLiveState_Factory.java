/*
 * Creates UnreadNotificationLiveState objects for Dagger from a provider of a Kotlin
 * CoroutineScope. get fetches the scope at call time and passes it to newInstance, which builds a
 * new state object and can be called directly when a scope is at hand.
 */
package com.minevex.her.notifications;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class UnreadNotificationLiveState_Factory implements Factory<UnreadNotificationLiveState> {
  private final Provider<CoroutineScope> scopeProvider;

  public UnreadNotificationLiveState_Factory(Provider<CoroutineScope> scopeProvider) {
    this.scopeProvider = scopeProvider;
  }

  @Override
  public UnreadNotificationLiveState get() {
    return newInstance(scopeProvider.get());
  }

  public static UnreadNotificationLiveState_Factory create(
      Provider<CoroutineScope> scopeProvider) {
    return new UnreadNotificationLiveState_Factory(scopeProvider);
  }

  public static UnreadNotificationLiveState newInstance(CoroutineScope scope) {
    return new UnreadNotificationLiveState(scope);
  }
}
