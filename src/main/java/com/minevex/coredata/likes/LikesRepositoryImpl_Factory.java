/*
 * Assembles LikesRepositoryImpl from an IO dispatcher, a LikesDataSource and a NewMatchUseCase,
 * each taken from its own provider. The three providers are fixed at construction and read only
 * inside get(), which hands their current values to newInstance. The factory keeps no repository
 * of its own, so every get() returns a new object.
 */
package com.minevex.coredata.likes;

import com.minevex.core_network.datasources.likes.LikesDataSource;
import com.minevex.corecontracts.match.NewMatchUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LikesRepositoryImpl_Factory implements Factory<LikesRepositoryImpl> {
  private final Provider<CoroutineDispatcher> ioProvider;

  private final Provider<LikesDataSource> likesDataSourceProvider;

  private final Provider<NewMatchUseCase> newMatchUseCaseProvider;

  public LikesRepositoryImpl_Factory(Provider<CoroutineDispatcher> ioProvider,
      Provider<LikesDataSource> likesDataSourceProvider,
      Provider<NewMatchUseCase> newMatchUseCaseProvider) {
    this.ioProvider = ioProvider;
    this.likesDataSourceProvider = likesDataSourceProvider;
    this.newMatchUseCaseProvider = newMatchUseCaseProvider;
  }

  @Override
  public LikesRepositoryImpl get() {
    // The arguments follow newInstance and the repository constructor: dispatcher, then likes data
    // source, then match use case. Java evaluates the provider calls in that same order.
    return newInstance(ioProvider.get(), likesDataSourceProvider.get(), newMatchUseCaseProvider.get());
  }

  public static LikesRepositoryImpl_Factory create(Provider<CoroutineDispatcher> ioProvider,
      Provider<LikesDataSource> likesDataSourceProvider,
      Provider<NewMatchUseCase> newMatchUseCaseProvider) {
    return new LikesRepositoryImpl_Factory(ioProvider, likesDataSourceProvider, newMatchUseCaseProvider);
  }

  public static LikesRepositoryImpl newInstance(CoroutineDispatcher io,
      LikesDataSource likesDataSource, NewMatchUseCase newMatchUseCase) {
    return new LikesRepositoryImpl(io, likesDataSource, newMatchUseCase);
  }
}
