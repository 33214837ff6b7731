package com.minevex.coredata.discover;

import com.minevex.core_network.datasources.discover.DiscoverDataSource;
import com.minevex.corecontracts.profilefilter.ProfileFilterContracts;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Each get() call builds a new DiscoverRepositoryImpl. The dispatcher is looked up first, then the
 * data source and the filter repository, matching the constructor order.
 */
public final class DiscoverRepositoryImpl_Factory implements Factory<DiscoverRepositoryImpl> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<DiscoverDataSource> discoverDataSourceProvider;

  private final Provider<ProfileFilterContracts.FilterSettingsRepository> filterRepositoryProvider;

  public DiscoverRepositoryImpl_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<DiscoverDataSource> discoverDataSourceProvider,
      Provider<ProfileFilterContracts.FilterSettingsRepository> filterRepositoryProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.discoverDataSourceProvider = discoverDataSourceProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
  }

  @Override
  public DiscoverRepositoryImpl get() {
    // Both providers are queried on every call, so each repository gets whatever instances they
    // return at that moment.
    return newInstance(ioDispatcherProvider.get(), discoverDataSourceProvider.get(), filterRepositoryProvider.get());
  }

  public static DiscoverRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<DiscoverDataSource> discoverDataSourceProvider,
      Provider<ProfileFilterContracts.FilterSettingsRepository> filterRepositoryProvider) {
    return new DiscoverRepositoryImpl_Factory(ioDispatcherProvider, discoverDataSourceProvider, filterRepositoryProvider);
  }

  /**
   * Argument order must match the DiscoverRepositoryImpl constructor; the three parameter types
   * differ, so a swap would not compile.
   */
  public static DiscoverRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher,
      DiscoverDataSource discoverDataSource,
      ProfileFilterContracts.FilterSettingsRepository filterRepository) {
    return new DiscoverRepositoryImpl(ioDispatcher, discoverDataSource, filterRepository);
  }
}
