/*
 * Produces the AbTestRepository through the NetworkModule companion from three inputs: a
 * CoroutineDispatcher, a ServiceFactory and a CacheRepository. The constructor only stores the
 * three Providers. Each get() pulls one value from each Provider and hands all three to the static
 * method, which calls the companion and rejects a null result. Nothing is cached, so any sharing
 * of one repository comes from the scope applied to this binding.
 */
package com.minevex.her.di;

import com.minevex.core_network.core.ServiceFactory;
import com.minevex.corecontracts.abtest.AbTestRepository;
import com.minevex.corecontracts.cache.CacheRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NetworkModule_Companion_ProvideAbTestRepositoryFactory implements Factory<AbTestRepository> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<ServiceFactory> factoryProvider;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  public NetworkModule_Companion_ProvideAbTestRepositoryFactory(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<ServiceFactory> factoryProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    // The three Providers are kept without being called, so none of the dependencies is built when
    // the factory is created.
    this.dispatcherProvider = dispatcherProvider;
    this.factoryProvider = factoryProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public AbTestRepository get() {
    // Java evaluates arguments left to right, so the dispatcher is requested first, then the
    // service factory, then the cache repository. Any failure in an earlier Provider stops the
    // later ones from being asked.
    return provideAbTestRepository(dispatcherProvider.get(), factoryProvider.get(), cacheRepositoryProvider.get());
  }

  public static NetworkModule_Companion_ProvideAbTestRepositoryFactory create(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<ServiceFactory> factoryProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    // Same as the constructor; the Provider order must match dispatcher, service factory, cache
    // repository.
    return new NetworkModule_Companion_ProvideAbTestRepositoryFactory(dispatcherProvider, factoryProvider, cacheRepositoryProvider);
  }

  public static AbTestRepository provideAbTestRepository(CoroutineDispatcher dispatcher,
      ServiceFactory factory, CacheRepository cacheRepository) {
    // A null from the companion method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideAbTestRepository(dispatcher, factory, cacheRepository));
  }
}
