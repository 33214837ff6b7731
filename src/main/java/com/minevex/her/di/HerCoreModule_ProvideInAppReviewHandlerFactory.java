/*
 * Creates the in-app review handler for dependency injection from eight dependencies: a Context
 * plus seven repositories, loggers, trackers and preferences. Each dependency arrives as a
 * Provider kept in a final field. get resolves all eight at call time and passes them to the
 * module's provideInAppReviewHandler. The static create and provideInAppReviewHandler split those
 * two steps: one wraps providers, the other takes values that are already resolved. No result is
 * stored between calls.
 */
package com.minevex.her.di;

import android.content.Context;

import com.minevex.core_android.inappreview.InAppReviewHandler;
import com.minevex.corecontracts.abtest.AbTestRepository;
import com.minevex.corecontracts.analytics.AnalyticsTracker;
import com.minevex.corecontracts.logger.DevLogger;
import com.minevex.corecontracts.meet.SwipesInformationRepository;
import com.minevex.corecontracts.preferences.SyncPreferences;
import com.minevex.corecontracts.remoteconfig.RemoteConfigRepository;
import com.minevex.corecontracts.user.UserLocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HerCoreModule_ProvideInAppReviewHandlerFactory implements Factory<InAppReviewHandler> {
  /**
   * Providers are held instead of instances so each dependency is resolved only when get runs, not
   * when the factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<AbTestRepository> abTestRepositoryProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<SwipesInformationRepository> swipesInformationRepositoryProvider;

  private final Provider<DevLogger> loggerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<SyncPreferences> preferencesProvider;

  public HerCoreModule_ProvideInAppReviewHandlerFactory(Provider<Context> contextProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<AbTestRepository> abTestRepositoryProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<SwipesInformationRepository> swipesInformationRepositoryProvider,
      Provider<DevLogger> loggerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<SyncPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.abTestRepositoryProvider = abTestRepositoryProvider;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    this.swipesInformationRepositoryProvider = swipesInformationRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public InAppReviewHandler get() {
    // Java evaluates arguments left to right, so the providers are asked in field order, Context
    // first and preferences last. A provider that throws stops the call before the later providers
    // are asked.
    return provideInAppReviewHandler(contextProvider.get(), remoteConfigRepositoryProvider.get(), abTestRepositoryProvider.get(), userLocalRepositoryProvider.get(), swipesInformationRepositoryProvider.get(), loggerProvider.get(), analyticsTrackerProvider.get(), preferencesProvider.get());
  }

  /**
   * This takes the same eight providers as the constructor, in the same order. All eight types
   * differ, so passing them in the wrong order fails to compile instead of silently swapping
   * dependencies.
   */
  public static HerCoreModule_ProvideInAppReviewHandlerFactory create(
      Provider<Context> contextProvider, Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<AbTestRepository> abTestRepositoryProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<SwipesInformationRepository> swipesInformationRepositoryProvider,
      Provider<DevLogger> loggerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<SyncPreferences> preferencesProvider) {
    return new HerCoreModule_ProvideInAppReviewHandlerFactory(contextProvider, remoteConfigRepositoryProvider, abTestRepositoryProvider, userLocalRepositoryProvider, swipesInformationRepositoryProvider, loggerProvider, analyticsTrackerProvider, preferencesProvider);
  }

  public static InAppReviewHandler provideInAppReviewHandler(Context context,
      RemoteConfigRepository remoteConfigRepository, AbTestRepository abTestRepository,
      UserLocalRepository userLocalRepository,
      SwipesInformationRepository swipesInformationRepository, DevLogger logger,
      AnalyticsTracker analyticsTracker, SyncPreferences preferences) {
    // The module's result passes through checkNotNullFromProvides, which throws
    // NullPointerException on null, so callers of get can rely on a non-null handler.
    return Preconditions.checkNotNullFromProvides(HerCoreModule.INSTANCE.provideInAppReviewHandler(context, remoteConfigRepository, abTestRepository, userLocalRepository, swipesInformationRepository, logger, analyticsTracker, preferences));
  }
}
