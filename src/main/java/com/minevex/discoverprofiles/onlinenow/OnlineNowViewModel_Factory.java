/*
 * Builds OnlineNowViewModel instances in two steps. First the constructor receives the discovery
 * repository factory. Then five more dependencies are written into fields the view model inherits
 * from BaseDiscoverViewModel, using that class's injector's static setters. Providers are held
 * unresolved until get() runs, so each call to get() asks every provider once and returns a new
 * view model. newInstance() performs only the constructor step and leaves the injected fields
 * unset.
 */
package com.minevex.discoverprofiles.onlinenow;

import com.minevex.corecontracts.abtest.AbTestRepository;
import com.minevex.corecontracts.analytics.AnalyticsTracker;
import com.minevex.corecontracts.billing.PostPurchaseNotifier;
import com.minevex.corecontracts.discover.DiscoveryRepositoryFactory;
import com.minevex.corecontracts.user.UserLocalRepository;
import com.minevex.coreui.blur.BlurStrategy;
import com.minevex.discoverprofiles.presentation.BaseDiscoverViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnlineNowViewModel_Factory implements Factory<OnlineNowViewModel> {
  private final Provider<DiscoveryRepositoryFactory> discoverRepositoryFactoryProvider;

  private final Provider<BlurStrategy.AsyncFactory> blurStrategyFactoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<PostPurchaseNotifier> postPurchaseNotifierProvider;

  private final Provider<AbTestRepository> abTestRepositoryProvider;

  public OnlineNowViewModel_Factory(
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
  public OnlineNowViewModel get() {
    // Construction has to come first because the field setters below need an existing instance;
    // only the discovery repository factory goes in through the constructor.
    OnlineNowViewModel instance = newInstance(discoverRepositoryFactoryProvider.get());
    // These writes target fields declared on BaseDiscoverViewModel, so they reuse its injector's
    // static helpers. Their order matches injectMembers in OnlineNowViewModel_MembersInjector.
    BaseDiscoverViewModel_MembersInjector.injectBlurStrategyFactory(instance, blurStrategyFactoryProvider.get());
    BaseDiscoverViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseDiscoverViewModel_MembersInjector.injectUserLocalRepository(instance, userLocalRepositoryProvider.get());
    BaseDiscoverViewModel_MembersInjector.injectPostPurchaseNotifier(instance, postPurchaseNotifierProvider.get());
    BaseDiscoverViewModel_MembersInjector.injectAbTestRepository(instance, abTestRepositoryProvider.get());
    // The instance is handed out only after all five fields are assigned, so callers see no unset
    // dependency unless a provider itself returned null.
    return instance;
  }

  public static OnlineNowViewModel_Factory create(
      Provider<DiscoveryRepositoryFactory> discoverRepositoryFactoryProvider,
      Provider<BlurStrategy.AsyncFactory> blurStrategyFactoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<PostPurchaseNotifier> postPurchaseNotifierProvider,
      Provider<AbTestRepository> abTestRepositoryProvider) {
    return new OnlineNowViewModel_Factory(discoverRepositoryFactoryProvider, blurStrategyFactoryProvider, analyticsTrackerProvider, userLocalRepositoryProvider, postPurchaseNotifierProvider, abTestRepositoryProvider);
  }

  /**
   * Runs the constructor alone; a caller using it directly must set the five inherited fields
   * itself, for example through OnlineNowViewModel_MembersInjector.
   */
  public static OnlineNowViewModel newInstance(DiscoveryRepositoryFactory discoverRepositoryFactory) {
    return new OnlineNowViewModel(discoverRepositoryFactory);
  }
}
