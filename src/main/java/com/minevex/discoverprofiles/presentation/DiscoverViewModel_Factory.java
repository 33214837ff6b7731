/*
 * Builds DiscoverViewModel for Dagger from providers of the discover facade, an analytics tracker
 * and the user's live state. create only wraps the three providers. The dependencies are fetched
 * later, when get runs, and passed to newInstance.
 */
package com.minevex.discoverprofiles.presentation;

import com.minevex.corecontracts.analytics.AnalyticsTracker;
import com.minevex.coredata.livestate.UserLiveState;
import com.minevex.discoverprofiles.domain.DiscoverFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverViewModel_Factory implements Factory<DiscoverViewModel> {
  private final Provider<DiscoverFacade> discoverFacadeProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<UserLiveState> userLiveStateProvider;

  public DiscoverViewModel_Factory(Provider<DiscoverFacade> discoverFacadeProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserLiveState> userLiveStateProvider) {
    this.discoverFacadeProvider = discoverFacadeProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.userLiveStateProvider = userLiveStateProvider;
  }

  @Override
  public DiscoverViewModel get() {
    // Each call resolves all three providers and constructs a new view model. A DiscoverFacade
    // provider backed by DiscoverFacade_Factory therefore yields a new facade each time as well.
    return newInstance(discoverFacadeProvider.get(), analyticsTrackerProvider.get(), userLiveStateProvider.get());
  }

  public static DiscoverViewModel_Factory create(
      Provider<DiscoverFacade> discoverFacadeProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserLiveState> userLiveStateProvider) {
    return new DiscoverViewModel_Factory(discoverFacadeProvider, analyticsTrackerProvider, userLiveStateProvider);
  }

  /**
   * Argument order matches the DiscoverViewModel constructor: facade, tracker, live state.
   */
  public static DiscoverViewModel newInstance(DiscoverFacade discoverFacade,
      AnalyticsTracker analyticsTracker, UserLiveState userLiveState) {
    return new DiscoverViewModel(discoverFacade, analyticsTracker, userLiveState);
  }
}
