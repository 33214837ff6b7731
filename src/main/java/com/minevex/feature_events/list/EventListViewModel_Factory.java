/*
 * Creates EventListViewModel instances from a social-events repository and the events analytics
 * object. get() resolves both providers on each call and hands the values to newInstance, the only
 * place the constructor is invoked, while create merely wraps the providers.
 */
package com.minevex.feature_events.list;

import com.minevex.corecontracts.socialevents.SocialEventsRepository;
import com.minevex.feature_events.FeatureEventsAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventListViewModel_Factory implements Factory<EventListViewModel> {
  private final Provider<SocialEventsRepository> socialEventsRepositoryProvider;

  private final Provider<FeatureEventsAnalytics> featureEventsAnalyticsProvider;

  public EventListViewModel_Factory(
      Provider<SocialEventsRepository> socialEventsRepositoryProvider,
      Provider<FeatureEventsAnalytics> featureEventsAnalyticsProvider) {
    this.socialEventsRepositoryProvider = socialEventsRepositoryProvider;
    this.featureEventsAnalyticsProvider = featureEventsAnalyticsProvider;
  }

  @Override
  public EventListViewModel get() {
    // Every call builds a new ViewModel; whether the two dependencies are shared between calls is
    // decided by the providers, not here.
    return newInstance(socialEventsRepositoryProvider.get(), featureEventsAnalyticsProvider.get());
  }

  public static EventListViewModel_Factory create(
      Provider<SocialEventsRepository> socialEventsRepositoryProvider,
      Provider<FeatureEventsAnalytics> featureEventsAnalyticsProvider) {
    return new EventListViewModel_Factory(socialEventsRepositoryProvider, featureEventsAnalyticsProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand.
   */
  public static EventListViewModel newInstance(SocialEventsRepository socialEventsRepository,
      FeatureEventsAnalytics featureEventsAnalytics) {
    return new EventListViewModel(socialEventsRepository, featureEventsAnalytics);
  }
}
