/*
 * Supplies FeatureEventsAnalytics to Dagger. The stored AnalyticsTracker provider is read on each
 * get() call, and the tracker is passed through newInstance to the constructor, so each call gives
 * a new analytics object.
 */
package com.minevex.feature_events;

import com.minevex.corecontracts.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureEventsAnalytics_Factory implements Factory<FeatureEventsAnalytics> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public FeatureEventsAnalytics_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public FeatureEventsAnalytics get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static FeatureEventsAnalytics_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new FeatureEventsAnalytics_Factory(analyticsTrackerProvider);
  }

  /**
   * Static entry point used by get(); it can also be called directly with a tracker obtained
   * elsewhere.
   */
  public static FeatureEventsAnalytics newInstance(AnalyticsTracker analyticsTracker) {
    return new FeatureEventsAnalytics(analyticsTracker);
  }
}
