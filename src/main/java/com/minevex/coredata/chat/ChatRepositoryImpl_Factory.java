/*
 * Supplies ChatRepositoryImpl from providers for a CoroutineDispatcher, a ChatDataSource,
 * BrazeAnalytics and a DiscoveryRepositoryFactory. Each get() call reads all four providers and
 * builds a new repository through newInstance. create stores the providers so the factory can be
 * reused, and newInstance also serves callers that already hold the four values.
 */
package com.minevex.coredata.chat;

import com.minevex.core_network.datasources.chat.ChatDataSource;
import com.minevex.corecontracts.braze.BrazeAnalytics;
import com.minevex.corecontracts.discover.DiscoveryRepositoryFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ChatRepositoryImpl_Factory implements Factory<ChatRepositoryImpl> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<ChatDataSource> chatDataSourceProvider;

  private final Provider<BrazeAnalytics> brazeAnalyticsProvider;

  /**
   * Despite the field name, this provider yields a DiscoveryRepositoryFactory, not a repository,
   * and the constructor receives that factory object.
   */
  private final Provider<DiscoveryRepositoryFactory> discoverRepositoryProvider;

  public ChatRepositoryImpl_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ChatDataSource> chatDataSourceProvider,
      Provider<BrazeAnalytics> brazeAnalyticsProvider,
      Provider<DiscoveryRepositoryFactory> discoverRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.chatDataSourceProvider = chatDataSourceProvider;
    this.brazeAnalyticsProvider = brazeAnalyticsProvider;
    this.discoverRepositoryProvider = discoverRepositoryProvider;
  }

  @Override
  public ChatRepositoryImpl get() {
    // The providers are read left to right, in the constructor's order: dispatcher, data source,
    // analytics, discovery factory.
    return newInstance(dispatcherProvider.get(), chatDataSourceProvider.get(), brazeAnalyticsProvider.get(), discoverRepositoryProvider.get());
  }

  public static ChatRepositoryImpl_Factory create(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ChatDataSource> chatDataSourceProvider,
      Provider<BrazeAnalytics> brazeAnalyticsProvider,
      Provider<DiscoveryRepositoryFactory> discoverRepositoryProvider) {
    return new ChatRepositoryImpl_Factory(dispatcherProvider, chatDataSourceProvider, brazeAnalyticsProvider, discoverRepositoryProvider);
  }

  public static ChatRepositoryImpl newInstance(CoroutineDispatcher dispatcher,
      ChatDataSource chatDataSource, BrazeAnalytics brazeAnalytics,
      DiscoveryRepositoryFactory discoverRepository) {
    return new ChatRepositoryImpl(dispatcher, chatDataSource, brazeAnalytics, discoverRepository);
  }
}
