/*
 * Builds a FeelingsRepositoryImpl from three providers: the IO dispatcher, the local user
 * repository and the feelings data source. The factory stores the providers when it is constructed
 * and reads them only when get() runs. Each get() therefore returns a fresh repository built from
 * whatever the providers return at that moment. newInstance holds the one constructor call, which
 * get() and direct callers both use.
 */
package com.minevex.coredata.feelings;

import com.minevex.core_network.datasources.feelings.FeelingsDataSource;
import com.minevex.corecontracts.user.UserLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FeelingsRepositoryImpl_Factory implements Factory<FeelingsRepositoryImpl> {
  private final Provider<CoroutineDispatcher> ioProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<FeelingsDataSource> dataSourceProvider;

  public FeelingsRepositoryImpl_Factory(Provider<CoroutineDispatcher> ioProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<FeelingsDataSource> dataSourceProvider) {
    this.ioProvider = ioProvider;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public FeelingsRepositoryImpl get() {
    // Java evaluates these provider calls left to right, so the dispatcher is fetched first, then
    // the user repository, then the data source. This order matches the newInstance parameters.
    return newInstance(ioProvider.get(), userLocalRepositoryProvider.get(), dataSourceProvider.get());
  }

  public static FeelingsRepositoryImpl_Factory create(Provider<CoroutineDispatcher> ioProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<FeelingsDataSource> dataSourceProvider) {
    return new FeelingsRepositoryImpl_Factory(ioProvider, userLocalRepositoryProvider, dataSourceProvider);
  }

  public static FeelingsRepositoryImpl newInstance(CoroutineDispatcher io,
      UserLocalRepository userLocalRepository, FeelingsDataSource dataSource) {
    return new FeelingsRepositoryImpl(io, userLocalRepository, dataSource);
  }
}
