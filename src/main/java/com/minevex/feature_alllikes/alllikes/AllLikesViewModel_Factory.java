/*
 * Creates AllLikesViewModel instances for Dagger from nine dependency providers held in final
 * fields. The constructor only stores the providers and does not resolve them. Each get call asks
 * every provider for a value and passes the nine results, in a fixed order, to newInstance, which
 * calls the view model's constructor. create is a static way to build the factory, and newInstance
 * lets a caller build the view model from values it already holds.
 */
package com.minevex.feature_alllikes.alllikes;

import com.minevex.corecontracts.LocaleRepository;
import com.minevex.corecontracts.alllikes.AllLikesRepository;
import com.minevex.corecontracts.billing.PostPurchaseNotifier;
import com.minevex.corecontracts.notification.NotificationRepository;
import com.minevex.corecontracts.notifications.UnreadCountersNotifier;
import com.minevex.corecontracts.report.ReportUseCase;
import com.minevex.corecontracts.user.UserLocalRepository;
import com.minevex.feature_alllikes.FeatureAllLikesAnalytics;
import com.minevex.feature_alllikes.FeaturedLikeNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllLikesViewModel_Factory implements Factory<AllLikesViewModel> {
  /**
   * Each field holds a provider rather than a value, so the dependency is fetched fresh on each
   * get call, not once when the factory is made.
   */
  private final Provider<UnreadCountersNotifier> notificationCountsLiveStateProvider;

  private final Provider<LocaleRepository> localeRepositoryProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<AllLikesRepository> allLikesRepositoryProvider;

  private final Provider<PostPurchaseNotifier> postPurchaseNotifierProvider;

  private final Provider<FeaturedLikeNotifier> featuredLikeNotifierProvider;

  private final Provider<ReportUseCase> reportUseCaseProvider;

  private final Provider<FeatureAllLikesAnalytics> featureAllLikesAnalyticsProvider;

  /**
   * Only assignments happen here, so no dependency is built before get is first called.
   */
  public AllLikesViewModel_Factory(
      Provider<UnreadCountersNotifier> notificationCountsLiveStateProvider,
      Provider<LocaleRepository> localeRepositoryProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<AllLikesRepository> allLikesRepositoryProvider,
      Provider<PostPurchaseNotifier> postPurchaseNotifierProvider,
      Provider<FeaturedLikeNotifier> featuredLikeNotifierProvider,
      Provider<ReportUseCase> reportUseCaseProvider,
      Provider<FeatureAllLikesAnalytics> featureAllLikesAnalyticsProvider) {
    this.notificationCountsLiveStateProvider = notificationCountsLiveStateProvider;
    this.localeRepositoryProvider = localeRepositoryProvider;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.allLikesRepositoryProvider = allLikesRepositoryProvider;
    this.postPurchaseNotifierProvider = postPurchaseNotifierProvider;
    this.featuredLikeNotifierProvider = featuredLikeNotifierProvider;
    this.reportUseCaseProvider = reportUseCaseProvider;
    this.featureAllLikesAnalyticsProvider = featureAllLikesAnalyticsProvider;
  }

  @Override
  public AllLikesViewModel get() {
    // Arguments are evaluated left to right, so the providers resolve in the order listed,
    // starting with the counters notifier. Every call returns a new view model, while whether the
    // dependencies themselves are shared depends on how each provider is scoped.
    return newInstance(notificationCountsLiveStateProvider.get(), localeRepositoryProvider.get(), userLocalRepositoryProvider.get(), notificationRepositoryProvider.get(), allLikesRepositoryProvider.get(), postPurchaseNotifierProvider.get(), featuredLikeNotifierProvider.get(), reportUseCaseProvider.get(), featureAllLikesAnalyticsProvider.get());
  }

  /**
   * Does the same as the constructor and gives callers a static entry point instead of new.
   */
  public static AllLikesViewModel_Factory create(
      Provider<UnreadCountersNotifier> notificationCountsLiveStateProvider,
      Provider<LocaleRepository> localeRepositoryProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<AllLikesRepository> allLikesRepositoryProvider,
      Provider<PostPurchaseNotifier> postPurchaseNotifierProvider,
      Provider<FeaturedLikeNotifier> featuredLikeNotifierProvider,
      Provider<ReportUseCase> reportUseCaseProvider,
      Provider<FeatureAllLikesAnalytics> featureAllLikesAnalyticsProvider) {
    return new AllLikesViewModel_Factory(notificationCountsLiveStateProvider, localeRepositoryProvider, userLocalRepositoryProvider, notificationRepositoryProvider, allLikesRepositoryProvider, postPurchaseNotifierProvider, featuredLikeNotifierProvider, reportUseCaseProvider, featureAllLikesAnalyticsProvider);
  }

  /**
   * Does no checks of its own. Each argument goes straight to the view model constructor in this
   * order, so a null argument reaches that constructor unchanged.
   */
  public static AllLikesViewModel newInstance(UnreadCountersNotifier notificationCountsLiveState,
      LocaleRepository localeRepository, UserLocalRepository userLocalRepository,
      NotificationRepository notificationRepository, AllLikesRepository allLikesRepository,
      PostPurchaseNotifier postPurchaseNotifier, FeaturedLikeNotifier featuredLikeNotifier,
      ReportUseCase reportUseCase, FeatureAllLikesAnalytics featureAllLikesAnalytics) {
    return new AllLikesViewModel(notificationCountsLiveState, localeRepository, userLocalRepository, notificationRepository, allLikesRepository, postPurchaseNotifier, featuredLikeNotifier, reportUseCase, featureAllLikesAnalytics);
  }
}
