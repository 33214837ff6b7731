/*
 * Builds NearByViewModel instances in two steps. The constructor takes only the discovery
 * repository factory, and five more dependencies are then set through static helpers of
 * BaseDiscoverViewModel_MembersInjector. Each get call builds a new view model and asks each of
 * the six providers once. Those five fields are still unset while the constructor runs, so
 * constructor code can't rely on them.
 */
package com.minevex.discoverprofiles.nearby;

import com.minevex.corecontracts.abtest.AbTestRepository;
import com.minevex.corecontracts.analytics.AnalyticsTracker;
import com.minevex.corecontracts.billing.PostPurchaseNotifier;
import com.minevex.corecontracts.discover.DiscoveryRepositoryFactory;
import com.minevex.corecontracts.user.UserLocalRepository;
import com.minevex.coreui.blur.BlurStrategy;
import com.minevex.discoverprofiles.presentation.BaseDiscoverViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NearByViewModel_Factory implements Factory<NearByViewModel> {
  private final Provider<DiscoveryRepositoryFactory> discoverRepositoryFactoryProvider;

  private final Provider<BlurStrategy.AsyncFactory> blurStrategyFactoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<PostPurchaseNotifier> postPurchaseNotifierProvider;

  private final Provider<AbTestRepository> abTestRepositoryProvider;

  public NearByViewModel_Factory(
      Provider<DiscoveryRepositoryFactory> discoverRepositoryFactoryProvider,
      Provider<BlurStrategy.AsyncFactory> blurStrategyFactoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<PostPurchaseNotifier> postPurchaseNotifierProvider,
      Provider<AbTestRepository> abTestRepositoryProvider) {
    this.discoverRepositoryFactoryProvider = discoverRepositoryFactoryProvider;
    this.blurStrategyFactoryProvider = blurStrategyFactoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    this.postPurchaseNotifierProvider = postPurchaseNotifierProvider;
    this.abTestRepositoryProvider = abTestRepositoryProvider;
  }

  @Override
  public NearByViewModel get() {
    // Only the repository factory is available while the constructor runs; everything below is
    // assigned after construction.
    NearByViewModel instance = newInstance(discoverRepositoryFactoryProvider.get());
    // Same five injections, in the same order, as NearByViewModel_MembersInjector.injectMembers,
    // so an instance built here and one injected there end up with the same fields set.
    BaseDiscoverViewModel_MembersInjector.injectBlurStrategyFactory(instance, blurStrategyFactoryProvider.get());
    BaseDiscoverViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseDiscoverViewModel_MembersInjector.injectUserLocalRepository(instance, userLocalRepositoryProvider.get());
    BaseDiscoverViewModel_MembersInjector.injectPostPurchaseNotifier(instance, postPurchaseNotifierProvider.get());
    BaseDiscoverViewModel_MembersInjector.injectAbTestRepository(instance, abTestRepositoryProvider.get());
    // Returned only after all five fields are set; if a provider throws partway through, the
    // half-built instance is dropped and nothing is returned.
    return instance;
  }

  // Only wraps the providers and calls get on none of them, so no dependency is resolved until get
  // runs.
  public static NearByViewModel_Factory create(
      Provider<DiscoveryRepositoryFactory> discoverRepositoryFactoryProvider,
      Provider<BlurStrategy.AsyncFactory> blurStrategyFactoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<PostPurchaseNotifier> postPurchaseNotifierProvider,
      Provider<AbTestRepository> abTestRepositoryProvider) {
    return new NearByViewModel_Factory(discoverRepositoryFactoryProvider, blurStrategyFactoryProvider, analyticsTrackerProvider, userLocalRepositoryProvider, postPurchaseNotifierProvider, abTestRepositoryProvider);
  }

  // Calls the constructor alone and leaves the five injected fields unset; get fills them in
  // afterwards.
  public static NearByViewModel newInstance(DiscoveryRepositoryFactory discoverRepositoryFactory) {
    return new NearByViewModel(discoverRepositoryFactory);
  }
}
