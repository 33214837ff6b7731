/*
 * Fills the six injectable fields of an existing DiscoveryRepositoryFactoryImpl: an IO coroutine
 * dispatcher, a filter settings repository and four DiscoverDataSource instances. injectMembers
 * takes a value from each held provider and routes it through one static setter per field.
 * DiscoveryRepositoryFactoryImpl_Factory calls the same setters directly, so both paths write the
 * fields the same way. The setters assign the fields directly, so those fields must stay reachable
 * from this package and must not be final.
 */
package com.minevex.coredata.discover;

import com.minevex.core_commons.IoDispatcher;
import com.minevex.core_network.datasources.discover.DiscoverDataSource;
import com.minevex.corecontracts.profilefilter.ProfileFilterContracts;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DiscoveryRepositoryFactoryImpl_MembersInjector implements MembersInjector<DiscoveryRepositoryFactoryImpl> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<ProfileFilterContracts.FilterSettingsRepository> filterSettingsRepositoryProvider;

  private final Provider<DiscoverDataSource> whoLikedDataSourceProvider;

  private final Provider<DiscoverDataSource> onlineNowDataSourceProvider;

  private final Provider<DiscoverDataSource> nearbyDataSourceProvider;

  /**
   * All four data-source providers have the same type, so only their position in the constructor
   * and create decides which field each one fills.
   */
  private final Provider<DiscoverDataSource> whoViewedMeDataSourceProvider;

  public DiscoveryRepositoryFactoryImpl_MembersInjector(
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

  /**
   * The result is typed as the MembersInjector interface, so callers see only injectMembers and
   * not the held providers.
   */
  public static MembersInjector<DiscoveryRepositoryFactoryImpl> create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ProfileFilterContracts.FilterSettingsRepository> filterSettingsRepositoryProvider,
      Provider<DiscoverDataSource> whoLikedDataSourceProvider,
      Provider<DiscoverDataSource> onlineNowDataSourceProvider,
      Provider<DiscoverDataSource> nearbyDataSourceProvider,
      Provider<DiscoverDataSource> whoViewedMeDataSourceProvider) {
    return new DiscoveryRepositoryFactoryImpl_MembersInjector(ioDispatcherProvider, filterSettingsRepositoryProvider, whoLikedDataSourceProvider, onlineNowDataSourceProvider, nearbyDataSourceProvider, whoViewedMeDataSourceProvider);
  }

  @Override
  public void injectMembers(DiscoveryRepositoryFactoryImpl instance) {
    // Providers are asked one at a time in the constructor's parameter order, and each value is
    // written before the next provider is asked. If a provider throws, fields set earlier keep
    // their new values and later fields keep their old ones.
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    injectFilterSettingsRepository(instance, filterSettingsRepositoryProvider.get());
    injectWhoLikedDataSource(instance, whoLikedDataSourceProvider.get());
    injectOnlineNowDataSource(instance, onlineNowDataSourceProvider.get());
    injectNearbyDataSource(instance, nearbyDataSourceProvider.get());
    injectWhoViewedMeDataSource(instance, whoViewedMeDataSourceProvider.get());
  }

  /**
   * The IoDispatcher qualifier on this setter marks which dispatcher binding the field expects,
   * and the body only stores the value.
   */
  @IoDispatcher
  public static void injectIoDispatcher(DiscoveryRepositoryFactoryImpl instance,
      CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  public static void injectFilterSettingsRepository(DiscoveryRepositoryFactoryImpl instance,
      ProfileFilterContracts.FilterSettingsRepository filterSettingsRepository) {
    // Overwrites any repository already held, so calling injectMembers twice replaces every field
    // with freshly provided values.
    instance.filterSettingsRepository = filterSettingsRepository;
  }

  public static void injectWhoLikedDataSource(DiscoveryRepositoryFactoryImpl instance,
      DiscoverDataSource whoLikedDataSource) {
    instance.whoLikedDataSource = whoLikedDataSource;
  }

  public static void injectOnlineNowDataSource(DiscoveryRepositoryFactoryImpl instance,
      DiscoverDataSource onlineNowDataSource) {
    instance.onlineNowDataSource = onlineNowDataSource;
  }

  public static void injectNearbyDataSource(DiscoveryRepositoryFactoryImpl instance,
      DiscoverDataSource nearbyDataSource) {
    instance.nearbyDataSource = nearbyDataSource;
  }

  public static void injectWhoViewedMeDataSource(DiscoveryRepositoryFactoryImpl instance,
      DiscoverDataSource whoViewedMeDataSource) {
    // This is the last field written, both in injectMembers and in the factory's get().
    instance.whoViewedMeDataSource = whoViewedMeDataSource;
  }
}
