/*
 * Builds ChatInboxAnalytics objects through Dagger's Factory interface. get() asks the stored
 * provider for an AnalyticsTracker at call time and passes it to newInstance, so the tracker is
 * resolved on each call rather than at construction.
 */
package com.minevex.feature_chat_inbox.common;

import com.minevex.corecontracts.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatInboxAnalytics_Factory implements Factory<ChatInboxAnalytics> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public ChatInboxAnalytics_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public ChatInboxAnalytics get() {
    // Each call reads the provider again and returns a new instance.
    return newInstance(analyticsTrackerProvider.get());
  }

  public static ChatInboxAnalytics_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new ChatInboxAnalytics_Factory(analyticsTrackerProvider);
  }

  public static ChatInboxAnalytics newInstance(AnalyticsTracker analyticsTracker) {
    return new ChatInboxAnalytics(analyticsTracker);
  }
}
