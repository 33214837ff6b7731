/*
 * Supplies ImageServiceDataSourceImpl instances to Dagger from a ServiceFactory provider. create()
 * wraps the provider, and each get() resolves a ServiceFactory and passes it to newInstance(),
 * which calls the constructor.
 */
package com.example.core_network.datasources.upload;

import com.minevex.core_network.core.ServiceFactory;
import com.minevex.core_network.datasources.upload.ImageServiceDataSourceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageServiceDataSourceImpl_Factory implements Factory<ImageServiceDataSourceImpl> {
  private final Provider<ServiceFactory> serviceFactoryProvider;

  public ImageServiceDataSourceImpl_Factory(Provider<ServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public ImageServiceDataSourceImpl get() {
    // A new ImageServiceDataSourceImpl is built on every get(); this class keeps no instance
    // between calls.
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
