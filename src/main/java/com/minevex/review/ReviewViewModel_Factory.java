/*
 * Builds ReviewViewModel instances for Dagger. get() pulls one value from each of the three
 * providers and hands them to newInstance, which calls the constructor with the repository, the
 * analytics tracker and the preferences, in that order. create() only wraps the given providers,
 * and newInstance can be called directly when the dependencies are already at hand.
 */
package com.minevex.review;

import com.minevex.corecontracts.analytics.AnalyticsTracker;
import com.minevex.corecontracts.preferences.Preferences;
import com.minevex.corecontracts.review.PremiumRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewViewModel_Factory implements Factory<ReviewViewModel> {
  private final Provider<PremiumRepository> premiumRepositoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Supplies the Preferences object, which is passed as the view model's third constructor
   * argument.
   */
  private final Provider<Preferences> sharedPreferencesProvider;

  public ReviewViewModel_Factory(Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Preferences> sharedPreferencesProvider) {
    this.premiumRepositoryProvider = premiumRepositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ReviewViewModel get() {
    // Each call builds a new ReviewViewModel; whether its dependencies are shared depends on what
    // the providers return.
    return newInstance(premiumRepositoryProvider.get(), analyticsTrackerProvider.get(), sharedPreferencesProvider.get());
  }

  public static ReviewViewModel_Factory create(
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Preferences> sharedPreferencesProvider) {
    return new ReviewViewModel_Factory(premiumRepositoryProvider, analyticsTrackerProvider, sharedPreferencesProvider);
  }

  public static ReviewViewModel newInstance(PremiumRepository premiumRepository,
      AnalyticsTracker analyticsTracker, Preferences sharedPreferences) {
    return new ReviewViewModel(premiumRepository, analyticsTracker, sharedPreferences);
  }
}
