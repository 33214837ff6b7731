/*
 * Dagger factory that builds FeelingsAnalytics around an AnalyticsTracker. The provider is only
 * stored by create() and the constructor. It is resolved on each get(), which goes through
 * newInstance() and so yields a new FeelingsAnalytics every time.
 */
package com.minevex.her.profile.feelings;

import com.minevex.corecontracts.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeelingsAnalytics_Factory implements Factory<FeelingsAnalytics> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public FeelingsAnalytics_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public FeelingsAnalytics get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static FeelingsAnalytics_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new FeelingsAnalytics_Factory(analyticsTrackerProvider);
  }

  public static FeelingsAnalytics newInstance(AnalyticsTracker analyticsTracker) {
    return new FeelingsAnalytics(analyticsTracker);
  }
}
