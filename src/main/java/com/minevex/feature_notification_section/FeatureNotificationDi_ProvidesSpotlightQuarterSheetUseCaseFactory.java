/*
 * Builds a SpotlightQuarterSheetUseCase by handing five dependencies to
 * FeatureNotificationDi.INSTANCE.providesSpotlightQuarterSheetUseCase: preferences, remote config,
 * the user local repository, the feature expiration timer and the unread counters notifier. The
 * constructor or create stores the five providers. get pulls one value from each provider, in that
 * order, and calls the static providesSpotlightQuarterSheetUseCase, which also works alone when
 * the values are already in hand. Nothing is cached in this class, so each get call returns
 * whatever the module method returns for that call.
 */
package com.minevex.feature_notification_section;

import com.minevex.corecontracts.clock.FeatureExpirationTimer;
import com.minevex.corecontracts.notifications.UnreadCountersNotifier;
import com.minevex.corecontracts.preferences.Preferences;
import com.minevex.corecontracts.remoteconfig.RemoteConfigRepository;
import com.minevex.corecontracts.user.UserLocalRepository;
import com.minevex.feature_notification_section.likes.usecase.SpotlightQuarterSheetUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeatureNotificationDi_ProvidesSpotlightQuarterSheetUseCaseFactory implements Factory<SpotlightQuarterSheetUseCase> {
  private final Provider<Preferences> referencesProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<FeatureExpirationTimer> featureExpirationTimerProvider;

  private final Provider<UnreadCountersNotifier> unreadNotificationNotifierProvider;

  /**
   * All five parameters have distinct types, so the compiler catches a call that puts them in the
   * wrong order.
   */
  public FeatureNotificationDi_ProvidesSpotlightQuarterSheetUseCaseFactory(
      Provider<Preferences> referencesProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<FeatureExpirationTimer> featureExpirationTimerProvider,
      Provider<UnreadCountersNotifier> unreadNotificationNotifierProvider) {
    this.referencesProvider = referencesProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    this.featureExpirationTimerProvider = featureExpirationTimerProvider;
    this.unreadNotificationNotifierProvider = unreadNotificationNotifierProvider;
  }

  @Override
  public SpotlightQuarterSheetUseCase get() {
    // The providers are read left to right, so any side effects of their get calls happen in
    // parameter order.
    return providesSpotlightQuarterSheetUseCase(referencesProvider.get(), remoteConfigRepositoryProvider.get(), userLocalRepositoryProvider.get(), featureExpirationTimerProvider.get(), unreadNotificationNotifierProvider.get());
  }

  public static FeatureNotificationDi_ProvidesSpotlightQuarterSheetUseCaseFactory create(
      Provider<Preferences> referencesProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<FeatureExpirationTimer> featureExpirationTimerProvider,
      Provider<UnreadCountersNotifier> unreadNotificationNotifierProvider) {
    return new FeatureNotificationDi_ProvidesSpotlightQuarterSheetUseCaseFactory(referencesProvider, remoteConfigRepositoryProvider, userLocalRepositoryProvider, featureExpirationTimerProvider, unreadNotificationNotifierProvider);
  }

  public static SpotlightQuarterSheetUseCase providesSpotlightQuarterSheetUseCase(
      Preferences references, RemoteConfigRepository remoteConfigRepository,
      UserLocalRepository userLocalRepository, FeatureExpirationTimer featureExpirationTimer,
      UnreadCountersNotifier unreadNotificationNotifier) {
    // A null from the module method stops here with a NullPointerException from
    // checkNotNullFromProvides, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(FeatureNotificationDi.INSTANCE.providesSpotlightQuarterSheetUseCase(references, remoteConfigRepository, userLocalRepository, featureExpirationTimer, unreadNotificationNotifier));
  }
}
