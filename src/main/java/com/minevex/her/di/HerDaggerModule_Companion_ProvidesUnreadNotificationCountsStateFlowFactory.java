/*
 * Produces the UnreadNotificationLiveState from a CoroutineScope through the HerDaggerModule
 * companion. The scope Provider is kept and queried on each get(), and the companion result is
 * checked for null before it is returned. This class holds no result, so whether callers share one
 * live state depends on the scope applied to this binding.
 */
package com.minevex.her.di;

import com.minevex.her.notifications.UnreadNotificationLiveState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class HerDaggerModule_Companion_ProvidesUnreadNotificationCountsStateFlowFactory implements Factory<UnreadNotificationLiveState> {
  private final Provider<CoroutineScope> scopeProvider;

  public HerDaggerModule_Companion_ProvidesUnreadNotificationCountsStateFlowFactory(
      Provider<CoroutineScope> scopeProvider) {
    this.scopeProvider = scopeProvider;
  }

  @Override
  public UnreadNotificationLiveState get() {
    // Requests a scope on every call, so the lifetime the scope Provider gives decides which scope
    // each new state is tied to.
    return providesUnreadNotificationCountsStateFlow(scopeProvider.get());
  }

  public static HerDaggerModule_Companion_ProvidesUnreadNotificationCountsStateFlowFactory create(
      Provider<CoroutineScope> scopeProvider) {
    return new HerDaggerModule_Companion_ProvidesUnreadNotificationCountsStateFlowFactory(scopeProvider);
  }

  /**
   * Static route for callers that already have a scope; it applies the same null check as get().
   */
  public static UnreadNotificationLiveState providesUnreadNotificationCountsStateFlow(
      CoroutineScope scope) {
    // A null from the companion method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(HerDaggerModule.Companion.providesUnreadNotificationCountsStateFlow(scope));
  }
}
