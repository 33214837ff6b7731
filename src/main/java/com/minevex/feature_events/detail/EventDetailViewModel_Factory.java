/*
 * Builds EventDetailViewModel instances from five dependencies: the social-events, local-user,
 * account and app-config repositories plus the events analytics object. get() resolves each
 * provider and passes the results to newInstance, which is the only place the constructor is
 * called, while create only wraps the providers into a factory. Providers are read and passed in
 * the order the ViewModel constructor takes its parameters, so reordering either side breaks the
 * match.
 */
package com.minevex.feature_events.detail;

import com.minevex.corecontracts.account.AccountRepository;
import com.minevex.corecontracts.appconfig.AppConfigRepository;
import com.minevex.corecontracts.socialevents.SocialEventsRepository;
import com.minevex.corecontracts.user.UserLocalRepository;
import com.minevex.feature_events.FeatureEventsAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDetailViewModel_Factory implements Factory<EventDetailViewModel> {
  private final Provider<SocialEventsRepository> socialEventsRepositoryProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  private final Provider<FeatureEventsAnalytics> featureEventsAnalyticsProvider;

  public EventDetailViewModel_Factory(
      Provider<SocialEventsRepository> socialEventsRepositoryProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<FeatureEventsAnalytics> featureEventsAnalyticsProvider) {
    this.socialEventsRepositoryProvider = socialEventsRepositoryProvider;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
    this.featureEventsAnalyticsProvider = featureEventsAnalyticsProvider;
  }

  @Override
  public EventDetailViewModel get() {
    // Each call resolves all five providers again and constructs a new ViewModel, so whether
    // dependencies are shared between ViewModels depends only on how the providers are scoped.
    return newInstance(socialEventsRepositoryProvider.get(), userLocalRepositoryProvider.get(), accountRepositoryProvider.get(), appConfigRepositoryProvider.get(), featureEventsAnalyticsProvider.get());
  }

  /**
   * Equivalent to the constructor; it lets callers obtain a factory without using new.
   */
  public static EventDetailViewModel_Factory create(
      Provider<SocialEventsRepository> socialEventsRepositoryProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<FeatureEventsAnalytics> featureEventsAnalyticsProvider) {
    return new EventDetailViewModel_Factory(socialEventsRepositoryProvider, userLocalRepositoryProvider, accountRepositoryProvider, appConfigRepositoryProvider, featureEventsAnalyticsProvider);
  }

  /**
   * Skips providers entirely, so callers that already hold the five dependencies can build the
   * ViewModel directly; the argument order must match the constructor's.
   */
  public static EventDetailViewModel newInstance(SocialEventsRepository socialEventsRepository,
      UserLocalRepository userLocalRepository, AccountRepository accountRepository,
      AppConfigRepository appConfigRepository, FeatureEventsAnalytics featureEventsAnalytics) {
    return new EventDetailViewModel(socialEventsRepository, userLocalRepository, accountRepository, appConfigRepository, featureEventsAnalytics);
  }
}
