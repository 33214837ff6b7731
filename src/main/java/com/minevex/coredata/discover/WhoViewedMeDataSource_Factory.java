/*
 * Constructs WhoViewedMeDataSource for Dagger. get() takes an ApiServiceFactory from the stored
 * provider on every call and passes it to newInstance, which runs the constructor. create builds a
 * factory from a provider.
 */
package com.minevex.coredata.discover;

import com.minevex.coredata.service.ApiServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WhoViewedMeDataSource_Factory implements Factory<WhoViewedMeDataSource> {
  private final Provider<ApiServiceFactory> serviceFactoryProvider;

  public WhoViewedMeDataSource_Factory(Provider<ApiServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public WhoViewedMeDataSource get() {
    // Each call gives a new data source, and the provider is asked again for its service factory.
    return newInstance(serviceFactoryProvider.get());
  }

  public static WhoViewedMeDataSource_Factory create(
      Provider<ApiServiceFactory> serviceFactoryProvider) {
    return new WhoViewedMeDataSource_Factory(serviceFactoryProvider);
  }

  public static WhoViewedMeDataSource newInstance(ApiServiceFactory serviceFactory) {
    return new WhoViewedMeDataSource(serviceFactory);
  }
}
