/*
 * Supplies BoostRepositoryImpl to Dagger from providers for two CoroutineDispatchers, a
 * BoostDataSource and a UserLocalRepository. get() reads all four providers on each call and
 * passes the values through newInstance, which is the one place the constructor is called. create
 * only stores the providers for later use.
 */
package com.minevex.coredata.boost;

import com.minevex.core_network.datasources.boost.BoostDataSource;
import com.minevex.corecontracts.user.UserLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BoostRepositoryImpl_Factory implements Factory<BoostRepositoryImpl> {
  /**
   * Both dispatcher fields have the type CoroutineDispatcher, so only their position tells them
   * apart: this one is passed first, as the io argument, and defaultProvider is passed second.
   */
  private final Provider<CoroutineDispatcher> ioProvider;

  private final Provider<CoroutineDispatcher> defaultProvider;

  private final Provider<BoostDataSource> boostDataSourceProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  public BoostRepositoryImpl_Factory(Provider<CoroutineDispatcher> ioProvider,
      Provider<CoroutineDispatcher> defaultProvider,
      Provider<BoostDataSource> boostDataSourceProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider) {
    this.ioProvider = ioProvider;
    this.defaultProvider = defaultProvider;
    this.boostDataSourceProvider = boostDataSourceProvider;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
  }

  @Override
  public BoostRepositoryImpl get() {
    return newInstance(ioProvider.get(), defaultProvider.get(), boostDataSourceProvider.get(), userLocalRepositoryProvider.get());
  }

  public static BoostRepositoryImpl_Factory create(Provider<CoroutineDispatcher> ioProvider,
      Provider<CoroutineDispatcher> defaultProvider,
      Provider<BoostDataSource> boostDataSourceProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider) {
    return new BoostRepositoryImpl_Factory(ioProvider, defaultProvider, boostDataSourceProvider, userLocalRepositoryProvider);
  }

  /**
   * Swapping io and aDefault would still compile, because both are CoroutineDispatcher, but the
   * repository would then get each dispatcher in the other's place.
   */
  public static BoostRepositoryImpl newInstance(CoroutineDispatcher io, CoroutineDispatcher aDefault,
      BoostDataSource boostDataSource, UserLocalRepository userLocalRepository) {
    return new BoostRepositoryImpl(io, aDefault, boostDataSource, userLocalRepository);
  }
}
