/*
 * Supplies SocialEventsDataSourceImpl objects through Dagger's Factory interface from a single
 * ServiceFactory provider, which the constructor and create() store unchanged.
 */
package com.minevex.core_network.datasources.socialevents;

import com.minevex.core_network.core.ServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialEventsDataSourceImpl_Factory implements Factory<SocialEventsDataSourceImpl> {
  private final Provider<ServiceFactory> serviceFactoryProvider;

  public SocialEventsDataSourceImpl_Factory(Provider<ServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public SocialEventsDataSourceImpl get() {
    // Each get() asks the provider again and delegates to newInstance, so the factory keeps no
    // built instance. newInstance can also be called directly when a ServiceFactory is already in
    // hand.
    return newInstance(serviceFactoryProvider.get());
  }

  public static SocialEventsDataSourceImpl_Factory create(
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new SocialEventsDataSourceImpl_Factory(serviceFactoryProvider);
  }

  public static SocialEventsDataSourceImpl newInstance(ServiceFactory serviceFactory) {
    return new SocialEventsDataSourceImpl(serviceFactory);
  }
}
