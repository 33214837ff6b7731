/*
 * Dagger factory that assembles a MaintenanceViewModel from a coroutine dispatcher, an
 * ApiHealthRepository and an AppConfigRepository. Each dependency is held as a Provider, so none
 * is resolved until get() runs. create() wraps the providers for the graph. newInstance() is the
 * plain constructor call, used by get() and open to callers that already hold the three objects.
 */
package com.minevex.maintenance;

import com.minevex.corecontracts.apihealth.ApiHealthRepository;
import com.minevex.corecontracts.appconfig.AppConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MaintenanceViewModel_Factory implements Factory<MaintenanceViewModel> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<ApiHealthRepository> apiHealthRepositoryProvider;

  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  public MaintenanceViewModel_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ApiHealthRepository> apiHealthRepositoryProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.apiHealthRepositoryProvider = apiHealthRepositoryProvider;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
  }

  @Override
  public MaintenanceViewModel get() {
    // Each provider is asked once per call, and the arguments must keep the constructor's order:
    // dispatcher, API health repository, then app config repository.
    return newInstance(dispatcherProvider.get(), apiHealthRepositoryProvider.get(), appConfigRepositoryProvider.get());
  }

  public static MaintenanceViewModel_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ApiHealthRepository> apiHealthRepositoryProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider) {
    return new MaintenanceViewModel_Factory(dispatcherProvider, apiHealthRepositoryProvider, appConfigRepositoryProvider);
  }

  public static MaintenanceViewModel newInstance(CoroutineDispatcher dispatcher,
      ApiHealthRepository apiHealthRepository, AppConfigRepository appConfigRepository) {
    return new MaintenanceViewModel(dispatcher, apiHealthRepository, appConfigRepository);
  }
}
