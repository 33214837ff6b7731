/*
 * Builds SplashViewModel instances from nine dependencies, including a dispatcher, an application
 * scope and several repositories. The constructor and create only store providers. get pulls one
 * value from each provider in parameter order and passes them to newInstance, which calls the
 * SplashViewModel constructor. newInstance can also be called with already resolved values,
 * skipping the providers. The argument order in get and newInstance must stay aligned with the
 * SplashViewModel constructor.
 */
package com.minevex.her.splash;

import com.minevex.corecontracts.abtest.AbTestRepository;
import com.minevex.corecontracts.apihealth.ApiHealthRepository;
import com.minevex.corecontracts.boost.BoostRepository;
import com.minevex.corecontracts.gdpr.AdConsentManager;
import com.minevex.corecontracts.preferences.Preferences;
import com.minevex.corecontracts.user.UserLocalRepository;
import com.minevex.corecontracts.user.UserRemoteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  /**
   * Providers are held instead of values so that each get resolves its dependencies at that
   * moment; whether this yields a new or shared object depends on how each provider is bound.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<UserRemoteRepository> userRemoteRepositoryProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<ApiHealthRepository> apiHealthRepositoryProvider;

  private final Provider<BoostRepository> boostRepositoryProvider;

  private final Provider<AbTestRepository> abTestsRepositoryProvider;

  private final Provider<AdConsentManager> adConsentManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  public SplashViewModel_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoroutineScope> appScopeProvider,
      Provider<UserRemoteRepository> userRemoteRepositoryProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<ApiHealthRepository> apiHealthRepositoryProvider,
      Provider<BoostRepository> boostRepositoryProvider,
      Provider<AbTestRepository> abTestsRepositoryProvider,
      Provider<AdConsentManager> adConsentManagerProvider,
      Provider<Preferences> preferencesProvider) {
    // Only references are stored here, and no provider is invoked until get.
    this.dispatcherProvider = dispatcherProvider;
    this.appScopeProvider = appScopeProvider;
    this.userRemoteRepositoryProvider = userRemoteRepositoryProvider;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    this.apiHealthRepositoryProvider = apiHealthRepositoryProvider;
    this.boostRepositoryProvider = boostRepositoryProvider;
    this.abTestsRepositoryProvider = abTestsRepositoryProvider;
    this.adConsentManagerProvider = adConsentManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SplashViewModel get() {
    // All nine providers are called before the constructor runs, left to right, so an exception
    // from any provider aborts creation and later providers are not asked. Each call builds a
    // separate SplashViewModel.
    return newInstance(dispatcherProvider.get(), appScopeProvider.get(), userRemoteRepositoryProvider.get(), userLocalRepositoryProvider.get(), apiHealthRepositoryProvider.get(), boostRepositoryProvider.get(), abTestsRepositoryProvider.get(), adConsentManagerProvider.get(), preferencesProvider.get());
  }

  /**
   * Static equivalent of the constructor with no caching, so two calls return two independent
   * factories.
   */
  public static SplashViewModel_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoroutineScope> appScopeProvider,
      Provider<UserRemoteRepository> userRemoteRepositoryProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<ApiHealthRepository> apiHealthRepositoryProvider,
      Provider<BoostRepository> boostRepositoryProvider,
      Provider<AbTestRepository> abTestsRepositoryProvider,
      Provider<AdConsentManager> adConsentManagerProvider,
      Provider<Preferences> preferencesProvider) {
    return new SplashViewModel_Factory(dispatcherProvider, appScopeProvider, userRemoteRepositoryProvider, userLocalRepositoryProvider, apiHealthRepositoryProvider, boostRepositoryProvider, abTestsRepositoryProvider, adConsentManagerProvider, preferencesProvider);
  }

  /**
   * Plain constructor call with no null checks, for callers that already hold every dependency.
   */
  public static SplashViewModel newInstance(CoroutineDispatcher dispatcher,
      CoroutineScope appScope, UserRemoteRepository userRemoteRepository,
      UserLocalRepository userLocalRepository, ApiHealthRepository apiHealthRepository,
      BoostRepository boostRepository, AbTestRepository abTestsRepository,
      AdConsentManager adConsentManager, Preferences preferences) {
    return new SplashViewModel(dispatcher, appScope, userRemoteRepository, userLocalRepository, apiHealthRepository, boostRepository, abTestsRepository, adConsentManager, preferences);
  }
}
