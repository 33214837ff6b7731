/*
 * Builds ReportUserViewModel instances for Dagger. get() pulls a ReportRepository and a
 * ReportUseCase from their providers and passes both to the constructor through newInstance.
 * create only wraps the two providers. newInstance lets code that already holds both dependencies
 * build the view model without providers.
 */
package com.minevex.feature_profile.report;

import com.minevex.corecontracts.report.ReportRepository;
import com.minevex.corecontracts.report.ReportUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportUserViewModel_Factory implements Factory<ReportUserViewModel> {
  private final Provider<ReportRepository> reportRepositoryProvider;

  private final Provider<ReportUseCase> reportUseCaseProvider;

  public ReportUserViewModel_Factory(Provider<ReportRepository> reportRepositoryProvider,
      Provider<ReportUseCase> reportUseCaseProvider) {
    this.reportRepositoryProvider = reportRepositoryProvider;
    this.reportUseCaseProvider = reportUseCaseProvider;
  }

  @Override
  public ReportUserViewModel get() {
    // The repository is fetched before the use case, matching the constructor's argument order.
    // Each call constructs a new view model, so this factory never caches one.
    return newInstance(reportRepositoryProvider.get(), reportUseCaseProvider.get());
  }

  public static ReportUserViewModel_Factory create(
      Provider<ReportRepository> reportRepositoryProvider,
      Provider<ReportUseCase> reportUseCaseProvider) {
    return new ReportUserViewModel_Factory(reportRepositoryProvider, reportUseCaseProvider);
  }

  public static ReportUserViewModel newInstance(ReportRepository reportRepository,
      ReportUseCase reportUseCase) {
    return new ReportUserViewModel(reportRepository, reportUseCase);
  }
}
