/*
 * Builds EventCommentViewModel for Dagger from a UserLocalRepository provider and a
 * SocialEventsRepository provider. Each get() reads both, the user repository first, and passes
 * them to newInstance, which calls the constructor in the same order. The factory caches nothing,
 * so every call gives a new view model. create() wraps the constructor, and newInstance serves
 * callers that already hold both repositories.
 */
package com.minevex.feature_events.comments;

import com.minevex.corecontracts.socialevents.SocialEventsRepository;
import com.minevex.corecontracts.user.UserLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventCommentViewModel_Factory implements Factory<EventCommentViewModel> {
  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<SocialEventsRepository> socialEventsRepositoryProvider;

  public EventCommentViewModel_Factory(
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<SocialEventsRepository> socialEventsRepositoryProvider) {
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    this.socialEventsRepositoryProvider = socialEventsRepositoryProvider;
  }

  @Override
  public EventCommentViewModel get() {
    // Provider values are fetched on each call rather than once when the factory is built.
    return newInstance(userLocalRepositoryProvider.get(), socialEventsRepositoryProvider.get());
  }

  public static EventCommentViewModel_Factory create(
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<SocialEventsRepository> socialEventsRepositoryProvider) {
    return new EventCommentViewModel_Factory(userLocalRepositoryProvider, socialEventsRepositoryProvider);
  }

  public static EventCommentViewModel newInstance(UserLocalRepository userLocalRepository,
      SocialEventsRepository socialEventsRepository) {
    return new EventCommentViewModel(userLocalRepository, socialEventsRepository);
  }
}
