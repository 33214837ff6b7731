/*
 * Creates OnlineNowDataSource instances for Dagger. get() resolves an ApiServiceFactory from the
 * provider on each call and passes it to newInstance, which invokes the constructor. create
 * returns a new factory around the given provider.
 */
package com.minevex.coredata.discover;

import com.minevex.coredata.service.ApiServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnlineNowDataSource_Factory implements Factory<OnlineNowDataSource> {
  private final Provider<ApiServiceFactory> serviceFactoryProvider;

  public OnlineNowDataSource_Factory(Provider<ApiServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public OnlineNowDataSource get() {
    // No caching happens here, so every call yields a distinct data source.
    return newInstance(serviceFactoryProvider.get());
  }

  public static OnlineNowDataSource_Factory create(
      Provider<ApiServiceFactory> serviceFactoryProvider) {
    return new OnlineNowDataSource_Factory(serviceFactoryProvider);
  }

  public static OnlineNowDataSource newInstance(ApiServiceFactory serviceFactory) {
    return new OnlineNowDataSource(serviceFactory);
  }
}
