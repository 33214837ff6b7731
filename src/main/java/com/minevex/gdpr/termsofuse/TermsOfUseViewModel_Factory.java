/*
 * Builds TermsOfUseViewModel instances from five providers: the privacy repository, the local user
 * repository, an application coroutine scope, an IO dispatcher and a DevLogger. The providers are
 * stored at construction and only resolved inside get. get then forwards them to newInstance,
 * which calls the view model constructor. Unlike the sibling factories, the repositories come
 * first here, ahead of the scope and dispatcher.
 */
package com.minevex.gdpr.termsofuse;

import com.minevex.corecontracts.logger.DevLogger;
import com.minevex.corecontracts.privacy.PrivacyRepository;
import com.minevex.corecontracts.user.UserLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class TermsOfUseViewModel_Factory implements Factory<TermsOfUseViewModel> {
  private final Provider<PrivacyRepository> privacyRepositoryProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<DevLogger> loggerProvider;

  public TermsOfUseViewModel_Factory(Provider<PrivacyRepository> privacyRepositoryProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<DevLogger> loggerProvider) {
    this.privacyRepositoryProvider = privacyRepositoryProvider;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public TermsOfUseViewModel get() {
    // Each provider is resolved on every call, in the order of the view model constructor's
    // parameters. Reordering these arguments would break that match.
    return newInstance(privacyRepositoryProvider.get(), userLocalRepositoryProvider.get(), applicationScopeProvider.get(), ioDispatcherProvider.get(), loggerProvider.get());
  }

  public static TermsOfUseViewModel_Factory create(
      Provider<PrivacyRepository> privacyRepositoryProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<DevLogger> loggerProvider) {
    return new TermsOfUseViewModel_Factory(privacyRepositoryProvider, userLocalRepositoryProvider, applicationScopeProvider, ioDispatcherProvider, loggerProvider);
  }

  /**
   * Builds the view model from already resolved dependencies, letting callers skip the provider
   * indirection.
   */
  public static TermsOfUseViewModel newInstance(PrivacyRepository privacyRepository,
      UserLocalRepository userLocalRepository, CoroutineScope applicationScope,
      CoroutineDispatcher ioDispatcher, DevLogger logger) {
    return new TermsOfUseViewModel(privacyRepository, userLocalRepository, applicationScope, ioDispatcher, logger);
  }
}
