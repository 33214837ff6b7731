/*
 * Supplies the DiscoverDataSource bound in HerWhoLikedMeSubModule, built from an
 * ApiServiceFactory. The ApiServiceFactory Provider is kept and queried only inside get(), and
 * each request goes back to the sub-module object and is checked for null.
 */
package com.minevex.her.di;

import com.minevex.coredata.discover.DiscoverDataSource;
import com.minevex.coredata.service.ApiServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HerWhoLikedMeSubModule_ProvideDiscoverDataSourceFactory implements Factory<DiscoverDataSource> {
  private final Provider<ApiServiceFactory> factoryProvider;

  public HerWhoLikedMeSubModule_ProvideDiscoverDataSourceFactory(
      Provider<ApiServiceFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public DiscoverDataSource get() {
    // Takes a factory from the Provider on every call instead of once in the constructor.
    return provideDiscoverDataSource(factoryProvider.get());
  }

  public static HerWhoLikedMeSubModule_ProvideDiscoverDataSourceFactory create(
      Provider<ApiServiceFactory> factoryProvider) {
    // Each call wraps the given Provider in a new factory object.
    return new HerWhoLikedMeSubModule_ProvideDiscoverDataSourceFactory(factoryProvider);
  }

  public static DiscoverDataSource provideDiscoverDataSource(ApiServiceFactory factory) {
    // checkNotNullFromProvides throws NullPointerException on a null result, so bad output from
    // the sub-module fails at provision.
    return Preconditions.checkNotNullFromProvides(HerWhoLikedMeSubModule.INSTANCE.provideDiscoverDataSource(factory));
  }
}
