/*
 * Builds a DiscoveryRepositoryFactoryImpl in two phases: a bare no-argument construction, then six
 * field injections through the matching MembersInjector static methods. The IO dispatcher, the
 * filter settings repository and four DiscoverDataSource instances come from providers held by
 * this factory and are fetched once per get(). All four data sources share one type, so they are
 * told apart only by constructor position, and callers of the constructor or create must pass the
 * providers in the declared order.
 */
package com.minevex.coredata.discover;

import com.minevex.core_network.datasources.discover.DiscoverDataSource;
import com.minevex.corecontracts.profilefilter.ProfileFilterContracts;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DiscoveryRepositoryFactoryImpl_Factory implements Factory<DiscoveryRepositoryFactoryImpl> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<ProfileFilterContracts.FilterSettingsRepository> filterSettingsRepositoryProvider;

  /**
   * This is one of four DiscoverDataSource providers, so a swapped argument would still compile
   * but wire the wrong source into a field.
   */
  private final Provider<DiscoverDataSource> whoLikedDataSourceProvider;

  private final Provider<DiscoverDataSource> onlineNowDataSourceProvider;

  private final Provider<DiscoverDataSource> nearbyDataSourceProvider;

  private final Provider<DiscoverDataSource> whoViewedMeDataSourceProvider;

  public DiscoveryRepositoryFactoryImpl_Factory(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ProfileFilterContracts.FilterSettingsRepository> filterSettingsRepositoryProvider,
      Provider<DiscoverDataSource> whoLikedDataSourceProvider,
      Provider<DiscoverDataSource> onlineNowDataSourceProvider,
      Provider<DiscoverDataSource> nearbyDataSourceProvider,
      Provider<DiscoverDataSource> whoViewedMeDataSourceProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.filterSettingsRepositoryProvider = filterSettingsRepositoryProvider;
    this.whoLikedDataSourceProvider = whoLikedDataSourceProvider;
    this.onlineNowDataSourceProvider = onlineNowDataSourceProvider;
    this.nearbyDataSourceProvider = nearbyDataSourceProvider;
    this.whoViewedMeDataSourceProvider = whoViewedMeDataSourceProvider;
  }

  @Override
  public DiscoveryRepositoryFactoryImpl get() {
    // newInstance only runs the empty constructor, so the object's fields stay unset until the
    // injection calls below and it must not be handed out before them.
    DiscoveryRepositoryFactoryImpl instance = newInstance();
    // Injection follows the constructor's parameter order, and each provider is queried right
    // before its field is written.
    DiscoveryRepositoryFactoryImpl_MembersInjector.injectIoDispatcher(instance, ioDispatcherProvider.get());
    DiscoveryRepositoryFactoryImpl_MembersInjector.injectFilterSettingsRepository(instance, filterSettingsRepositoryProvider.get());
    DiscoveryRepositoryFactoryImpl_MembersInjector.injectWhoLikedDataSource(instance, whoLikedDataSourceProvider.get());
    DiscoveryRepositoryFactoryImpl_MembersInjector.injectOnlineNowDataSource(instance, onlineNowDataSourceProvider.get());
    DiscoveryRepositoryFactoryImpl_MembersInjector.injectNearbyDataSource(instance, nearbyDataSourceProvider.get());
    DiscoveryRepositoryFactoryImpl_MembersInjector.injectWhoViewedMeDataSource(instance, whoViewedMeDataSourceProvider.get());
    // Each call returns a separate, fully populated instance, and nothing here caches it.
    return instance;
  }

  public static DiscoveryRepositoryFactoryImpl_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ProfileFilterContracts.FilterSettingsRepository> filterSettingsRepositoryProvider,
      Provider<DiscoverDataSource> whoLikedDataSourceProvider,
      Provider<DiscoverDataSource> onlineNowDataSourceProvider,
      Provider<DiscoverDataSource> nearbyDataSourceProvider,
      Provider<DiscoverDataSource> whoViewedMeDataSourceProvider) {
    return new DiscoveryRepositoryFactoryImpl_Factory(ioDispatcherProvider, filterSettingsRepositoryProvider, whoLikedDataSourceProvider, onlineNowDataSourceProvider, nearbyDataSourceProvider, whoViewedMeDataSourceProvider);
  }

  /**
   * Kept apart from get() so the construction step can run without asking any provider for a
   * value.
   */
  public static DiscoveryRepositoryFactoryImpl newInstance() {
    return new DiscoveryRepositoryFactoryImpl();
  }
}
