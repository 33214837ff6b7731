/*
 * Builds NavigateToMeetWithPresetSelectedUseCaseImpl from a user local repository, sync
 * preferences and a remote config repository. create only wraps the three providers, so nothing is
 * built until get() runs. get() resolves the providers on every call and passes the results, in
 * that order, to newInstance, which calls the constructor.
 */
package com.minevex.her;

import com.minevex.corecontracts.preferences.SyncPreferences;
import com.minevex.corecontracts.remoteconfig.RemoteConfigRepository;
import com.minevex.corecontracts.user.UserLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigateToMeetWithPresetSelectedUseCaseImpl_Factory implements Factory<NavigateToMeetWithPresetSelectedUseCaseImpl> {
  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<SyncPreferences> preferencesProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public NavigateToMeetWithPresetSelectedUseCaseImpl_Factory(
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<SyncPreferences> preferencesProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public NavigateToMeetWithPresetSelectedUseCaseImpl get() {
    // No instance is kept here, so each get() returns a new use case unless something wrapping
    // this factory reuses one.
    return newInstance(userLocalRepositoryProvider.get(), preferencesProvider.get(), remoteConfigRepositoryProvider.get());
  }

  public static NavigateToMeetWithPresetSelectedUseCaseImpl_Factory create(
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<SyncPreferences> preferencesProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new NavigateToMeetWithPresetSelectedUseCaseImpl_Factory(userLocalRepositoryProvider, preferencesProvider, remoteConfigRepositoryProvider);
  }

  /**
   * Lets callers that already hold the three objects build the use case without providers. The
   * argument order follows the constructor: user repository, preferences, remote config.
   */
  public static NavigateToMeetWithPresetSelectedUseCaseImpl newInstance(
      UserLocalRepository userLocalRepository, SyncPreferences preferences,
      RemoteConfigRepository remoteConfigRepository) {
    return new NavigateToMeetWithPresetSelectedUseCaseImpl(userLocalRepository, preferences, remoteConfigRepository);
  }
}
