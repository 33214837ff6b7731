/*
 * Builds SpotlightQuarterSheetUseCaseImpl instances for Dagger from five stored providers.
 * Construction and create only keep the providers. get resolves each one once, in declaration
 * order, and forwards the values to newInstance, which calls the use case constructor in that same
 * order.
 */
package com.minevex.feature_notification_section.likes.usecase;

import com.minevex.corecontracts.clock.FeatureExpirationTimer;
import com.minevex.corecontracts.notifications.UnreadCountersNotifier;
import com.minevex.corecontracts.preferences.Preferences;
import com.minevex.corecontracts.remoteconfig.RemoteConfigRepository;
import com.minevex.corecontracts.user.UserLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no cached use case, so whether repeated get calls share one object is decided by the scope
 * of whatever binding wraps this factory, not here.
 */
public final class SpotlightQuarterSheetUseCaseImpl_Factory implements Factory<SpotlightQuarterSheetUseCaseImpl> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<FeatureExpirationTimer> featureExpirationTimerProvider;

  private final Provider<UnreadCountersNotifier> unreadNotificationNotifierProvider;

  public SpotlightQuarterSheetUseCaseImpl_Factory(Provider<Preferences> preferencesProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<FeatureExpirationTimer> featureExpirationTimerProvider,
      Provider<UnreadCountersNotifier> unreadNotificationNotifierProvider) {
    // Field assignment only: no provider is called here, and null arguments are not rejected until
    // get dereferences them.
    this.preferencesProvider = preferencesProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    this.featureExpirationTimerProvider = featureExpirationTimerProvider;
    this.unreadNotificationNotifierProvider = unreadNotificationNotifierProvider;
  }

  @Override
  public SpotlightQuarterSheetUseCaseImpl get() {
    // Preferences are resolved first and the unread counters notifier last. If any get throws, the
    // use case is not built and the values already resolved are dropped.
    return newInstance(preferencesProvider.get(), remoteConfigRepositoryProvider.get(), userLocalRepositoryProvider.get(), featureExpirationTimerProvider.get(), unreadNotificationNotifierProvider.get());
  }

  public static SpotlightQuarterSheetUseCaseImpl_Factory create(
      Provider<Preferences> preferencesProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<FeatureExpirationTimer> featureExpirationTimerProvider,
      Provider<UnreadCountersNotifier> unreadNotificationNotifierProvider) {
    return new SpotlightQuarterSheetUseCaseImpl_Factory(preferencesProvider, remoteConfigRepositoryProvider, userLocalRepositoryProvider, featureExpirationTimerProvider, unreadNotificationNotifierProvider);
  }

  /**
   * Can be called directly with ready instances, for example test doubles, bypassing the providers
   * entirely.
   */
  public static SpotlightQuarterSheetUseCaseImpl newInstance(Preferences preferences,
      RemoteConfigRepository remoteConfigRepository, UserLocalRepository userLocalRepository,
      FeatureExpirationTimer featureExpirationTimer,
      UnreadCountersNotifier unreadNotificationNotifier) {
    return new SpotlightQuarterSheetUseCaseImpl(preferences, remoteConfigRepository, userLocalRepository, featureExpirationTimer, unreadNotificationNotifier);
  }
}
