/*
 * Builds ReviewUseCaseImpl from a coroutine dispatcher, a user local repository, an app config
 * repository and preferences. create stores the four providers. get() resolves them in that order
 * on every call and hands them to newInstance, which calls the constructor directly. Nothing is
 * cached, so each get() yields a new use case.
 */
package com.minevex.her;

import com.minevex.corecontracts.appconfig.AppConfigRepository;
import com.minevex.corecontracts.preferences.Preferences;
import com.minevex.corecontracts.user.UserLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ReviewUseCaseImpl_Factory implements Factory<ReviewUseCaseImpl> {
  /**
   * Only the dispatcher's type is fixed here; which dispatcher arrives depends on the binding that
   * supplies this provider.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  public ReviewUseCaseImpl_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ReviewUseCaseImpl get() {
    // All four providers are asked before the constructor runs, so if any of them fails,
    // construction stops before a ReviewUseCaseImpl exists.
    return newInstance(dispatcherProvider.get(), userLocalRepositoryProvider.get(), appConfigRepositoryProvider.get(), preferencesProvider.get());
  }

  public static ReviewUseCaseImpl_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    return new ReviewUseCaseImpl_Factory(dispatcherProvider, userLocalRepositoryProvider, appConfigRepositoryProvider, preferencesProvider);
  }

  public static ReviewUseCaseImpl newInstance(CoroutineDispatcher dispatcher,
      UserLocalRepository userLocalRepository, AppConfigRepository appConfigRepository,
      Preferences preferences) {
    return new ReviewUseCaseImpl(dispatcher, userLocalRepository, appConfigRepository, preferences);
  }
}
