/*
 * Provides ApiHealthRepositoryImpl to Dagger from a coroutine dispatcher provider and a
 * ServiceFactory provider. Both are stored at construction and read on each get(), which builds a
 * new repository through newInstance. Callers that already hold a dispatcher and a ServiceFactory
 * can call newInstance directly.
 */
package com.minevex.coredata.apihealth;

import com.minevex.core_network.core.ServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ApiHealthRepositoryImpl_Factory implements Factory<ApiHealthRepositoryImpl> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public ApiHealthRepositoryImpl_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public ApiHealthRepositoryImpl get() {
    // The dispatcher is passed first and the ServiceFactory second, matching the constructor.
    return newInstance(dispatcherProvider.get(), serviceFactoryProvider.get());
  }

  public static ApiHealthRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new ApiHealthRepositoryImpl_Factory(dispatcherProvider, serviceFactoryProvider);
  }

  public static ApiHealthRepositoryImpl newInstance(CoroutineDispatcher dispatcher,
      ServiceFactory serviceFactory) {
    return new ApiHealthRepositoryImpl(dispatcher, serviceFactory);
  }
}
