/*
 * Creates FeelingSelectionViewModel for Dagger from six dependencies: user and feelings
 * repositories, feelings analytics, a feeling-created notifier, a logger and sync preferences. The
 * providers are kept from construction. Each get() resolves all six and passes them in a fixed
 * order to newInstance(), the only code here that calls the view model's constructor. create()
 * only wraps the providers and resolves nothing until get() runs.
 */
package com.minevex.her.profile.feelings;

import com.minevex.corecontracts.feelings.FeelingsRepository;
import com.minevex.corecontracts.logger.DevLogger;
import com.minevex.corecontracts.preferences.SyncPreferences;
import com.minevex.corecontracts.user.UserLocalRepository;
import com.minevex.her.profile.feelings.notifier.FeelingCreatedNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeelingSelectionViewModel_Factory implements Factory<FeelingSelectionViewModel> {
  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<FeelingsRepository> feelingsRepositoryProvider;

  private final Provider<FeelingsAnalytics> feelingsAnalyticsProvider;

  private final Provider<FeelingCreatedNotifier> feelingCreatedNotifierProvider;

  /**
   * Supplies the DevLogger that reaches the constructor as its logger argument.
   */
  private final Provider<DevLogger> loggerProvider;

  /**
   * Supplies the SyncPreferences that reaches the constructor as its storage argument.
   */
  private final Provider<SyncPreferences> storageProvider;

  public FeelingSelectionViewModel_Factory(
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<FeelingsRepository> feelingsRepositoryProvider,
      Provider<FeelingsAnalytics> feelingsAnalyticsProvider,
      Provider<FeelingCreatedNotifier> feelingCreatedNotifierProvider,
      Provider<DevLogger> loggerProvider, Provider<SyncPreferences> storageProvider) {
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    this.feelingsRepositoryProvider = feelingsRepositoryProvider;
    this.feelingsAnalyticsProvider = feelingsAnalyticsProvider;
    this.feelingCreatedNotifierProvider = feelingCreatedNotifierProvider;
    this.loggerProvider = loggerProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public FeelingSelectionViewModel get() {
    // All six providers are queried on every call, so each call returns a fresh view model. The
    // argument order must match newInstance(), or arguments of different types would fail to
    // compile.
    return newInstance(userLocalRepositoryProvider.get(), feelingsRepositoryProvider.get(), feelingsAnalyticsProvider.get(), feelingCreatedNotifierProvider.get(), loggerProvider.get(), storageProvider.get());
  }

  public static FeelingSelectionViewModel_Factory create(
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<FeelingsRepository> feelingsRepositoryProvider,
      Provider<FeelingsAnalytics> feelingsAnalyticsProvider,
      Provider<FeelingCreatedNotifier> feelingCreatedNotifierProvider,
      Provider<DevLogger> loggerProvider, Provider<SyncPreferences> storageProvider) {
    return new FeelingSelectionViewModel_Factory(userLocalRepositoryProvider, feelingsRepositoryProvider, feelingsAnalyticsProvider, feelingCreatedNotifierProvider, loggerProvider, storageProvider);
  }

  /**
   * Static so callers that already hold all six dependencies can build the view model directly,
   * skipping the providers.
   */
  public static FeelingSelectionViewModel newInstance(UserLocalRepository userLocalRepository,
      FeelingsRepository feelingsRepository, FeelingsAnalytics feelingsAnalytics,
      FeelingCreatedNotifier feelingCreatedNotifier, DevLogger logger, SyncPreferences storage) {
    return new FeelingSelectionViewModel(userLocalRepository, feelingsRepository, feelingsAnalytics, feelingCreatedNotifier, logger, storage);
  }
}
