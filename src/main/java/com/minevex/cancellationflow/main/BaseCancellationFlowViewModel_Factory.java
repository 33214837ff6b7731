/*
 * Builds BaseCancellationFlowViewModel instances from three providers: product prices, the
 * cancellation-flow repository and the analytics tracker. create stores the providers. get pulls
 * one value from each provider in that order and passes them to newInstance, which calls the
 * constructor. Nothing is cached here, so every get call yields a new view model.
 */
package com.minevex.cancellationflow.main;

import com.minevex.corecontracts.analytics.AnalyticsTracker;
import com.minevex.corecontracts.cancellationflow.CancellationFlowRepository;
import com.minevex.corecontracts.premium.ProductPricesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseCancellationFlowViewModel_Factory implements Factory<BaseCancellationFlowViewModel> {
  private final Provider<ProductPricesRepository> productPricesRepositoryProvider;

  private final Provider<CancellationFlowRepository> cancellationFlowRepositoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public BaseCancellationFlowViewModel_Factory(
      Provider<ProductPricesRepository> productPricesRepositoryProvider,
      Provider<CancellationFlowRepository> cancellationFlowRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.productPricesRepositoryProvider = productPricesRepositoryProvider;
    this.cancellationFlowRepositoryProvider = cancellationFlowRepositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public BaseCancellationFlowViewModel get() {
    // Arguments are positional, so they must stay in the constructor's parameter order: prices,
    // repository, tracker.
    return newInstance(productPricesRepositoryProvider.get(), cancellationFlowRepositoryProvider.get(), analyticsTrackerProvider.get());
  }

  public static BaseCancellationFlowViewModel_Factory create(
      Provider<ProductPricesRepository> productPricesRepositoryProvider,
      Provider<CancellationFlowRepository> cancellationFlowRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new BaseCancellationFlowViewModel_Factory(productPricesRepositoryProvider, cancellationFlowRepositoryProvider, analyticsTrackerProvider);
  }

  /**
   * Can be called without providers by passing the three dependencies directly. It adds no null
   * checks of its own.
   */
  public static BaseCancellationFlowViewModel newInstance(
      ProductPricesRepository productPricesRepository,
      CancellationFlowRepository cancellationFlowRepository, AnalyticsTracker analyticsTracker) {
    return new BaseCancellationFlowViewModel(productPricesRepository, cancellationFlowRepository, analyticsTracker);
  }
}
