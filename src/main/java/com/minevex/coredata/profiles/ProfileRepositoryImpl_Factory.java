/*
 * Constructs ProfileRepositoryImpl from an IO dispatcher, a ProfileDataSource and a
 * UserLocalRepository. The constructor or create() captures the three providers, and nothing is
 * resolved until get(). get() fetches one value from each provider and passes them to newInstance.
 * No repository is cached, so whether two repositories share a data source or user repository
 * depends entirely on how those providers are scoped.
 */
package com.minevex.coredata.profiles;

import com.minevex.core_network.datasources.profiles.ProfileDataSource;
import com.minevex.corecontracts.user.UserLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ProfileRepositoryImpl_Factory implements Factory<ProfileRepositoryImpl> {
  private final Provider<CoroutineDispatcher> ioProvider;

  private final Provider<ProfileDataSource> profileDataSourceProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  public ProfileRepositoryImpl_Factory(Provider<CoroutineDispatcher> ioProvider,
      Provider<ProfileDataSource> profileDataSourceProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider) {
    this.ioProvider = ioProvider;
    this.profileDataSourceProvider = profileDataSourceProvider;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
  }

  @Override
  public ProfileRepositoryImpl get() {
    return newInstance(ioProvider.get(), profileDataSourceProvider.get(), userLocalRepositoryProvider.get());
  }

  public static ProfileRepositoryImpl_Factory create(Provider<CoroutineDispatcher> ioProvider,
      Provider<ProfileDataSource> profileDataSourceProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider) {
    return new ProfileRepositoryImpl_Factory(ioProvider, profileDataSourceProvider, userLocalRepositoryProvider);
  }

  /**
   * The parameter order is dispatcher, then data source, then user repository, and it must stay in
   * step with get() and the repository constructor.
   */
  public static ProfileRepositoryImpl newInstance(CoroutineDispatcher io,
      ProfileDataSource profileDataSource, UserLocalRepository userLocalRepository) {
    return new ProfileRepositoryImpl(io, profileDataSource, userLocalRepository);
  }
}
