/*
 * Builds GdprViewModel instances from five providers: a coroutine dispatcher, a coroutine scope,
 * the privacy repository, the local user repository and the ad consent manager. The constructor
 * and create only store the providers, and nothing is resolved until get runs. Each get call asks
 * every provider for an instance and passes them to newInstance, which calls the view model
 * constructor. Repeated get calls therefore produce separate view models, even if some
 * dependencies are shared through their bindings.
 */
package com.minevex.gdpr;

import com.minevex.corecontracts.gdpr.AdConsentManager;
import com.minevex.corecontracts.privacy.PrivacyRepository;
import com.minevex.corecontracts.user.UserLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class GdprViewModel_Factory implements Factory<GdprViewModel> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<PrivacyRepository> privacyRepositoryProvider;

  private final Provider<UserLocalRepository> userRepositoryProvider;

  private final Provider<AdConsentManager> adConsentManagerProvider;

  public GdprViewModel_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider,
      Provider<UserLocalRepository> userRepositoryProvider,
      Provider<AdConsentManager> adConsentManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.scopeProvider = scopeProvider;
    this.privacyRepositoryProvider = privacyRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.adConsentManagerProvider = adConsentManagerProvider;
  }

  @Override
  public GdprViewModel get() {
    // The resolved values are passed by position, dispatcher first and consent manager last. Their
    // order must match the GdprViewModel constructor, or two dependencies of the same type could
    // be swapped without a compile error.
    return newInstance(dispatcherProvider.get(), scopeProvider.get(), privacyRepositoryProvider.get(), userRepositoryProvider.get(), adConsentManagerProvider.get());
  }

  public static GdprViewModel_Factory create(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider,
      Provider<UserLocalRepository> userRepositoryProvider,
      Provider<AdConsentManager> adConsentManagerProvider) {
    return new GdprViewModel_Factory(dispatcherProvider, scopeProvider, privacyRepositoryProvider, userRepositoryProvider, adConsentManagerProvider);
  }

  /**
   * Lets code that already holds resolved dependencies build the view model directly, without any
   * providers.
   */
  public static GdprViewModel newInstance(CoroutineDispatcher dispatcher, CoroutineScope scope,
      PrivacyRepository privacyRepository, UserLocalRepository userRepository,
      AdConsentManager adConsentManager) {
    return new GdprViewModel(dispatcher, scope, privacyRepository, userRepository, adConsentManager);
  }
}
