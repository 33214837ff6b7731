/*
 * Dagger factory that builds FeaturedLikeViewModel from nine dependency providers. create wraps
 * the providers. get pulls one value from each provider and passes them to newInstance, which
 * calls the view model constructor. The providers are stored, not resolved, at construction, so
 * nothing is fetched until get runs. Each get call fetches again and builds a new view model.
 * newInstance can also be called directly with values that are already resolved.
 */
package com.minevex.feature_alllikes.featuredlike;

import com.minevex.corecontracts.alllikes.AllLikesRepository;
import com.minevex.corecontracts.billing.PostPurchaseNotifier;
import com.minevex.corecontracts.likes.LikesRepository;
import com.minevex.corecontracts.notification.NotificationRepository;
import com.minevex.corecontracts.profile.ProfileRepository;
import com.minevex.corecontracts.report.ReportUseCase;
import com.minevex.corecontracts.user.UserLocalRepository;
import com.minevex.feature_alllikes.FeatureAllLikesAnalytics;
import com.minevex.feature_alllikes.FeaturedLikeNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeaturedLikeViewModel_Factory implements Factory<FeaturedLikeViewModel> {
  /**
   * Providers are held unresolved; whether each returns a new or shared value depends on how that
   * dependency is bound.
   */
  private final Provider<AllLikesRepository> allLikesRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<LikesRepository> likesRepositoryProvider;

  private final Provider<FeaturedLikeNotifier> featuredLikeNotifierProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<ReportUseCase> reportUseCaseProvider;

  private final Provider<PostPurchaseNotifier> postPurchaseActionNotifierProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<FeatureAllLikesAnalytics> featureAllLikesAnalyticsProvider;

  /**
   * Nulls are not checked here, so a null provider surfaces only when get dereferences it.
   */
  public FeaturedLikeViewModel_Factory(Provider<AllLikesRepository> allLikesRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<LikesRepository> likesRepositoryProvider,
      Provider<FeaturedLikeNotifier> featuredLikeNotifierProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<ReportUseCase> reportUseCaseProvider,
      Provider<PostPurchaseNotifier> postPurchaseActionNotifierProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<FeatureAllLikesAnalytics> featureAllLikesAnalyticsProvider) {
    this.allLikesRepositoryProvider = allLikesRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.likesRepositoryProvider = likesRepositoryProvider;
    this.featuredLikeNotifierProvider = featuredLikeNotifierProvider;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    this.reportUseCaseProvider = reportUseCaseProvider;
    this.postPurchaseActionNotifierProvider = postPurchaseActionNotifierProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.featureAllLikesAnalyticsProvider = featureAllLikesAnalyticsProvider;
  }

  @Override
  public FeaturedLikeViewModel get() {
    // Each get call resolves every provider once, in constructor argument order. Two calls
    // therefore yield two view model instances, built from whatever the providers hand out at that
    // moment.
    return newInstance(allLikesRepositoryProvider.get(), profileRepositoryProvider.get(), likesRepositoryProvider.get(), featuredLikeNotifierProvider.get(), userLocalRepositoryProvider.get(), reportUseCaseProvider.get(), postPurchaseActionNotifierProvider.get(), notificationRepositoryProvider.get(), featureAllLikesAnalyticsProvider.get());
  }

  /**
   * Static entry point that only stores the providers, doing the same as the public constructor.
   */
  public static FeaturedLikeViewModel_Factory create(
      Provider<AllLikesRepository> allLikesRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<LikesRepository> likesRepositoryProvider,
      Provider<FeaturedLikeNotifier> featuredLikeNotifierProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<ReportUseCase> reportUseCaseProvider,
      Provider<PostPurchaseNotifier> postPurchaseActionNotifierProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<FeatureAllLikesAnalytics> featureAllLikesAnalyticsProvider) {
    return new FeaturedLikeViewModel_Factory(allLikesRepositoryProvider, profileRepositoryProvider, likesRepositoryProvider, featuredLikeNotifierProvider, userLocalRepositoryProvider, reportUseCaseProvider, postPurchaseActionNotifierProvider, notificationRepositoryProvider, featureAllLikesAnalyticsProvider);
  }

  /**
   * Argument order must match the FeaturedLikeViewModel constructor exactly. All nine parameter
   * types are distinct, so a swap fails to compile. Adding a dependency means updating the
   * constructor, the fields, get, create and this method together.
   */
  public static FeaturedLikeViewModel newInstance(AllLikesRepository allLikesRepository,
      ProfileRepository profileRepository, LikesRepository likesRepository,
      FeaturedLikeNotifier featuredLikeNotifier, UserLocalRepository userLocalRepository,
      ReportUseCase reportUseCase, PostPurchaseNotifier postPurchaseActionNotifier,
      NotificationRepository notificationRepository,
      FeatureAllLikesAnalytics featureAllLikesAnalytics) {
    return new FeaturedLikeViewModel(allLikesRepository, profileRepository, likesRepository, featuredLikeNotifier, userLocalRepository, reportUseCase, postPurchaseActionNotifier, notificationRepository, featureAllLikesAnalytics);
  }
}
