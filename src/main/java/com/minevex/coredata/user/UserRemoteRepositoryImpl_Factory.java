/*
 * Assembles UserRemoteRepositoryImpl objects from a dispatcher, a ServiceFactory and a
 * UserLocalRepository, so each remote repository is built holding the local repository its
 * provider supplies. The factory only stores the three providers. get() resolves them, and
 * newInstance() makes the one constructor call, where the argument order has to match the
 * constructor.
 */
package com.minevex.coredata.user;

import com.minevex.core_network.core.ServiceFactory;
import com.minevex.corecontracts.user.UserLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UserRemoteRepositoryImpl_Factory implements Factory<UserRemoteRepositoryImpl> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  public UserRemoteRepositoryImpl_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ServiceFactory> serviceFactoryProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.serviceFactoryProvider = serviceFactoryProvider;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
  }

  @Override
  public UserRemoteRepositoryImpl get() {
    // Providers are read in parameter order on every call; if the local-repository provider hands
    // out one shared instance, every remote repository built here receives that same local object.
    return newInstance(dispatcherProvider.get(), serviceFactoryProvider.get(), userLocalRepositoryProvider.get());
  }

  public static UserRemoteRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ServiceFactory> serviceFactoryProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider) {
    return new UserRemoteRepositoryImpl_Factory(dispatcherProvider, serviceFactoryProvider, userLocalRepositoryProvider);
  }

  public static UserRemoteRepositoryImpl newInstance(CoroutineDispatcher dispatcher,
      ServiceFactory serviceFactory, UserLocalRepository userLocalRepository) {
    return new UserRemoteRepositoryImpl(dispatcher, serviceFactory, userLocalRepository);
  }
}
