/*
 * Builds an AbTestsRepositoryImpl for Dagger from three providers: a coroutine dispatcher, a
 * CacheRepository and a ServiceFactory. The providers are stored at construction and resolved only
 * when get() runs. Each get() creates a new repository through newInstance, which outside code can
 * also call with ready-made dependencies.
 */
package com.minevex.coredata.abtest;

import com.minevex.core_network.core.ServiceFactory;
import com.minevex.corecontracts.cache.CacheRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AbTestsRepositoryImpl_Factory implements Factory<AbTestsRepositoryImpl> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public AbTestsRepositoryImpl_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public AbTestsRepositoryImpl get() {
    // The providers are resolved left to right, and their order must match the constructor's
    // parameter order in newInstance. Swapping two of them would pass the wrong object, or fail to
    // compile where the types differ.
    return newInstance(dispatcherProvider.get(), cacheRepositoryProvider.get(), serviceFactoryProvider.get());
  }

  public static AbTestsRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<ServiceFactory> serviceFactoryProvider) {
    // create only stores the three providers; none of them is called until get().
    return new AbTestsRepositoryImpl_Factory(dispatcherProvider, cacheRepositoryProvider, serviceFactoryProvider);
  }

  public static AbTestsRepositoryImpl newInstance(CoroutineDispatcher dispatcher,
      CacheRepository cacheRepository, ServiceFactory serviceFactory) {
    return new AbTestsRepositoryImpl(dispatcher, cacheRepository, serviceFactory);
  }
}
