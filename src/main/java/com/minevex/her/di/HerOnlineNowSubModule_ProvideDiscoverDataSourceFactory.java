/*
 * Supplies the DiscoverDataSource bound in HerOnlineNowSubModule from an ApiServiceFactory. The
 * Provider is read on each get() and passed to the sub-module object, and the result is
 * null-checked. This class caches nothing.
 */
package com.minevex.her.di;

import com.minevex.coredata.discover.DiscoverDataSource;
import com.minevex.coredata.service.ApiServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HerOnlineNowSubModule_ProvideDiscoverDataSourceFactory implements Factory<DiscoverDataSource> {
  private final Provider<ApiServiceFactory> factoryProvider;

  public HerOnlineNowSubModule_ProvideDiscoverDataSourceFactory(
      Provider<ApiServiceFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public DiscoverDataSource get() {
    // Delegates to the static method so that get() and direct static calls follow the same
    // null-checked path.
    return provideDiscoverDataSource(factoryProvider.get());
  }

  public static HerOnlineNowSubModule_ProvideDiscoverDataSourceFactory create(
      Provider<ApiServiceFactory> factoryProvider) {
    // Returns a fresh factory around the given Provider; no instance is shared here.
    return new HerOnlineNowSubModule_ProvideDiscoverDataSourceFactory(factoryProvider);
  }

  public static DiscoverDataSource provideDiscoverDataSource(ApiServiceFactory factory) {
    // A null result from the sub-module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(HerOnlineNowSubModule.INSTANCE.provideDiscoverDataSource(factory));
  }
}
