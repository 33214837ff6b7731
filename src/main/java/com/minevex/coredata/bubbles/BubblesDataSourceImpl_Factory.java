/*
 * Produces BubblesDataSourceImpl for Dagger. get() takes an ApiServiceFactory from the stored
 * provider each time and passes it to newInstance, which calls the constructor. create wraps a
 * provider in a new factory instance.
 */
package com.minevex.coredata.bubbles;

import com.minevex.coredata.service.ApiServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BubblesDataSourceImpl_Factory implements Factory<BubblesDataSourceImpl> {
  private final Provider<ApiServiceFactory> serviceFactoryProvider;

  public BubblesDataSourceImpl_Factory(Provider<ApiServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public BubblesDataSourceImpl get() {
    // Builds a new data source per call. The provider decides whether the service factory behind
    // it is shared.
    return newInstance(serviceFactoryProvider.get());
  }

  public static BubblesDataSourceImpl_Factory create(
      Provider<ApiServiceFactory> serviceFactoryProvider) {
    return new BubblesDataSourceImpl_Factory(serviceFactoryProvider);
  }

  public static BubblesDataSourceImpl newInstance(ApiServiceFactory serviceFactory) {
    return new BubblesDataSourceImpl(serviceFactory);
  }
}
