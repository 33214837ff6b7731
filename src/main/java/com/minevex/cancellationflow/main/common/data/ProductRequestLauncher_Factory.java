/*
 * Creates ProductRequestLauncher objects from a SubscriptionService provider. create stores the
 * provider. Each get fetches a service and passes it to newInstance, which calls the constructor.
 * This class caches no launcher, so each get produces a new one.
 */
package com.minevex.cancellationflow.main.common.data;

import com.minevex.coreui.service.SubscriptionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductRequestLauncher_Factory implements Factory<ProductRequestLauncher> {
  private final Provider<SubscriptionService> subscriptionServiceProvider;

  public ProductRequestLauncher_Factory(
      Provider<SubscriptionService> subscriptionServiceProvider) {
    this.subscriptionServiceProvider = subscriptionServiceProvider;
  }

  @Override
  public ProductRequestLauncher get() {
    return newInstance(subscriptionServiceProvider.get());
  }

  public static ProductRequestLauncher_Factory create(
      Provider<SubscriptionService> subscriptionServiceProvider) {
    return new ProductRequestLauncher_Factory(subscriptionServiceProvider);
  }

  /**
   * Static entry point that skips the provider and builds a launcher from a service already in
   * hand.
   */
  public static ProductRequestLauncher newInstance(SubscriptionService subscriptionService) {
    return new ProductRequestLauncher(subscriptionService);
  }
}
