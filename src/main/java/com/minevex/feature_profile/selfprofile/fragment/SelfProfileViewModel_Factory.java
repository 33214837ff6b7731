/*
 * Builds SelfProfileViewModel for Dagger from six dependencies: remote and local user
 * repositories, a ProfileMapperUseCase, a LocaleRepository, an AccountRepository and an
 * AnalyticsTracker. get() asks each provider once, in constructor order, and passes the results to
 * newInstance, which calls the constructor. create just bundles the six providers, and each get()
 * yields a new view model.
 */
package com.minevex.feature_profile.selfprofile.fragment;

import com.minevex.corecontracts.LocaleRepository;
import com.minevex.corecontracts.account.AccountRepository;
import com.minevex.corecontracts.analytics.AnalyticsTracker;
import com.minevex.corecontracts.user.UserLocalRepository;
import com.minevex.corecontracts.user.UserRemoteRepository;
import com.minevex.feature_profile.data.usecase.ProfileMapperUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfProfileViewModel_Factory implements Factory<SelfProfileViewModel> {
  private final Provider<UserRemoteRepository> userRemoteRepositoryProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  /**
   * The field holds the ProfileMapperUseCase interface type. Which implementation arrives depends
   * on the binding behind this provider, not on this factory.
   */
  private final Provider<ProfileMapperUseCase> selfProfileMapperUseCaseProvider;

  private final Provider<LocaleRepository> localeRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * All six parameters have distinct types, so passing them in the wrong order fails to compile
   * rather than misrouting a dependency.
   */
  public SelfProfileViewModel_Factory(Provider<UserRemoteRepository> userRemoteRepositoryProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<ProfileMapperUseCase> selfProfileMapperUseCaseProvider,
      Provider<LocaleRepository> localeRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.userRemoteRepositoryProvider = userRemoteRepositoryProvider;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    this.selfProfileMapperUseCaseProvider = selfProfileMapperUseCaseProvider;
    this.localeRepositoryProvider = localeRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public SelfProfileViewModel get() {
    // Java evaluates the arguments left to right. If, say, the locale provider throws, the account
    // and analytics providers are never asked and no view model is built.
    return newInstance(userRemoteRepositoryProvider.get(), userLocalRepositoryProvider.get(), selfProfileMapperUseCaseProvider.get(), localeRepositoryProvider.get(), accountRepositoryProvider.get(), analyticsTrackerProvider.get());
  }

  public static SelfProfileViewModel_Factory create(
      Provider<UserRemoteRepository> userRemoteRepositoryProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<ProfileMapperUseCase> selfProfileMapperUseCaseProvider,
      Provider<LocaleRepository> localeRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new SelfProfileViewModel_Factory(userRemoteRepositoryProvider, userLocalRepositoryProvider, selfProfileMapperUseCaseProvider, localeRepositoryProvider, accountRepositoryProvider, analyticsTrackerProvider);
  }

  /**
   * Lets code that already holds all six dependencies construct the view model directly, bypassing
   * the providers.
   */
  public static SelfProfileViewModel newInstance(UserRemoteRepository userRemoteRepository,
      UserLocalRepository userLocalRepository, ProfileMapperUseCase selfProfileMapperUseCase,
      LocaleRepository localeRepository, AccountRepository accountRepository,
      AnalyticsTracker analyticsTracker) {
    return new SelfProfileViewModel(userRemoteRepository, userLocalRepository, selfProfileMapperUseCase, localeRepository, accountRepository, analyticsTracker);
  }
}
