/*
 * Builds SuperLikeViewModel instances from three dependencies: the local user repository, the
 * consumables repository and the analytics tracker. Each is held as a Provider from construction.
 * get resolves all three and forwards them to newInstance, which calls the constructor in that
 * order. create is the static wiring entry point, and newInstance builds directly from ready
 * dependencies.
 */
package com.minevex.her.thirstmode.superlike;

import com.minevex.corecontracts.analytics.AnalyticsTracker;
import com.minevex.corecontracts.user.UserLocalRepository;
import com.minevex.coredata.consumable.ConsumablesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuperLikeViewModel_Factory implements Factory<SuperLikeViewModel> {
  /**
   * Providers defer resolution, so nothing is fetched until get is called.
   */
  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<ConsumablesRepository> consumablesRepositoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public SuperLikeViewModel_Factory(Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<ConsumablesRepository> consumablesRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    this.consumablesRepositoryProvider = consumablesRepositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public SuperLikeViewModel get() {
    // Three provider calls are made on each get, left to right. Nothing is cached, so every call
    // returns a fresh SuperLikeViewModel.
    return newInstance(userLocalRepositoryProvider.get(), consumablesRepositoryProvider.get(), analyticsTrackerProvider.get());
  }

  public static SuperLikeViewModel_Factory create(
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<ConsumablesRepository> consumablesRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new SuperLikeViewModel_Factory(userLocalRepositoryProvider, consumablesRepositoryProvider, analyticsTrackerProvider);
  }

  public static SuperLikeViewModel newInstance(UserLocalRepository userLocalRepository,
      ConsumablesRepository consumablesRepository, AnalyticsTracker analyticsTracker) {
    // Argument order mirrors the constructor: the user repository comes first and the analytics
    // tracker last.
    return new SuperLikeViewModel(userLocalRepository, consumablesRepository, analyticsTracker);
  }
}
