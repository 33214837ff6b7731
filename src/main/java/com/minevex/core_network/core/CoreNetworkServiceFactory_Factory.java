/*
 * Dagger factory that builds CoreNetworkServiceFactory around a RetrofitProvider. Each get()
 * fetches a RetrofitProvider and constructs a new CoreNetworkServiceFactory from it.
 */
package com.minevex.core_network.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoreNetworkServiceFactory_Factory implements Factory<CoreNetworkServiceFactory> {
  private final Provider<RetrofitProvider> retrofitProvider;

  public CoreNetworkServiceFactory_Factory(Provider<RetrofitProvider> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CoreNetworkServiceFactory get() {
    return newInstance(retrofitProvider.get());
  }

  /**
   * Creating the factory requests nothing; the RetrofitProvider is resolved only when get() is
   * called.
   */
  public static CoreNetworkServiceFactory_Factory create(
      Provider<RetrofitProvider> retrofitProvider) {
    return new CoreNetworkServiceFactory_Factory(retrofitProvider);
  }

  public static CoreNetworkServiceFactory newInstance(RetrofitProvider retrofitProvider) {
    return new CoreNetworkServiceFactory(retrofitProvider);
  }
}
