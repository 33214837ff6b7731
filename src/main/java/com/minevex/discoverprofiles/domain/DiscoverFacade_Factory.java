/*
 * Builds DiscoverFacade objects for Dagger from four providers: premium-feature checks, an async
 * blur strategy factory, a profile-fetching strategy and a pagination toggle. The constructor only
 * stores the providers, and no dependency is resolved until get runs. Each get resolves all four
 * providers and passes the results to newInstance, which constructs a new DiscoverFacade.
 */
package com.minevex.discoverprofiles.domain;

import com.minevex.corecontracts.discover.DiscoverUseCases;
import com.minevex.corecontracts.premium.PremiumUseCasesContracts;
import com.minevex.coreui.blur.BlurStrategy;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unlike the no-argument factories, this one is not shared: create makes a new factory object for
 * each set of providers.
 */
public final class DiscoverFacade_Factory implements Factory<DiscoverFacade> {
  private final Provider<PremiumUseCasesContracts.HasPremiumFeatureUseCase> hasPremiumFeatureUseCaseProvider;

  private final Provider<BlurStrategy.AsyncFactory> blurStrategyFactoryProvider;

  private final Provider<DiscoverUseCases.FetchProfilesStrategy> fetchProfilesProvider;

  private final Provider<DiscoverUseCases.IsPaginationEnabled> isPaginationEnabledProvider;

  public DiscoverFacade_Factory(
      Provider<PremiumUseCasesContracts.HasPremiumFeatureUseCase> hasPremiumFeatureUseCaseProvider,
      Provider<BlurStrategy.AsyncFactory> blurStrategyFactoryProvider,
      Provider<DiscoverUseCases.FetchProfilesStrategy> fetchProfilesProvider,
      Provider<DiscoverUseCases.IsPaginationEnabled> isPaginationEnabledProvider) {
    this.hasPremiumFeatureUseCaseProvider = hasPremiumFeatureUseCaseProvider;
    this.blurStrategyFactoryProvider = blurStrategyFactoryProvider;
    this.fetchProfilesProvider = fetchProfilesProvider;
    this.isPaginationEnabledProvider = isPaginationEnabledProvider;
  }

  @Override
  public DiscoverFacade get() {
    // The providers are resolved in constructor-argument order on every call. Each call yields a
    // new DiscoverFacade. Whether its dependencies are shared between facades depends on how each
    // provider is scoped, not on this class.
    return newInstance(hasPremiumFeatureUseCaseProvider.get(), blurStrategyFactoryProvider.get(), fetchProfilesProvider.get(), isPaginationEnabledProvider.get());
  }

  public static DiscoverFacade_Factory create(
      Provider<PremiumUseCasesContracts.HasPremiumFeatureUseCase> hasPremiumFeatureUseCaseProvider,
      Provider<BlurStrategy.AsyncFactory> blurStrategyFactoryProvider,
      Provider<DiscoverUseCases.FetchProfilesStrategy> fetchProfilesProvider,
      Provider<DiscoverUseCases.IsPaginationEnabled> isPaginationEnabledProvider) {
    return new DiscoverFacade_Factory(hasPremiumFeatureUseCaseProvider, blurStrategyFactoryProvider, fetchProfilesProvider, isPaginationEnabledProvider);
  }

  /**
   * Direct construction path that bypasses providers. Arguments must be passed in this exact
   * order, because the DiscoverFacade constructor takes two adjacent DiscoverUseCases types and
   * relies on the order to tell them apart.
   */
  public static DiscoverFacade newInstance(PremiumUseCasesContracts.HasPremiumFeatureUseCase hasPremiumFeatureUseCase,
      BlurStrategy.AsyncFactory blurStrategyFactory,
      DiscoverUseCases.FetchProfilesStrategy fetchProfiles,
      DiscoverUseCases.IsPaginationEnabled isPaginationEnabled) {
    return new DiscoverFacade(hasPremiumFeatureUseCase, blurStrategyFactory, fetchProfiles, isPaginationEnabled);
  }
}
