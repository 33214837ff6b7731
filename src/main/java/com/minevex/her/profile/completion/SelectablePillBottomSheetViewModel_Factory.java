/*
 * Builds SelectablePillBottomSheetViewModel instances for Dagger from a ProfileRepository and an
 * AnalyticsTracker. The providers are stored when the factory is made, and each get() resolves
 * both and hands them to newInstance(), the one place that calls the view model's constructor.
 */
package com.minevex.her.profile.completion;

import com.minevex.corecontracts.analytics.AnalyticsTracker;
import com.minevex.corecontracts.profile.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectablePillBottomSheetViewModel_Factory implements Factory<SelectablePillBottomSheetViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public SelectablePillBottomSheetViewModel_Factory(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public SelectablePillBottomSheetViewModel get() {
    // Both providers are queried on every call, so each call returns a new view model; whether the
    // repository and tracker are shared depends on their own bindings' scopes.
    return newInstance(profileRepositoryProvider.get(), analyticsTrackerProvider.get());
  }

  public static SelectablePillBottomSheetViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new SelectablePillBottomSheetViewModel_Factory(profileRepositoryProvider, analyticsTrackerProvider);
  }

  /**
   * Static so callers that already hold both dependencies can build the view model without
   * providers.
   */
  public static SelectablePillBottomSheetViewModel newInstance(ProfileRepository profileRepository,
      AnalyticsTracker analyticsTracker) {
    return new SelectablePillBottomSheetViewModel(profileRepository, analyticsTracker);
  }
}
