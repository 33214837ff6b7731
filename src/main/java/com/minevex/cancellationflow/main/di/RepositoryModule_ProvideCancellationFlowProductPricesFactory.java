/*
 * Exposes RepositoryModule's provideCancellationFlowProductPrices to Dagger as a
 * ProductPricesRepository factory. get fetches a SubscriptionService from its provider and passes
 * it to the static method. That method calls provideCancellationFlowProductPrices on the
 * RepositoryModule singleton instance. The result goes through checkNotNullFromProvides, so a null
 * return fails with a NullPointerException instead of being injected.
 */
package com.minevex.cancellationflow.main.di;

import com.minevex.corecontracts.premium.ProductPricesRepository;
import com.minevex.coreui.service.SubscriptionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCancellationFlowProductPricesFactory implements Factory<ProductPricesRepository> {
  private final Provider<SubscriptionService> subscriptionServiceProvider;

  public RepositoryModule_ProvideCancellationFlowProductPricesFactory(
      Provider<SubscriptionService> subscriptionServiceProvider) {
    this.subscriptionServiceProvider = subscriptionServiceProvider;
  }

  @Override
  public ProductPricesRepository get() {
    // Nothing is cached here, so each get calls the module method again with a freshly fetched
    // service.
    return provideCancellationFlowProductPrices(subscriptionServiceProvider.get());
  }

  public static RepositoryModule_ProvideCancellationFlowProductPricesFactory create(
      Provider<SubscriptionService> subscriptionServiceProvider) {
    return new RepositoryModule_ProvideCancellationFlowProductPricesFactory(subscriptionServiceProvider);
  }

  public static ProductPricesRepository provideCancellationFlowProductPrices(
      SubscriptionService subscriptionService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCancellationFlowProductPrices(subscriptionService));
  }
}
