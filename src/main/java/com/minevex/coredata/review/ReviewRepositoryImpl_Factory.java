/*
 * Supplies ReviewRepositoryImpl to a Dagger object graph. Providers for a coroutine dispatcher, a
 * ServiceFactory and a UserLocalRepository are stored at construction. get() resolves each one and
 * passes the values to newInstance, which can also be called directly when the three dependencies
 * are already in hand.
 */
package com.minevex.coredata.review;

import com.example.core_network.core.ServiceFactory;
import com.minevex.coredata.user.UserLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ReviewRepositoryImpl_Factory implements Factory<ReviewRepositoryImpl> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  public ReviewRepositoryImpl_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ServiceFactory> serviceFactoryProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.serviceFactoryProvider = serviceFactoryProvider;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
  }

  @Override
  public ReviewRepositoryImpl get() {
    // Providers are resolved in constructor-parameter order, dispatcher first; if one throws, the
    // build stops before the later providers are asked.
    return newInstance(dispatcherProvider.get(), serviceFactoryProvider.get(), userLocalRepositoryProvider.get());
  }

  public static ReviewRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ServiceFactory> serviceFactoryProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider) {
    return new ReviewRepositoryImpl_Factory(dispatcherProvider, serviceFactoryProvider, userLocalRepositoryProvider);
  }

  /**
   * The argument order must match ReviewRepositoryImpl's constructor exactly, since all three
   * values are passed by position.
   */
  public static ReviewRepositoryImpl newInstance(CoroutineDispatcher dispatcher,
      ServiceFactory serviceFactory, UserLocalRepository userLocalRepository) {
    return new ReviewRepositoryImpl(dispatcher, serviceFactory, userLocalRepository);
  }
}
