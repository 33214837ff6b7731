/*
 * Builds CommunityDonationViewModel instances from a product-prices provider and an
 * analytics-tracker provider. create stores both providers. get fetches one value from each and
 * hands them to newInstance, which calls the constructor. Unlike the base cancellation flow's view
 * model, this one takes no cancellation-flow repository.
 */
package com.minevex.cancellationflow.main.communitydonation;

import com.minevex.corecontracts.analytics.AnalyticsTracker;
import com.minevex.corecontracts.premium.ProductPricesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityDonationViewModel_Factory implements Factory<CommunityDonationViewModel> {
  private final Provider<ProductPricesRepository> productPricesRepositoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public CommunityDonationViewModel_Factory(
      Provider<ProductPricesRepository> productPricesRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.productPricesRepositoryProvider = productPricesRepositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public CommunityDonationViewModel get() {
    // Returns a new view model on each call. Arguments follow the constructor order: prices, then
    // tracker.
    return newInstance(productPricesRepositoryProvider.get(), analyticsTrackerProvider.get());
  }

  public static CommunityDonationViewModel_Factory create(
      Provider<ProductPricesRepository> productPricesRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new CommunityDonationViewModel_Factory(productPricesRepositoryProvider, analyticsTrackerProvider);
  }

  /**
   * Can be called with dependencies already in hand, bypassing the providers.
   */
  public static CommunityDonationViewModel newInstance(
      ProductPricesRepository productPricesRepository, AnalyticsTracker analyticsTracker) {
    return new CommunityDonationViewModel(productPricesRepository, analyticsTracker);
  }
}
