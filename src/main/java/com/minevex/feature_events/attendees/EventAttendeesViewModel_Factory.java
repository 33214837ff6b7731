/*
 * Creates EventAttendeesViewModel for Dagger from three providers: the social events repository,
 * the account repository and FeatureEventsAnalytics. get() reads each provider once, in that
 * order, and passes the values to newInstance, which calls the view model constructor. Nothing is
 * cached, so every get() returns a new view model. EventAttendeesViewModel_HiltModules binds the
 * same class into a class-keyed ViewModel map.
 */
package com.minevex.feature_events.attendees;

import com.minevex.corecontracts.account.AccountRepository;
import com.minevex.corecontracts.socialevents.SocialEventsRepository;
import com.minevex.feature_events.FeatureEventsAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventAttendeesViewModel_Factory implements Factory<EventAttendeesViewModel> {
  private final Provider<SocialEventsRepository> socialEventsRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<FeatureEventsAnalytics> featureEventsAnalyticsProvider;

  public EventAttendeesViewModel_Factory(
      Provider<SocialEventsRepository> socialEventsRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<FeatureEventsAnalytics> featureEventsAnalyticsProvider) {
    this.socialEventsRepositoryProvider = socialEventsRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.featureEventsAnalyticsProvider = featureEventsAnalyticsProvider;
  }

  @Override
  public EventAttendeesViewModel get() {
    // Values are fetched when get() is called, not when the factory is built.
    return newInstance(socialEventsRepositoryProvider.get(), accountRepositoryProvider.get(), featureEventsAnalyticsProvider.get());
  }

  public static EventAttendeesViewModel_Factory create(
      Provider<SocialEventsRepository> socialEventsRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<FeatureEventsAnalytics> featureEventsAnalyticsProvider) {
    return new EventAttendeesViewModel_Factory(socialEventsRepositoryProvider, accountRepositoryProvider, featureEventsAnalyticsProvider);
  }

  public static EventAttendeesViewModel newInstance(
      SocialEventsRepository socialEventsRepository, AccountRepository accountRepository,
      FeatureEventsAnalytics featureEventsAnalytics) {
    return new EventAttendeesViewModel(socialEventsRepository, accountRepository, featureEventsAnalytics);
  }
}
