/*
 * Provides BubblesRepositoryImpl from a BubblesDataSource provider and a BubbleDataMapper
 * provider. get() reads both providers on each call and hands the values to newInstance, so every
 * call builds a new repository. create just pairs the two providers into a factory.
 */
package com.minevex.coredata.bubbles;

import com.minevex.core_network.datasources.bubbles.BubblesDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BubblesRepositoryImpl_Factory implements Factory<BubblesRepositoryImpl> {
  private final Provider<BubblesDataSource> bubblesDataSourceProvider;

  /**
   * The mapper arrives through a provider, so the binding behind BubbleDataMapper decides whether
   * the repositories share one mapper or each get their own.
   */
  private final Provider<BubbleDataMapper> mapperProvider;

  public BubblesRepositoryImpl_Factory(Provider<BubblesDataSource> bubblesDataSourceProvider,
      Provider<BubbleDataMapper> mapperProvider) {
    this.bubblesDataSourceProvider = bubblesDataSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public BubblesRepositoryImpl get() {
    return newInstance(bubblesDataSourceProvider.get(), mapperProvider.get());
  }

  public static BubblesRepositoryImpl_Factory create(
      Provider<BubblesDataSource> bubblesDataSourceProvider,
      Provider<BubbleDataMapper> mapperProvider) {
    return new BubblesRepositoryImpl_Factory(bubblesDataSourceProvider, mapperProvider);
  }

  public static BubblesRepositoryImpl newInstance(BubblesDataSource bubblesDataSource,
      BubbleDataMapper mapper) {
    return new BubblesRepositoryImpl(bubblesDataSource, mapper);
  }
}
