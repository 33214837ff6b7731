/*
 * Builds BoostViewModel instances from four dependencies: the boost repository, the local user
 * repository, boost analytics and the account repository. One Provider per dependency is stored at
 * construction. get resolves each provider and hands the results to newInstance, which calls the
 * view model constructor in that fixed order. create is the static entry point for wiring code,
 * and newInstance lets callers that already hold the four dependencies skip the providers.
 */
package com.minevex.her.thirstmode.boost;

import com.minevex.corecontracts.account.AccountRepository;
import com.minevex.corecontracts.boost.BoostRepository;
import com.minevex.corecontracts.user.UserLocalRepository;
import com.minevex.her.thirstmode.BoostsAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoostViewModel_Factory implements Factory<BoostViewModel> {
  /**
   * Providers are held rather than values, so nothing is resolved until get runs.
   */
  private final Provider<BoostRepository> boostRepositoryProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<BoostsAnalytics> boostsAnalyticsProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public BoostViewModel_Factory(Provider<BoostRepository> boostRepositoryProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<BoostsAnalytics> boostsAnalyticsProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.boostRepositoryProvider = boostRepositoryProvider;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    this.boostsAnalyticsProvider = boostsAnalyticsProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public BoostViewModel get() {
    // The four providers are queried left to right on each call, and nothing is cached here, so
    // every get returns a new BoostViewModel. An exception from any provider stops construction.
    return newInstance(boostRepositoryProvider.get(), userLocalRepositoryProvider.get(), boostsAnalyticsProvider.get(), accountRepositoryProvider.get());
  }

  public static BoostViewModel_Factory create(
      Provider<BoostRepository> boostRepositoryProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<BoostsAnalytics> boostsAnalyticsProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    // Does the same as the constructor and exists as the static entry point.
    return new BoostViewModel_Factory(boostRepositoryProvider, userLocalRepositoryProvider, boostsAnalyticsProvider, accountRepositoryProvider);
  }

  public static BoostViewModel newInstance(BoostRepository boostRepository,
      UserLocalRepository userLocalRepository, BoostsAnalytics boostsAnalytics,
      AccountRepository accountRepository) {
    // Argument order mirrors the constructor: the boost repository comes first and the account
    // repository last.
    return new BoostViewModel(boostRepository, userLocalRepository, boostsAnalytics, accountRepository);
  }
}
