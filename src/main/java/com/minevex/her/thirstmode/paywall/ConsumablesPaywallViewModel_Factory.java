/*
 * Builds ConsumablesPaywallViewModel instances from five dependencies: boost analytics, the local
 * and remote user repositories, the billing client repository and the consumables repository. One
 * Provider per dependency is stored at construction. get resolves all five and passes them to
 * newInstance, which invokes the view model constructor in that order. create wraps the
 * constructor for wiring code, and newInstance serves callers that already hold the dependencies.
 */
package com.minevex.her.thirstmode.paywall;

import com.minevex.corecontracts.user.UserLocalRepository;
import com.minevex.corecontracts.user.UserRemoteRepository;
import com.minevex.coredata.consumable.ConsumablesRepository;
import com.minevex.her.thirstmode.BillingClientRepository;
import com.minevex.her.thirstmode.BoostsAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsumablesPaywallViewModel_Factory implements Factory<ConsumablesPaywallViewModel> {
  /**
   * Each field holds a Provider rather than a value, so resolution is deferred until get.
   */
  private final Provider<BoostsAnalytics> boostsAnalyticsProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<UserRemoteRepository> userRemoteRepositoryProvider;

  private final Provider<BillingClientRepository> billingClientRepositoryProvider;

  private final Provider<ConsumablesRepository> consumablesRepositoryProvider;

  public ConsumablesPaywallViewModel_Factory(Provider<BoostsAnalytics> boostsAnalyticsProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<UserRemoteRepository> userRemoteRepositoryProvider,
      Provider<BillingClientRepository> billingClientRepositoryProvider,
      Provider<ConsumablesRepository> consumablesRepositoryProvider) {
    this.boostsAnalyticsProvider = boostsAnalyticsProvider;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    this.userRemoteRepositoryProvider = userRemoteRepositoryProvider;
    this.billingClientRepositoryProvider = billingClientRepositoryProvider;
    this.consumablesRepositoryProvider = consumablesRepositoryProvider;
  }

  @Override
  public ConsumablesPaywallViewModel get() {
    // Five provider calls run per get, left to right. No instance is cached here, so each call
    // yields a new view model, and an exception from any provider aborts construction.
    return newInstance(boostsAnalyticsProvider.get(), userLocalRepositoryProvider.get(), userRemoteRepositoryProvider.get(), billingClientRepositoryProvider.get(), consumablesRepositoryProvider.get());
  }

  public static ConsumablesPaywallViewModel_Factory create(
      Provider<BoostsAnalytics> boostsAnalyticsProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<UserRemoteRepository> userRemoteRepositoryProvider,
      Provider<BillingClientRepository> billingClientRepositoryProvider,
      Provider<ConsumablesRepository> consumablesRepositoryProvider) {
    // Equivalent to the constructor and kept as the static entry point.
    return new ConsumablesPaywallViewModel_Factory(boostsAnalyticsProvider, userLocalRepositoryProvider, userRemoteRepositoryProvider, billingClientRepositoryProvider, consumablesRepositoryProvider);
  }

  public static ConsumablesPaywallViewModel newInstance(BoostsAnalytics boostsAnalytics,
      UserLocalRepository userLocalRepository, UserRemoteRepository userRemoteRepository,
      BillingClientRepository billingClientRepository,
      ConsumablesRepository consumablesRepository) {
    // Parameter order mirrors the constructor: analytics comes first and the consumables
    // repository last.
    return new ConsumablesPaywallViewModel(boostsAnalytics, userLocalRepository, userRemoteRepository, billingClientRepository, consumablesRepository);
  }
}
