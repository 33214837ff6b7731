/*
 * Builds an AbTestRepository for injection: get() pulls a coroutine dispatcher, a network
 * ServiceFactory and a CacheRepository from three providers and hands them, in that order, to
 * RepositoryModule's companion object. create returns a reusable factory that holds the providers.
 * providesAbTestRepository calls the module directly with values the caller already has. Both
 * routes go through the same null check.
 */
package com.minevex.coredata.di;

import com.minevex.core_network.core.ServiceFactory;
import com.minevex.corecontracts.abtest.AbTestRepository;
import com.minevex.corecontracts.cache.CacheRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RepositoryModule_Companion_ProvidesAbTestRepositoryFactory implements Factory<AbTestRepository> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<ServiceFactory> factoryProvider;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  public RepositoryModule_Companion_ProvidesAbTestRepositoryFactory(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<ServiceFactory> factoryProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.factoryProvider = factoryProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public AbTestRepository get() {
    // Java evaluates arguments left to right, so the dispatcher provider is asked first, and every
    // call repeats the module call.
    return providesAbTestRepository(dispatcherProvider.get(), factoryProvider.get(), cacheRepositoryProvider.get());
  }

  public static RepositoryModule_Companion_ProvidesAbTestRepositoryFactory create(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<ServiceFactory> factoryProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    return new RepositoryModule_Companion_ProvidesAbTestRepositoryFactory(dispatcherProvider, factoryProvider, cacheRepositoryProvider);
  }

  public static AbTestRepository providesAbTestRepository(CoroutineDispatcher dispatcher,
      ServiceFactory factory, CacheRepository cacheRepository) {
    // A null return from the companion method becomes a NullPointerException here and does not
    // reach an injection site.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.Companion.providesAbTestRepository(dispatcher, factory, cacheRepository));
  }
}
