/*
 * Produces NotificationRepositoryImpl instances backed by an IO dispatcher and a
 * NotificationDataSource. The factory only stores its two providers and waits until get() to
 * resolve them. Each get() reads each provider once and passes construction to newInstance, so
 * repositories are never reused between calls.
 */
package com.minevex.coredata.notification;

import com.minevex.core_network.datasources.notification.NotificationDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NotificationRepositoryImpl_Factory implements Factory<NotificationRepositoryImpl> {
  private final Provider<CoroutineDispatcher> ioProvider;

  private final Provider<NotificationDataSource> notificationDataSourceProvider;

  public NotificationRepositoryImpl_Factory(Provider<CoroutineDispatcher> ioProvider,
      Provider<NotificationDataSource> notificationDataSourceProvider) {
    this.ioProvider = ioProvider;
    this.notificationDataSourceProvider = notificationDataSourceProvider;
  }

  @Override
  public NotificationRepositoryImpl get() {
    return newInstance(ioProvider.get(), notificationDataSourceProvider.get());
  }

  public static NotificationRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> ioProvider,
      Provider<NotificationDataSource> notificationDataSourceProvider) {
    return new NotificationRepositoryImpl_Factory(ioProvider, notificationDataSourceProvider);
  }

  /**
   * This is the only place that calls the repository constructor. get() and any caller that
   * already holds concrete values both go through it.
   */
  public static NotificationRepositoryImpl newInstance(CoroutineDispatcher io,
      NotificationDataSource notificationDataSource) {
    return new NotificationRepositoryImpl(io, notificationDataSource);
  }
}
