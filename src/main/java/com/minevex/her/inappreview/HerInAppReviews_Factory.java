/*
 * Builds HerInAppReviews objects for Dagger from eight dependencies: an Android context, remote
 * config, local user data, swipe information, A/B test data, an analytics tracker, a DevLogger and
 * SyncPreferences storage. Each get() call resolves all eight providers in constructor order and
 * forwards them to newInstance, which calls the HerInAppReviews constructor. create() only wraps
 * the providers in a new factory and resolves none of them.
 */
package com.minevex.her.inappreview;

import android.content.Context;

import com.minevex.corecontracts.abtest.AbTestRepository;
import com.minevex.corecontracts.analytics.AnalyticsTracker;
import com.minevex.corecontracts.logger.DevLogger;
import com.minevex.corecontracts.meet.SwipesInformationRepository;
import com.minevex.corecontracts.preferences.SyncPreferences;
import com.minevex.corecontracts.remoteconfig.RemoteConfigRepository;
import com.minevex.corecontracts.user.UserLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HerInAppReviews_Factory implements Factory<HerInAppReviews> {
  private final Provider<Context> contextProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<SwipesInformationRepository> swipesInformationRepositoryProvider;

  private final Provider<AbTestRepository> abTestRepositoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Supplies the DevLogger that the constructor receives as its logger argument.
   */
  private final Provider<DevLogger> loggerProvider;

  /**
   * Supplies the SyncPreferences that the constructor receives under the name storage.
   */
  private final Provider<SyncPreferences> storageProvider;

  /**
   * Stores the providers only. Nothing is resolved until get(), so building the factory never
   * pulls any dependency.
   */
  public HerInAppReviews_Factory(Provider<Context> contextProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<SwipesInformationRepository> swipesInformationRepositoryProvider,
      Provider<AbTestRepository> abTestRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<DevLogger> loggerProvider,
      Provider<SyncPreferences> storageProvider) {
    this.contextProvider = contextProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    this.swipesInformationRepositoryProvider = swipesInformationRepositoryProvider;
    this.abTestRepositoryProvider = abTestRepositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.loggerProvider = loggerProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public HerInAppReviews get() {
    // A new HerInAppReviews is built on every call. If one shared instance is needed, that scoping
    // has to come from whatever wraps this factory.
    return newInstance(contextProvider.get(), remoteConfigRepositoryProvider.get(), userLocalRepositoryProvider.get(), swipesInformationRepositoryProvider.get(), abTestRepositoryProvider.get(), analyticsTrackerProvider.get(), loggerProvider.get(), storageProvider.get());
  }

  public static HerInAppReviews_Factory create(Provider<Context> contextProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<SwipesInformationRepository> swipesInformationRepositoryProvider,
      Provider<AbTestRepository> abTestRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<DevLogger> loggerProvider,
      Provider<SyncPreferences> storageProvider) {
    return new HerInAppReviews_Factory(contextProvider, remoteConfigRepositoryProvider, userLocalRepositoryProvider, swipesInformationRepositoryProvider, abTestRepositoryProvider, analyticsTrackerProvider, loggerProvider, storageProvider);
  }

  /**
   * All eight parameter types differ, so a mismatch with the constructor order shows up as a
   * compile error rather than as a silent swap.
   */
  public static HerInAppReviews newInstance(Context context,
      RemoteConfigRepository remoteConfigRepository, UserLocalRepository userLocalRepository,
      SwipesInformationRepository swipesInformationRepository,
      AbTestRepository abTestRepository, AnalyticsTracker analyticsTracker, DevLogger logger,
      SyncPreferences storage) {
    return new HerInAppReviews(context, remoteConfigRepository, userLocalRepository, swipesInformationRepository, abTestRepository, analyticsTracker, logger, storage);
  }
}
