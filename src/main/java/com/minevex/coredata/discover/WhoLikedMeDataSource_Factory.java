/*
 * Supplies WhoLikedMeDataSource to Dagger. get() resolves the ApiServiceFactory provider each time
 * and hands the result to newInstance, which calls the constructor directly. create wraps a
 * provider in a fresh factory.
 */
package com.minevex.coredata.discover;

import com.minevex.coredata.service.ApiServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WhoLikedMeDataSource_Factory implements Factory<WhoLikedMeDataSource> {
  private final Provider<ApiServiceFactory> serviceFactoryProvider;

  public WhoLikedMeDataSource_Factory(Provider<ApiServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public WhoLikedMeDataSource get() {
    // A separate data source is built for each call. The service factory is shared only if its
    // provider returns the same object.
    return newInstance(serviceFactoryProvider.get());
  }

  public static WhoLikedMeDataSource_Factory create(
      Provider<ApiServiceFactory> serviceFactoryProvider) {
    return new WhoLikedMeDataSource_Factory(serviceFactoryProvider);
  }

  public static WhoLikedMeDataSource newInstance(ApiServiceFactory serviceFactory) {
    return new WhoLikedMeDataSource(serviceFactory);
  }
}
