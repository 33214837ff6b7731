/*
 * Supplies ImageServiceDataSourceImpl objects through Dagger's Factory interface. Its only state
 * is the ServiceFactory provider stored by the constructor, which create() calls.
 */
package com.minevex.core_network.datasources.upload;

import com.minevex.core_network.core.ServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageServiceDataSourceImpl_Factory implements Factory<ImageServiceDataSourceImpl> {
  private final Provider<ServiceFactory> serviceFactoryProvider;

  public ImageServiceDataSourceImpl_Factory(Provider<ServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public ImageServiceDataSourceImpl get() {
    // A new ImageServiceDataSourceImpl is constructed on every get(). Whether instances share a
    // ServiceFactory depends only on what the provider hands back.
    return newInstance(serviceFactoryProvider.get());
  }

  public static ImageServiceDataSourceImpl_Factory create(
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new ImageServiceDataSourceImpl_Factory(serviceFactoryProvider);
  }

  public static ImageServiceDataSourceImpl newInstance(ServiceFactory serviceFactory) {
    return new ImageServiceDataSourceImpl(serviceFactory);
  }
}
