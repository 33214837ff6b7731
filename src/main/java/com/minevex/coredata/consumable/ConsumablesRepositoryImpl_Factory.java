/*
 * Provides ConsumablesRepositoryImpl from a CoroutineDispatcher provider and a ServiceFactory
 * provider. get() reads both providers on each call and builds a new repository through
 * newInstance. create bundles the providers into a factory instance.
 */
package com.minevex.coredata.consumable;

import com.minevex.core_network.core.ServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ConsumablesRepositoryImpl_Factory implements Factory<ConsumablesRepositoryImpl> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * The repository receives the ServiceFactory itself and no data source, so unlike the other
   * repositories here, building it needs no data source binding.
   */
  private final Provider<ServiceFactory> serviceFactoryProvider;

  public ConsumablesRepositoryImpl_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public ConsumablesRepositoryImpl get() {
    return newInstance(dispatcherProvider.get(), serviceFactoryProvider.get());
  }

  public static ConsumablesRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new ConsumablesRepositoryImpl_Factory(dispatcherProvider, serviceFactoryProvider);
  }

  public static ConsumablesRepositoryImpl newInstance(CoroutineDispatcher dispatcher,
      ServiceFactory serviceFactory) {
    return new ConsumablesRepositoryImpl(dispatcher, serviceFactory);
  }
}
