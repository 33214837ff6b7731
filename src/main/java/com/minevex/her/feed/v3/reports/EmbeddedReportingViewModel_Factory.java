/*
 * Builds EmbeddedReportingViewModel objects for Dagger. The constructor only stores the two
 * providers. Each get() call pulls a repository and a use case from them and passes both to
 * newInstance. The static create and newInstance methods let callers build the factory, or the
 * view model itself, without going through get().
 */
package com.minevex.her.feed.v3.reports;

import com.minevex.corecontracts.report.ReportUseCase;
import com.minevex.corecontracts.report.ReportingOptionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmbeddedReportingViewModel_Factory implements Factory<EmbeddedReportingViewModel> {
  private final Provider<ReportingOptionsRepository> reportingOptionsRepositoryProvider;

  private final Provider<ReportUseCase> reportUseCaseProvider;

  public EmbeddedReportingViewModel_Factory(
      Provider<ReportingOptionsRepository> reportingOptionsRepositoryProvider,
      Provider<ReportUseCase> reportUseCaseProvider) {
    this.reportingOptionsRepositoryProvider = reportingOptionsRepositoryProvider;
    this.reportUseCaseProvider = reportUseCaseProvider;
  }

  @Override
  public EmbeddedReportingViewModel get() {
    // Both providers are resolved on every call, so whether the dependencies are shared depends on
    // each provider's own scope, not on this factory.
    return newInstance(reportingOptionsRepositoryProvider.get(), reportUseCaseProvider.get());
  }

  public static EmbeddedReportingViewModel_Factory create(
      Provider<ReportingOptionsRepository> reportingOptionsRepositoryProvider,
      Provider<ReportUseCase> reportUseCaseProvider) {
    return new EmbeddedReportingViewModel_Factory(reportingOptionsRepositoryProvider, reportUseCaseProvider);
  }

  public static EmbeddedReportingViewModel newInstance(
      ReportingOptionsRepository reportingOptionsRepository, ReportUseCase reportUseCase) {
    return new EmbeddedReportingViewModel(reportingOptionsRepository, reportUseCase);
  }
}
