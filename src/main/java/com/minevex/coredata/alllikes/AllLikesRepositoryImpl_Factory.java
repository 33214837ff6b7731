/*
 * Creates AllLikesRepositoryImpl instances for Dagger from four providers: a coroutine dispatcher,
 * a DiscoverDataSource, a ProfileDataSource and a FilterStorage. The providers are saved at
 * construction, and each get() resolves all four and passes them to newInstance, which builds a
 * new repository. newInstance can also be called directly with dependencies already in hand.
 */
package com.minevex.coredata.alllikes;

import com.minevex.core_network.datasources.discover.DiscoverDataSource;
import com.minevex.core_network.datasources.profiles.ProfileDataSource;
import com.minevex.her.models.storedvariables.FilterStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AllLikesRepositoryImpl_Factory implements Factory<AllLikesRepositoryImpl> {
  /**
   * Supplies the CoroutineDispatcher that is passed to the repository as its first argument, io.
   */
  private final Provider<CoroutineDispatcher> ioProvider;

  /**
   * Holds a DiscoverDataSource provider; its value becomes the second constructor argument,
   * whoLikedDataSource.
   */
  private final Provider<DiscoverDataSource> whoLikedDataSourceProvider;

  private final Provider<ProfileDataSource> profileDataSourceProvider;

  private final Provider<FilterStorage> filterStorageProvider;

  public AllLikesRepositoryImpl_Factory(Provider<CoroutineDispatcher> ioProvider,
      Provider<DiscoverDataSource> whoLikedDataSourceProvider,
      Provider<ProfileDataSource> profileDataSourceProvider,
      Provider<FilterStorage> filterStorageProvider) {
    this.ioProvider = ioProvider;
    this.whoLikedDataSourceProvider = whoLikedDataSourceProvider;
    this.profileDataSourceProvider = profileDataSourceProvider;
    this.filterStorageProvider = filterStorageProvider;
  }

  @Override
  public AllLikesRepositoryImpl get() {
    // The four providers are resolved in the repository constructor's order: dispatcher, discover
    // source, profile source, filter storage. A new provider is read on every call, so each
    // repository gets whatever the providers return at that moment.
    return newInstance(ioProvider.get(), whoLikedDataSourceProvider.get(), profileDataSourceProvider.get(), filterStorageProvider.get());
  }

  public static AllLikesRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> ioProvider,
      Provider<DiscoverDataSource> whoLikedDataSourceProvider,
      Provider<ProfileDataSource> profileDataSourceProvider,
      Provider<FilterStorage> filterStorageProvider) {
    return new AllLikesRepositoryImpl_Factory(ioProvider, whoLikedDataSourceProvider, profileDataSourceProvider, filterStorageProvider);
  }

  public static AllLikesRepositoryImpl newInstance(CoroutineDispatcher io,
      DiscoverDataSource whoLikedDataSource, ProfileDataSource profileDataSource,
      FilterStorage filterStorage) {
    return new AllLikesRepositoryImpl(io, whoLikedDataSource, profileDataSource, filterStorage);
  }
}
