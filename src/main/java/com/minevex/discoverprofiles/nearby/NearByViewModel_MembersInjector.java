/*
 * Sets five dependencies on a NearByViewModel that has already been constructed, using the static
 * helpers of BaseDiscoverViewModel_MembersInjector. It injects the same five providers, in the
 * same order, as the post-construction steps in NearByViewModel_Factory.get. The providers are
 * stored and asked again on every injectMembers call, so injecting the same instance twice
 * replaces each field with whatever the providers return the second time.
 */
package com.minevex.discoverprofiles.nearby;

import com.minevex.corecontracts.abtest.AbTestRepository;
import com.minevex.corecontracts.analytics.AnalyticsTracker;
import com.minevex.corecontracts.billing.PostPurchaseNotifier;
import com.minevex.corecontracts.user.UserLocalRepository;
import com.minevex.coreui.blur.BlurStrategy;
import com.minevex.discoverprofiles.presentation.BaseDiscoverViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NearByViewModel_MembersInjector implements MembersInjector<NearByViewModel> {
  // Stored as providers, not values, so nothing is resolved when the injector is built; each
  // injectMembers call asks for its own values.
  private final Provider<BlurStrategy.AsyncFactory> blurStrategyFactoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<PostPurchaseNotifier> postPurchaseNotifierProvider;

  private final Provider<AbTestRepository> abTestRepositoryProvider;

  public NearByViewModel_MembersInjector(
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

  // Only wraps the providers; it calls get on none of them, so building an injector can't fail
  // because of a dependency.
  public static MembersInjector<NearByViewModel> create(
      Provider<BlurStrategy.AsyncFactory> blurStrategyFactoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<PostPurchaseNotifier> postPurchaseNotifierProvider,
      Provider<AbTestRepository> abTestRepositoryProvider) {
    return new NearByViewModel_MembersInjector(blurStrategyFactoryProvider, analyticsTrackerProvider, userLocalRepositoryProvider, postPurchaseNotifierProvider, abTestRepositoryProvider);
  }

  @Override
  public void injectMembers(NearByViewModel instance) {
    // The helper does the actual field write; this class only decides the order and where each
    // value comes from.
    BaseDiscoverViewModel_MembersInjector.injectBlurStrategyFactory(instance, blurStrategyFactoryProvider.get());
    BaseDiscoverViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseDiscoverViewModel_MembersInjector.injectUserLocalRepository(instance, userLocalRepositoryProvider.get());
    BaseDiscoverViewModel_MembersInjector.injectPostPurchaseNotifier(instance, postPurchaseNotifierProvider.get());
    // Fields are set one at a time, so if a provider throws, the fields above stay set and the
    // ones after it stay unset.
    BaseDiscoverViewModel_MembersInjector.injectAbTestRepository(instance, abTestRepositoryProvider.get());
  }
}
