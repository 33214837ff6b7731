/*
 * Performs field injection on an existing OnlineNowViewModel, setting only the five dependencies
 * it inherits from BaseDiscoverViewModel and none of its own. It stores providers and resolves
 * each one only when injectMembers runs, so each call receives whatever the provider returns at
 * that moment. The writes go through BaseDiscoverViewModel_MembersInjector's static setters, the
 * same ones OnlineNowViewModel_Factory uses after construction.
 */
package com.minevex.discoverprofiles.onlinenow;

import com.minevex.corecontracts.abtest.AbTestRepository;
import com.minevex.corecontracts.analytics.AnalyticsTracker;
import com.minevex.corecontracts.billing.PostPurchaseNotifier;
import com.minevex.corecontracts.user.UserLocalRepository;
import com.minevex.coreui.blur.BlurStrategy;
import com.minevex.discoverprofiles.presentation.BaseDiscoverViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlineNowViewModel_MembersInjector implements MembersInjector<OnlineNowViewModel> {
  /**
   * These five providers mirror those in OnlineNowViewModel_Factory apart from its constructor
   * dependency, so the two classes have to list the same inherited dependencies.
   */
  private final Provider<BlurStrategy.AsyncFactory> blurStrategyFactoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<PostPurchaseNotifier> postPurchaseNotifierProvider;

  private final Provider<AbTestRepository> abTestRepositoryProvider;

  public OnlineNowViewModel_MembersInjector(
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
   * Equivalent to the constructor but returns the MembersInjector interface type, so callers don't
   * depend on this concrete class.
   */
  public static MembersInjector<OnlineNowViewModel> create(
      Provider<BlurStrategy.AsyncFactory> blurStrategyFactoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<PostPurchaseNotifier> postPurchaseNotifierProvider,
      Provider<AbTestRepository> abTestRepositoryProvider) {
    return new OnlineNowViewModel_MembersInjector(blurStrategyFactoryProvider, analyticsTrackerProvider, userLocalRepositoryProvider, postPurchaseNotifierProvider, abTestRepositoryProvider);
  }

  @Override
  public void injectMembers(OnlineNowViewModel instance) {
    // Constructor-supplied state is left alone; injecting the same instance twice overwrites all
    // five fields with newly obtained values.
    BaseDiscoverViewModel_MembersInjector.injectBlurStrategyFactory(instance, blurStrategyFactoryProvider.get());
    BaseDiscoverViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseDiscoverViewModel_MembersInjector.injectUserLocalRepository(instance, userLocalRepositoryProvider.get());
    BaseDiscoverViewModel_MembersInjector.injectPostPurchaseNotifier(instance, postPurchaseNotifierProvider.get());
    BaseDiscoverViewModel_MembersInjector.injectAbTestRepository(instance, abTestRepositoryProvider.get());
  }
}
