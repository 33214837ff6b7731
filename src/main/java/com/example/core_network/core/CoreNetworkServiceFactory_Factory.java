/*
 * Builds CoreNetworkServiceFactory objects for Dagger from a RetrofitProvider. create() wraps the
 * provider in a new factory, and get() resolves the provider at call time and passes the result to
 * newInstance(), which calls the constructor.
 */
package com.example.core_network.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoreNetworkServiceFactory_Factory implements Factory<CoreNetworkServiceFactory> {
  private final Provider<RetrofitProvider> retrofitProvider;

  public CoreNetworkServiceFactory_Factory(Provider<RetrofitProvider> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CoreNetworkServiceFactory get() {
    // The provider is asked again on every get(), so whether calls share one RetrofitProvider
    // depends on how that binding is scoped, not on this class.
    return newInstance(retrofitProvider.get());
  }

  public static CoreNetworkServiceFactory_Factory create(Provider<RetrofitProvider> retrofitProvider) {
    return new CoreNetworkServiceFactory_Factory(retrofitProvider);
  }

  public static CoreNetworkServiceFactory newInstance(RetrofitProvider retrofitProvider) {
    return new CoreNetworkServiceFactory(retrofitProvider);
  }
}
