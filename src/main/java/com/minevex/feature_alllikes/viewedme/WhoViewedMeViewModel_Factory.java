/*
 * Builds fully populated WhoViewedMeViewModel instances for Dagger. get() first calls the
 * constructor with a DiscoveryRepositoryFactory, then fills the four fields declared on
 * BaseDiscoverViewModel through that class's static injectors. So the view model gets one
 * constructor argument and four field values from five providers, all read on each get(). The
 * static create and newInstance methods let callers build the factory or the bare object without a
 * Dagger component.
 */
package com.minevex.feature_alllikes.viewedme;

import com.minevex.corecontracts.abtest.AbTestRepository;
import com.minevex.corecontracts.analytics.AnalyticsTracker;
import com.minevex.corecontracts.billing.PostPurchaseNotifier;
import com.minevex.corecontracts.discover.DiscoveryRepositoryFactory;
import com.minevex.corecontracts.user.UserLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WhoViewedMeViewModel_Factory implements Factory<WhoViewedMeViewModel> {
  /**
   * Only this provider's value reaches the constructor; the other four are written into fields
   * after construction.
   */
  private final Provider<DiscoveryRepositoryFactory> discoverRepositoryFactoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<PostPurchaseNotifier> postPurchaseNotifierProvider;

  private final Provider<AbTestRepository> abTestRepositoryProvider;

  public WhoViewedMeViewModel_Factory(
      Provider<DiscoveryRepositoryFactory> discoverRepositoryFactoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<PostPurchaseNotifier> postPurchaseNotifierProvider,
      Provider<AbTestRepository> abTestRepositoryProvider) {
    this.discoverRepositoryFactoryProvider = discoverRepositoryFactoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    this.postPurchaseNotifierProvider = postPurchaseNotifierProvider;
    this.abTestRepositoryProvider = abTestRepositoryProvider;
  }

  /**
   * Construction comes before field injection, so code in the WhoViewedMeViewModel constructor
   * that reads analyticsTracker or the other injected fields would see null. Each call returns a
   * new view model and calls all five providers again.
   */
  @Override
  public WhoViewedMeViewModel get() {
    WhoViewedMeViewModel instance = newInstance(discoverRepositoryFactoryProvider.get());
    BaseDiscoverViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseDiscoverViewModel_MembersInjector.injectUserLocalRepository(instance, userLocalRepositoryProvider.get());
    BaseDiscoverViewModel_MembersInjector.injectPostPurchaseNotifier(instance, postPurchaseNotifierProvider.get());
    BaseDiscoverViewModel_MembersInjector.injectAbTestRepository(instance, abTestRepositoryProvider.get());
    return instance;
  }

  public static WhoViewedMeViewModel_Factory create(
      Provider<DiscoveryRepositoryFactory> discoverRepositoryFactoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<PostPurchaseNotifier> postPurchaseNotifierProvider,
      Provider<AbTestRepository> abTestRepositoryProvider) {
    return new WhoViewedMeViewModel_Factory(discoverRepositoryFactoryProvider, analyticsTrackerProvider, userLocalRepositoryProvider, postPurchaseNotifierProvider, abTestRepositoryProvider);
  }

  /**
   * Builds the object from its constructor only; the four injected fields stay unset unless the
   * caller injects them afterwards.
   */
  public static WhoViewedMeViewModel newInstance(
      DiscoveryRepositoryFactory discoverRepositoryFactory) {
    return new WhoViewedMeViewModel(discoverRepositoryFactory);
  }
}
