/*
 * Builds DiscoverTabbedViewModel instances for Dagger from a bubbles repository and an
 * unread-counters notifier. The two providers are captured at construction. On every call, get
 * pulls a value from each provider and passes them, in that order, to the view model constructor
 * through newInstance. newInstance can also be called directly with ready dependencies.
 */
package com.minevex.her.discover;

import com.minevex.corecontracts.bubbles.BubblesRepository;
import com.minevex.corecontracts.notifications.UnreadCountersNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverTabbedViewModel_Factory implements Factory<DiscoverTabbedViewModel> {
  private final Provider<BubblesRepository> bubblesRepositoryProvider;

  private final Provider<UnreadCountersNotifier> notificationCountsLiveStateProvider;

  public DiscoverTabbedViewModel_Factory(
      Provider<BubblesRepository> bubblesRepositoryProvider,
      Provider<UnreadCountersNotifier> notificationCountsLiveStateProvider) {
    this.bubblesRepositoryProvider = bubblesRepositoryProvider;
    this.notificationCountsLiveStateProvider = notificationCountsLiveStateProvider;
  }

  @Override
  public DiscoverTabbedViewModel get() {
    // The providers are queried here rather than in the constructor, so each view model receives
    // whatever they return at request time.
    return newInstance(bubblesRepositoryProvider.get(), notificationCountsLiveStateProvider.get());
  }

  public static DiscoverTabbedViewModel_Factory create(
      Provider<BubblesRepository> bubblesRepositoryProvider,
      Provider<UnreadCountersNotifier> notificationCountsLiveStateProvider) {
    return new DiscoverTabbedViewModel_Factory(bubblesRepositoryProvider, notificationCountsLiveStateProvider);
  }

  public static DiscoverTabbedViewModel newInstance(BubblesRepository bubblesRepository,
      UnreadCountersNotifier notificationCountsLiveState) {
    return new DiscoverTabbedViewModel(bubblesRepository, notificationCountsLiveState);
  }
}
