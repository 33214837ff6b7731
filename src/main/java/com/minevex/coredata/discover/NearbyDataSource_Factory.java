/*
 * Builds NearbyDataSource for Dagger. get() asks the stored provider for an ApiServiceFactory each
 * time and forwards it to newInstance, which runs the constructor. create wraps any such provider
 * in a new factory.
 */
package com.minevex.coredata.discover;

import com.minevex.coredata.service.ApiServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NearbyDataSource_Factory implements Factory<NearbyDataSource> {
  private final Provider<ApiServiceFactory> serviceFactoryProvider;

  public NearbyDataSource_Factory(Provider<ApiServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public NearbyDataSource get() {
    // Returns a new data source on every call rather than caching one.
    return newInstance(serviceFactoryProvider.get());
  }

  public static NearbyDataSource_Factory create(
      Provider<ApiServiceFactory> serviceFactoryProvider) {
    return new NearbyDataSource_Factory(serviceFactoryProvider);
  }

  public static NearbyDataSource newInstance(ApiServiceFactory serviceFactory) {
    return new NearbyDataSource(serviceFactory);
  }
}
