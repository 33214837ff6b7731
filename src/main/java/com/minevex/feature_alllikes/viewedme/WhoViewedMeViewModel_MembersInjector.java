/*
 * Injects the four fields that WhoViewedMeViewModel inherits from BaseDiscoverViewModel into an
 * instance that already exists. It writes no field itself: each value goes through the base class
 * injector's static setters, so the field assignments are defined in one place. The calls compile
 * only because WhoViewedMeViewModel is a subtype of BaseDiscoverViewModel. Unlike
 * WhoViewedMeViewModel_Factory it never calls the constructor, so the DiscoveryRepositoryFactory
 * dependency plays no part here.
 */
package com.minevex.feature_alllikes.viewedme;

import com.minevex.corecontracts.abtest.AbTestRepository;
import com.minevex.corecontracts.analytics.AnalyticsTracker;
import com.minevex.corecontracts.billing.PostPurchaseNotifier;
import com.minevex.corecontracts.user.UserLocalRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WhoViewedMeViewModel_MembersInjector implements MembersInjector<WhoViewedMeViewModel> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<PostPurchaseNotifier> postPurchaseNotifierProvider;

  private final Provider<AbTestRepository> abTestRepositoryProvider;

  public WhoViewedMeViewModel_MembersInjector(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<PostPurchaseNotifier> postPurchaseNotifierProvider,
      Provider<AbTestRepository> abTestRepositoryProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    this.postPurchaseNotifierProvider = postPurchaseNotifierProvider;
    this.abTestRepositoryProvider = abTestRepositoryProvider;
  }

  /**
   * Returns the same injector as the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<WhoViewedMeViewModel> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<PostPurchaseNotifier> postPurchaseNotifierProvider,
      Provider<AbTestRepository> abTestRepositoryProvider) {
    return new WhoViewedMeViewModel_MembersInjector(analyticsTrackerProvider, userLocalRepositoryProvider, postPurchaseNotifierProvider, abTestRepositoryProvider);
  }

  /**
   * Uses the same order as the base injector and the factory: analytics, user repository, purchase
   * notifier, A/B repository. Each call reads all four providers again and overwrites the fields,
   * so injecting the same instance twice replaces the earlier values. If one provider throws, the
   * fields set before it keep their new values and the rest are left as they were.
   */
  @Override
  public void injectMembers(WhoViewedMeViewModel instance) {
    com.minevex.feature_alllikes.viewedme.BaseDiscoverViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    com.minevex.feature_alllikes.viewedme.BaseDiscoverViewModel_MembersInjector.injectUserLocalRepository(instance, userLocalRepositoryProvider.get());
    com.minevex.feature_alllikes.viewedme.BaseDiscoverViewModel_MembersInjector.injectPostPurchaseNotifier(instance, postPurchaseNotifierProvider.get());
    com.minevex.feature_alllikes.viewedme.BaseDiscoverViewModel_MembersInjector.injectAbTestRepository(instance, abTestRepositoryProvider.get());
  }
}
