/*
 * Supplies PremiumRepositoryImpl objects by taking a dispatcher, a PremiumDataSource and a
 * UserLocalRepository from three providers and passing them to the repository's constructor.
 * create() wraps the providers once and get() resolves them on each call. newInstance() is the
 * direct path when the three objects are already at hand.
 */
package com.minevex.coredata.review;

import com.minevex.core_network.datasources.premium.PremiumDataSource;
import com.minevex.corecontracts.user.UserLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PremiumRepositoryImpl_Factory implements Factory<PremiumRepositoryImpl> {
  private final Provider<CoroutineDispatcher> ioProvider;

  private final Provider<PremiumDataSource> premiumDataSourceProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  public PremiumRepositoryImpl_Factory(Provider<CoroutineDispatcher> ioProvider,
      Provider<PremiumDataSource> premiumDataSourceProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider) {
    this.ioProvider = ioProvider;
    this.premiumDataSourceProvider = premiumDataSourceProvider;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
  }

  @Override
  public PremiumRepositoryImpl get() {
    // Arguments are evaluated left to right, so the io provider is queried before the data source
    // and the local repository; a provider that throws stops construction before the later ones
    // are asked.
    return newInstance(ioProvider.get(), premiumDataSourceProvider.get(), userLocalRepositoryProvider.get());
  }

  public static PremiumRepositoryImpl_Factory create(Provider<CoroutineDispatcher> ioProvider,
      Provider<PremiumDataSource> premiumDataSourceProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider) {
    return new PremiumRepositoryImpl_Factory(ioProvider, premiumDataSourceProvider, userLocalRepositoryProvider);
  }

  public static PremiumRepositoryImpl newInstance(CoroutineDispatcher io,
      PremiumDataSource premiumDataSource, UserLocalRepository userLocalRepository) {
    return new PremiumRepositoryImpl(io, premiumDataSource, userLocalRepository);
  }
}
