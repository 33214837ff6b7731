/*
 * Injects five dependencies into a WhoViewedMeViewModel that has already been constructed, such as
 * one from WhoViewedMeViewModel_Factory.newInstance. It stores one Provider per value. On every
 * injectMembers call, it reads each provider again and passes the result to a static setter of
 * BaseDiscoverViewModel_MembersInjector.
 */
package com.minevex.discoverprofiles.whoviewedme;

import com.minevex.corecontracts.abtest.AbTestRepository;
import com.minevex.corecontracts.analytics.AnalyticsTracker;
import com.minevex.corecontracts.billing.PostPurchaseNotifier;
import com.minevex.corecontracts.user.UserLocalRepository;
import com.minevex.coreui.blur.BlurStrategy;
import com.minevex.discoverprofiles.presentation.BaseDiscoverViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WhoViewedMeViewModel_MembersInjector implements MembersInjector<WhoViewedMeViewModel> {
  /**
   * There is no DiscoveryRepositoryFactory provider here, because that dependency is a constructor
   * argument and is set before injection can begin.
   */
  private final Provider<BlurStrategy.AsyncFactory> blurStrategyFactoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<PostPurchaseNotifier> postPurchaseNotifierProvider;

  private final Provider<AbTestRepository> abTestRepositoryProvider;

  /**
   * Only stores the providers; none is called until injectMembers runs.
   */
  public WhoViewedMeViewModel_MembersInjector(
      Provider<BlurStrategy.AsyncFactory> blurStrategyFactoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<PostPurchaseNotifier> postPurchaseNotifierProvider,
      Provider<AbTestRepository> abTestRepositoryProvider) {
    this.blurStrategyFactoryProvider = blurStrategyFactoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    this.postPurchaseNotifierProvider = postPurchaseNotifierProvider;
    this.abTestRepositoryProvider = abTestRepositoryProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers see nothing beyond injectMembers.
   */
  public static MembersInjector<WhoViewedMeViewModel> create(
      Provider<BlurStrategy.AsyncFactory> blurStrategyFactoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<PostPurchaseNotifier> postPurchaseNotifierProvider,
      Provider<AbTestRepository> abTestRepositoryProvider) {
    return new WhoViewedMeViewModel_MembersInjector(blurStrategyFactoryProvider, analyticsTrackerProvider, userLocalRepositoryProvider, postPurchaseNotifierProvider, abTestRepositoryProvider);
  }

  @Override
  public void injectMembers(WhoViewedMeViewModel instance) {
    // A second call on the same object reads every provider again and repeats each setter call.
    // The order is the same as in WhoViewedMeViewModel_Factory.get().
    BaseDiscoverViewModel_MembersInjector.injectBlurStrategyFactory(instance, blurStrategyFactoryProvider.get());
    BaseDiscoverViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseDiscoverViewModel_MembersInjector.injectUserLocalRepository(instance, userLocalRepositoryProvider.get());
    BaseDiscoverViewModel_MembersInjector.injectPostPurchaseNotifier(instance, postPurchaseNotifierProvider.get());
    // A provider that throws ends the sequence: the setters above it have been applied and the
    // ones after it have not.
    BaseDiscoverViewModel_MembersInjector.injectAbTestRepository(instance, abTestRepositoryProvider.get());
  }
}
