/*
 * Builds LikesTabViewModel instances for Dagger from eleven injected providers. The constructor
 * and create only store the providers, and no dependency is resolved until get runs. get pulls one
 * value from every provider and passes them to newInstance, which calls the view model
 * constructor. Adding, removing or reordering a view model constructor parameter means changing
 * the fields, both parameter lists and the forwarding calls together, since every one of them uses
 * the same positional order.
 */
package com.minevex.feature_notification_section.likes;

import com.minevex.corecontracts.abtest.AbTestRepository;
import com.minevex.corecontracts.analytics.AnalyticsTracker;
import com.minevex.corecontracts.billing.PostPurchaseNotifier;
import com.minevex.corecontracts.clock.FeatureExpirationTimer;
import com.minevex.corecontracts.likes.LikesRepository;
import com.minevex.corecontracts.match.NewMatchUseCase;
import com.minevex.corecontracts.notification.NotificationRepository;
import com.minevex.corecontracts.notifications.UnreadCountersNotifier;
import com.minevex.corecontracts.profile.ProfileRepository;
import com.minevex.corecontracts.user.UserLocalRepository;
import com.minevex.feature_notification_section.likes.usecase.SpotlightQuarterSheetUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Factory so Dagger can use it as a Provider of LikesTabViewModel; its only state is
 * the provider fields, and it keeps no view model between calls.
 */
public final class LikesTabViewModel_Factory implements Factory<LikesTabViewModel> {
  /**
   * Each provider field matches one view model constructor parameter, in the same order
   * newInstance takes them; the first is typed UnreadCountersNotifier.
   */
  private final Provider<UnreadCountersNotifier> unreadNotificationNotifierProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<LikesRepository> likesRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<FeatureExpirationTimer> featureExpirationTimerProvider;

  private final Provider<SpotlightQuarterSheetUseCase> spotlightQuarterSheetUseCaseProvider;

  private final Provider<NewMatchUseCase> newMatchUseCaseProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<AbTestRepository> abTestRepositoryProvider;

  private final Provider<PostPurchaseNotifier> postPurchaseNotifierProvider;

  /**
   * Stores the providers without calling any of them, so constructing the factory resolves
   * nothing; null providers are not checked here and would only fail later inside get.
   */
  public LikesTabViewModel_Factory(
      Provider<UnreadCountersNotifier> unreadNotificationNotifierProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<LikesRepository> likesRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<FeatureExpirationTimer> featureExpirationTimerProvider,
      Provider<SpotlightQuarterSheetUseCase> spotlightQuarterSheetUseCaseProvider,
      Provider<NewMatchUseCase> newMatchUseCaseProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AbTestRepository> abTestRepositoryProvider,
      Provider<PostPurchaseNotifier> postPurchaseNotifierProvider) {
    this.unreadNotificationNotifierProvider = unreadNotificationNotifierProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    this.likesRepositoryProvider = likesRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.featureExpirationTimerProvider = featureExpirationTimerProvider;
    this.spotlightQuarterSheetUseCaseProvider = spotlightQuarterSheetUseCaseProvider;
    this.newMatchUseCaseProvider = newMatchUseCaseProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.abTestRepositoryProvider = abTestRepositoryProvider;
    this.postPurchaseNotifierProvider = postPurchaseNotifierProvider;
  }

  @Override
  public LikesTabViewModel get() {
    // Every call resolves all eleven providers, left to right, and returns a new view model.
    // Whether the dependencies are shared between calls depends on how each provider is bound, not
    // on this class. If any provider throws, no view model is built.
    return newInstance(unreadNotificationNotifierProvider.get(), notificationRepositoryProvider.get(), userLocalRepositoryProvider.get(), likesRepositoryProvider.get(), profileRepositoryProvider.get(), featureExpirationTimerProvider.get(), spotlightQuarterSheetUseCaseProvider.get(), newMatchUseCaseProvider.get(), analyticsTrackerProvider.get(), abTestRepositoryProvider.get(), postPurchaseNotifierProvider.get());
  }

  /**
   * Static entry point used in place of the constructor; it stores the providers the same way and
   * returns a new factory on every call, unlike the single shared instance used for the
   * parameterless Boolean factory.
   */
  public static LikesTabViewModel_Factory create(
      Provider<UnreadCountersNotifier> unreadNotificationNotifierProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<LikesRepository> likesRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<FeatureExpirationTimer> featureExpirationTimerProvider,
      Provider<SpotlightQuarterSheetUseCase> spotlightQuarterSheetUseCaseProvider,
      Provider<NewMatchUseCase> newMatchUseCaseProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AbTestRepository> abTestRepositoryProvider,
      Provider<PostPurchaseNotifier> postPurchaseNotifierProvider) {
    return new LikesTabViewModel_Factory(unreadNotificationNotifierProvider, notificationRepositoryProvider, userLocalRepositoryProvider, likesRepositoryProvider, profileRepositoryProvider, featureExpirationTimerProvider, spotlightQuarterSheetUseCaseProvider, newMatchUseCaseProvider, analyticsTrackerProvider, abTestRepositoryProvider, postPurchaseNotifierProvider);
  }

  /**
   * Takes dependencies that are already resolved, so it can build a view model directly, for
   * example with test doubles and without any providers; it adds no checks of its own before
   * calling the constructor.
   */
  public static LikesTabViewModel newInstance(
      UnreadCountersNotifier unreadNotificationNotifier,
      NotificationRepository notificationRepository, UserLocalRepository userLocalRepository,
      LikesRepository likesRepository, ProfileRepository profileRepository,
      FeatureExpirationTimer featureExpirationTimer,
      SpotlightQuarterSheetUseCase spotlightQuarterSheetUseCase, NewMatchUseCase newMatchUseCase,
      AnalyticsTracker analyticsTracker, AbTestRepository abTestRepository,
      PostPurchaseNotifier postPurchaseNotifier) {
    return new LikesTabViewModel(unreadNotificationNotifier, notificationRepository, userLocalRepository, likesRepository, profileRepository, featureExpirationTimer, spotlightQuarterSheetUseCase, newMatchUseCase, analyticsTracker, abTestRepository, postPurchaseNotifier);
  }
}
