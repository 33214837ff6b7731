/*
 * Builds MarketingOptInViewModel instances from five providers: a coroutine dispatcher, a
 * coroutine scope, the privacy repository, the local user repository and a Preferences store. The
 * constructor and create only keep the providers. Each get call resolves all five and hands them
 * to newInstance, which invokes the view model constructor. Every get therefore yields a distinct
 * view model, even though the dependencies behind it may be shared.
 */
package com.minevex.gdpr.marketingoptin;

import com.minevex.corecontracts.preferences.Preferences;
import com.minevex.corecontracts.privacy.PrivacyRepository;
import com.minevex.corecontracts.user.UserLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class MarketingOptInViewModel_Factory implements Factory<MarketingOptInViewModel> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<PrivacyRepository> privacyRepositoryProvider;

  private final Provider<UserLocalRepository> userRepositoryProvider;

  /**
   * Typed as Preferences despite its name, and passed to the view model as its last constructor
   * argument.
   */
  private final Provider<Preferences> sharedPreferencesProvider;

  public MarketingOptInViewModel_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider,
      Provider<UserLocalRepository> userRepositoryProvider,
      Provider<Preferences> sharedPreferencesProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.scopeProvider = scopeProvider;
    this.privacyRepositoryProvider = privacyRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public MarketingOptInViewModel get() {
    // The arguments are passed by position, dispatcher first and Preferences last. They must line
    // up with the MarketingOptInViewModel constructor parameters.
    return newInstance(dispatcherProvider.get(), scopeProvider.get(), privacyRepositoryProvider.get(), userRepositoryProvider.get(), sharedPreferencesProvider.get());
  }

  public static MarketingOptInViewModel_Factory create(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider,
      Provider<UserLocalRepository> userRepositoryProvider,
      Provider<Preferences> sharedPreferencesProvider) {
    return new MarketingOptInViewModel_Factory(dispatcherProvider, scopeProvider, privacyRepositoryProvider, userRepositoryProvider, sharedPreferencesProvider);
  }

  /**
   * Static entry point for building the view model when the dependencies are already resolved,
   * bypassing the providers.
   */
  public static MarketingOptInViewModel newInstance(CoroutineDispatcher dispatcher,
      CoroutineScope scope, PrivacyRepository privacyRepository,
      UserLocalRepository userRepository, Preferences sharedPreferences) {
    return new MarketingOptInViewModel(dispatcher, scope, privacyRepository, userRepository, sharedPreferences);
  }
}
