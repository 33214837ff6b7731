/*
 * Provides NavigateToMeetWithPresetSelectedUseCase built from the local user repository, the
 * synced preferences and the remote config repository. get resolves these three providers left to
 * right when called and passes the values to the module's matching provides method, whose result
 * must not be null. create wraps the providers in a new factory, and the static provides method
 * serves callers that already hold the three values.
 */
package com.minevex.her.di;

import com.minevex.corecontracts.preferences.SyncPreferences;
import com.minevex.corecontracts.remoteconfig.RemoteConfigRepository;
import com.minevex.corecontracts.user.UserLocalRepository;
import com.minevex.her.NavigateToMeetWithPresetSelectedUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HerCoreModule_ProvidesNavigateToMeetWithPresetSelectedUseCaseFactory implements Factory<NavigateToMeetWithPresetSelectedUseCase> {
  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<SyncPreferences> preferencesProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  /**
   * Providers are kept instead of values, so building the factory does not create any of the three
   * dependencies; they are resolved only when get runs.
   */
  public HerCoreModule_ProvidesNavigateToMeetWithPresetSelectedUseCaseFactory(
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<SyncPreferences> preferencesProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public NavigateToMeetWithPresetSelectedUseCase get() {
    return providesNavigateToMeetWithPresetSelectedUseCase(userLocalRepositoryProvider.get(), preferencesProvider.get(), remoteConfigRepositoryProvider.get());
  }

  public static HerCoreModule_ProvidesNavigateToMeetWithPresetSelectedUseCaseFactory create(
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<SyncPreferences> preferencesProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new HerCoreModule_ProvidesNavigateToMeetWithPresetSelectedUseCaseFactory(userLocalRepositoryProvider, preferencesProvider, remoteConfigRepositoryProvider);
  }

  public static NavigateToMeetWithPresetSelectedUseCase providesNavigateToMeetWithPresetSelectedUseCase(
      UserLocalRepository userLocalRepository, SyncPreferences preferences,
      RemoteConfigRepository remoteConfigRepository) {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException
    // here rather than later in whatever consumes the use case.
    return Preconditions.checkNotNullFromProvides(HerCoreModule.INSTANCE.providesNavigateToMeetWithPresetSelectedUseCase(userLocalRepository, preferences, remoteConfigRepository));
  }
}
