/*
 * Creates a fresh WhoViewedMeViewModel on each get() call. It passes the
 * DiscoveryRepositoryFactory to the constructor, then sets five more values through static setters
 * of BaseDiscoverViewModel_MembersInjector. The six providers are fixed when the factory is built
 * and are only read afterwards. Inside get(), the constructor always runs before the setters.
 */
package com.minevex.discoverprofiles.whoviewedme;

import com.minevex.corecontracts.abtest.AbTestRepository;
import com.minevex.corecontracts.analytics.AnalyticsTracker;
import com.minevex.corecontracts.billing.PostPurchaseNotifier;
import com.minevex.corecontracts.discover.DiscoveryRepositoryFactory;
import com.minevex.corecontracts.user.UserLocalRepository;
import com.minevex.coreui.blur.BlurStrategy;
import com.minevex.discoverprofiles.presentation.BaseDiscoverViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WhoViewedMeViewModel_Factory implements Factory<WhoViewedMeViewModel> {
  /**
   * This provider alone feeds the constructor; the remaining five are read after construction, and
   * get() calls each provider exactly once.
   */
  private final Provider<DiscoveryRepositoryFactory> discoverRepositoryFactoryProvider;

  private final Provider<BlurStrategy.AsyncFactory> blurStrategyFactoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<PostPurchaseNotifier> postPurchaseNotifierProvider;

  private final Provider<AbTestRepository> abTestRepositoryProvider;

  /**
   * The constructor just keeps the providers; no dependency is resolved until get() is called.
   */
  public WhoViewedMeViewModel_Factory(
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
  public WhoViewedMeViewModel get() {
    // Construction happens first, so while the WhoViewedMeViewModel constructor body runs, this
    // factory has not yet supplied the five member values.
    WhoViewedMeViewModel instance = newInstance(discoverRepositoryFactoryProvider.get());
    // These calls follow the same order as WhoViewedMeViewModel_MembersInjector.injectMembers, so
    // both paths fill the same five slots. If a provider throws partway through, the earlier
    // setters have already run and the later ones are skipped.
    BaseDiscoverViewModel_MembersInjector.injectBlurStrategyFactory(instance, blurStrategyFactoryProvider.get());
    BaseDiscoverViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseDiscoverViewModel_MembersInjector.injectUserLocalRepository(instance, userLocalRepositoryProvider.get());
    BaseDiscoverViewModel_MembersInjector.injectPostPurchaseNotifier(instance, postPurchaseNotifierProvider.get());
    BaseDiscoverViewModel_MembersInjector.injectAbTestRepository(instance, abTestRepositoryProvider.get());
    return instance;
  }

  /**
   * Static alternative to the constructor, taking the same six providers in the same order.
   */
  public static WhoViewedMeViewModel_Factory create(
      Provider<DiscoveryRepositoryFactory> discoverRepositoryFactoryProvider,
      Provider<BlurStrategy.AsyncFactory> blurStrategyFactoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<PostPurchaseNotifier> postPurchaseNotifierProvider,
      Provider<AbTestRepository> abTestRepositoryProvider) {
    return new WhoViewedMeViewModel_Factory(discoverRepositoryFactoryProvider, blurStrategyFactoryProvider, analyticsTrackerProvider, userLocalRepositoryProvider, postPurchaseNotifierProvider, abTestRepositoryProvider);
  }

  /**
   * Uses only the constructor argument and leaves all five member values unset. Anyone calling it
   * directly has to inject them separately, for example with WhoViewedMeViewModel_MembersInjector.
   */
  public static WhoViewedMeViewModel newInstance(
      DiscoveryRepositoryFactory discoverRepositoryFactory) {
    return new WhoViewedMeViewModel(discoverRepositoryFactory);
  }
}
