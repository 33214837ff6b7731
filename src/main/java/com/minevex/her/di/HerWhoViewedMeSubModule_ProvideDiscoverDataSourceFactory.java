/*
 * Supplies the DiscoverDataSource bound in HerWhoViewedMeSubModule from an ApiServiceFactory. The
 * Provider is stored at construction and read inside get(). Each request calls the sub-module
 * object anew, and a null result is rejected.
 */
package com.minevex.her.di;

import com.minevex.coredata.discover.DiscoverDataSource;
import com.minevex.coredata.service.ApiServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HerWhoViewedMeSubModule_ProvideDiscoverDataSourceFactory implements Factory<DiscoverDataSource> {
  private final Provider<ApiServiceFactory> factoryProvider;

  public HerWhoViewedMeSubModule_ProvideDiscoverDataSourceFactory(
      Provider<ApiServiceFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public DiscoverDataSource get() {
    // Resolves the ApiServiceFactory lazily, so it can be wired before that dependency is ready.
    return provideDiscoverDataSource(factoryProvider.get());
  }

  public static HerWhoViewedMeSubModule_ProvideDiscoverDataSourceFactory create(
      Provider<ApiServiceFactory> factoryProvider) {
    // Returns a new factory per call that holds the given Provider.
    return new HerWhoViewedMeSubModule_ProvideDiscoverDataSourceFactory(factoryProvider);
  }

  public static DiscoverDataSource provideDiscoverDataSource(ApiServiceFactory factory) {
    // Throws NullPointerException if the sub-module yields null instead of a data source.
    return Preconditions.checkNotNullFromProvides(HerWhoViewedMeSubModule.INSTANCE.provideDiscoverDataSource(factory));
  }
}
