/*
 * Builds FeatureAllLikesAnalytics for Dagger. The factory keeps a provider of AnalyticsTracker,
 * and each get call asks that provider for a tracker and passes it to the constructor through
 * newInstance.
 */
package com.minevex.feature_alllikes;

import com.minevex.corecontracts.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureAllLikesAnalytics_Factory implements Factory<FeatureAllLikesAnalytics> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public FeatureAllLikesAnalytics_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public FeatureAllLikesAnalytics get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static FeatureAllLikesAnalytics_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new FeatureAllLikesAnalytics_Factory(analyticsTrackerProvider);
  }

  /**
   * Callers that already hold a tracker can use this directly and skip the provider.
   */
  public static FeatureAllLikesAnalytics newInstance(AnalyticsTracker analyticsTracker) {
    return new FeatureAllLikesAnalytics(analyticsTracker);
  }
}
