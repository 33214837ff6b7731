/*
 * Creates ReportRepositoryImpl instances from an IO dispatcher and a ReportDataSource supplied
 * through providers. create() and the constructor only store the providers. Each get() resolves
 * both providers again and builds a separate repository through newInstance.
 */
package com.minevex.coredata.report;

import com.minevex.core_network.datasources.report.ReportDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ReportRepositoryImpl_Factory implements Factory<ReportRepositoryImpl> {
  private final Provider<CoroutineDispatcher> ioProvider;

  private final Provider<ReportDataSource> dataSourceProvider;

  public ReportRepositoryImpl_Factory(Provider<CoroutineDispatcher> ioProvider,
      Provider<ReportDataSource> dataSourceProvider) {
    this.ioProvider = ioProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ReportRepositoryImpl get() {
    return newInstance(ioProvider.get(), dataSourceProvider.get());
  }

  public static ReportRepositoryImpl_Factory create(Provider<CoroutineDispatcher> ioProvider,
      Provider<ReportDataSource> dataSourceProvider) {
    return new ReportRepositoryImpl_Factory(ioProvider, dataSourceProvider);
  }

  /**
   * Works without providers, so a caller can construct the repository directly with a chosen
   * dispatcher and data source.
   */
  public static ReportRepositoryImpl newInstance(CoroutineDispatcher io,
      ReportDataSource dataSource) {
    return new ReportRepositoryImpl(io, dataSource);
  }
}
