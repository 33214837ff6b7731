/*
 * Builds BoostsAnalytics from a single AnalyticsTracker. get resolves the tracker from its
 * provider and passes it to newInstance, which calls the constructor; create is a static
 * alternative to new.
 */
package com.minevex.her.thirstmode;

import com.minevex.corecontracts.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoostsAnalytics_Factory implements Factory<BoostsAnalytics> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public BoostsAnalytics_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public BoostsAnalytics get() {
    // Nothing is cached, so each call yields a separate BoostsAnalytics.
    return newInstance(analyticsTrackerProvider.get());
  }

  public static BoostsAnalytics_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new BoostsAnalytics_Factory(analyticsTrackerProvider);
  }

  public static BoostsAnalytics newInstance(AnalyticsTracker analyticsTracker) {
    return new BoostsAnalytics(analyticsTracker);
  }
}
