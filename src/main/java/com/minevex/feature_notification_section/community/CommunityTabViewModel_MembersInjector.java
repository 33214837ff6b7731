/*
 * Fills the dependencies of a CommunityTabViewModel that has already been built, using five
 * providers. injectMembers() makes the same BaseTabFragmentViewModel_MembersInjector calls, in the
 * same order, as CommunityTabViewModel_Factory.get(). A dependency added to one of the two must be
 * added to the other, or the paths diverge. Providers are only stored at construction and are
 * queried on each injectMembers() call.
 */
package com.minevex.feature_notification_section.community;

import com.minevex.corecontracts.analytics.AnalyticsTracker;
import com.minevex.corecontracts.notification.NotificationRepository;
import com.minevex.corecontracts.notifications.UnreadCountersNotifier;
import com.minevex.corecontracts.user.UserRemoteRepository;
import com.minevex.feature_notification_section.base.BaseTabFragmentViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CommunityTabViewModel_MembersInjector implements MembersInjector<CommunityTabViewModel> {
  /**
   * Providers rather than resolved values, so each injection can obtain its own results.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<UserRemoteRepository> userRemoteRepositoryProvider;

  private final Provider<UnreadCountersNotifier> unreadCountersNotifierProvider;

  public CommunityTabViewModel_MembersInjector(Provider<CoroutineDispatcher> dispatcherProvider,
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

  /**
   * Returned as the MembersInjector interface, so callers rely only on injectMembers().
   */
  public static MembersInjector<CommunityTabViewModel> create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserRemoteRepository> userRemoteRepositoryProvider,
      Provider<UnreadCountersNotifier> unreadCountersNotifierProvider) {
    return new CommunityTabViewModel_MembersInjector(dispatcherProvider, notificationRepositoryProvider, analyticsTrackerProvider, userRemoteRepositoryProvider, unreadCountersNotifierProvider);
  }

  /**
   * Each call queries every provider again, so repeated calls on one instance hand it fresh
   * provider results each time.
   */
  @Override
  public void injectMembers(CommunityTabViewModel instance) {
    BaseTabFragmentViewModel_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    BaseTabFragmentViewModel_MembersInjector.injectNotificationRepository(instance, notificationRepositoryProvider.get());
    BaseTabFragmentViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseTabFragmentViewModel_MembersInjector.injectUserRemoteRepository(instance, userRemoteRepositoryProvider.get());
    BaseTabFragmentViewModel_MembersInjector.injectUnreadCountersNotifier(instance, unreadCountersNotifierProvider.get());
  }
}
