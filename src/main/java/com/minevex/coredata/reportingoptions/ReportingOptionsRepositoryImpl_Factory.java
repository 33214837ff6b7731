/*
 * Builds ReportingOptionsRepositoryImpl instances from two providers, one for a coroutine
 * dispatcher and one for a ServiceFactory. A container can keep one factory made by create() and
 * call get() whenever it needs a repository. newInstance() lets callers that already hold both
 * objects skip the providers.
 */
package com.minevex.coredata.reportingoptions;

import com.minevex.core_network.core.ServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ReportingOptionsRepositoryImpl_Factory implements Factory<ReportingOptionsRepositoryImpl> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public ReportingOptionsRepositoryImpl_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public ReportingOptionsRepositoryImpl get() {
    // Each call reads both providers at that moment, dispatcher first, so the repository gets
    // whatever instance each provider hands out now.
    return newInstance(dispatcherProvider.get(), serviceFactoryProvider.get());
  }

  public static ReportingOptionsRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new ReportingOptionsRepositoryImpl_Factory(dispatcherProvider, serviceFactoryProvider);
  }

  public static ReportingOptionsRepositoryImpl newInstance(CoroutineDispatcher dispatcher,
      ServiceFactory serviceFactory) {
    return new ReportingOptionsRepositoryImpl(dispatcher, serviceFactory);
  }
}
