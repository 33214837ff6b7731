/*
 * Builds TrackAgeVerificationUseCase from a user remote repository and preferences. create stores
 * the two providers, and each get() resolves both and passes them to newInstance, which calls the
 * constructor, so every call yields a new object.
 */
package com.minevex.her;

import com.minevex.corecontracts.preferences.Preferences;
import com.minevex.corecontracts.user.UserRemoteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackAgeVerificationUseCase_Factory implements Factory<TrackAgeVerificationUseCase> {
  private final Provider<UserRemoteRepository> userRemoteRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  public TrackAgeVerificationUseCase_Factory(
      Provider<UserRemoteRepository> userRemoteRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    this.userRemoteRepositoryProvider = userRemoteRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TrackAgeVerificationUseCase get() {
    return newInstance(userRemoteRepositoryProvider.get(), preferencesProvider.get());
  }

  public static TrackAgeVerificationUseCase_Factory create(
      Provider<UserRemoteRepository> userRemoteRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    return new TrackAgeVerificationUseCase_Factory(userRemoteRepositoryProvider, preferencesProvider);
  }

  /**
   * Direct construction path for callers that already hold both objects. The remote repository
   * comes first, matching the constructor.
   */
  public static TrackAgeVerificationUseCase newInstance(
      UserRemoteRepository userRemoteRepository, Preferences preferences) {
    return new TrackAgeVerificationUseCase(userRemoteRepository, preferences);
  }
}
