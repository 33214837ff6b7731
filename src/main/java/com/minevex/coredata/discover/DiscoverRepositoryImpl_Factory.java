package com.minevex.coredata.discover;

import com.minevex.corecontracts.profilefilter.ProfileFilterContracts;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() call builds a new DiscoverRepositoryImpl. The data source is looked up first, then
 * the filter repository, matching the constructor order.
 */
public final class DiscoverRepositoryImpl_Factory implements Factory<DiscoverRepositoryImpl> {
  private final Provider<DiscoverDataSource> discoverDataSourceProvider;

  private final Provider<ProfileFilterContracts.FilterSettingsRepository> filterRepositoryProvider;

  public DiscoverRepositoryImpl_Factory(Provider<DiscoverDataSource> discoverDataSourceProvider,
      Provider<ProfileFilterContracts.FilterSettingsRepository> filterRepositoryProvider) {
    this.discoverDataSourceProvider = discoverDataSourceProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
  }

  @Override
  public DiscoverRepositoryImpl get() {
    // Both providers are queried on every call, so each repository gets whatever instances they
    // return at that moment.
    return newInstance(discoverDataSourceProvider.get(), filterRepositoryProvider.get());
  }

  public static DiscoverRepositoryImpl_Factory create(
      Provider<DiscoverDataSource> discoverDataSourceProvider,
      Provider<ProfileFilterContracts.FilterSettingsRepository> filterRepositoryProvider) {
    return new DiscoverRepositoryImpl_Factory(discoverDataSourceProvider, filterRepositoryProvider);
  }

  /**
   * Argument order must match the DiscoverRepositoryImpl constructor; the two parameter types
   * differ, so a swap would not compile.
   */
  public static DiscoverRepositoryImpl newInstance(DiscoverDataSource discoverDataSource,
      ProfileFilterContracts.FilterSettingsRepository filterRepository) {
    return new DiscoverRepositoryImpl(discoverDataSource, filterRepository);
  }
}
