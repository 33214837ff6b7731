/*
 * Sets five dependencies on an existing BaseTabFragmentViewModel by writing its fields directly:
 * an IO coroutine dispatcher, the notification repository, the analytics tracker, the user remote
 * repository and the unread counters notifier. The view model is built elsewhere, and
 * injectMembers must run on it before any code reads those fields. injectMembers takes one value
 * from each provider, in that order, and passes it to a static setter. Each setter can also be
 * called on its own to replace a single field.
 */
package com.minevex.feature_notification_section.base;

import com.minevex.core_commons.IoDispatcher;
import com.minevex.corecontracts.analytics.AnalyticsTracker;
import com.minevex.corecontracts.notification.NotificationRepository;
import com.minevex.corecontracts.notifications.UnreadCountersNotifier;
import com.minevex.corecontracts.user.UserRemoteRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BaseTabFragmentViewModel_MembersInjector implements MembersInjector<BaseTabFragmentViewModel> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<UserRemoteRepository> userRemoteRepositoryProvider;

  private final Provider<UnreadCountersNotifier> unreadCountersNotifierProvider;

  /**
   * The five parameters have distinct types, so swapping two arguments fails to compile.
   */
  public BaseTabFragmentViewModel_MembersInjector(
      Provider<CoroutineDispatcher> dispatcherProvider,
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

  public static MembersInjector<BaseTabFragmentViewModel> create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserRemoteRepository> userRemoteRepositoryProvider,
      Provider<UnreadCountersNotifier> unreadCountersNotifierProvider) {
    return new BaseTabFragmentViewModel_MembersInjector(dispatcherProvider, notificationRepositoryProvider, analyticsTrackerProvider, userRemoteRepositoryProvider, unreadCountersNotifierProvider);
  }

  @Override
  public void injectMembers(BaseTabFragmentViewModel instance) {
    // No step here reads a field that another step sets, so the order of these five calls only
    // decides the order in which the providers are asked.
    injectDispatcher(instance, dispatcherProvider.get());
    injectNotificationRepository(instance, notificationRepositoryProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectUserRemoteRepository(instance, userRemoteRepositoryProvider.get());
    injectUnreadCountersNotifier(instance, unreadCountersNotifierProvider.get());
  }

  /**
   * The IoDispatcher annotation marks which dispatcher binding this slot expects; a direct caller
   * must pass that dispatcher itself, because nothing here checks it.
   */
  @IoDispatcher
  public static void injectDispatcher(BaseTabFragmentViewModel instance,
      CoroutineDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectNotificationRepository(BaseTabFragmentViewModel instance,
      NotificationRepository notificationRepository) {
    // The fields are assigned from this class, so none of them can be private in
    // BaseTabFragmentViewModel.
    instance.notificationRepository = notificationRepository;
  }

  public static void injectAnalyticsTracker(BaseTabFragmentViewModel instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectUserRemoteRepository(BaseTabFragmentViewModel instance,
      UserRemoteRepository userRemoteRepository) {
    instance.userRemoteRepository = userRemoteRepository;
  }

  public static void injectUnreadCountersNotifier(BaseTabFragmentViewModel instance,
      UnreadCountersNotifier unreadCountersNotifier) {
    instance.unreadCountersNotifier = unreadCountersNotifier;
  }
}
