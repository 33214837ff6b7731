/*
 * Builds CommunityTabViewModel objects from five providers: a coroutine dispatcher, the
 * notification repository, the analytics tracker, the remote user repository and the
 * unread-counter notifier. get() resolves all five and passes them to newInstance, which calls the
 * view model constructor. Unlike the module-backed factories, there is no null check on the
 * result, because a constructor cannot return null.
 */
package com.minevex.her.feed.communitynotifications;

import com.minevex.corecontracts.analytics.AnalyticsTracker;
import com.minevex.corecontracts.notification.NotificationRepository;
import com.minevex.corecontracts.notifications.UnreadCountersNotifier;
import com.minevex.corecontracts.user.UserRemoteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CommunityTabViewModel_Factory implements Factory<CommunityTabViewModel> {
  /**
   * All five providers are stored as given. None is resolved until get() runs.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<UserRemoteRepository> userRemoteRepositoryProvider;

  private final Provider<UnreadCountersNotifier> unreadCountersNotifierProvider;

  public CommunityTabViewModel_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserRemoteRepository> userRemoteRepositoryProvider,
      Provider<UnreadCountersNotifier> unreadCountersNotifierProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.userRemoteRepositoryProvider = userRemoteRepositoryProvider;
    this.unreadCountersNotifierProvider = unreadCountersNotifierProvider;
  }

  @Override
  public CommunityTabViewModel get() {
    // Every call resolves all five providers again, in argument order, and builds a new view
    // model. Caching across configuration changes is left to whoever calls get().
    return newInstance(dispatcherProvider.get(), notificationRepositoryProvider.get(), analyticsTrackerProvider.get(), userRemoteRepositoryProvider.get(), unreadCountersNotifierProvider.get());
  }

  public static CommunityTabViewModel_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserRemoteRepository> userRemoteRepositoryProvider,
      Provider<UnreadCountersNotifier> unreadCountersNotifierProvider) {
    // create() and the constructor are equivalent; create() lets callers avoid naming the
    // constructor.
    return new CommunityTabViewModel_Factory(dispatcherProvider, notificationRepositoryProvider, analyticsTrackerProvider, userRemoteRepositoryProvider, unreadCountersNotifierProvider);
  }

  public static CommunityTabViewModel newInstance(CoroutineDispatcher dispatcher,
      NotificationRepository notificationRepository, AnalyticsTracker analyticsTracker,
      UserRemoteRepository userRemoteRepository,
      UnreadCountersNotifier unreadCountersNotifier) {
    // The argument order must match the CommunityTabViewModel constructor, so a change to that
    // constructor needs this call and all three signatures above changed to match.
    return new CommunityTabViewModel(dispatcher, notificationRepository, analyticsTracker, userRemoteRepository, unreadCountersNotifier);
  }
}
