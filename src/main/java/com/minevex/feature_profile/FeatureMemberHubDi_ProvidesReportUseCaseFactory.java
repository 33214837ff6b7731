/*
 * Supplies a ReportUseCase to Dagger from a CoroutineScope and a CoroutineDispatcher, each taken
 * from its own provider and passed to providesReportUseCase on the FeatureMemberHubDi INSTANCE.
 * The static helpers let callers build the factory or run the provision directly.
 */
package com.minevex.feature_profile;

import com.minevex.corecontracts.report.ReportUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeatureMemberHubDi_ProvidesReportUseCaseFactory implements Factory<ReportUseCase> {
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<CoroutineDispatcher> mainProvider;

  public FeatureMemberHubDi_ProvidesReportUseCaseFactory(Provider<CoroutineScope> scopeProvider,
      Provider<CoroutineDispatcher> mainProvider) {
    this.scopeProvider = scopeProvider;
    this.mainProvider = mainProvider;
  }

  @Override
  public ReportUseCase get() {
    // Both providers are read on each get call, scope first and then dispatcher. The result is not
    // cached in this class, so every call runs the module method again.
    return providesReportUseCase(scopeProvider.get(), mainProvider.get());
  }

  public static FeatureMemberHubDi_ProvidesReportUseCaseFactory create(
      Provider<CoroutineScope> scopeProvider, Provider<CoroutineDispatcher> mainProvider) {
    return new FeatureMemberHubDi_ProvidesReportUseCaseFactory(scopeProvider, mainProvider);
  }

  public static ReportUseCase providesReportUseCase(CoroutineScope scope,
      CoroutineDispatcher main) {
    // A null returned by the module method is rejected here with a NullPointerException rather
    // than handed to the caller.
    return Preconditions.checkNotNullFromProvides(FeatureMemberHubDi.INSTANCE.providesReportUseCase(scope, main));
  }
}
