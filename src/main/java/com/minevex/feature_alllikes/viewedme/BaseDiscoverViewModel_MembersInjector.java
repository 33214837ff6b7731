/*
 * Fills four dependency fields of a BaseDiscoverViewModel from Dagger providers. The injector
 * keeps one Provider per dependency, and injectMembers asks each for a value and hands it to a
 * matching public static setter that assigns the field directly. Because the setters are static
 * and public, the factory and injector for WhoViewedMeViewModel call them to fill the same fields
 * without creating this class. The fields are assigned directly, so they must stay visible within
 * this package.
 */
package com.minevex.feature_alllikes.viewedme;

import com.minevex.corecontracts.abtest.AbTestRepository;
import com.minevex.corecontracts.analytics.AnalyticsTracker;
import com.minevex.corecontracts.billing.PostPurchaseNotifier;
import com.minevex.corecontracts.user.UserLocalRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDiscoverViewModel_MembersInjector implements MembersInjector<BaseDiscoverViewModel> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<PostPurchaseNotifier> postPurchaseNotifierProvider;

  private final Provider<AbTestRepository> abTestRepositoryProvider;

  public BaseDiscoverViewModel_MembersInjector(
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
   * Returns the same injector the constructor would build, typed as the MembersInjector interface
   * so callers depend only on that contract.
   */
  public static MembersInjector<BaseDiscoverViewModel> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<PostPurchaseNotifier> postPurchaseNotifierProvider,
      Provider<AbTestRepository> abTestRepositoryProvider) {
    return new BaseDiscoverViewModel_MembersInjector(analyticsTrackerProvider, userLocalRepositoryProvider, postPurchaseNotifierProvider, abTestRepositoryProvider);
  }

  /**
   * Calls get() once per provider on every call, in a fixed order: analytics, user repository,
   * purchase notifier, A/B repository. Whether each value is new or shared is decided by the
   * provider's scope. If one get() throws, the fields before it are already set and the rest keep
   * their old values.
   */
  @Override
  public void injectMembers(BaseDiscoverViewModel instance) {
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectUserLocalRepository(instance, userLocalRepositoryProvider.get());
    injectPostPurchaseNotifier(instance, postPurchaseNotifierProvider.get());
    injectAbTestRepository(instance, abTestRepositoryProvider.get());
  }

  /**
   * Stores the argument with no null check, overwriting any earlier value; a null from the
   * provider is kept as is.
   */
  public static void injectAnalyticsTracker(BaseDiscoverViewModel instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectUserLocalRepository(BaseDiscoverViewModel instance,
      UserLocalRepository userLocalRepository) {
    instance.userLocalRepository = userLocalRepository;
  }

  public static void injectPostPurchaseNotifier(BaseDiscoverViewModel instance,
      PostPurchaseNotifier postPurchaseNotifier) {
    instance.postPurchaseNotifier = postPurchaseNotifier;
  }

  public static void injectAbTestRepository(BaseDiscoverViewModel instance,
      AbTestRepository abTestRepository) {
    instance.abTestRepository = abTestRepository;
  }
}
