/*
 * Supplies the DiscoverDataSource bound in HerNearbySubModule, built from an ApiServiceFactory.
 * The ApiServiceFactory Provider is stored and read only inside get(), and each call asks the
 * sub-module object again and rejects null.
 */
package com.minevex.her.di;

import com.minevex.coredata.discover.DiscoverDataSource;
import com.minevex.coredata.service.ApiServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HerNearbySubModule_ProvideDiscoverDataSourceFactory implements Factory<DiscoverDataSource> {
  private final Provider<ApiServiceFactory> factoryProvider;

  public HerNearbySubModule_ProvideDiscoverDataSourceFactory(
      Provider<ApiServiceFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public DiscoverDataSource get() {
    // Resolves the ApiServiceFactory at call time, so it need not exist yet when this factory is
    // created.
    return provideDiscoverDataSource(factoryProvider.get());
  }

  public static HerNearbySubModule_ProvideDiscoverDataSourceFactory create(
      Provider<ApiServiceFactory> factoryProvider) {
    // Builds a new factory on every call, since each instance holds its own Provider.
    return new HerNearbySubModule_ProvideDiscoverDataSourceFactory(factoryProvider);
  }

  public static DiscoverDataSource provideDiscoverDataSource(ApiServiceFactory factory) {
    // Throws NullPointerException if the sub-module returns null.
    return Preconditions.checkNotNullFromProvides(HerNearbySubModule.INSTANCE.provideDiscoverDataSource(factory));
  }
}
