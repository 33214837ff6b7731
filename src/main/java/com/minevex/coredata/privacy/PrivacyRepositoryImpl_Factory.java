/*
 * Builds PrivacyRepositoryImpl from a coroutine dispatcher, a ServiceFactory and a
 * UserLocalRepository, each held behind a provider. The providers are stored at construction and
 * consulted only in get(), which passes their current values to newInstance. Each call therefore
 * yields a fresh repository, and any scoping of the dependencies is left to the providers.
 */
package com.minevex.coredata.privacy;

import com.minevex.core_network.core.ServiceFactory;
import com.minevex.corecontracts.user.UserLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PrivacyRepositoryImpl_Factory implements Factory<PrivacyRepositoryImpl> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  public PrivacyRepositoryImpl_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ServiceFactory> serviceFactoryProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.serviceFactoryProvider = serviceFactoryProvider;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
  }

  @Override
  public PrivacyRepositoryImpl get() {
    // Values are fetched in constructor order, dispatcher, then service factory, then user
    // repository, matching the newInstance parameters.
    return newInstance(dispatcherProvider.get(), serviceFactoryProvider.get(), userLocalRepositoryProvider.get());
  }

  public static PrivacyRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ServiceFactory> serviceFactoryProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider) {
    return new PrivacyRepositoryImpl_Factory(dispatcherProvider, serviceFactoryProvider, userLocalRepositoryProvider);
  }

  public static PrivacyRepositoryImpl newInstance(CoroutineDispatcher dispatcher,
      ServiceFactory serviceFactory, UserLocalRepository userLocalRepository) {
    return new PrivacyRepositoryImpl(dispatcher, serviceFactory, userLocalRepository);
  }
}
