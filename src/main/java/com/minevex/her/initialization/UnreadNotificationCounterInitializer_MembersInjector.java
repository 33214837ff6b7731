/*
 * Injects the unreadCountersNotifier field of an UnreadNotificationCounterInitializer once the
 * object already exists, as a Dagger MembersInjector. Each injectMembers call takes one value from
 * the stored provider. The static setter does the actual assignment, so callers that already hold
 * a value can inject it without a provider.
 */
package com.minevex.her.initialization;

import com.minevex.her.notifications.UnreadNotificationLiveState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnreadNotificationCounterInitializer_MembersInjector implements MembersInjector<UnreadNotificationCounterInitializer> {
  private final Provider<UnreadNotificationLiveState> unreadCountersNotifierProvider;

  public UnreadNotificationCounterInitializer_MembersInjector(
      Provider<UnreadNotificationLiveState> unreadCountersNotifierProvider) {
    this.unreadCountersNotifierProvider = unreadCountersNotifierProvider;
  }

  public static MembersInjector<UnreadNotificationCounterInitializer> create(
      Provider<UnreadNotificationLiveState> unreadCountersNotifierProvider) {
    return new UnreadNotificationCounterInitializer_MembersInjector(unreadCountersNotifierProvider);
  }

  @Override
  public void injectMembers(UnreadNotificationCounterInitializer instance) {
    // Calls the provider again on every injection, so whether instances share one notifier depends
    // on how the provider is bound.
    injectUnreadCountersNotifier(instance, unreadCountersNotifierProvider.get());
  }

  public static void injectUnreadCountersNotifier(UnreadNotificationCounterInitializer instance,
      UnreadNotificationLiveState unreadCountersNotifier) {
    instance.unreadCountersNotifier = unreadCountersNotifier;
  }
}
