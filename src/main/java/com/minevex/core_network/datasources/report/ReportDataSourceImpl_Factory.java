/*
 * Supplies ReportDataSourceImpl objects through Dagger's Factory interface by wrapping a provider
 * of ServiceFactory. create() and the constructor only store that provider, and the building
 * happens in get().
 */
package com.minevex.core_network.datasources.report;

import com.minevex.core_network.core.ServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportDataSourceImpl_Factory implements Factory<ReportDataSourceImpl> {
  private final Provider<ServiceFactory> serviceFactoryProvider;

  public ReportDataSourceImpl_Factory(Provider<ServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public ReportDataSourceImpl get() {
    // The provider is queried on every call, so each get() builds a fresh ReportDataSourceImpl
    // around whatever ServiceFactory it returns at that moment.
    return newInstance(serviceFactoryProvider.get());
  }

  public static ReportDataSourceImpl_Factory create(
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new ReportDataSourceImpl_Factory(serviceFactoryProvider);
  }

  public static ReportDataSourceImpl newInstance(ServiceFactory serviceFactory) {
    return new ReportDataSourceImpl(serviceFactory);
  }
}
