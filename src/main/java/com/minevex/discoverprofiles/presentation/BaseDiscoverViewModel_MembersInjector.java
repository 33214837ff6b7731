/*
 * Sets the five dependency fields of BaseDiscoverViewModel. It can set them all at once through
 * injectMembers with stored providers, or one at a time through the public static setters. The
 * static setters assign the fields directly, so those fields must be visible from this package.
 * The OnlineNowViewModel injector and factory call the same setters, giving subclasses one shared
 * write path. injectMembers resolves the providers in a fixed order and overwrites any value
 * already present.
 */
package com.minevex.discoverprofiles.presentation;

import com.minevex.corecontracts.abtest.AbTestRepository;
import com.minevex.corecontracts.analytics.AnalyticsTracker;
import com.minevex.corecontracts.billing.PostPurchaseNotifier;
import com.minevex.corecontracts.user.UserLocalRepository;
import com.minevex.coreui.blur.BlurStrategy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDiscoverViewModel_MembersInjector implements MembersInjector<BaseDiscoverViewModel> {
  /**
   * Providers are kept instead of instances, so whether each injectMembers call gets a fresh or
   * shared object depends on each provider's binding.
   */
  private final Provider<BlurStrategy.AsyncFactory> blurStrategyFactoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<PostPurchaseNotifier> postPurchaseNotifierProvider;

  private final Provider<AbTestRepository> abTestRepositoryProvider;

  public BaseDiscoverViewModel_MembersInjector(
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
   * Returns the interface type; behaves the same as calling the constructor with these five
   * providers.
   */
  public static MembersInjector<BaseDiscoverViewModel> create(
      Provider<BlurStrategy.AsyncFactory> blurStrategyFactoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<PostPurchaseNotifier> postPurchaseNotifierProvider,
      Provider<AbTestRepository> abTestRepositoryProvider) {
    return new BaseDiscoverViewModel_MembersInjector(blurStrategyFactoryProvider, analyticsTrackerProvider, userLocalRepositoryProvider, postPurchaseNotifierProvider, abTestRepositoryProvider);
  }

  @Override
  public void injectMembers(BaseDiscoverViewModel instance) {
    // Each provider is asked once per call. If a provider throws, the sequence stops and later
    // fields keep their previous values.
    injectBlurStrategyFactory(instance, blurStrategyFactoryProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectUserLocalRepository(instance, userLocalRepositoryProvider.get());
    injectPostPurchaseNotifier(instance, postPurchaseNotifierProvider.get());
    injectAbTestRepository(instance, abTestRepositoryProvider.get());
  }

  /**
   * Static so subclass injectors can reuse it without holding providers; there is no null check,
   * so a null argument is stored as is.
   */
  public static void injectBlurStrategyFactory(BaseDiscoverViewModel instance,
      BlurStrategy.AsyncFactory blurStrategyFactory) {
    instance.blurStrategyFactory = blurStrategyFactory;
  }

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
