/*
 * Supplies ChatInboxRowCountUseCaseImpl to Dagger from three stored providers: preferences, remote
 * config and A/B tests. On each get() it reads one value from each provider in that order and
 * hands them to newInstance, which calls the constructor with the same argument order. create() is
 * a static alias for the constructor, and newInstance can be called directly when the three
 * dependencies are already at hand.
 */
package com.minevex.feature_chat_inbox.inbox.usecase;

import com.minevex.corecontracts.abtest.AbTestRepository;
import com.minevex.corecontracts.preferences.Preferences;
import com.minevex.corecontracts.remoteconfig.RemoteConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatInboxRowCountUseCaseImpl_Factory implements Factory<ChatInboxRowCountUseCaseImpl> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<AbTestRepository> abTestsRepositoryProvider;

  public ChatInboxRowCountUseCaseImpl_Factory(Provider<Preferences> preferencesProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<AbTestRepository> abTestsRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.abTestsRepositoryProvider = abTestsRepositoryProvider;
  }

  @Override
  public ChatInboxRowCountUseCaseImpl get() {
    // No instance is cached here, so every get() returns a new ChatInboxRowCountUseCaseImpl built
    // from whatever the providers return at that moment.
    return newInstance(preferencesProvider.get(), remoteConfigRepositoryProvider.get(), abTestsRepositoryProvider.get());
  }

  public static ChatInboxRowCountUseCaseImpl_Factory create(
      Provider<Preferences> preferencesProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<AbTestRepository> abTestsRepositoryProvider) {
    return new ChatInboxRowCountUseCaseImpl_Factory(preferencesProvider, remoteConfigRepositoryProvider, abTestsRepositoryProvider);
  }

  public static ChatInboxRowCountUseCaseImpl newInstance(Preferences preferences,
      RemoteConfigRepository remoteConfigRepository, AbTestRepository abTestsRepository) {
    return new ChatInboxRowCountUseCaseImpl(preferences, remoteConfigRepository, abTestsRepository);
  }
}
